/*
 * Gives typed access to the views of the act_edit_profile layout: a RelativeLayout root with text
 * input fields, their TextInputLayout wrappers, a circular image, a submit text view and an
 * included toolbar. Inflating or binding an existing root both end in bind, which looks up each
 * child by id, wraps the toolbar in its own binding, and only then builds the instance through the
 * private constructor. A missing child makes bind throw instead of returning.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norravia.acts.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * All fields are final and set from views bind has already found, so none is null on a returned
 * instance.
 */
public final class ActEditProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextInputEditText fieldEmail;

  @NonNull
  public final TextInputEditText fieldMobile;

  @NonNull
  public final TextInputEditText fieldName;

  @NonNull
  public final TextInputEditText fieldPass;

  @NonNull
  public final CircleImageView imgDp;

  @NonNull
  public final RelativeLayout layoutDp;

  /**
   * The root itself, cast by bind rather than looked up, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilMobile;

  @NonNull
  public final TextInputLayout tilPass;

  /**
   * Holds a ToolbarBinding, not a View, so callers reach the toolbar through this nested binding
   * rather than as a plain view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView txtReseller;

  /**
   * Private; bind is its only caller and passes the toolbar already wrapped by
   * ToolbarBinding.bind.
   */
  private ActEditProfileBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSubmit,
      @NonNull TextInputEditText fieldEmail, @NonNull TextInputEditText fieldMobile,
      @NonNull TextInputEditText fieldName, @NonNull TextInputEditText fieldPass,
      @NonNull CircleImageView imgDp, @NonNull RelativeLayout layoutDp,
      @NonNull RelativeLayout layoutParent, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilMobile, @NonNull TextInputLayout tilPass,
      @NonNull ToolbarBinding toolbar, @NonNull TextView txtReseller) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.fieldEmail = fieldEmail;
    this.fieldMobile = fieldMobile;
    this.fieldName = fieldName;
    this.fieldPass = fieldPass;
    this.imgDp = imgDp;
    this.layoutDp = layoutDp;
    this.layoutParent = layoutParent;
    this.tilEmail = tilEmail;
    this.tilMobile = tilMobile;
    this.tilPass = tilPass;
    this.toolbar = toolbar;
    this.txtReseller = txtReseller;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent for layout parameters and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning this layout's root instead of the parent, which bind needs to
    // find its children; attaching follows below only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.act_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActEditProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out here with id set to that view; lookups run top to bottom, so if
    // fieldPass and tilPass were both absent only fieldPass would be reported.
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.fieldEmail;
      TextInputEditText fieldEmail = ViewBindings.findChildViewById(rootView, id);
      if (fieldEmail == null) {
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

      id = R.id.fieldPass;
      TextInputEditText fieldPass = ViewBindings.findChildViewById(rootView, id);
      if (fieldPass == null) {
        break missingId;
      }

      id = R.id.imgDp;
      CircleImageView imgDp = ViewBindings.findChildViewById(rootView, id);
      if (imgDp == null) {
        break missingId;
      }

      id = R.id.layoutDp;
      RelativeLayout layoutDp = ViewBindings.findChildViewById(rootView, id);
      if (layoutDp == null) {
        break missingId;
      }

      // Cast, not looked up: a root that is not a RelativeLayout throws ClassCastException here,
      // after seven lookups have passed.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilMobile;
      TextInputLayout tilMobile = ViewBindings.findChildViewById(rootView, id);
      if (tilMobile == null) {
        break missingId;
      }

      id = R.id.tilPass;
      TextInputLayout tilPass = ViewBindings.findChildViewById(rootView, id);
      if (tilPass == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as plain View because the binding wraps it below; its id is still checked for null
      // first, so a missing toolbar is reported like any other view.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before txtReseller is looked up, so if ToolbarBinding.bind throws, txtReseller is
      // never checked.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.txtReseller;
      TextView txtReseller = ViewBindings.findChildViewById(rootView, id);
      if (txtReseller == null) {
        break missingId;
      }

      // Reached only after all 12 lookups found their views.
      return new ActEditProfileBinding((RelativeLayout) rootView, btnSubmit, fieldEmail,
          fieldMobile, fieldName, fieldPass, imgDp, layoutDp, layoutParent, tilEmail, tilMobile,
          tilPass, binding_toolbar, txtReseller);
    }
    // Resolves id to a name such as "com.norravia.acts:id/fieldEmail" for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
