/*
 * A RecyclerView adapter that shows coin packs, one row per item in the list it is given. Each row
 * shows the coin count, a price in the user's currency and a buy button. onCreateViewHolder
 * inflates the generated binding and keeps the parent's context in ctx, which setData later needs
 * for the currency lookups. A buy tap hands the row position to the listener registered through
 * setOnItemClickListener, so that listener should be set before rows can be tapped.
 */
package com.norravia.coins.adptrs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norravia.acts.databinding.LiCoinProdBinding;
import com.norravia.coins.models.CoinProd;
import com.norravia.listeners.OnItemClickListener;
import com.norravia.user.User;

import java.util.ArrayList;

public class CoinProdAdptr extends RecyclerView.Adapter<CoinProdAdptr.MyViewHolder> {

    private final ArrayList<CoinProd> items;
    private Context ctx;
    private OnItemClickListener onItemClickListener;

    public CoinProdAdptr(ArrayList<CoinProd> items) {
        this.items = items;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row shares this one context, taken from the RecyclerView parent.
        ctx = parent.getContext();
        return new MyViewHolder(LiCoinProdBinding.inflate(LayoutInflater.from(ctx), parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private LiCoinProdBinding binding;

        MyViewHolder(LiCoinProdBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The click lambda captures the position passed at bind time and reads onItemClickListener
         * only when tapped.
         */
        private void setData(int position) {

            CoinProd item = items.get(position);

            binding.txtCoins.setText(item.getCoins());
            // The dollar text is the default, so "4.99" shows as "$4.99". For "inr" or "bdt" it is
            // replaced by the matching formatted amount, and any other currency value keeps the
            // dollar text.
            String price = "$" + item.getPriceInUsd();
            String currency = User.getCurrency(ctx);
            if (currency.equals("inr")) {
                price = User.getInrAmountTxt(ctx, item.getPriceInInr(), false);
            } else if (currency.equals("bdt")) {
                price = User.getBdtAmountTxt(ctx, item.getPriceInBdt(), false);
            }
            binding.txtPrice.setText(price);


            // onClickForBtn
            binding.btnBuy.setOnClickListener(view -> onItemClickListener.onClicked(position));
        }
    }
}
