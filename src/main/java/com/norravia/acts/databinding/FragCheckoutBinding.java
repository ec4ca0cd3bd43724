/*
 * Maps the frag_checkout layout onto the typed fields of one immutable object. inflate creates the
 * view tree and passes its root to bind. bind resolves thirty-two child IDs in a fixed order and
 * hands them, with the NestedScrollView root, to the private constructor, which only stores them.
 * Seven of the eight inputs also have their TextInputLayout wrapper bound; fieldAccBkupCode is the
 * only one without.
 */
package com.norravia.acts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norravia.acts.R;

/**
 * Holds the views of frag_checkout, the checkout sheet: account choice and credentials, the
 * optional in-game id, name, mobile, email, details and delivery address inputs, and the submit
 * button. All are required; bind throws if one is absent.
 */
public final class FragCheckoutBinding implements ViewBinding {
  /**
   * The root is cast to NestedScrollView in bind, so the layout's top view must be that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView btnAddr;

  /**
   * Some btn* members are LinearLayouts, not TextViews. btnFb, btnGoo, btnTwt and btnVk each have
   * an ImageView named after them (imgFb, imgGoo, imgTwt, imgVk), each bound separately.
   */
  @NonNull
  public final LinearLayout btnBkupTut;

  @NonNull
  public final LinearLayout btnFb;

  @NonNull
  public final LinearLayout btnGoo;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final LinearLayout btnTwt;

  @NonNull
  public final LinearLayout btnVk;

  /**
   * The only input in this binding with no TextInputLayout member of its own.
   */
  @NonNull
  public final TextInputEditText fieldAccBkupCode;

  @NonNull
  public final TextInputEditText fieldAccEmail;

  @NonNull
  public final TextInputEditText fieldAccPass;

  @NonNull
  public final TextInputEditText fieldDetails;

  @NonNull
  public final TextInputEditText fieldEmail;

  @NonNull
  public final TextInputEditText fieldIgId;

  @NonNull
  public final TextInputEditText fieldMobile;

  @NonNull
  public final TextInputEditText fieldName;

  @NonNull
  public final ImageView imgFb;

  @NonNull
  public final ImageView imgGoo;

  @NonNull
  public final ImageView imgTwt;

  @NonNull
  public final ImageView imgVk;

  @NonNull
  public final LinearLayout layoutAccCreds;

  @NonNull
  public final LinearLayout layoutAddr;

  @NonNull
  public final LinearLayout layoutDetails;

  @NonNull
  public final LinearLayout layoutLoginDetails;

  /**
   * Each til* wrapper and the field with the same suffix are distinct views, each found through
   * its own ID. A layout that drops either one fails bind.
   */
  @NonNull
  public final TextInputLayout tilAccEmail;

  @NonNull
  public final TextInputLayout tilAccPass;

  @NonNull
  public final TextInputLayout tilDetails;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilIgId;

  @NonNull
  public final TextInputLayout tilMobile;

  @NonNull
  public final TextInputLayout tilName;

  /**
   * txtAddr (a TextView) and btnAddr are separate views inside the address part of the sheet's
   * layout.
   */
  @NonNull
  public final TextView txtAddr;

  @NonNull
  public final TextView txtDetailsNote;

