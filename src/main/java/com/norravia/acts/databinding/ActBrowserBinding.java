/*
 * Inflates the act_browser layout, whose root RelativeLayout holds a WebView. bind casts the root
 * and looks up the WebView, then returns a binding with both or throws naming the missing id.
 */
package com.norravia.acts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravia.acts.R;

public final class ActBrowserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final WebView mWebView;

  private ActBrowserBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutParent, @NonNull WebView mWebView) {
    this.rootView = rootView;
    this.layoutParent = layoutParent;
    this.mWebView = mWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is added to it only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.act_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBrowserBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The cast comes before the lookup, so a root of the wrong type fails with
      // ClassCastException before the WebView is searched for.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.mWebView;
      WebView mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
        break missingId;
      }

      return new ActBrowserBinding((RelativeLayout) rootView, layoutParent, mWebView);
    }
    // Only mWebView can be missing here, so id always holds R.id.mWebView when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
