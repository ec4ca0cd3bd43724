/*
 * Binds the layout_home_item layout to typed fields: a LinearLayout root holding a CardView, a
 * RecyclerView, a PageIndicatorView, a ViewPager and a TextView. Callers reach bind through either
 * inflate overload, or call it directly on a view tree from that layout. bind checks that every
 * child exists before building the instance, so a binding is never created with some fields unset.
 */
package com.norravia.acts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;
import com.norravia.acts.R;

public final class LayoutHomeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView layoutSlider;

  @NonNull
  public final RecyclerView listItems;

  @NonNull
  public final PageIndicatorView sliderIndicator;

  @NonNull
  public final ViewPager sliderViewPager;

  @NonNull
  public final TextView txtTitle;

  private LayoutHomeItemBinding(@NonNull LinearLayout rootView, @NonNull CardView layoutSlider,
      @NonNull RecyclerView listItems, @NonNull PageIndicatorView sliderIndicator,
      @NonNull ViewPager sliderViewPager, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.layoutSlider = layoutSlider;
    this.listItems = listItems;
    this.sliderIndicator = sliderIndicator;
    this.sliderViewPager = sliderViewPager;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below rather than to the inflater, and parent is used
    // here only for layout parameters. An attachToParent of true with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_home_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Each id is assigned before its lookup so that a break leaves the id of the view that failed.
    // Because the order is fixed, a layout missing both listItems and txtTitle reports only
    // listItems.
    missingId: {
      id = R.id.layoutSlider;
      CardView layoutSlider = ViewBindings.findChildViewById(rootView, id);
      if (layoutSlider == null) {
        break missingId;
      }

      id = R.id.listItems;
      RecyclerView listItems = ViewBindings.findChildViewById(rootView, id);
      if (listItems == null) {
        break missingId;
      }

      id = R.id.sliderIndicator;
      // findChildViewById is generic, so the type comes from this assignment; if the view with
      // this id is not a PageIndicatorView, the assignment throws ClassCastException rather than
      // returning null.
      PageIndicatorView sliderIndicator = ViewBindings.findChildViewById(rootView, id);
      if (sliderIndicator == null) {
        break missingId;
      }

      id = R.id.sliderViewPager;
      ViewPager sliderViewPager = ViewBindings.findChildViewById(rootView, id);
      if (sliderViewPager == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutHomeItemBinding((LinearLayout) rootView, layoutSlider, listItems,
          sliderIndicator, sliderViewPager, txtTitle);
    }
    // A missing view ends here with a NullPointerException whose message carries the full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
