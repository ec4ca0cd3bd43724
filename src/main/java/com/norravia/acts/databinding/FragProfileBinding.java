/*
 * Maps the frag_profile layout's RelativeLayout root and its thirteen children, nine TextViews and
 * four LinearLayouts, to public final fields. Both inflate overloads lead into bind, which finds
 * each child by ID in declaration order. bind stops at the first missing child and throws with its
 * resource name; otherwise it constructs the binding. The binding keeps no state beyond these view
 * references, so calling bind again on the same tree yields an equivalent instance.
 */
package com.norravia.acts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravia.acts.R;

public final class FragProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed LinearLayout rather than TextView like most btn fields. bind assigns the
   * findChildViewById result to a local of this type, so a layout that uses a different view class
   * for this ID fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout btnCopyUserId;

  @NonNull
  public final LinearLayout btnLogout;

  @NonNull
  public final TextView btnPrivacyPolicy;

  @NonNull
  public final TextView btnRefundPolicy;

  @NonNull
  public final TextView btnReviewUs;

  @NonNull
  public final TextView btnShareApp;

  @NonNull
  public final TextView btnSupport;

  @NonNull
  public final TextView btnTermsNConditions;

  @NonNull
  public final LinearLayout layoutEmail;

  @NonNull
  public final LinearLayout layoutMobile;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtMobile;

  @NonNull
  public final TextView txtUserId;

  /**
   * Only bind calls this, after checking every argument for null.
   */
  private FragProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnCopyUserId, @NonNull LinearLayout btnLogout,
      @NonNull TextView btnPrivacyPolicy, @NonNull TextView btnRefundPolicy,
      @NonNull TextView btnReviewUs, @NonNull TextView btnShareApp, @NonNull TextView btnSupport,
      @NonNull TextView btnTermsNConditions, @NonNull LinearLayout layoutEmail,
      @NonNull LinearLayout layoutMobile, @NonNull TextView txtEmail, @NonNull TextView txtMobile,
      @NonNull TextView txtUserId) {
    this.rootView = rootView;
    this.btnCopyUserId = btnCopyUserId;
    this.btnLogout = btnLogout;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnRefundPolicy = btnRefundPolicy;
    this.btnReviewUs = btnReviewUs;
    this.btnShareApp = btnShareApp;
    this.btnSupport = btnSupport;
    this.btnTermsNConditions = btnTermsNConditions;
    this.layoutEmail = layoutEmail;
    this.layoutMobile = layoutMobile;
    this.txtEmail = txtEmail;
    this.txtMobile = txtMobile;
    this.txtUserId = txtUserId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own RelativeLayout. bind casts it, and a returned
    // parent would break that cast.
    View root = inflater.inflate(R.layout.frag_profile, parent, false);
    // Attaches by hand after inflation; with a null parent this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Thirteen lookups follow, each setting id first so the error path knows which one failed. For
    // example, if txtEmail and txtUserId are both missing, the sequence stops at txtEmail, the
    // eleventh lookup, and txtUserId is never checked.
    missingId: {
      id = R.id.btnCopyUserId;
      LinearLayout btnCopyUserId = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyUserId == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      LinearLayout btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.btnPrivacyPolicy;
      TextView btnPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.btnRefundPolicy;
      TextView btnRefundPolicy = ViewBindings.findChildViewById(rootView, id);
      if (btnRefundPolicy == null) {
        break missingId;
      }

      id = R.id.btnReviewUs;
      TextView btnReviewUs = ViewBindings.findChildViewById(rootView, id);
      if (btnReviewUs == null) {
        break missingId;
      }

      id = R.id.btnShareApp;
      TextView btnShareApp = ViewBindings.findChildViewById(rootView, id);
      if (btnShareApp == null) {
        break missingId;
      }

      id = R.id.btnSupport;
      TextView btnSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnSupport == null) {
        break missingId;
      }

      id = R.id.btnTermsNConditions;
      TextView btnTermsNConditions = ViewBindings.findChildViewById(rootView, id);
      if (btnTermsNConditions == null) {
        break missingId;
      }

      id = R.id.layoutEmail;
      LinearLayout layoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmail == null) {
        break missingId;
      }

      id = R.id.layoutMobile;
      LinearLayout layoutMobile = ViewBindings.findChildViewById(rootView, id);
      if (layoutMobile == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtMobile;
      TextView txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      id = R.id.txtUserId;
      TextView txtUserId = ViewBindings.findChildViewById(rootView, id);
      if (txtUserId == null) {
        break missingId;
      }

      // Argument order mirrors the constructor's parameters. Many of them are TextViews, so a
      // reordering would compile but bind views to the wrong fields.
      return new FragProfileBinding((RelativeLayout) rootView, btnCopyUserId, btnLogout,
          btnPrivacyPolicy, btnRefundPolicy, btnReviewUs, btnShareApp, btnSupport,
          btnTermsNConditions, layoutEmail, layoutMobile, txtEmail, txtMobile, txtUserId);
    }
    // id still names the lookup that broke out, so the message carries that view's resource name
    // in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
