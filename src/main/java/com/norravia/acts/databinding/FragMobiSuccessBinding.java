/*
 * Binds the frag_mobi_success layout, whose RelativeLayout root holds two TextViews and two
 * LinearLayouts, to final typed fields. Control runs from either inflate overload into bind. bind
 * resolves the four children in declaration order and constructs the binding only when all are
 * found; otherwise it throws, naming the first absent ID.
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

public final class FragMobiSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final LinearLayout layoutLoadingProg;

  @NonNull
  public final LinearLayout layoutMobile;

  @NonNull
  public final TextView txtMsg;

  private FragMobiSuccessBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnClose,
      @NonNull LinearLayout layoutLoadingProg, @NonNull LinearLayout layoutMobile,
      @NonNull TextView txtMsg) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.layoutLoadingProg = layoutLoadingProg;
    this.layoutMobile = layoutMobile;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMobiSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, for callers that add the root to a
    // hierarchy themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMobiSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value equal to the inflated root. With true the inflater
    // would return the parent instead, and the RelativeLayout cast in bind would not hold.
    View root = inflater.inflate(R.layout.frag_mobi_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMobiSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path below, skipping the
    // remaining lookups and the constructor.
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.layoutLoadingProg;
      LinearLayout layoutLoadingProg = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingProg == null) {
        break missingId;
      }

      id = R.id.layoutMobile;
      LinearLayout layoutMobile = ViewBindings.findChildViewById(rootView, id);
      if (layoutMobile == null) {
        break missingId;
      }

      id = R.id.txtMsg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      return new FragMobiSuccessBinding((RelativeLayout) rootView, btnClose, layoutLoadingProg,
          layoutMobile, txtMsg);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry. For
    // example, the name ends in id/txtMsg when only txtMsg is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
