/*
 * Shows banner slides in a ViewPager, one inflated page per Slider. Each page shows a progress bar
 * until Picasso finishes loading the slide image. Tapping the card opens the slide's link in
 * another app through an ACTION_VIEW intent, and it does so only when the link is a URL that
 * URLUtil accepts. As in any PagerAdapter, each page view is added to the container in
 * instantiateItem, used as its own key, and removed in destroyItem.
 */
package com.norravia.adptrs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.arshshop.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.norravia.api.Path;
import com.norravia.debug.Print;
import com.norravia.model.Slider;
import com.norravia.utils.Visibility;

import java.util.ArrayList;

public class SlidAdptr extends PagerAdapter {
    private final ArrayList<Slider> items;
    private final LayoutInflater inflater;
    private final Context ctx;

    public SlidAdptr(Context ctx, ArrayList<Slider> items) {
        this.ctx = ctx;
        this.items = items;
        // The cast requires the Context to be an Activity, or construction throws a
        // ClassCastException.
        inflater = ((Activity) ctx).getLayoutInflater();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view.equals(o);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup parent, int position) {
        View itemView = inflater.inflate(R.layout.li_slider, parent, false);

        ImageView imgSlider = itemView.findViewById(R.id.imgSlider);
        CardView layoutParent = itemView.findViewById(R.id.layoutParent);

        Slider slider = items.get(position);

        ProgressBar mProgBar = itemView.findViewById(R.id.mProgBar);
        // The progress bar starts visible and both callbacks below hide it, so it goes away
        // whether the load succeeds or fails.
        Visibility.show(mProgBar);

        String imgUrl = Path.appImg(ctx, slider.getImg());
        Print.d(ctx, "imgUrl = " + imgUrl, "imgSlider");

        // Unlike the click handling, this path does not check the URL first; any failure is
        // reported through onError.
        Picasso.get().load(imgUrl).placeholder(R.color.color_fg_5).into(imgSlider, new Callback() {
            @Override
            public void onSuccess() {
                Visibility.hide(mProgBar);
            }

            @Override
            public void onError(Exception e) {
                Visibility.hide(mProgBar);
                Print.e(ctx, e.getMessage(), "imgSlider");
            }
        });


        layoutParent.setOnClickListener(v -> {
            String link = slider.getLink();
            // A tap does nothing unless the link is non-null, non-empty and accepted by
            // URLUtil.isValidUrl; a link that passes is handed to whatever app handles
            // ACTION_VIEW.
            if (link != null && !link.isEmpty() && URLUtil.isValidUrl(link)) {
                ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            }
        });

        // PagerAdapter requires the page to be attached to the container here, and the returned
        // view then serves as its key.
        parent.addView(itemView, 0);

        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup parent, int position, @NonNull Object object) {
        // Removes the page view that instantiateItem added, using the key object as the view.
        parent.removeView((View) object);
    }
}
