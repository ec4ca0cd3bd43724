/*
 * Holds typed references to the views of the frag_home layout: a RelativeLayout root with a
 * LinearLayout, a nested RelativeLayout, a ProgressBar, a PageIndicatorView and a ViewPager. Both
 * inflate overloads turn the layout resource into a view tree and pass it to bind. bind looks up
 * every child by ID and calls the private constructor only after all of them are found, so every
 * public field is non-null once an instance exists. bind can also be called directly on a tree
 * inflated elsewhere, as long as that tree's root is a RelativeLayout.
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
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;
import com.norravia.acts.R;

public final class FragHomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out through getRoot as its RelativeLayout
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutInsertPoint;

  @NonNull
  public final RelativeLayout layoutProgressSliders;

  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final PageIndicatorView sliderIndicator;

  @NonNull
  public final ViewPager sliderViewPager;

  private FragHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutInsertPoint, @NonNull RelativeLayout layoutProgressSliders,
      @NonNull ProgressBar mProgressBar, @NonNull PageIndicatorView sliderIndicator,
      @NonNull ViewPager sliderViewPager) {
    this.rootView = rootView;
    this.layoutInsertPoint = layoutInsertPoint;
    this.layoutProgressSliders = layoutProgressSliders;
    this.mProgressBar = mProgressBar;
    this.sliderIndicator = sliderIndicator;
    this.sliderViewPager = sliderViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no container to build layout
    // params against; use the three-argument overload when the target ViewGroup is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // switched off here and done by hand below, so bind receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.frag_home, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.layoutInsertPoint;
      LinearLayout layoutInsertPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutInsertPoint == null) {
        break missingId;
      }

      id = R.id.layoutProgressSliders;
      RelativeLayout layoutProgressSliders = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressSliders == null) {
        break missingId;
      }

      id = R.id.mProgressBar;
      ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
        break missingId;
      }

      id = R.id.sliderIndicator;
      PageIndicatorView sliderIndicator = ViewBindings.findChildViewById(rootView, id);
      if (sliderIndicator == null) {
        break missingId;
      }

      id = R.id.sliderViewPager;
      ViewPager sliderViewPager = ViewBindings.findChildViewById(rootView, id);
      if (sliderViewPager == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a RelativeLayout; any other root type throws
      // ClassCastException here, after all five lookups have already succeeded.
      return new FragHomeBinding((RelativeLayout) rootView, layoutInsertPoint,
          layoutProgressSliders, mProgressBar, sliderIndicator, sliderViewPager);
    }
    // id is reassigned before each lookup, so it still holds the ID that came back null. For
    // example, a missing sliderIndicator gives a message ending in a name of the form
    // package:id/sliderIndicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
