/*
 * Inflates or wraps the dia_bal layout and exposes its CardView root with the TextViews btnSubmit,
 * txtBal and txtWarning. Both inflate overloads pass the root to bind. bind resolves the three
 * children in that order and constructs the binding only when none is null. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.norravia.acts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravia.acts.R;

public final class DiaBalBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView txtBal;

  @NonNull
  public final TextView txtWarning;

  private DiaBalBinding(@NonNull CardView rootView, @NonNull TextView btnSubmit,
      @NonNull TextView txtBal, @NonNull TextView txtWarning) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.txtBal = txtBal;
    this.txtWarning = txtWarning;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaBalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaBalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here; the next step does it only when asked, and a null parent
    // with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.dia_bal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaBalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Setting id before each search keeps it pointing at the view that failed: if only txtWarning
    // is absent, the message names txtWarning after both earlier lookups succeed.
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.txtBal;
      TextView txtBal = ViewBindings.findChildViewById(rootView, id);
      if (txtBal == null) {
        break missingId;
      }

      id = R.id.txtWarning;
      TextView txtWarning = ViewBindings.findChildViewById(rootView, id);
      if (txtWarning == null) {
        break missingId;
      }

      // All three children are non-null here; the remaining failure is a ClassCastException if the
      // root is not a CardView.
      return new DiaBalBinding((CardView) rootView, btnSubmit, txtBal, txtWarning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
