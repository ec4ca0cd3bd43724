/*
 * Binds the frag_support layout to typed fields: a RelativeLayout root, four LinearLayout children
 * and a ProgressBar. Either inflate overload inflates the layout and hands its root to bind, and
 * bind can also be called directly on an existing tree built from that layout. Each child is
 * looked up once in bind, so callers can use the public fields afterwards with no further lookups.
 */
package com.norravia.acts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravia.acts.R;

public final class FragSupportBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnPhone;

  @NonNull
  public final LinearLayout btnTelegram;

  @NonNull
  public final LinearLayout btnWhatsApp;

  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final ProgressBar mProgressBar;

  private FragSupportBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnPhone,
      @NonNull LinearLayout btnTelegram, @NonNull LinearLayout btnWhatsApp,
      @NonNull LinearLayout layoutData, @NonNull ProgressBar mProgressBar) {
    this.rootView = rootView;
    this.btnPhone = btnPhone;
    this.btnTelegram = btnTelegram;
    this.btnWhatsApp = btnWhatsApp;
    this.layoutData = layoutData;
    this.mProgressBar = mProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies layout parameters for the
   * new root, which is then added with addView when attachToParent is true. Passing true with a
   * null parent throws a NullPointerException at addView.
   */
  @NonNull
  public static FragSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSupportBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // The lookups run in field order and stop at the first absent id, so if several views are
    // missing only the earliest one is reported, with btnPhone checked before btnTelegram and so
    // on.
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

      id = R.id.layoutData;
      LinearLayout layoutData = ViewBindings.findChildViewById(rootView, id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.mProgressBar;
      ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, so bind accepts
      // only roots of this layout's type.
      return new FragSupportBinding((RelativeLayout) rootView, btnPhone, btnTelegram, btnWhatsApp,
          layoutData, mProgressBar);
    }
    // getResourceName turns the numeric id into a name such as package:id/btnWhatsApp, so the
    // message names the missing view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
