/*
 * Binds the views of the li_p_app layout, whose root is a CardView, into final fields. The inflate
 * overloads build the tree and defer to bind, which looks up nine children by id and takes
 * layoutParent from the root itself rather than by lookup. Binding fails with a
 * NullPointerException naming the first id not found. Fields are set once in the private
 * constructor, so a binding stays tied to the one view tree it was built from.
 */
package com.norravia.acts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravia.acts.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LiPAppBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout btnCopy;

  @NonNull
  public final CircleImageView imgChecked;

  @NonNull
  public final CircleImageView imgGateway;

  @NonNull
  public final CircleImageView imgNotChecked;

  @NonNull
  public final LinearLayout layoutHolder;

  /**
   * Same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final CardView layoutParent;

  @NonNull
  public final LinearLayout layoutQrCode;

  @NonNull
  public final TextView textAddr;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textSubName;

  /**
   * bind passes the same CardView as both rootView and layoutParent.
   */
  private LiPAppBinding(@NonNull CardView rootView, @NonNull LinearLayout btnCopy,
      @NonNull CircleImageView imgChecked, @NonNull CircleImageView imgGateway,
      @NonNull CircleImageView imgNotChecked, @NonNull LinearLayout layoutHolder,
      @NonNull CardView layoutParent, @NonNull LinearLayout layoutQrCode,
      @NonNull TextView textAddr, @NonNull TextView textName, @NonNull TextView textSubName) {
    this.rootView = rootView;
    this.btnCopy = btnCopy;
    this.imgChecked = imgChecked;
    this.imgGateway = imgGateway;
    this.imgNotChecked = imgNotChecked;
    this.layoutHolder = layoutHolder;
    this.layoutParent = layoutParent;
    this.layoutQrCode = layoutQrCode;
    this.textAddr = textAddr;
    this.textName = textName;
    this.textSubName = textSubName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LiPAppBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout parameters and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiPAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done separately below so the
    // returned root is the inflated CardView itself.
    View root = inflater.inflate(R.layout.li_p_app, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiPAppBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Children are checked in field order from btnCopy to textSubName, and the first one missing
    // is the one reported. A view found under an id but of another class fails with
    // ClassCastException at the assignment, not with the missing-view error.
    missingId: {
      id = R.id.btnCopy;
      LinearLayout btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.imgChecked;
      CircleImageView imgChecked = ViewBindings.findChildViewById(rootView, id);
      if (imgChecked == null) {
        break missingId;
      }

      id = R.id.imgGateway;
      CircleImageView imgGateway = ViewBindings.findChildViewById(rootView, id);
      if (imgGateway == null) {
        break missingId;
      }

      id = R.id.imgNotChecked;
      CircleImageView imgNotChecked = ViewBindings.findChildViewById(rootView, id);
      if (imgNotChecked == null) {
        break missingId;
      }

      id = R.id.layoutHolder;
      LinearLayout layoutHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutHolder == null) {
        break missingId;
      }

      // layoutParent is the root cast to CardView, so it needs no lookup and can never be reported
      // missing; id still holds layoutHolder's id here but is overwritten before the next check.
      CardView layoutParent = (CardView) rootView;

      id = R.id.layoutQrCode;
      LinearLayout layoutQrCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutQrCode == null) {
        break missingId;
      }

      id = R.id.textAddr;
      TextView textAddr = ViewBindings.findChildViewById(rootView, id);
      if (textAddr == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textSubName;
      TextView textSubName = ViewBindings.findChildViewById(rootView, id);
      if (textSubName == null) {
        break missingId;
      }

      // Both this cast and the one for layoutParent throw ClassCastException if the root is not a
      // CardView.
      return new LiPAppBinding((CardView) rootView, btnCopy, imgChecked, imgGateway, imgNotChecked,
          layoutHolder, layoutParent, layoutQrCode, textAddr, textName, textSubName);
    }
    // The id left in id by the failed step is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
