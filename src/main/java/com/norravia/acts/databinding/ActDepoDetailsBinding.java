/*
 * Gives typed access to the views of the act_depo_details layout, whose root is a RelativeLayout
 * holding image buttons, clickable linear layouts and text views. Both inflate methods funnel into
 * bind, which can also be called on a root inflated elsewhere; bind finds each required child by
 * id and only then calls the private constructor. Every field is final, so a binding never changes
 * once bind returns, and a missing child makes bind throw rather than return a partial binding.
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

import com.norravia.acts.R;

/**
 * Instances come only from bind, which constructs one after every lookup has found its view, so
 * each public field can be read without a null check.
 */
public final class ActDepoDetailsBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; bind stores the same object in layoutParent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnContactUs;

  @NonNull
  public final ImageView btnCopyReqId;

  @NonNull
  public final LinearLayout layoutInvoice;

  @NonNull
  public final LinearLayout layoutMsg;

  /**
   * Not looked up by id: bind casts the root itself into this field, so layoutParent and getRoot()
   * return one object.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final LinearLayout layoutStatusDetails;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtInfoTitle;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtPayType;

  @NonNull
  public final TextView txtReqId;

  @NonNull
  public final TextView txtReqIdTitle;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtToolbarTitle;

  @NonNull
  public final TextView txtTxnType;

  /**
   * Private so that bind, which has already checked each view against null, is the only caller.
   */
  private ActDepoDetailsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout btnContactUs, @NonNull ImageView btnCopyReqId,
      @NonNull LinearLayout layoutInvoice, @NonNull LinearLayout layoutMsg,
      @NonNull RelativeLayout layoutParent, @NonNull RelativeLayout layoutProgress,
      @NonNull LinearLayout layoutStatusDetails, @NonNull LinearLayout toolbar,
      @NonNull TextView txtAmount, @NonNull TextView txtDate, @NonNull TextView txtInfoTitle,
      @NonNull TextView txtMsg, @NonNull TextView txtPayType, @NonNull TextView txtReqId,
      @NonNull TextView txtReqIdTitle, @NonNull TextView txtStatus,
      @NonNull TextView txtToolbarTitle, @NonNull TextView txtTxnType) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnContactUs = btnContactUs;
    this.btnCopyReqId = btnCopyReqId;
    this.layoutInvoice = layoutInvoice;
    this.layoutMsg = layoutMsg;
    this.layoutParent = layoutParent;
    this.layoutProgress = layoutProgress;
    this.layoutStatusDetails = layoutStatusDetails;
    this.toolbar = toolbar;
    this.txtAmount = txtAmount;
    this.txtDate = txtDate;
    this.txtInfoTitle = txtInfoTitle;
    this.txtMsg = txtMsg;
    this.txtPayType = txtPayType;
    this.txtReqId = txtReqId;
    this.txtReqIdTitle = txtReqIdTitle;
    this.txtStatus = txtStatus;
    this.txtToolbarTitle = txtToolbarTitle;
    this.txtTxnType = txtTxnType;
  }

  /**
   * Narrows ViewBinding's return type to RelativeLayout, so callers can use RelativeLayout methods
   * on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * inflate(inflater) runs inflate(inflater, null, false): with no parent the root gets no
   * parent-made layout parameters and is not added to any view.
   */
  @NonNull
  public static ActDepoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDepoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so the inflater returns the layout's own root, not the parent; the
    // parent, if given, only supplies layout parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.act_depo_details, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDepoDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed lookup leaves this labeled block with id still naming the view that was absent;
    // only a full pass reaches the return inside it. Lookups run in the order written, so if both
    // txtDate and txtStatus were absent, the checks stop at txtDate and only that id is reported.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById is generic, so the assignment casts its result: a view with this id but
      // of another class throws ClassCastException here instead of breaking out.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnContactUs;
      LinearLayout btnContactUs = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUs == null) {
        break missingId;
      }

      id = R.id.btnCopyReqId;
      ImageView btnCopyReqId = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyReqId == null) {
        break missingId;
      }

      id = R.id.layoutInvoice;
      LinearLayout layoutInvoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvoice == null) {
        break missingId;
      }

      id = R.id.layoutMsg;
      LinearLayout layoutMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutMsg == null) {
        break missingId;
      }

      // Taken from the root without a lookup; a root that is not a RelativeLayout throws
      // ClassCastException here, after the five lookups above have passed.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.layoutProgress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layoutStatusDetails;
      LinearLayout layoutStatusDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusDetails == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtInfoTitle;
      TextView txtInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoTitle == null) {
        break missingId;
      }

      id = R.id.txtMsg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txtPayType;
      TextView txtPayType = ViewBindings.findChildViewById(rootView, id);
      if (txtPayType == null) {
        break missingId;
      }

      id = R.id.txtReqId;
      TextView txtReqId = ViewBindings.findChildViewById(rootView, id);
      if (txtReqId == null) {
        break missingId;
      }

      id = R.id.txtReqIdTitle;
      TextView txtReqIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtReqIdTitle == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      id = R.id.txtToolbarTitle;
      TextView txtToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtToolbarTitle == null) {
        break missingId;
      }

      id = R.id.txtTxnType;
      TextView txtTxnType = ViewBindings.findChildViewById(rootView, id);
      if (txtTxnType == null) {
        break missingId;
      }

      // Reached only when all 18 lookups succeeded; the root is passed twice, once as rootView and
      // once as layoutParent.
      return new ActDepoDetailsBinding((RelativeLayout) rootView, btnBack, btnContactUs,
          btnCopyReqId, layoutInvoice, layoutMsg, layoutParent, layoutProgress,
          layoutStatusDetails, toolbar, txtAmount, txtDate, txtInfoTitle, txtMsg, txtPayType,
          txtReqId, txtReqIdTitle, txtStatus, txtToolbarTitle, txtTxnType);
    }
    // getResourceName gives the full name, such as "com.norravia.acts:id/txtAmount". The message then
    // reads "Missing required view with ID: com.norravia.acts:id/txtAmount".
    String missingId = rootView.getResources().getResourceName(id);
    // When bind was reached through inflate with attachToParent true, the root has already been
    // added to the parent by the time this is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
