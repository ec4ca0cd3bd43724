/*
 * Binds a caller-owned list of Addr objects to rows that show the name, type, a formatted address
 * line, the phone number and a primary badge. In normal mode each row offers delete and edit.
 * Delete asks for confirmation, posts "dlt_addr" with the item id, and on success removes the item
 * from the shared list and animates the removal. Edit opens AddAddrAct with the item as Gson JSON.
 * In select mode the action buttons are hidden and a select button reports the bound position to
 * the registered listener.
 */
package com.norravia.adptrs;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.arshshop.R;
import com.google.gson.Gson;
import com.norravia.acts.AddAddrAct;
import com.norravia.api.Api;
import com.norravia.api.ApiConst;
import com.norravia.debug.Print;
import com.norravia.listeners.OnItemSelectedListener;
import com.norravia.model.Addr;
import com.norravia.utils.ActUtils;
import com.norravia.utils.Alerts;
import com.norravia.utils.Network;
import com.norravia.utils.Visibility;
import com.norravia.widgets.ProgressDialog;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddrAdptr extends RecyclerView.Adapter<AddrAdptr.MyViewHolder> {
    /**
     * Taken from the parent in onCreateViewHolder; the dialogs, requests and toasts in setData all
     * use it.
     */
    private Context ctx;
    /**
     * The same list the caller passed in, so removals made after a delete are visible to the
     * caller too.
     */
    private final ArrayList<Addr> items;
    /**
     * Chosen once at construction; the one-argument constructor leaves it false.
     */
    private boolean showSelectBtn = false;

    /**
     * Set through setOnItemSelectedListener; the select button calls it with no null check.
     */
    private OnItemSelectedListener onItemSelectedListener;

    public AddrAdptr(ArrayList<Addr> items) {
        this.items = items;
    }
    public AddrAdptr(ArrayList<Addr> items, boolean showSelectBtn) {
        this.items = items;
        this.showSelectBtn = showSelectBtn;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ctx = parent.getContext();
        View v = LayoutInflater.from(ctx).inflate(R.layout.li_addr, parent, false);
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
            final Addr item = items.get(position);

            // The primary badge shows only when isPrimary equals "1".
            Visibility.show(mView.findViewById(R.id.txtPrimary), item.getIsPrimary().equals("1"));
            ((TextView) mView.findViewById(R.id.txtName)).setText(item.getName());
            ((TextView) mView.findViewById(R.id.txtType)).setText(item.getType().toUpperCase());
            ((TextView) mView.findViewById(R.id.txtAddr)).setText(item.getAddr() + " (" + item.getLand() + ")"
                    + ", Dist-" + item.getDist() + ", " + item.getState() + "-" + item.getZip());
            ((TextView) mView.findViewById(R.id.txtMobile)).setText("Ph. " + item.getMobi());

            // Delete Addr
            mView.findViewById(R.id.btnDlt).setOnClickListener((v) -> {
                // Nothing is sent until the user confirms in this dialog.
                final Dialog dialog = Alerts.setDialog(ctx, R.layout.dia_confirmation, false);
                dialog.show();
                ((TextView) dialog.findViewById(R.id.txtMsg)).setText("Do you really want to delete this address?");

                TextView btnNeg = dialog.findViewById(R.id.btnNeg);
                btnNeg.setText(ctx.getString(R.string.no));
                TextView btnPos = dialog.findViewById(R.id.btnPos);
                btnPos.setText(ctx.getString(R.string.yes));
                btnNeg.setOnClickListener((vv) -> dialog.dismiss());
                btnPos.setOnClickListener((vv) -> {
                    dialog.dismiss();

                    // The progress dialog is dismissed first in both the response and the error
                    // callback.
                    final ProgressDialog progressDialog = ProgressDialog.get(ctx, false, "Deleting...");
                    progressDialog.show();
                    StringRequest stringRequest = new StringRequest(Request.Method.POST, Api.url(ctx), response -> {
                        progressDialog.dismiss();
                        Print.d(ctx, response, "deleteAddress");
                        try {
                            JSONObject mainObj = new JSONObject(response);
                            if (Network.responseCode(mainObj) == ApiConst.OK) {
                                // Deleted; look up the current index, as earlier removals shift positions
                                int index = items.indexOf(item);
                                // indexOf returns -1 if the item is already gone. For example,
                                // with rows A, B, C, deleting B moves C from index 2 to index 1,
                                // which indexOf finds even though C's bound position was 2.
                                if (index >= 0) {
                                    items.remove(index);
                                    notifyItemRemoved(index);
                                }

                                Alerts.toast(ctx, "Deleted successfully");
                            } else Alerts.toast(ctx, Network.responseMessage(mainObj));
                        } catch (JSONException e) {
                            // A response that is not valid JSON is only logged, and the row stays
                            // in the list.
                            Print.e(ctx, e.getMessage(), "deleteAddress", true);
                        }
                    }, error -> {
                        progressDialog.dismiss();
                        Print.volleyError(ctx, error, "deleteAddress", true);
                    }) {
                        @Override
                        protected Map<String, String> getParams() {
                            Map<String, String> map = Api.formData(ctx, "dlt_addr");
                            // The server identifies the address by the item's id.
                            map.put("item_id", item.getId());
                            Print.d(ctx, "formData = " + map.toString(), "deleteAddress");
                            return map;
                        }
                    };
                    Network.addRequest(ctx, stringRequest);
                });
            });

            // Edit Addr
            mView.findViewById(R.id.btnEdit).setOnClickListener((v) ->
                    ActUtils.open(ctx, new Intent(ctx, AddAddrAct.class)
                            .putExtra("data", new Gson().toJson(item))));

            LinearLayout layoutActionBtns = mView.findViewById(R.id.layoutActionBtns);
            // Exactly one of the two controls is visible: the action buttons in normal mode, the
            // select button in select mode.
            Visibility.show(!showSelectBtn, layoutActionBtns);
            TextView btnSelect = mView.findViewById(R.id.btnSelect);
            Visibility.show(showSelectBtn, btnSelect);
            // Reports the position captured when the row was bound, not a position looked up at
            // tap time.
            btnSelect.setOnClickListener((v) -> onItemSelectedListener.onSelected(position));
        }
    }

    // Setters
    public void setOnItemSelectedListener(OnItemSelectedListener listener) { this.onItemSelectedListener = listener; }
}
