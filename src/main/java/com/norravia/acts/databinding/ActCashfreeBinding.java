/*
 * Inflates the act_cashfree layout and keeps references to its progress container and progress
 * text. The inflate overloads pass the tree to bind, which finds both children by id and builds
 * the binding. bind throws with the missing view's resource name if either child is absent.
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

public final class ActCashfreeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final TextView txtProg;

  private ActCashfreeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutProgress, @NonNull TextView txtProg) {
    this.rootView = rootView;
    this.layoutProgress = layoutProgress;
    this.txtProg = txtProg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCashfreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCashfreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below runs only when attachToParent is true
    // and so needs a non-null parent.
    View root = inflater.inflate(R.layout.act_cashfree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCashfreeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.layoutProgress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      // When layoutProgress is missing, this line is never reached, so the error names
      // layoutProgress even if txtProg is also absent.
      id = R.id.txtProg;
      TextView txtProg = ViewBindings.findChildViewById(rootView, id);
      if (txtProg == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // wrong root type would be.
      return new ActCashfreeBinding((RelativeLayout) rootView, layoutProgress, txtProg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
