/*
 * Shows a list of notifications in a RecyclerView, filling each row with the title, body and
 * formatted creation time. Tapping a row opens the notification's link through ActUtils.openLink,
 * but only when Vars.isValid accepts that link. The adapter reads from the caller's list, and it
 * keeps a Context that it captures when rows are created; the inner holder uses both through the
 * enclosing instance.
 */
package com.norravia.adptrs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.arshshop.R;
import com.norravia.model.Notif;
import com.norravia.utils.ActUtils;
import com.norravia.utils.TimeUtils;
import com.norravia.utils.Vars;

import java.util.ArrayList;

public class NotifAdptr extends RecyclerView.Adapter<NotifAdptr.MyViewHolder> {
    private final ArrayList<Notif> items;
    /**
     * Set in onCreateViewHolder from the parent, so it stays null until the first row is created;
     * the click handlers read it later.
     */
    private Context ctx;

    public NotifAdptr(ArrayList<Notif> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ctx = parent.getContext();
        View view = LayoutInflater.from(ctx).inflate(R.layout.li_notif, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // A recycled holder is bound again with a new position, so each bind reads the current
        // item from the shared list.
        holder.setData(position);
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the caller's list, so the caller must notify the adapter
        // after changing that same list object.
        return items.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private final View mView;

        MyViewHolder(View mView) {
            super(mView);
            this.mView = mView;
        }

        /**
         * Views are looked up by id on every bind instead of being cached in the holder.
         */
        private void setData(int position) {
            Notif notif = items.get(position);

            ((TextView) mView.findViewById(R.id.txtTitle)).setText(notif.getTitle());
            ((TextView) mView.findViewById(R.id.txtBody)).setText(notif.getBody());
            ((TextView) mView.findViewById(R.id.txtDate)).setText(TimeUtils.getDateTime(notif.getCreatedAt()));

            // The listener is replaced on each bind, so a recycled row acts on its current
            // notification; a row whose link fails the check does nothing when tapped.
            mView.setOnClickListener(v -> {
                if (Vars.isValid(notif.getLink())) {
                    ActUtils.openLink(ctx, notif.getLink());
                }
            });

        }
    }
}
