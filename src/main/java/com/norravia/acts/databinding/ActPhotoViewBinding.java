/*
 * Gives typed access to the act_photo_view layout's image view and progress bar. Either inflate
 * overload builds the tree and passes its root to bind. bind looks up the two ids in order and
 * either throws, naming the first missing one, or stores both views with the RelativeLayout root
 * in final fields.
 */
package com.norravia.acts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.norravia.acts.R;

public final class ActPhotoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed with PhotoView from the chrisbanes library, so the layout must declare that class under
   * this id.
   */
  @NonNull
  public final PhotoView mPhotoView;

  @NonNull
  public final ProgressBar mProgressBar;

  private ActPhotoViewBinding(@NonNull RelativeLayout rootView, @NonNull PhotoView mPhotoView,
      @NonNull ProgressBar mProgressBar) {
    this.rootView = rootView;
    this.mPhotoView = mPhotoView;
    this.mProgressBar = mProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root matching layout params while
    // keeping it as the returned view.
    View root = inflater.inflate(R.layout.act_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPhotoViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mPhotoView;
      PhotoView mPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (mPhotoView == null) {
        break missingId;
      }

      id = R.id.mProgressBar;
      ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
        break missingId;
      }

      return new ActPhotoViewBinding((RelativeLayout) rootView, mPhotoView, mProgressBar);
    }
    // If mPhotoView is missing, mProgressBar is never looked up, so the message names only
    // mPhotoView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
