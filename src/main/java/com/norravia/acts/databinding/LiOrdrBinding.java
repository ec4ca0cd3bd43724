/*
 * Holds direct references to the views of the li_ordr layout so callers need no repeated id
 * lookups. Both inflate overloads build the view tree and pass its root to bind, which finds five
 * required children by id, casts the root to LinearLayout and returns a binding whose fields stay
 * fixed for its lifetime. A missing child stops binding with a NullPointerException that names the
 * id not found.
 */
package com.norravia.acts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravia.acts.R;

public final class LiOrdrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgProd;

  @NonNull
  public final CardView layoutParent;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtOrderStatus;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so instances come only from bind after every child has been found, which keeps each
   * field non-null.
   */
  private LiOrdrBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgProd,
      @NonNull CardView layoutParent, @NonNull TextView txtDate, @NonNull TextView txtOrderStatus,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgProd = imgProd;
    this.layoutParent = layoutParent;
    this.txtDate = txtDate;
    this.txtOrderStatus = txtOrderStatus;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiOrdrBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiOrdrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root; the
    // attach flag given to the inflater is false, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.li_ordr, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiOrdrBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in a fixed order, so if imgProd and txtTitle were both absent the message would
    // name imgProd, the first one checked.
    missingId: {
      id = R.id.imgProd;
      ImageView imgProd = ViewBindings.findChildViewById(rootView, id);
      if (imgProd == null) {
        break missingId;
      }

      id = R.id.layoutParent;
      CardView layoutParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutParent == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtOrderStatus;
      TextView txtOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderStatus == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a LinearLayout.
      return new LiOrdrBinding((LinearLayout) rootView, imgProd, layoutParent, txtDate,
          txtOrderStatus, txtTitle);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows a readable
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
