/*
 * Gives typed access to the views of the act_enter_txn_id layout, a RelativeLayout root with text
 * input fields, image views, a RecyclerView, clickable text views and linear layouts. Both inflate
 * methods end in bind, and bind can also be called directly on a root inflated elsewhere; bind
 * finds each required child by id, stops at the first one absent, and only after a full pass calls
 * the private constructor. The returned object only holds references: it sets no text, listeners
 * or adapter, so callers fill the views after bind returns.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.norravia.acts.R;

/**
 * Each public field is final and set once from a view bind has already checked, so a returned
 * binding has no null fields.
 */
public final class ActEnterTxnIdBinding implements ViewBinding {
  /**
   * Root returned by getRoot; the same object is also stored as layoutParent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnAttachImg;

  @NonNull
  public final TextView btnRemoveAttachment;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView btnViewAttachment;

  @NonNull
  public final TextInputEditText fieldBankingName;

  @NonNull
  public final TextInputEditText fieldContactNo;

  @NonNull
  public final TextInputEditText fieldTxnId;

  @NonNull
  public final ImageView imgScreenshotUploaded;

  @NonNull
  public final ImageView imgUploadScreenshot;

  @NonNull
  public final LinearLayout layoutBankingMobi;

  @NonNull
  public final LinearLayout layoutBankingName;

  @NonNull
  public final LinearLayout layoutImgAttached;

  /**
   * Not found by id: bind casts the root itself into this field.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final LinearLayout layoutPaymentNums;

  @NonNull
  public final LinearLayout layoutTxnId;

  @NonNull
  public final LinearLayout layoutTxnImg;

  /**
   * Stored as found; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView listPMethods;

  @NonNull
  public final TextView txtAttachImg;

  @NonNull
  public final TextView txtNotes;

  /**
   * Private, with bind as the only caller, which passes its checked views in the same order as the
   * fields.
   */
  private ActEnterTxnIdBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnAttachImg, @NonNull TextView btnRemoveAttachment,
      @NonNull TextView btnSubmit, @NonNull TextView btnViewAttachment,
      @NonNull TextInputEditText fieldBankingName, @NonNull TextInputEditText fieldContactNo,
      @NonNull TextInputEditText fieldTxnId, @NonNull ImageView imgScreenshotUploaded,
      @NonNull ImageView imgUploadScreenshot, @NonNull LinearLayout layoutBankingMobi,
      @NonNull LinearLayout layoutBankingName, @NonNull LinearLayout layoutImgAttached,
      @NonNull RelativeLayout layoutParent, @NonNull LinearLayout layoutPaymentNums,
      @NonNull LinearLayout layoutTxnId, @NonNull LinearLayout layoutTxnImg,
      @NonNull RecyclerView listPMethods, @NonNull TextView txtAttachImg,
      @NonNull TextView txtNotes) {
    this.rootView = rootView;
    this.btnAttachImg = btnAttachImg;
    this.btnRemoveAttachment = btnRemoveAttachment;
    this.btnSubmit = btnSubmit;
    this.btnViewAttachment = btnViewAttachment;
    this.fieldBankingName = fieldBankingName;
    this.fieldContactNo = fieldContactNo;
    this.fieldTxnId = fieldTxnId;
    this.imgScreenshotUploaded = imgScreenshotUploaded;
    this.imgUploadScreenshot = imgUploadScreenshot;
    this.layoutBankingMobi = layoutBankingMobi;
    this.layoutBankingName = layoutBankingName;
    this.layoutImgAttached = layoutImgAttached;
    this.layoutParent = layoutParent;
    this.layoutPaymentNums = layoutPaymentNums;
    this.layoutTxnId = layoutTxnId;
    this.layoutTxnImg = layoutTxnImg;
    this.listPMethods = listPMethods;
    this.txtAttachImg = txtAttachImg;
    this.txtNotes = txtNotes;
  }

  /**
   * Returns RelativeLayout rather than View, so callers need no cast to use the root as one.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates as inflate(inflater, null, false): the root is inflated without a parent and left
   * detached.
   */
  @NonNull
  public static ActEnterTxnIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActEnterTxnIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns this layout's root and not the parent; with
    // attachToRoot true bind would receive the parent instead. The parent, when given, only lends
    // layout parameters.
    View root = inflater.inflate(R.layout.act_enter_txn_id, parent, false);
    // Attaching happens before bind, so with attachToParent true the root is already in the parent
    // even if bind then throws; parent must be non-null in this case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActEnterTxnIdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this labeled block with id still set to it, skipping every later
    // lookup and the return. In the order written, if both layoutTxnId and txtNotes were absent,
    // the checks stop at layoutTxnId and only that id reaches the message.
    missingId: {
      id = R.id.btnAttachImg;
      // The generic return is cast by the assignment, so a view with this id but of a different
      // class throws ClassCastException instead of taking the missing-view path.
      LinearLayout btnAttachImg = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachImg == null) {
        break missingId;
      }

      id = R.id.btnRemoveAttachment;
      TextView btnRemoveAttachment = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveAttachment == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.btnViewAttachment;
      TextView btnViewAttachment = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAttachment == null) {
        break missingId;
      }

      id = R.id.fieldBankingName;
      TextInputEditText fieldBankingName = ViewBindings.findChildViewById(rootView, id);
      if (fieldBankingName == null) {
        break missingId;
      }

      id = R.id.fieldContactNo;
      TextInputEditText fieldContactNo = ViewBindings.findChildViewById(rootView, id);
      if (fieldContactNo == null) {
        break missingId;
      }

      id = R.id.fieldTxnId;
      TextInputEditText fieldTxnId = ViewBindings.findChildViewById(rootView, id);
      if (fieldTxnId == null) {
        break missingId;
      }

      id = R.id.imgScreenshotUploaded;
      ImageView imgScreenshotUploaded = ViewBindings.findChildViewById(rootView, id);
      if (imgScreenshotUploaded == null) {
        break missingId;
      }

      id = R.id.imgUploadScreenshot;
      ImageView imgUploadScreenshot = ViewBindings.findChildViewById(rootView, id);
      if (imgUploadScreenshot == null) {
        break missingId;
      }

      id = R.id.layoutBankingMobi;
      LinearLayout layoutBankingMobi = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankingMobi == null) {
        break missingId;
      }

      id = R.id.layoutBankingName;
      LinearLayout layoutBankingName = ViewBindings.findChildViewById(rootView, id);
      if (layoutBankingName == null) {
        break missingId;
      }

      id = R.id.layoutImgAttached;
      LinearLayout layoutImgAttached = ViewBindings.findChildViewById(rootView, id);
      if (layoutImgAttached == null) {
        break missingId;
      }

      // The root is cast instead of looked up; a root that is not a RelativeLayout throws
      // ClassCastException here, after the first twelve lookups have passed.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.layoutPaymentNums;
      LinearLayout layoutPaymentNums = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentNums == null) {
        break missingId;
      }

      id = R.id.layoutTxnId;
      LinearLayout layoutTxnId = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxnId == null) {
        break missingId;
      }

      id = R.id.layoutTxnImg;
      LinearLayout layoutTxnImg = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxnImg == null) {
        break missingId;
      }

      id = R.id.listPMethods;
      RecyclerView listPMethods = ViewBindings.findChildViewById(rootView, id);
      if (listPMethods == null) {
        break missingId;
      }

      id = R.id.txtAttachImg;
      TextView txtAttachImg = ViewBindings.findChildViewById(rootView, id);
      if (txtAttachImg == null) {
        break missingId;
      }

      id = R.id.txtNotes;
      TextView txtNotes = ViewBindings.findChildViewById(rootView, id);
      if (txtNotes == null) {
        break missingId;
      }

      // Reached only when all 18 lookups found their views; the root goes in twice, as rootView
      // and as layoutParent.
      return new ActEnterTxnIdBinding((RelativeLayout) rootView, btnAttachImg, btnRemoveAttachment,
          btnSubmit, btnViewAttachment, fieldBankingName, fieldContactNo, fieldTxnId,
          imgScreenshotUploaded, imgUploadScreenshot, layoutBankingMobi, layoutBankingName,
          layoutImgAttached, layoutParent, layoutPaymentNums, layoutTxnId, layoutTxnImg,
          listPMethods, txtAttachImg, txtNotes);
    }
    // id holds the failed lookup's id, such as R.id.layoutTxnId, which getResourceName turns into
    // "com.norravia.acts:id/layoutTxnId".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries only the first missing id; views later in the order may be missing too
    // without being named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
