/*
 * Lists orders in a RecyclerView and binds each row through a generated view binding. Each row
 * gets a Picasso-loaded image, the title, a status label chosen from a status code, and the
 * formatted creation date. Tapping a row serializes the whole order to JSON with Gson and opens
 * OrderDetailsAct, passing that JSON under the key "order". The Context is captured from the
 * parent when rows are created, and the holder uses it to load strings, log and start activities.
 */
package com.norravia.adptrs;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.arshshop.R;
import com.google.gson.Gson;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.norravia.acts.OrderDetailsAct;
import com.norravia.acts.databinding.LiOrdrBinding;
import com.norravia.api.Path;
import com.norravia.debug.Print;
import com.norravia.model.Order;
import com.norravia.utils.ActUtils;
import com.norravia.utils.TimeUtils;

import java.util.ArrayList;

public class OrdrAdptr extends RecyclerView.Adapter<OrdrAdptr.MyViewHolder> {
    private final ArrayList<Order> items;
    /**
     * Null until onCreateViewHolder runs; it is taken from the parent view group.
     */
    private Context ctx;

    public OrdrAdptr(ArrayList<Order> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ctx = parent.getContext();
        return new MyViewHolder(LiOrdrBinding.inflate(LayoutInflater.from(ctx), parent, false));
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
        /**
         * The binding gives typed access to the row's views, so binding needs no findViewById
         * calls.
         */
        private LiOrdrBinding b;

        MyViewHolder(LiOrdrBinding b) {
            super(b.getRoot());
            this.b = b;
        }

        private void setData(int position) {
            Order order = items.get(position);
            // The image URL is built from the order's image field and logged under the tag
            // "imgProd", so failed loads can be traced.
            String imgUrl = Path.appImg(ctx, order.getImg());
            Print.d(ctx, "imgUrl = " + imgUrl, "imgProd");

            // The placeholder colour shows while loading; on error the callback only logs the
            // message.
            Picasso.get().load(imgUrl).placeholder(R.color.color_fg_5).into(b.imgProd, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(Exception e) {
                    Print.e(ctx, e.getMessage(), "imgProd");
                }
            });

            b.txtTitle.setText(order.getTitle());

            // Maps the status codes "0", "1" and "9" to processing, delivered and
            // cancelled-or-rejected texts; any other code leaves txtOrderStatus as it was.
            switch (order.getStatus()) {
                case "0" -> b.txtOrderStatus.setText(ctx.getString(R.string.order_processing));
                case "1" -> b.txtOrderStatus.setText(ctx.getString(R.string.order_delivered));
                case "9" -> b.txtOrderStatus.setText(ctx.getString(R.string.order_cancelled_or_rej));
            }

            b.txtDate.setText(TimeUtils.getDateTime(order.getCreatedAt()));

            b.layoutParent.setOnClickListener(v -> {

                // OrderDetailsAct receives the order as a Gson JSON string, so it must parse that
                // string back into the same Order shape.
                ActUtils.open(ctx, new Intent(ctx, OrderDetailsAct.class).putExtra("order", new Gson().toJson(order)));
            });
        }
    }
}
