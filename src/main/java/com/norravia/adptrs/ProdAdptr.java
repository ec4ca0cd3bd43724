/*
 * Lists products in a RecyclerView. Each row shows the image, an optional coin amount, the title,
 * an optional struck-through compare price and the current price. Both prices come from static
 * Prod helpers that take the Context, so the values shown depend on what those helpers derive from
 * it. Tapping a row opens ProdDetailsAct with the product serialized by Gson under the key "data".
 * The Context is captured from the parent when rows are created.
 */
package com.norravia.adptrs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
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
import com.norravia.api.Path;
import com.norravia.debug.Print;
import com.norravia.model.Prod;
import com.norravia.prods.ProdDetailsAct;
import com.norravia.utils.ActUtils;
import com.norravia.utils.Vars;
import com.norravia.utils.Visibility;

import java.util.ArrayList;

public class ProdAdptr extends RecyclerView.Adapter<ProdAdptr.MyViewHolder> {
    private final ArrayList<Prod> items;
    private Context ctx;

    public ProdAdptr(ArrayList<Prod> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ctx = parent.getContext();
        View view = LayoutInflater.from(ctx).inflate(R.layout.li_prod, parent, false);
        return new MyViewHolder(view);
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

        MyViewHolder(View mView) {
            super(mView);
            this.mView = mView;
        }

        /**
         * Everything is re-set on each bind, because recycled rows still carry the values and
         * visibility of an earlier product.
         */
        private void setData(int position) {
            Prod prod = items.get(position);

            ImageView imgProd = mView.findViewById(R.id.imgProd);

            String imgUrl = Path.appImg(ctx, prod.getImg());
            Print.d(ctx, "imgUrl = " + imgUrl, "imgProd");

            Picasso.get().load(imgUrl).placeholder(R.color.color_fg_5).into(imgProd, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(Exception e) {
                    Print.e(ctx, e.getMessage(), "imgProd");
                }
            });

            ((TextView) mView.findViewById(R.id.txtCoins)).setText(prod.getCoins());
            // The coin text is set before this check, but the layout is shown only when the value
            // passes Vars.isValid and parses to an int above zero; for example, "0" hides it and
            // "25" shows it.
            Visibility.show(mView.findViewById(R.id.layoutCoins),
                    Vars.isValid(prod.getCoins()) && Integer.parseInt(prod.getCoins()) > 0);

            ((TextView) mView.findViewById(R.id.txtTitle)).setText(prod.getTitle());

            // The compare price is hidden first so that a recycled row never keeps a previous
            // product's struck-through price.
            TextView txtPriceX = mView.findViewById(R.id.txtPriceX);
            Visibility.hide(txtPriceX);

            String priceX = Prod.getPriceXAccordingRegion(ctx, prod);
            // Shown only when the region price parses to a double above zero, so "0.00" keeps the
            // view hidden.
            if (Vars.isValid(priceX) && Double.parseDouble(priceX) > 0) {
                Visibility.show(txtPriceX);

                txtPriceX.setText(Prod.getPriceXFormattedCurrency(ctx, prod));
                // ORing in the strike-through flag keeps any paint flags that are already set.
                txtPriceX.setPaintFlags(txtPriceX.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }

            ((TextView) mView.findViewById(R.id.txtPrice)).setText(
                    Prod.getPriceFormattedCurrency(ctx, prod, null));

            mView.setOnClickListener(v -> {
                // ProdDetailsAct receives the product as JSON under "data" and must parse it back
                // into the same shape.
                ActUtils.open(ctx, new Intent(ctx, ProdDetailsAct.class).putExtra("data", new Gson().toJson(prod)));
            });

        }
    }
}
