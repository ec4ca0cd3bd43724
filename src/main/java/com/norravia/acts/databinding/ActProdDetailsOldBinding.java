/*
 * Binds the views of the act_prod_details_old layout into one object with a typed field per
 * required view, so callers reach each child without doing their own lookups. inflate builds the
 * view tree from the layout and hands its root to bind. bind finds every required child by id,
 * stops at the first one that is absent, and otherwise passes them all to the private constructor.
 * A missing view ends binding with a NullPointerException naming its resource id, so an instance
 * exists only when every view was found. The toolbar field is itself a nested binding, built by
 * ToolbarBinding.bind from the included toolbar's root view.
 */
package com.norravia.acts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.rd.PageIndicatorView;
import com.norravia.acts.R;

/**
 * Holds one final reference per required view, each set once in the constructor; getRoot returns
 * the layout's root RelativeLayout.
 */
public final class ActProdDetailsOldBinding implements ViewBinding {
  /**
   * The inflated root itself, cast to RelativeLayout in bind; the same object is also stored in
   * layoutParent.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind looks this up as a TextView, so the layout view with this id must be a TextView or a
   * subclass of it, otherwise the assignment's cast throws ClassCastException.
   */
  @NonNull
  public final TextView btnAddr;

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
   * Each TextInputEditText is looked up by its own id, separately from the TextInputLayout fields
   * further down, so the layout must provide both under their ids.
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
  public final ImageView imgProdBlur;

  @NonNull
  public final ImageView imgTwt;

  @NonNull
  public final ImageView imgVk;

  @NonNull
  public final LinearLayout layoutAccCreds;

  @NonNull
  public final LinearLayout layoutAddr;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutCoins;

  @NonNull
  public final LinearLayout layoutDetails;

  @NonNull
  public final LinearLayout layoutLoginDetails;

  /**
   * Not a child lookup: bind assigns the cast root here, so layoutParent and getRoot() return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  /**
   * Third-party page indicator view; like the other children, it must be present under its id or
   * bind fails.
   */
  @NonNull
  public final PageIndicatorView pivProdImgs;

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
   * A nested ToolbarBinding rather than a View: bind finds the included toolbar's root by id and
   * wraps it, and the toolbar's own child views are reached through this object.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView txtAddr;

  @NonNull
  public final TextView txtCoins;

  @NonNull
  public final TextView txtDeliveryTime;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtDetailsNote;

  @NonNull
  public final TextView txtDiscPercent;

  @NonNull
  public final TextView txtDiscPriceX;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtStockOut;

  @NonNull
  public final TextView txtTitle;

  /**
   * Last field and last lookup in bind; the constructor parameters follow the same field order.
   */
  @NonNull
  public final ViewPager vpProdImgs;

