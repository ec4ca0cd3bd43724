/*
 * Binds li_notif, a LinearLayout root with title, body and date TextViews, and hands the root back
 * twice, through getRoot and as layoutParent. inflate builds the tree and calls bind. bind looks
 * up the three text views in body, date, title order and throws NullPointerException naming the
 * first one missing.
 */
package com.norravia.acts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravia.acts.R;

public final class LiNotifBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final TextView txtBody;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtTitle;

  private LiNotifBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutParent,
      @NonNull TextView txtBody, @NonNull TextView txtDate, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.layoutParent = layoutParent;
    this.txtBody = txtBody;
    this.txtDate = txtDate;
    this.txtTitle = txtTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiNotifBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiNotifBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed for layout params while attaching stays manual, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.li_notif, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiNotifBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // The root cast happens before any id is set. A root that is not a LinearLayout throws
      // ClassCastException here, and the error path below is reached only by a break that follows
      // an assignment to id.
      LinearLayout layoutParent = (LinearLayout) rootView;

      id = R.id.txtBody;
      TextView txtBody = ViewBindings.findChildViewById(rootView, id);
      if (txtBody == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's order: root, layoutParent, body, date, title.
      return new LiNotifBinding((LinearLayout) rootView, layoutParent, txtBody, txtDate, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
