/*
 * Binds the act_support layout, exposing its root, six child views, a progress bar and a nested
 * ToolbarBinding. inflate builds the tree and hands it to bind. bind looks up the children by id
 * in a fixed order, stops at the first absent one and reports it by resource name. The toolbar
 * child is found as a plain View and then passed to ToolbarBinding.bind, so that class resolves
 * the toolbar's inner views, not this one.
 */
package com.norravia.acts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravia.acts.R;

public final class ActSupportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnPhone;

  @NonNull
  public final LinearLayout btnTelegram;

  @NonNull
  public final LinearLayout btnWhatsApp;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final LinearLayout layoutOpts;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final ProgressBar mProgressBar;

  /**
   * Holds the binding object built from the toolbar child, not the child view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private ActSupportBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnPhone,
      @NonNull LinearLayout btnTelegram, @NonNull LinearLayout btnWhatsApp,
      @NonNull ImageView imgBanner, @NonNull LinearLayout layoutData,
      @NonNull LinearLayout layoutOpts, @NonNull RelativeLayout layoutParent,
      @NonNull ProgressBar mProgressBar, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.btnPhone = btnPhone;
    this.btnTelegram = btnTelegram;
    this.btnWhatsApp = btnWhatsApp;
    this.imgBanner = imgBanner;
    this.layoutData = layoutData;
    this.layoutOpts = layoutOpts;
    this.layoutParent = layoutParent;
    this.mProgressBar = mProgressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given, the inflated root takes its layout params from it. attachToParent true
    // requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.act_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSupportBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the single throw below. Because id is assigned just before
    // each search, it always names the view that was missing.
    missingId: {
      id = R.id.btnPhone;
      LinearLayout btnPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnPhone == null) {
        break missingId;
      }

      id = R.id.btnTelegram;
      LinearLayout btnTelegram = ViewBindings.findChildViewById(rootView, id);
      if (btnTelegram == null) {
        break missingId;
      }

      id = R.id.btnWhatsApp;
      LinearLayout btnWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsApp == null) {
        break missingId;
      }

      id = R.id.imgBanner;
      ImageView imgBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgBanner == null) {
        break missingId;
      }

      id = R.id.layoutData;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutOpts;
      LinearLayout layoutOpts = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpts == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a wrong root type only surfaces as
      // ClassCastException once the first six lookups have succeeded.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.mProgressBar;
      ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as a plain View because only ToolbarBinding.bind inspects it. Nothing here checks
      // its widget type.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so this method never passes null to ToolbarBinding.bind.
      // Any exception that call throws leaves this bind uncaught.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActSupportBinding((RelativeLayout) rootView, btnPhone, btnTelegram, btnWhatsApp,
          imgBanner, layoutData, layoutOpts, layoutParent, mProgressBar, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
