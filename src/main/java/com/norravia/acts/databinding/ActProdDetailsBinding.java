/*
 * Holds typed references to the views of the act_prod_details layout so callers need not look each
 * one up. inflate builds the view tree from that layout, attaches it to a parent if asked, and
 * passes the root to bind. bind finds each required child by id, wraps the included toolbar in its
 * own ToolbarBinding, and builds the instance only when every lookup succeeds. The root must be a
 * RelativeLayout; it is used both as the root and as layoutParent. If any view is missing, bind
 * throws an exception that names the missing resource.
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

import com.rd.PageIndicatorView;
import com.norravia.acts.R;

public final class ActProdDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final ImageView imgProdBlur;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutCoins;

  /**
   * Same object as rootView: bind casts the root itself instead of searching its children for this
   * view.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final PageIndicatorView pivProdImgs;

  /**
   * Nested binding for the included toolbar layout, built from the view found under R.id.toolbar
   * rather than holding that raw view.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView txtCoins;

  @NonNull
  public final TextView txtDeliveryTime;

  @NonNull
  public final TextView txtDesc;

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

  @NonNull
  public final ViewPager vpProdImgs;

  /**
   * Private, so the only caller is bind, and only after every lookup has returned a view; as a
   * result each field is non-null.
   */
  private ActProdDetailsBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSubmit,
      @NonNull ImageView imgProdBlur, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutCoins, @NonNull RelativeLayout layoutParent,
      @NonNull PageIndicatorView pivProdImgs, @NonNull ToolbarBinding toolbar,
      @NonNull TextView txtCoins, @NonNull TextView txtDeliveryTime, @NonNull TextView txtDesc,
      @NonNull TextView txtDiscPercent, @NonNull TextView txtDiscPriceX, @NonNull TextView txtPrice,
      @NonNull TextView txtStockOut, @NonNull TextView txtTitle, @NonNull ViewPager vpProdImgs) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.imgProdBlur = imgProdBlur;
    this.layoutBottom = layoutBottom;
    this.layoutCoins = layoutCoins;
    this.layoutParent = layoutParent;
    this.pivProdImgs = pivProdImgs;
    this.toolbar = toolbar;
    this.txtCoins = txtCoins;
    this.txtDeliveryTime = txtDeliveryTime;
    this.txtDesc = txtDesc;
    this.txtDiscPercent = txtDiscPercent;
    this.txtDiscPriceX = txtDiscPriceX;
    this.txtPrice = txtPrice;
    this.txtStockOut = txtStockOut;
    this.txtTitle = txtTitle;
    this.vpProdImgs = vpProdImgs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received, which is the same object as layoutParent.
    return rootView;
  }

  @NonNull
  public static ActProdDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActProdDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and then added by hand, so the returned
    // view is always the layout root and never the parent. When attachToParent is true, parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.act_prod_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActProdDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still identifies the view that
    // was not found.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below it, while completing
    // every lookup returns from inside the block.
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.imgProdBlur;
      ImageView imgProdBlur = ViewBindings.findChildViewById(rootView, id);
      if (imgProdBlur == null) {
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

      // The root is cast rather than looked up; a root that is not a RelativeLayout throws a
      // ClassCastException here.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.pivProdImgs;
      PageIndicatorView pivProdImgs = ViewBindings.findChildViewById(rootView, id);
      if (pivProdImgs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because it is wrapped by ToolbarBinding.bind on the next line.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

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

      id = R.id.vpProdImgs;
      ViewPager vpProdImgs = ViewBindings.findChildViewById(rootView, id);
      if (vpProdImgs == null) {
        break missingId;
      }

      // Reached only when all fourteen child lookups found a view.
      return new ActProdDetailsBinding((RelativeLayout) rootView, btnSubmit, imgProdBlur,
          layoutBottom, layoutCoins, layoutParent, pivProdImgs, binding_toolbar, txtCoins,
          txtDeliveryTime, txtDesc, txtDiscPercent, txtDiscPriceX, txtPrice, txtStockOut, txtTitle,
          vpProdImgs);
    }
    // Turns the int id into its resource name for the message; for example, if txtPrice is absent,
    // id still equals R.id.txtPrice and the exception names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
