/*
 * Renders transaction history rows from a list of Tran records. For each bound position, setData
 * maps the type code to a label and chooses which identifier to show from the pay method and pay
 * app. It shows the credit or debit marker from the sign of the amount, and shows a payment status
 * only for deposits. Tapping the identifier or its copy button copies that identifier, tapping the
 * attachment opens PhotoViewAct with the image URL, and tapping the row opens AddDepoAct with the
 * record id. The Context is taken from the parent in onCreateViewHolder before any binding
 * happens.
 */
package com.norravia.payments.adptrs;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.arshshop.R;
import com.norravia.acts.PhotoViewAct;
import com.norravia.api.Path;
import com.norravia.debug.Print;
import com.norravia.payments.AddDepoAct;
import com.norravia.payments.models.Tran;
import com.norravia.user.User;
import com.norravia.utils.ActUtils;
import com.norravia.utils.TimeUtils;
import com.norravia.utils.Vars;
import com.norravia.utils.Visibility;

import java.util.ArrayList;

public class TranAdptr extends RecyclerView.Adapter<TranAdptr.MyViewHolder> {
    /**
     * Set in onCreateViewHolder and used by setData and every click handler it attaches.
     */
    private Context ctx;
    private final ArrayList<Tran> items;

    public TranAdptr(ArrayList<Tran> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ctx = parent.getContext();
        View view = LayoutInflater.from(ctx).inflate(R.layout.li_tran, parent, false);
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
        private final View itemView;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        private void setData(int position) {
            Tran tran = items.get(position);

            TextView txtTxnFor = itemView.findViewById(R.id.txtTxnFor);
            // Starts empty, so a type other than "0", "1" or "2" leaves it empty and the label is
            // hidden; for example, type "5" hides txtTxnFor.
            String txnFor = "";
            String type = tran.getType();
            if (type.equals("0")) {
                txnFor = "Deposit";
            } else if (type.equals("1")) {
                txnFor = "Order";
            } else if (type.equals("2")) {
                txnFor = "Refund";
            }
            if (Vars.isValid(txnFor)) {
                txtTxnFor.setText(txnFor);
                Visibility.show(txtTxnFor);
            } else {
                Visibility.hide(txtTxnFor);
            }

            TextView txtDate = itemView.findViewById(R.id.txtDate);
            txtDate.setText(TimeUtils.getDateTime(tran.getCreatedAt()));

            TextView txtAmount = itemView.findViewById(R.id.txtAmount);
            txtAmount.setText(User.getAmountTxt(ctx, tran.getAmount(), false));

            String reqIdTitle, reqId;
            TextView txtReqIdTitle = itemView.findViewById(R.id.txtReqIdTitle);
            TextView txtReqId = itemView.findViewById(R.id.txtReqId);
            // Pay method "3" shows the record's own id under the request-id title. Pay method "4",
            // or any pay app that passes Vars.isValid, shows the pay transaction id. Every other
            // case shows txnId. For example, pay method "1" with a valid pay app shows
            // getPayTxnId.
            if (tran.getPayMethod().equals("3")) {
                reqIdTitle = ctx.getString(R.string.req_id_col);
                reqId = tran.getId();
            } else if (tran.getPayMethod().equals("4") ||
                    Vars.isValid(tran.getPayApp())) {
                reqIdTitle = ctx.getString(R.string.txn_id_col);
                reqId = tran.getPayTxnId();
            } else {
                reqIdTitle = ctx.getString(R.string.txn_id_col);
                reqId = tran.getTxnId();
            }
            txtReqIdTitle.setText(reqIdTitle);
            txtReqId.setText(reqId);

            TextView txtCredit = itemView.findViewById(R.id.txtCredit);
            TextView txtDebit = itemView.findViewById(R.id.txtDebit);

            // The amount string must parse as a number. A negative value such as "-50.00" shows
            // the debit marker, while "0" shows the credit marker because zero is not below zero.
            double amount = Double.parseDouble(tran.getAmount());
            if (amount < 0) {
                Visibility.hide(txtCredit);
                Visibility.show(txtDebit);
            } else {
                Visibility.show(txtCredit);
                Visibility.hide(txtDebit);
            }

            TextView txtNotes = itemView.findViewById(R.id.txtNotes);
            // Hidden first and shown again only when notes pass Vars.isValid, so a recycled row
            // never keeps another record's notes.
            Visibility.hide(txtNotes);
            if (Vars.isValid(tran.getNotes())) {
                txtNotes.setText(tran.getNotes());
                Visibility.show(txtNotes);
            }

            LinearLayout layoutAttachment = itemView.findViewById(R.id.layoutAttachment);
            // The two-argument show sets visibility from whether an attachment image name exists.
            // The listener is attached either way but can only be reached when the layout is
            // visible.
            Visibility.show(layoutAttachment, Vars.isValid(tran.getpTxnImg()));
            layoutAttachment.setOnClickListener(v -> {
                // Path.orderImg builds the image URL, which PhotoViewAct receives under the "data"
                // extra.
                String attachmentUrl = Path.orderImg(ctx, tran.getpTxnImg());
                Print.d(ctx, "attachmentUrl = " + attachmentUrl, "attachmentUrl");
                ActUtils.open(ctx, new Intent(ctx, PhotoViewAct.class)
                        .putExtra("data", attachmentUrl));
            });

            LinearLayout layoutStatus = itemView.findViewById(R.id.layoutStatus);
            // The status block appears only for deposits (type "0"). Pay status "0", "1" and "9"
            // map to Pending, Successful and Cancelled.
            if (type.equals("0")) {
                Visibility.show(layoutStatus);
                TextView txtStatus = itemView.findViewById(R.id.txtStatus);

                // Any other pay status leaves status empty, so the block stays visible with a
                // blank label.
                String payStatus = tran.getPayStatus(), status = "";
                switch (payStatus) {
                    case "0":
                        status = "Pending";
                        break;
                    case "1":
                        status = "Successful";
                        break;
                    case "9":
                        status = "Cancelled";
                        break;
                }
                txtStatus.setText(status);
            } else {
                Visibility.hide(layoutStatus);
            }

            // One listener serves both the id text and btnCopyTxnId, and it copies whichever
            // identifier the pay-method branch above chose.
            View.OnClickListener listener = v ->
                    com.norravia.utils.System.copy(ctx, reqId, "Transaction ID copied");
            txtReqId.setOnClickListener(listener);
            itemView.findViewById(R.id.btnCopyTxnId)
                    .setOnClickListener(listener);

            // Every row opens AddDepoAct with the record id under "depo_id", whatever its type.
            itemView.setOnClickListener(v ->
                    ActUtils.open(ctx, new Intent(ctx, AddDepoAct.class)
                            .putExtra("depo_id", tran.getId())));
        }
    }
}
