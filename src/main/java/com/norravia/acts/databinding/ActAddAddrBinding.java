/*
 * Holds typed references to the views of the act_add_addr layout, an address form with text
 * fields, two spinners, a check box and a submit button. Either inflate method builds the layout
 * and passes its root to bind. bind looks up every required view once and either returns a filled
 * instance or throws with the name of the first view it could not find. Callers then use the
 * public fields instead of repeated lookups, and the instance holds nothing beyond these fixed
 * references.
 */
package com.norravia.acts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.norravia.acts.R;

public final class ActAddAddrBinding implements ViewBinding {
  /**
   * The layout's root, reachable only through getRoot; it is the same object as layoutParent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final CheckBox cbPrimary;

  @NonNull
  public final TextInputEditText fieldAddr;

  @NonNull
  public final TextInputEditText fieldDist;

  @NonNull
  public final TextInputEditText fieldLand;

  @NonNull
  public final TextInputEditText fieldMobile;

  @NonNull
  public final TextInputEditText fieldName;

  @NonNull
  public final TextInputEditText fieldPin;

  /**
   * This is the root view itself, not a child, so it and getRoot always return one and the same
   * view.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final Spinner spinStates;

  @NonNull
  public final Spinner spinTypes;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private ActAddAddrBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSubmit,
      @NonNull CheckBox cbPrimary, @NonNull TextInputEditText fieldAddr,
      @NonNull TextInputEditText fieldDist, @NonNull TextInputEditText fieldLand,
      @NonNull TextInputEditText fieldMobile, @NonNull TextInputEditText fieldName,
      @NonNull TextInputEditText fieldPin, @NonNull RelativeLayout layoutParent,
      @NonNull Spinner spinStates, @NonNull Spinner spinTypes) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cbPrimary = cbPrimary;
    this.fieldAddr = fieldAddr;
    this.fieldDist = fieldDist;
    this.fieldLand = fieldLand;
    this.fieldMobile = fieldMobile;
    this.fieldName = fieldName;
    this.fieldPin = fieldPin;
    this.layoutParent = layoutParent;
    this.spinStates = spinStates;
    this.spinTypes = spinTypes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAddAddrBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAddAddrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only uses parent to build layout params, and attaching
    // happens below only when asked. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.act_add_addr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAddAddrBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the view that was
    // missing. Views are checked in field order, and only the first absent one is reported.
    missingId: {
      id = R.id.btnSubmit;
      // findChildViewById searches beneath rootView. If a view of another class has this id, the
      // assignment throws ClassCastException.
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cbPrimary;
      CheckBox cbPrimary = ViewBindings.findChildViewById(rootView, id);
      if (cbPrimary == null) {
        break missingId;
      }

      id = R.id.fieldAddr;
      TextInputEditText fieldAddr = ViewBindings.findChildViewById(rootView, id);
      if (fieldAddr == null) {
        break missingId;
      }

      id = R.id.fieldDist;
      TextInputEditText fieldDist = ViewBindings.findChildViewById(rootView, id);
      if (fieldDist == null) {
        break missingId;
      }

      id = R.id.fieldLand;
      TextInputEditText fieldLand = ViewBindings.findChildViewById(rootView, id);
      if (fieldLand == null) {
        break missingId;
      }

      id = R.id.fieldMobile;
      TextInputEditText fieldMobile = ViewBindings.findChildViewById(rootView, id);
      if (fieldMobile == null) {
        break missingId;
      }

      id = R.id.fieldName;
      TextInputEditText fieldName = ViewBindings.findChildViewById(rootView, id);
      if (fieldName == null) {
        break missingId;
      }

      id = R.id.fieldPin;
      TextInputEditText fieldPin = ViewBindings.findChildViewById(rootView, id);
      if (fieldPin == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.spinStates;
      Spinner spinStates = ViewBindings.findChildViewById(rootView, id);
      if (spinStates == null) {
        break missingId;
      }

      id = R.id.spinTypes;
      Spinner spinTypes = ViewBindings.findChildViewById(rootView, id);
      if (spinTypes == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new ActAddAddrBinding((RelativeLayout) rootView, btnSubmit, cbPrimary, fieldAddr,
          fieldDist, fieldLand, fieldMobile, fieldName, fieldPin, layoutParent, spinStates,
          spinTypes);
    }
    // Example: if fieldDist is absent, the first three lookups succeed and id still holds
    // R.id.fieldDist, so the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
