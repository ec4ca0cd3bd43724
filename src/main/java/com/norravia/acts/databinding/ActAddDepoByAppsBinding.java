/*
 * Holds typed references to the views of the act_add_depo_by_apps layout. These are a
 * payment-method list, amount, name, contact and transaction-id fields, screenshot attachment
 * controls, and note texts. Callers either inflate the layout or bind an existing root. bind finds
 * every required view once, in field order, and either returns a filled instance or throws naming
 * the first id that is absent. The fields are final and set only through the private constructor,
 * so a returned binding never holds a null view.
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

public final class ActAddDepoByAppsBinding implements ViewBinding {
  /**
   * The root, reached through getRoot; it is the same object as layoutParent.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A LinearLayout rather than a Button. bind enforces this type when it assigns the looked-up
   * view.
   */
  @NonNull
  public final LinearLayout btnAttachImg;

  @NonNull
  public final TextView btnRemoveAttachment;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView btnViewAttachment;

  @NonNull
  public final TextInputEditText fieldAmount;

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
   * The root view itself, taken by a cast in bind, not by lookup.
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
   * Held here only; this binding sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView listPMethods;

  @NonNull
  public final TextView txtAttachImg;

  @NonNull
  public final TextView txtMinDepo;

  @NonNull
  public final TextView txtNotes;

  /**
   * Private so instances come only from bind. rootView and layoutParent receive the same object.
   */
  private ActAddDepoByAppsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnAttachImg, @NonNull TextView btnRemoveAttachment,
      @NonNull TextView btnSubmit, @NonNull TextView btnViewAttachment,
      @NonNull TextInputEditText fieldAmount, @NonNull TextInputEditText fieldBankingName,
      @NonNull TextInputEditText fieldContactNo, @NonNull TextInputEditText fieldTxnId,
      @NonNull ImageView imgScreenshotUploaded, @NonNull ImageView imgUploadScreenshot,
      @NonNull LinearLayout layoutBankingMobi, @NonNull LinearLayout layoutBankingName,
      @NonNull LinearLayout layoutImgAttached, @NonNull RelativeLayout layoutParent,
      @NonNull LinearLayout layoutPaymentNums, @NonNull LinearLayout layoutTxnId,
      @NonNull LinearLayout layoutTxnImg, @NonNull RecyclerView listPMethods,
      @NonNull TextView txtAttachImg, @NonNull TextView txtMinDepo, @NonNull TextView txtNotes) {
    this.rootView = rootView;
    this.btnAttachImg = btnAttachImg;
    this.btnRemoveAttachment = btnRemoveAttachment;
    this.btnSubmit = btnSubmit;
    this.btnViewAttachment = btnViewAttachment;
    this.fieldAmount = fieldAmount;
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
    this.txtMinDepo = txtMinDepo;
    this.txtNotes = txtNotes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAddDepoByAppsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAddDepoByAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only reads parent for layout params, and attaching is done
    // below when requested. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.act_add_depo_by_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAddDepoByAppsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each of the twenty lookups stores its id first, so breaking out of this block leaves id
    // naming the view that was not found.
    missingId: {
      id = R.id.btnAttachImg;
      // findChildViewById searches beneath rootView. A view of another class under this id makes
      // the assignment throw ClassCastException.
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

      id = R.id.fieldAmount;
      TextInputEditText fieldAmount = ViewBindings.findChildViewById(rootView, id);
      if (fieldAmount == null) {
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

      // The root is cast rather than looked up. A root that is not a RelativeLayout throws
      // ClassCastException here, before the remaining lookups run.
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

      id = R.id.txtMinDepo;
      TextView txtMinDepo = ViewBindings.findChildViewById(rootView, id);
      if (txtMinDepo == null) {
        break missingId;
      }

      id = R.id.txtNotes;
      TextView txtNotes = ViewBindings.findChildViewById(rootView, id);
      if (txtNotes == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded.
      return new ActAddDepoByAppsBinding((RelativeLayout) rootView, btnAttachImg,
          btnRemoveAttachment, btnSubmit, btnViewAttachment, fieldAmount, fieldBankingName,
          fieldContactNo, fieldTxnId, imgScreenshotUploaded, imgUploadScreenshot, layoutBankingMobi,
          layoutBankingName, layoutImgAttached, layoutParent, layoutPaymentNums, layoutTxnId,
          layoutTxnImg, listPMethods, txtAttachImg, txtMinDepo, txtNotes);
    }
    // Example: if only txtNotes is missing, nineteen lookups succeed and the message names
    // txtNotes, the last one checked. If several views are missing, only the earliest in field
    // order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
