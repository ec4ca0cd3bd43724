/*
 * Binds the layout_progress_dialog layout to typed fields: a LinearLayout root and the TextView
 * textMsg. Either inflate overload inflates the layout and passes its root to bind, which looks up
 * textMsg once and throws if it is absent.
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

public final class LayoutProgressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textMsg;

  private LayoutProgressDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView textMsg) {
    this.rootView = rootView;
    this.textMsg = textMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; addView below does so when requested, which requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProgressDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // With a single lookup, the id reported on failure is always textMsg.
    missingId: {
      id = R.id.textMsg;
      TextView textMsg = ViewBindings.findChildViewById(rootView, id);
      if (textMsg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutProgressDialogBinding((LinearLayout) rootView, textMsg);
    }
    // The message carries the full resource name of textMsg instead of its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
