/*
 * Holds typed references to the views of the act_main layout, whose root is a DrawerLayout.
 * Callers either call inflate, which builds the layout and passes its root to bind, or call bind
 * directly on a view they already have. bind finds each required child by id in a fixed order and,
 * on the first one it cannot find, throws a NullPointerException naming that id. Every field is
 * final and set once by the private constructor, so a binding exists only after all of its views
 * were found.
 */
package com.norravia.acts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravia.acts.R;

public final class ActMainBinding implements ViewBinding {
  /**
   * The inflated root; bind casts the given view to DrawerLayout, so this is the same object as
   * layoutParent.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Every view field is public and final; this class only holds the references and sets no
   * listeners, text or visibility on them.
   */
  @NonNull
  public final LinearLayout btnHome;

  @NonNull
  public final LinearLayout btnMyOrders;

  @NonNull
  public final ImageView btnNotifs;

  @NonNull
  public final LinearLayout btnProfile;

  @NonNull
  public final LinearLayout btnWallet;

  @NonNull
  public final ImageView imgHome;

  @NonNull
  public final ImageView imgHomeFocused;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgMyOrders;

  @NonNull
  public final ImageView imgMyOrdersFocused;

  @NonNull
  public final ImageView imgProfile;

  @NonNull
  public final ImageView imgProfileFocused;

  @NonNull
  public final LinearLayout layoutBottomMenu;

  @NonNull
  public final FrameLayout layoutContainer;

  /**
   * Not looked up by id: bind assigns the root view itself, so this field and getRoot return the
   * same DrawerLayout.
   */
  @NonNull
  public final DrawerLayout layoutParent;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView txtBal;

  @NonNull
  public final TextView txtHome;

  @NonNull
  public final TextView txtMyOrders;

  @NonNull
  public final TextView txtProfile;

  /**
   * Private, so instances come only from bind, which has already confirmed that every view
   * argument is non-null.
   */
  private ActMainBinding(@NonNull DrawerLayout rootView, @NonNull LinearLayout btnHome,
      @NonNull LinearLayout btnMyOrders, @NonNull ImageView btnNotifs,
      @NonNull LinearLayout btnProfile, @NonNull LinearLayout btnWallet, @NonNull ImageView imgHome,
      @NonNull ImageView imgHomeFocused, @NonNull ImageView imgLogo,
      @NonNull ImageView imgMyOrders, @NonNull ImageView imgMyOrdersFocused,
      @NonNull ImageView imgProfile, @NonNull ImageView imgProfileFocused,
      @NonNull LinearLayout layoutBottomMenu, @NonNull FrameLayout layoutContainer,
      @NonNull DrawerLayout layoutParent, @NonNull LinearLayout toolbar, @NonNull TextView txtBal,
      @NonNull TextView txtHome, @NonNull TextView txtMyOrders, @NonNull TextView txtProfile) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.btnMyOrders = btnMyOrders;
    this.btnNotifs = btnNotifs;
    this.btnProfile = btnProfile;
    this.btnWallet = btnWallet;
    this.imgHome = imgHome;
    this.imgHomeFocused = imgHomeFocused;
    this.imgLogo = imgLogo;
    this.imgMyOrders = imgMyOrders;
    this.imgMyOrdersFocused = imgMyOrdersFocused;
    this.imgProfile = imgProfile;
    this.imgProfileFocused = imgProfileFocused;
    this.layoutBottomMenu = layoutBottomMenu;
    this.layoutContainer = layoutContainer;
    this.layoutParent = layoutParent;
    this.toolbar = toolbar;
    this.txtBal = txtBal;
    this.txtHome = txtHome;
    this.txtMyOrders = txtMyOrders;
    this.txtProfile = txtProfile;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is
    // attached nowhere; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies layout
    // params and the returned View is the layout root rather than the parent; attaching is done
    // explicitly below.
    View root = inflater.inflate(R.layout.act_main, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the freshly inflated root means a layout lacking any required id fails here, at
    // inflate time.
    return bind(root);
  }

  @NonNull
  public static ActMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before searching, so when a view is absent the break
    // leaves id holding exactly that missing id; lookups run in the listed order and stop at the
    // first miss. For example, if btnHome and btnMyOrders are found but btnNotifs is not, the
    // block exits with id equal to R.id.btnNotifs and no later view is searched.
    missingId: {
      id = R.id.btnHome;
      LinearLayout btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btnMyOrders;
      LinearLayout btnMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (btnMyOrders == null) {
        break missingId;
      }

      id = R.id.btnNotifs;
      ImageView btnNotifs = ViewBindings.findChildViewById(rootView, id);
      if (btnNotifs == null) {
        break missingId;
      }

      id = R.id.btnProfile;
      LinearLayout btnProfile = ViewBindings.findChildViewById(rootView, id);
      if (btnProfile == null) {
        break missingId;
      }

      id = R.id.btnWallet;
      LinearLayout btnWallet = ViewBindings.findChildViewById(rootView, id);
      if (btnWallet == null) {
        break missingId;
      }

      id = R.id.imgHome;
      ImageView imgHome = ViewBindings.findChildViewById(rootView, id);
      if (imgHome == null) {
        break missingId;
      }

      id = R.id.imgHomeFocused;
      ImageView imgHomeFocused = ViewBindings.findChildViewById(rootView, id);
      if (imgHomeFocused == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.imgMyOrders;
      ImageView imgMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (imgMyOrders == null) {
        break missingId;
      }

      id = R.id.imgMyOrdersFocused;
      ImageView imgMyOrdersFocused = ViewBindings.findChildViewById(rootView, id);
      if (imgMyOrdersFocused == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      ImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.imgProfileFocused;
      ImageView imgProfileFocused = ViewBindings.findChildViewById(rootView, id);
      if (imgProfileFocused == null) {
        break missingId;
      }

      id = R.id.layoutBottomMenu;
      LinearLayout layoutBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomMenu == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      // The root itself rather than a child; a root that is not a DrawerLayout fails here with
      // ClassCastException instead of the missing-view error.
      DrawerLayout layoutParent = (DrawerLayout) rootView;

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtBal;
      TextView txtBal = ViewBindings.findChildViewById(rootView, id);
      if (txtBal == null) {
        break missingId;
      }

      id = R.id.txtHome;
      TextView txtHome = ViewBindings.findChildViewById(rootView, id);
      if (txtHome == null) {
        break missingId;
      }

      id = R.id.txtMyOrders;
      TextView txtMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (txtMyOrders == null) {
        break missingId;
      }

      id = R.id.txtProfile;
      TextView txtProfile = ViewBindings.findChildViewById(rootView, id);
      if (txtProfile == null) {
        break missingId;
      }

      // Reached only when all 19 id lookups found a view; the root is cast again to fill the
      // rootView parameter.
      return new ActMainBinding((DrawerLayout) rootView, btnHome, btnMyOrders, btnNotifs,
          btnProfile, btnWallet, imgHome, imgHomeFocused, imgLogo, imgMyOrders, imgMyOrdersFocused,
          imgProfile, imgProfileFocused, layoutBottomMenu, layoutContainer, layoutParent, toolbar,
          txtBal, txtHome, txtMyOrders, txtProfile);
    }
    // Converts the numeric id into its full resource name, so the exception names the absent view,
    // such as the btnNotifs id in the example above, rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing a required view thus fails at bind time instead of later, when one of the
    // fields is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
