/*
 * Inflates or wraps the dia_add_bal layout, whose root must be a CardView, and exposes its four
 * required children as typed fields. Both inflate overloads end in bind. bind checks btnSubmit,
 * fieldAmount, txtMinDepo and txtTermsNConditions in that order and builds an instance only when
 * all four exist. Otherwise it throws a NullPointerException naming the first absent id.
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

import com.google.android.material.textfield.TextInputEditText;
import com.norravia.acts.R;

public final class DiaAddBalBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnSubmit;

  /**
   * bind assigns the lookup result to this type, so a view of another class under that id fails
   * with ClassCastException rather than returning null.
   */
  @NonNull
  public final TextInputEditText fieldAmount;

  @NonNull
  public final TextView txtMinDepo;

  @NonNull
  public final TextView txtTermsNConditions;

  private DiaAddBalBinding(@NonNull CardView rootView, @NonNull TextView btnSubmit,
      @NonNull TextInputEditText fieldAmount, @NonNull TextView txtMinDepo,
      @NonNull TextView txtTermsNConditions) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.fieldAmount = fieldAmount;
    this.txtMinDepo = txtMinDepo;
    this.txtTermsNConditions = txtTermsNConditions;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaAddBalBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaAddBalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in this call, so the attach happens only in the next step;
    // attachToParent true needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.dia_add_bal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaAddBalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // If fieldAmount is missing, id still holds R.id.fieldAmount when the break runs, and
    // txtMinDepo and txtTermsNConditions are never searched.
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.fieldAmount;
      TextInputEditText fieldAmount = ViewBindings.findChildViewById(rootView, id);
      if (fieldAmount == null) {
        break missingId;
      }

      id = R.id.txtMinDepo;
      TextView txtMinDepo = ViewBindings.findChildViewById(rootView, id);
      if (txtMinDepo == null) {
        break missingId;
      }

      id = R.id.txtTermsNConditions;
      TextView txtTermsNConditions = ViewBindings.findChildViewById(rootView, id);
      if (txtTermsNConditions == null) {
        break missingId;
      }

      // The CardView cast throws ClassCastException for a root of another type, even when all four
      // children were found.
      return new DiaAddBalBinding((CardView) rootView, btnSubmit, fieldAmount, txtMinDepo,
          txtTermsNConditions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