  /**
   * Called only from bind, after all thirty-two lookups have succeeded, so no argument reaching it
   * is null.
   */
  private FragCheckoutBinding(@NonNull NestedScrollView rootView, @NonNull TextView btnAddr,
      @NonNull LinearLayout btnBkupTut, @NonNull LinearLayout btnFb, @NonNull LinearLayout btnGoo,
      @NonNull TextView btnSubmit, @NonNull LinearLayout btnTwt, @NonNull LinearLayout btnVk,
      @NonNull TextInputEditText fieldAccBkupCode, @NonNull TextInputEditText fieldAccEmail,
      @NonNull TextInputEditText fieldAccPass, @NonNull TextInputEditText fieldDetails,
      @NonNull TextInputEditText fieldEmail, @NonNull TextInputEditText fieldIgId,
      @NonNull TextInputEditText fieldMobile, @NonNull TextInputEditText fieldName,
      @NonNull ImageView imgFb, @NonNull ImageView imgGoo, @NonNull ImageView imgTwt,
      @NonNull ImageView imgVk, @NonNull LinearLayout layoutAccCreds,
      @NonNull LinearLayout layoutAddr, @NonNull LinearLayout layoutDetails,
      @NonNull LinearLayout layoutLoginDetails, @NonNull TextInputLayout tilAccEmail,
      @NonNull TextInputLayout tilAccPass, @NonNull TextInputLayout tilDetails,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilIgId,
      @NonNull TextInputLayout tilMobile, @NonNull TextInputLayout tilName,
      @NonNull TextView txtAddr, @NonNull TextView txtDetailsNote) {
    this.rootView = rootView;
    this.btnAddr = btnAddr;
    this.btnBkupTut = btnBkupTut;
    this.btnFb = btnFb;
    this.btnGoo = btnGoo;
    this.btnSubmit = btnSubmit;
    this.btnTwt = btnTwt;
    this.btnVk = btnVk;
    this.fieldAccBkupCode = fieldAccBkupCode;
    this.fieldAccEmail = fieldAccEmail;
    this.fieldAccPass = fieldAccPass;
    this.fieldDetails = fieldDetails;
    this.fieldEmail = fieldEmail;
    this.fieldIgId = fieldIgId;
    this.fieldMobile = fieldMobile;
    this.fieldName = fieldName;
    this.imgFb = imgFb;
    this.imgGoo = imgGoo;
    this.imgTwt = imgTwt;
    this.imgVk = imgVk;
    this.layoutAccCreds = layoutAccCreds;
    this.layoutAddr = layoutAddr;
    this.layoutDetails = layoutDetails;
    this.layoutLoginDetails = layoutLoginDetails;
    this.tilAccEmail = tilAccEmail;
    this.tilAccPass = tilAccPass;
    this.tilDetails = tilDetails;
    this.tilEmail = tilEmail;
    this.tilIgId = tilIgId;
    this.tilMobile = tilMobile;
    this.tilName = tilName;
    this.txtAddr = txtAddr;
    this.txtDetailsNote = txtDetailsNote;
  }

  /**
   * Returns the NestedScrollView itself, so its scrolling methods are available to callers without
   * a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so root attributes that need a parent's layout params are dropped.
   * The caller must add the returned root itself.
   */
  @NonNull
  public static FragCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent.
    // addView below attaches it by hand when asked. With attachToParent true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.frag_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a tree inflated elsewhere, such as a fragment's view. Beyond the missing-ID error, a
   * child or root of another type throws ClassCastException at its assignment or cast.
   */
  @NonNull
  public static FragCheckoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // A break from this labelled block leaves id set to the ID whose lookup returned null. Only
    // when all thirty-two lookups succeed is the return inside the block reached.
    missingId: {
      id = R.id.btnAddr;
      TextView btnAddr = ViewBindings.findChildViewById(rootView, id);
      if (btnAddr == null) {
        break missingId;
      }

      id = R.id.btnBkupTut;
      LinearLayout btnBkupTut = ViewBindings.findChildViewById(rootView, id);
      if (btnBkupTut == null) {
        break missingId;
      }

      id = R.id.btnFb;
      LinearLayout btnFb = ViewBindings.findChildViewById(rootView, id);
      if (btnFb == null) {
        break missingId;
      }

      id = R.id.btnGoo;
      LinearLayout btnGoo = ViewBindings.findChildViewById(rootView, id);
      if (btnGoo == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnTwt;
      LinearLayout btnTwt = ViewBindings.findChildViewById(rootView, id);
      if (btnTwt == null) {
        break missingId;
      }

      id = R.id.btnVk;
      LinearLayout btnVk = ViewBindings.findChildViewById(rootView, id);
      if (btnVk == null) {
        break missingId;
      }

      // The lookups run in member order, so when several views are missing, the first in that
      // order is the one reported. For example, if both fieldAccBkupCode and tilName are gone, the
      // message names fieldAccBkupCode.
      id = R.id.fieldAccBkupCode;
      TextInputEditText fieldAccBkupCode = ViewBindings.findChildViewById(rootView, id);
      if (fieldAccBkupCode == null) {
        break missingId;
      }

      id = R.id.fieldAccEmail;
      TextInputEditText fieldAccEmail = ViewBindings.findChildViewById(rootView, id);
      if (fieldAccEmail == null) {
        break missingId;
      }

      id = R.id.fieldAccPass;
      TextInputEditText fieldAccPass = ViewBindings.findChildViewById(rootView, id);
      if (fieldAccPass == null) {
        break missingId;
      }

      id = R.id.fieldDetails;
      TextInputEditText fieldDetails = ViewBindings.findChildViewById(rootView, id);
      if (fieldDetails == null) {
        break missingId;
      }

      id = R.id.fieldEmail;
      TextInputEditText fieldEmail = ViewBindings.findChildViewById(rootView, id);
      if (fieldEmail == null) {
        break missingId;
      }

      id = R.id.fieldIgId;
      TextInputEditText fieldIgId = ViewBindings.findChildViewById(rootView, id);
      if (fieldIgId == null) {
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

      id = R.id.imgFb;
      ImageView imgFb = ViewBindings.findChildViewById(rootView, id);
      if (imgFb == null) {
        break missingId;
      }

      id = R.id.imgGoo;
      ImageView imgGoo = ViewBindings.findChildViewById(rootView, id);
      if (imgGoo == null) {
        break missingId;
      }

      id = R.id.imgTwt;
      ImageView imgTwt = ViewBindings.findChildViewById(rootView, id);
      if (imgTwt == null) {
        break missingId;
      }

      id = R.id.imgVk;
      ImageView imgVk = ViewBindings.findChildViewById(rootView, id);
      if (imgVk == null) {
        break missingId;
      }

      id = R.id.layoutAccCreds;
      LinearLayout layoutAccCreds = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccCreds == null) {
        break missingId;
      }

      id = R.id.layoutAddr;
      LinearLayout layoutAddr = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddr == null) {
        break missingId;
      }

      id = R.id.layoutDetails;
      LinearLayout layoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails == null) {
        break missingId;
      }

