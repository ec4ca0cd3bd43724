/*
 * Binds li_cat, a LinearLayout root with a CircleImageView and a title TextView, and exposes
 * layoutParent as a second reference to the root itself. inflate feeds bind, which resolves the
 * two children by id and throws, naming the first one missing.
 */
package com.norravia.acts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravia.acts.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LiCatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imgCat;

  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final TextView txtTitle;

  private LiCatBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView imgCat,
      @NonNull LinearLayout layoutParent, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgCat = imgCat;
    this.layoutParent = layoutParent;
    this.txtTitle = txtTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiCatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiCatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is still passed so the inflater can take layout params from it; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.li_cat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiCatBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.imgCat;
      CircleImageView imgCat = ViewBindings.findChildViewById(rootView, id);
      if (imgCat == null) {
        break missingId;
      }

      // There is no id lookup here: layoutParent is the root. id keeps imgCat's value, which no
      // break can report, since the next break only follows reassigning id to txtTitle.
      LinearLayout layoutParent = (LinearLayout) rootView;

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // rootView and layoutParent refer to the same LinearLayout, so changes through either field
      // affect one view.
      return new LiCatBinding((LinearLayout) rootView, imgCat, layoutParent, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
