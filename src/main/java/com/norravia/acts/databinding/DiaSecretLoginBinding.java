/*
 * Binds the dia_secret_login layout, a CardView root with a TextView and a Material
 * TextInputEditText, to typed fields. Both inflate overloads reach bind. bind finds btnSubmit,
 * then fieldPass, and builds the binding only when both exist.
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

public final class DiaSecretLoginBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnSubmit;

  /**
   * This is a Material TextInputEditText, so its text is read as an Editable through getText. The
   * layout's fieldPass view must be that class or a subclass.
   */
  @NonNull
  public final TextInputEditText fieldPass;

  private DiaSecretLoginBinding(@NonNull CardView rootView, @NonNull TextView btnSubmit,
      @NonNull TextInputEditText fieldPass) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.fieldPass = fieldPass;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaSecretLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaSecretLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dia_secret_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaSecretLoginBinding bind(@NonNull View rootView) {
    // A missing required child view leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.fieldPass;
      // The result is cast to TextInputEditText on assignment. A plain EditText with this id would
      // therefore throw ClassCastException rather than yield null.
      TextInputEditText fieldPass = ViewBindings.findChildViewById(rootView, id);
      if (fieldPass == null) {
        break missingId;
      }

      return new DiaSecretLoginBinding((CardView) rootView, btnSubmit, fieldPass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
