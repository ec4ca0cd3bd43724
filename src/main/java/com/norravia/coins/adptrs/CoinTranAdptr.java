/*
 * A RecyclerView adapter that lists coin transactions. For each row it shows a formatted date, the
 * amount without its sign, and a description built from the type code. The sign of the amount
 * picks both the text colour and whether the credit or the debit label is visible. ctx is captured
 * in onCreateViewHolder and later used for colour lookups, and every bind looks up the row's views
 * again with findViewById.
 */
package com.norravia.coins.adptrs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.arshshop.R;
import com.norravia.coins.models.CoinTran;
import com.norravia.utils.TimeUtils;
import com.norravia.utils.Visibility;

import java.util.ArrayList;

public class CoinTranAdptr extends RecyclerView.Adapter<CoinTranAdptr.MyViewHolder> {

    private final ArrayList<CoinTran> items;
    private Context ctx;

    public CoinTranAdptr(ArrayList<CoinTran> items) {
        this.items = items;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ctx = parent.getContext();
        View view = LayoutInflater.from(ctx).inflate(R.layout.li_coin_tran, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private final View row;

        MyViewHolder(View row) {
            super(row);
            this.row = row;
        }

        private void setData(int position) {
            CoinTran item = items.get(position);

            // c_at
            TextView txtDate = row.findViewById(R.id.txtDate);
            txtDate.setText(TimeUtils.getDateTime(item.getcAt()));

            TextView txtAmnt = row.findViewById(R.id.txtAmnt);
            TextView txtDebit = row.findViewById(R.id.txtDebit);
            TextView txtCredit = row.findViewById(R.id.txtCredit);

            // Rows are recycled, so both labels are hidden first. Otherwise a label left visible
            // by an earlier row would stay on screen.
            Visibility.hide(txtDebit, txtCredit);
            String amnt = item.getAmnt();
            // The amount must be a numeric string, because parseDouble throws on null or
            // non-numeric text. For example, "-50" takes the red branch and shows the debit label,
            // "25" is green with the credit label, and "0" is amber with no label.
            if (Double.parseDouble(amnt) > 0) {
                txtAmnt.setTextColor(ctx.getResources().getColor(R.color.color_green));
                Visibility.show(txtCredit);
            } else if (Double.parseDouble(amnt) < 0) {
                txtAmnt.setTextColor(ctx.getResources().getColor(R.color.color_red));
                Visibility.show(txtDebit);
            } else {
                txtAmnt.setTextColor(ctx.getResources().getColor(R.color.color_amber));
            }
            // Every "-" is removed, so "-50" shows as "50" and the sign is carried only by the
            // colour and the label.
            txtAmnt.setText(amnt.replace("-", ""));

            // TYPE
            String type = item.getType();
            // The type must be non-null, since a switch on a null String throws. Codes that match
            // no case fall through and show the raw type string.
            switch (type) {
                case CoinTran.TYPE_LBOARD_PRIZE:
                    type = "Received for Leaderboard";
                    break;

                case CoinTran.TYPE_PROD_PURCHASE:
                    type = "Received for Product Purchase";
                    break;

                case CoinTran.TYPE_WITHDRAWAL:
                    // The wallet name is upper-cased, so "abc" gives "Withdrew to ABC wallet".
                    type = "Withdrew to " + item.getWwal().toUpperCase() + " wallet";
                    break;

                case CoinTran.TYPE_BY_ADMIN:
                    type = "Deposited by Admin ";
                    // Admin entries share one type code, and the sign of the amount tells a
                    // deposit from a deduction.
                    if (Double.parseDouble(amnt) < 0) {
                        type = "Deducted by Admin ";
                    }
                    break;

                case CoinTran.TYPE_SUBSCRIPTION:
                    type = "Used for Premium Subscription";
                    break;

                case CoinTran.TYPE_COIN_PURCHASE:
                    type = "You have purchased these gems";
                    break;
            }
            TextView txtType = row.findViewById(R.id.txtType);
            txtType.setText(type);
        }
    }
}
