/*
 * Inflates or wraps the dia_exit layout, whose root must be a RelativeLayout, and exposes its two
 * TextViews btnNeg and btnPos. Both inflate overloads delegate to bind. bind finds the two
 * children in that order and throws a NullPointerException naming the first missing id, so a
 * returned binding always holds both views.
 */
package com.norravia.acts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravia.acts.R;

public final class DiaExitBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, so getRoot returns a RelativeLayout, and bind rejects any other root
   * class through its cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnNeg;

  @NonNull
  public final TextView btnPos;

  private DiaExitBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnNeg,
      @NonNull TextView btnPos) {
    this.rootView = rootView;
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching; the caller must add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaExitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, so the root is added in the next step only on request,
    // and that needs a non-null parent.
    View root = inflater.inflate(R.layout.dia_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaExitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If btnNeg is absent the break fires at once with id set to R.id.btnNeg, and btnPos is not
    // searched.
    missingId: {
      id = R.id.btnNeg;
      TextView btnNeg = ViewBindings.findChildViewById(rootView, id);
      if (btnNeg == null) {
        break missingId;
      }

      id = R.id.btnPos;
      TextView btnPos = ViewBindings.findChildViewById(rootView, id);
      if (btnPos == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException when the root has another class, even
      // though both children were found.
      return new DiaExitBinding((RelativeLayout) rootView, btnNeg, btnPos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