  /**
   * Private, so the only instances come from bind after every lookup has returned a non-null view;
   * it only stores references and does no checks of its own.
   */
  private ActProdDetailsOldBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnAddr,
      @NonNull LinearLayout btnBkupTut, @NonNull LinearLayout btnFb, @NonNull LinearLayout btnGoo,
      @NonNull TextView btnSubmit, @NonNull LinearLayout btnTwt, @NonNull LinearLayout btnVk,
      @NonNull TextInputEditText fieldAccBkupCode, @NonNull TextInputEditText fieldAccEmail,
      @NonNull TextInputEditText fieldAccPass, @NonNull TextInputEditText fieldDetails,
      @NonNull TextInputEditText fieldEmail, @NonNull TextInputEditText fieldIgId,
      @NonNull TextInputEditText fieldMobile, @NonNull TextInputEditText fieldName,
      @NonNull ImageView imgFb, @NonNull ImageView imgGoo, @NonNull ImageView imgProdBlur,
      @NonNull ImageView imgTwt, @NonNull ImageView imgVk, @NonNull LinearLayout layoutAccCreds,
      @NonNull LinearLayout layoutAddr, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutCoins, @NonNull LinearLayout layoutDetails,
      @NonNull LinearLayout layoutLoginDetails, @NonNull RelativeLayout layoutParent,
      @NonNull PageIndicatorView pivProdImgs, @NonNull TextInputLayout tilAccEmail,
      @NonNull TextInputLayout tilAccPass, @NonNull TextInputLayout tilDetails,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilIgId,
      @NonNull TextInputLayout tilMobile, @NonNull TextInputLayout tilName,
      @NonNull ToolbarBinding toolbar, @NonNull TextView txtAddr, @NonNull TextView txtCoins,
      @NonNull TextView txtDeliveryTime, @NonNull TextView txtDesc,
      @NonNull TextView txtDetailsNote, @NonNull TextView txtDiscPercent,
      @NonNull TextView txtDiscPriceX, @NonNull TextView txtPrice, @NonNull TextView txtStockOut,
      @NonNull TextView txtTitle, @NonNull ViewPager vpProdImgs) {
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
    this.imgProdBlur = imgProdBlur;
    this.imgTwt = imgTwt;
    this.imgVk = imgVk;
    this.layoutAccCreds = layoutAccCreds;
    this.layoutAddr = layoutAddr;
    this.layoutBottom = layoutBottom;
    this.layoutCoins = layoutCoins;
    this.layoutDetails = layoutDetails;
    this.layoutLoginDetails = layoutLoginDetails;
    this.layoutParent = layoutParent;
    this.pivProdImgs = pivProdImgs;
    this.tilAccEmail = tilAccEmail;
    this.tilAccPass = tilAccPass;
    this.tilDetails = tilDetails;
    this.tilEmail = tilEmail;
    this.tilIgId = tilIgId;
    this.tilMobile = tilMobile;
    this.tilName = tilName;
    this.toolbar = toolbar;
    this.txtAddr = txtAddr;
    this.txtCoins = txtCoins;
    this.txtDeliveryTime = txtDeliveryTime;
    this.txtDesc = txtDesc;
    this.txtDetailsNote = txtDetailsNote;
    this.txtDiscPercent = txtDiscPercent;
    this.txtDiscPriceX = txtDiscPriceX;
    this.txtPrice = txtPrice;
    this.txtStockOut = txtStockOut;
    this.txtTitle = txtTitle;
    this.vpProdImgs = vpProdImgs;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, with no fresh lookup.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; without a parent, LayoutInflater does not generate
   * the root's layout parameters from the XML, so use the three-argument form when a container is
   * known.
   */
  @NonNull
  public static ActProdDetailsOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActProdDetailsOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent is used only to build the root's
    // layout parameters. Attaching is done by the explicit addView below, which keeps the returned
    // view the layout root rather than the parent.
    View root = inflater.inflate(R.layout.act_prod_details_old, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing, the root has already been added
    // to the parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, not only one produced by inflate; it checks
   * required children in field order and builds the binding only if all of them are found.
   */
  @NonNull
  public static ActProdDetailsOldBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Only the first missing view is reported: if btnAddr is found but btnBkupTut is not, id holds
    // R.id.btnBkupTut at the break and no later lookup runs.
    missingId: {
      id = R.id.btnAddr;
      // findChildViewById is generic, so the found view is cast to TextView at this assignment. A
      // view with this id but an incompatible class throws ClassCastException here instead of
      // taking the missing-view path.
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

      id = R.id.imgProdBlur;
      ImageView imgProdBlur = ViewBindings.findChildViewById(rootView, id);
      if (imgProdBlur == null) {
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

      id = R.id.layoutBottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutCoins;
      LinearLayout layoutCoins = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoins == null) {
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

      // layoutParent needs no lookup or null check because it is the root; the cast throws
      // ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.pivProdImgs;
      PageIndicatorView pivProdImgs = ViewBindings.findChildViewById(rootView, id);
      if (pivProdImgs == null) {
        break missingId;
      }

      // The TextInputLayout wrappers are looked up after pivProdImgs and before the toolbar,
      // matching the field order; a missing wrapper is reported even when its edit field was found
      // earlier.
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

      // The toolbar is taken as a plain View because it is the root of an included layout, which
      // ToolbarBinding.bind maps onto its own fields.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Called only after the null check, so ToolbarBinding.bind never receives null from here;
      // any exception it throws propagates out of this method.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.txtAddr;
      TextView txtAddr = ViewBindings.findChildViewById(rootView, id);
      if (txtAddr == null) {
        break missingId;
      }

      id = R.id.txtCoins;
      TextView txtCoins = ViewBindings.findChildViewById(rootView, id);
      if (txtCoins == null) {
        break missingId;
      }

      id = R.id.txtDeliveryTime;
      TextView txtDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDeliveryTime == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txtDetailsNote;
      TextView txtDetailsNote = ViewBindings.findChildViewById(rootView, id);
      if (txtDetailsNote == null) {
        break missingId;
      }

      id = R.id.txtDiscPercent;
      TextView txtDiscPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscPercent == null) {
        break missingId;
      }

      id = R.id.txtDiscPriceX;
      TextView txtDiscPriceX = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscPriceX == null) {
        break missingId;
      }

      id = R.id.txtPrice;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txtStockOut;
      TextView txtStockOut = ViewBindings.findChildViewById(rootView, id);
      if (txtStockOut == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Once this last check succeeds, no break is left, so control falls through to the
      // constructor call.
      id = R.id.vpProdImgs;
      ViewPager vpProdImgs = ViewBindings.findChildViewById(rootView, id);
      if (vpProdImgs == null) {
        break missingId;
      }

      // The root is cast again here; this cannot fail at this point, since the same cast already
      // succeeded for layoutParent.
      return new ActProdDetailsOldBinding((RelativeLayout) rootView, btnAddr, btnBkupTut, btnFb,
          btnGoo, btnSubmit, btnTwt, btnVk, fieldAccBkupCode, fieldAccEmail, fieldAccPass,
          fieldDetails, fieldEmail, fieldIgId, fieldMobile, fieldName, imgFb, imgGoo, imgProdBlur,
          imgTwt, imgVk, layoutAccCreds, layoutAddr, layoutBottom, layoutCoins, layoutDetails,
          layoutLoginDetails, layoutParent, pivProdImgs, tilAccEmail, tilAccPass, tilDetails,
          tilEmail, tilIgId, tilMobile, tilName, binding_toolbar, txtAddr, txtCoins,
          txtDeliveryTime, txtDesc, txtDetailsNote, txtDiscPercent, txtDiscPriceX, txtPrice,
          txtStockOut, txtTitle, vpProdImgs);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message, and throws Resources.NotFoundException if the id is
    // unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
