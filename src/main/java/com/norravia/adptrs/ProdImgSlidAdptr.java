/*
 * Pages through a product's images in a ViewPager, inflating each page when the pager asks for it.
 * Each page loads its image from a Path.appImg URL, or falls back to a plain colour. Tapping a
 * page opens the image's link if it has one; otherwise it opens PhotoViewAct with the image URL.
 * instantiateItem adds each page view to the container and returns that view as the page key, and
 * destroyItem removes it.
 */
package com.norravia.adptrs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.arshshop.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.norravia.acts.PhotoViewAct;
import com.norravia.api.Path;
import com.norravia.debug.Print;
import com.norravia.model.ProdImg;
import com.norravia.utils.ActUtils;
import com.norravia.utils.Vars;

import java.util.ArrayList;

public class ProdImgSlidAdptr extends PagerAdapter {
    private final ArrayList<ProdImg> items;
    private final LayoutInflater inflater;
    private final Context ctx;

    public ProdImgSlidAdptr(Context ctx, ArrayList<ProdImg> items) {
        this.ctx = ctx;
        this.items = items;
        // The cast means the Context passed in must be an Activity; any other Context fails here
        // with a ClassCastException.
        inflater = ((Activity) ctx).getLayoutInflater();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as its key, so comparing the view with the
        // key is enough to match them.
        return view.equals(o);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup parent, int position) {
        View itemView = inflater.inflate(R.layout.li_prod_img_slid, parent, false);

        ImageView imgItem = itemView.findViewById(R.id.imgItem);

        ProdImg img = items.get(position);

        String imgUrl = Path.appImg(ctx, img.getImg());
        Print.d(ctx, "imgUrl = " + imgUrl, "imgItem");

        // When the URL fails the check, Picasso is skipped and the placeholder colour is set
        // directly.
        if (Vars.isValid(imgUrl)) {
            Picasso.get().load(imgUrl).placeholder(R.color.color_fg_5).into(imgItem, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(Exception e) {
                    Print.e(ctx, e.getMessage(), "imgItemSelection");
                    // A failed load logs the error and sets the same colour that the placeholder
                    // uses.
                    imgItem.setImageResource(R.color.color_fg_5);
                }
            });
        } else {
            imgItem.setImageResource(R.color.color_fg_5);
        }


        imgItem.setOnClickListener(v -> {
            String link = img.getLink();
            // An image's own link takes precedence; without one, tapping opens the full image URL
            // in PhotoViewAct under "data".
            if (Vars.isValid(link)) {
                ActUtils.openLink(ctx, link);
            } else {
                ActUtils.open(ctx, new Intent(ctx, PhotoViewAct.class).putExtra("data",
                        imgUrl));
            }
        });


        // PagerAdapter requires instantiateItem to add the page to the container itself before
        // returning its key.
        parent.addView(itemView, 0);

        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup parent, int position, @NonNull Object object) {
        // Undoes the addView from instantiateItem; the key object is the page view itself.
        parent.removeView((View) object);
    }
}