      id = R.id.layoutLoginDetails;
      LinearLayout layoutLoginDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginDetails == null) {
        break missingId;
      }

      id = R.id.tilAccEmail;
      TextInputLayout tilAccEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilAccEmail == null) {
        break missingId;
      }

      id = R.id.tilAccPass;
      TextInputLayout tilAccPass = ViewBindings.findChildViewById(rootView, id);
      if (tilAccPass == null) {
        break missingId;
      }

      id = R.id.tilDetails;
      TextInputLayout tilDetails = ViewBindings.findChildViewById(rootView, id);
      if (tilDetails == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilIgId;
      TextInputLayout tilIgId = ViewBindings.findChildViewById(rootView, id);
      if (tilIgId == null) {
        break missingId;
      }

      id = R.id.tilMobile;
      TextInputLayout tilMobile = ViewBindings.findChildViewById(rootView, id);
      if (tilMobile == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.txtAddr;
      TextView txtAddr = ViewBindings.findChildViewById(rootView, id);
      if (txtAddr == null) {
        break missingId;
      }

      id = R.id.txtDetailsNote;
      TextView txtDetailsNote = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailsNote == null) {
        break missingId;
      }

      // The root cast comes after the child checks, so a missing child is reported ahead of a
      // wrong root type.
      return new FragCheckoutBinding((NestedScrollView) rootView, btnAddr, btnBkupTut, btnFb,
          btnGoo, btnSubmit, btnTwt, btnVk, fieldAccBkupCode, fieldAccEmail, fieldAccPass,
          fieldDetails, fieldEmail, fieldIgId, fieldMobile, fieldName, imgFb, imgGoo, imgTwt, imgVk,
          layoutAccCreds, layoutAddr, layoutDetails, layoutLoginDetails, tilAccEmail, tilAccPass,
          tilDetails, tilEmail, tilIgId, tilMobile, tilName, txtAddr, txtDetailsNote);
    }
    // getResourceName returns package:id/name, so a missing txtDetailsNote is named by an entry
    // ending in :id/txtDetailsNote.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding means every public field of an instance
    // holds a real view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
