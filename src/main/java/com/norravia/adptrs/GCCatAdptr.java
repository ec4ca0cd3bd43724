/*
 * Works the same way as the category adapter but uses the gift-card layouts li_gc_cat and
 * li_gc_cat_grid and the imgGiftCard view. isGrid picks the layout and the tap target. A tap in
 * list mode opens CatsAct with the item as Gson JSON and type "1"; a tap in grid mode opens
 * ProdsAct with the item only. Images load asynchronously through Picasso from Path.appImg, and
 * load errors are only logged.
 */
package com.norravia.adptrs;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.arshshop.R;
import com.google.gson.Gson;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.norravia.acts.CatsAct;
import com.norravia.api.Path;
import com.norravia.debug.Print;
import com.norravia.model.Cat;
import com.norravia.prods.ProdsAct;
import com.norravia.utils.ActUtils;

import java.util.ArrayList;

public class GCCatAdptr extends RecyclerView.Adapter<GCCatAdptr.MyViewHolder> {
    private Context ctx;
    private final ArrayList<Cat> items;
    /**
     * False unless the two-argument constructor sets it; it controls both the layout and the click
     * destination.
     */
    private boolean isGrid = false;

    public GCCatAdptr(ArrayList<Cat> items) {
        this.items = items;
    }
    public GCCatAdptr(ArrayList<Cat> items, boolean isGrid) {
        this.items = items;
        this.isGrid = isGrid;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ctx = parent.getContext();
        View v = LayoutInflater.from(ctx).inflate(R.layout.li_gc_cat, parent, false);
        // In grid mode the row uses the grid gift-card layout in place of the list one.
        if (isGrid) v = LayoutInflater.from(ctx).inflate(R.layout.li_gc_cat_grid, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final View mView;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mView = itemView;
        }

        private void setData(final int position) {
            final Cat item = items.get(position);

            // imgGiftCard
            ImageView imgGiftCard = mView.findViewById(R.id.imgGiftCard);
            // The URL is rebuilt and logged on each bind, so recycled rows always reload their own
            // image.
            String imgUrl = Path.appImg(ctx, item.getImg());
            Print.d(ctx, "imgUrl = " + imgUrl, "imgGiftCard");
            Picasso.get().load(imgUrl).placeholder(R.color.color_fg_5)
                    .into(imgGiftCard, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                            // A failed load keeps the placeholder color and only logs the error.
                            Print.e(ctx, e.getMessage(), "imgGiftCard");
                        }
                    });

            ((TextView) mView.findViewById(R.id.txtTitle)).setText(item.getTitle());

            mView.findViewById(R.id.layoutParent).setOnClickListener((v) -> {
                // The type extra "1" marks a gift-card category for CatsAct; the regular category
                // adapter sends "0".
                if (!isGrid) {
                    ActUtils.open(ctx, new Intent(ctx, CatsAct.class)
                            .putExtra("data", new Gson().toJson(item))
                            .putExtra("type", "1"));
                } else ActUtils.open(ctx, new Intent(ctx, ProdsAct.class)
                        .putExtra("data", new Gson().toJson(item)));
            });
        }
    }
}
