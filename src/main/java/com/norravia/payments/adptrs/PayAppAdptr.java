/*
 * Shows the available payment options as RecyclerView rows, one per PayApp in the list passed to
 * the constructor. Each row shows a gateway image loaded with Picasso, the name, sub-name and
 * address, and a checked or unchecked look taken from the item's selected flag. The Context comes
 * from the parent in onCreateViewHolder, and the click handlers bound in setData use it later.
 * Tapping a row reports its position to the listener set through setOnItemClickListener, so that
 * listener must be set before the list can be tapped. If the item has a link, the tap then asks
 * for confirmation before opening it.
 */
package com.norravia.payments.adptrs;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.arshshop.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.norravia.api.Path;
import com.norravia.debug.Print;
import com.norravia.listeners.OnItemClickListener;
import com.norravia.payments.models.PayApp;
import com.norravia.utils.ActUtils;
import com.norravia.utils.Alerts;
import com.norravia.utils.Vars;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class PayAppAdptr extends RecyclerView.Adapter<PayAppAdptr.MyViewHolder> {
    /**
     * Set from the parent view in onCreateViewHolder, so it is only available once the first
     * holder has been created.
     */
    private Context ctx;
    /**
     * Stored as given, not copied, so a change to an item's selected flag shows only after the
     * caller notifies the adapter and the row is bound again.
     */
    private final ArrayList<PayApp> items;
    private OnItemClickListener onItemClickListener;

    public PayAppAdptr(ArrayList<PayApp> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ctx = parent.getContext();
        // Inflated with attachToRoot false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(ctx).inflate(R.layout.li_p_app, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // All binding happens in setData, which runs again each time a recycled holder receives a
        // new position.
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
        private final View itemView;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
        }

        /**
         * Looks up every view on each bind and sets both branches of each visibility and listener
         * choice, so a recycled row keeps nothing from the item it showed before.
         */
        private void setData(int position) {
            TextView txtName = itemView.findViewById(R.id.textName);
            TextView txtSubName = itemView.findViewById(R.id.textSubName);
            TextView txtAddr = itemView.findViewById(R.id.textAddr);

            LinearLayout layoutHolder = itemView.findViewById(R.id.layoutHolder);
            LinearLayout layoutQrCode = itemView.findViewById(R.id.layoutQrCode);

            CircleImageView imgGateway = itemView.findViewById(R.id.imgGateway);
            CircleImageView imgChecked = itemView.findViewById(R.id.imgChecked);
            CircleImageView imgNotChecked = itemView.findViewById(R.id.imgNotChecked);

            PayApp app = items.get(position);
            // Path.appImg turns the stored image name into the URL that Picasso loads.
            String imgUrl = Path.appImg(ctx, app.getImg());
            Print.d(ctx, "imgUrl = " + imgUrl, "imgGateway");
            // The placeholder colour stays in place if loading fails, because the error callback
            // only logs the message.
            Picasso.get()
                    .load(imgUrl)
                    .placeholder(R.color.color_fg_5)
                    .into(imgGateway, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(final Exception e) {
                            Print.e(ctx, e.getMessage(), "imgGateway");
                        }
                    });
            txtName.setText(app.getName());
            txtSubName.setText(app.getSubName());
            txtAddr.setText(app.getAddress());

            String qrCode = app.getQrCode();
            // getQrCode must not return null because isEmpty is called on it directly; an empty
            // code hides the QR section.
            if (!qrCode.isEmpty()) {
                layoutQrCode.setVisibility(View.VISIBLE);
                layoutQrCode.setOnClickListener(v -> {
                    // The dialog is built on each tap and cannot be cancelled, so btnClose is the
                    // only way to close it.
                    Dialog dialog = Alerts.setDialog(ctx, R.layout.dia_qr_code);
                    dialog.setCancelable(false);
                    dialog.show();

                    ImageView imgQrCode = dialog.findViewById(R.id.imgQrCode);

                    String qrImgUrl = Path.appImg(ctx, qrCode);
                    Print.d(ctx, "qrImgUrl = " + qrImgUrl, "imgQrCode");
                    Picasso.get()
                            .load(qrImgUrl)
                            .placeholder(R.color.color_fg_3)
                            .into(imgQrCode, new Callback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError(final Exception e) {
                                    Print.e(ctx, e.getMessage(), "imgQrCode");
                                }
                            });

                    dialog.findViewById(R.id.btnClose)
                            .setOnClickListener(v1 -> dialog.dismiss());
                });
            } else {
                layoutQrCode.setVisibility(View.GONE);
            }

            // Each branch sets the background and both icons, so exactly one of imgChecked and
            // imgNotChecked is visible.
            if (app.isSelected()) {
                layoutHolder.setBackgroundResource(R.drawable.bg_pay_method_chckd);
                imgChecked.setVisibility(View.VISIBLE);
                imgNotChecked.setVisibility(View.GONE);
            } else {
                layoutHolder.setBackgroundResource(R.drawable.bg_pay_method_def);
                imgChecked.setVisibility(View.GONE);
                imgNotChecked.setVisibility(View.VISIBLE);
            }

            // Copies the same address that txtAddr shows and passes "Copied" as the message.
            itemView.findViewById(R.id.btnCopy)
                    .setOnClickListener(v -> com.norravia.utils.System.copy(ctx, app.getAddress(), "Copied"));

            itemView.findViewById(R.id.layoutParent)
                    .setOnClickListener(v -> {
                        // Called before the link check, so the row is reported as clicked whether
                        // or not a link dialog follows; position is the value captured when this
                        // row was bound.
                        onItemClickListener.onClicked(position);

                        // Only items whose link passes Vars.isValid get the confirmation dialog;
                        // for any other item the tap only notifies the listener.
                        if (Vars.isValid(app.getLink())) {
                            // open payment link
                            Dialog dia = Alerts.setDialog(ctx, R.layout.dia_confirmation, false);
                            dia.show();

                            TextView txtMsg = dia.findViewById(R.id.txtMsg);
                            txtMsg.setText("Do you want to open direct payment link?");

                            TextView btnNeg = dia.findViewById(R.id.btnNeg);
                            btnNeg.setText(ctx.getString(R.string.no));

                            TextView btnPos = dia.findViewById(R.id.btnPos);
                            btnPos.setText(ctx.getString(R.string.yes));

                            btnNeg.setOnClickListener(v1 -> dia.dismiss());
                            // Dismisses the dialog first, then hands the link to
                            // ActUtils.openLink.
                            btnPos.setOnClickListener(v12 -> {
                                dia.dismiss();
                                ActUtils.openLink(ctx, app.getLink());
                            });
                        }
                    });
        }
    }
}
