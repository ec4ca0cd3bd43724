/*
 * Binds the views of the li_tran layout under a LinearLayout root into final fields. The inflate
 * overloads build the tree and pass its root to bind, which looks up thirteen children by id and
 * takes layoutParent from the root itself. The first missing child ends binding with a
 * NullPointerException naming its id; otherwise the private constructor stores every reference
 * once, keeping the binding tied to that one tree.
 */
package com.norravia.acts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravia.acts.R;

public final class LiTranBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCopyTxnId;

  @NonNull
  public final LinearLayout layoutAttachment;

  /**
   * Same object as the root returned by getRoot, not a child found by id.
   */
  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final LinearLayout layoutTxnId;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtCredit;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtDebit;

  @NonNull
  public final TextView txtNotes;

  @NonNull
  public final TextView txtReqId;

  @NonNull
  public final TextView txtReqIdTitle;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtTxnFor;

  /**
   * Private; bind passes the same LinearLayout as both rootView and layoutParent.
   */
  private LiTranBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnCopyTxnId,
      @NonNull LinearLayout layoutAttachment, @NonNull LinearLayout layoutParent,
      @NonNull LinearLayout layoutStatus, @NonNull LinearLayout layoutTxnId,
      @NonNull TextView txtAmount, @NonNull TextView txtCredit, @NonNull TextView txtDate,
      @NonNull TextView txtDebit, @NonNull TextView txtNotes, @NonNull TextView txtReqId,
      @NonNull TextView txtReqIdTitle, @NonNull TextView txtStatus, @NonNull TextView txtTxnFor) {
    this.rootView = rootView;
    this.btnCopyTxnId = btnCopyTxnId;
    this.layoutAttachment = layoutAttachment;
    this.layoutParent = layoutParent;
    this.layoutStatus = layoutStatus;
    this.layoutTxnId = layoutTxnId;
    this.txtAmount = txtAmount;
    this.txtCredit = txtCredit;
    this.txtDate = txtDate;
    this.txtDebit = txtDebit;
    this.txtNotes = txtNotes;
    this.txtReqId = txtReqId;
    this.txtReqIdTitle = txtReqIdTitle;
    this.txtStatus = txtStatus;
    this.txtTxnFor = txtTxnFor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiTranBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiTranBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout parameters to the inflater; attaching is done below.
    View root = inflater.inflate(R.layout.li_tran, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiTranBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Checks follow field order, and the first missing child is reported: if txtNotes and
    // txtStatus were both absent, the message would name txtNotes. A view found under an id but of
    // another class fails with ClassCastException at the assignment instead.
    missingId: {
      id = R.id.btnCopyTxnId;
      ImageView btnCopyTxnId = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyTxnId == null) {
        break missingId;
      }

      id = R.id.layoutAttachment;
      LinearLayout layoutAttachment = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttachment == null) {
        break missingId;
      }

      // layoutParent is the root cast, with no lookup; a root that is not a LinearLayout throws
      // ClassCastException here, after btnCopyTxnId and layoutAttachment are found but before the
      // remaining children are checked.
      LinearLayout layoutParent = (LinearLayout) rootView;

      id = R.id.layoutStatus;
      LinearLayout layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }

      id = R.id.layoutTxnId;
      LinearLayout layoutTxnId = ViewBindings.findChildViewById(rootView, id);
      if (layoutTxnId == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtCredit;
      TextView txtCredit = ViewBindings.findChildViewById(rootView, id);
      if (txtCredit == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtDebit;
      TextView txtDebit = ViewBindings.findChildViewById(rootView, id);
      if (txtDebit == null) {
        break missingId;
      }

      id = R.id.txtNotes;
      TextView txtNotes = ViewBindings.findChildViewById(rootView, id);
      if (txtNotes == null) {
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

      id = R.id.txtTxnFor;
      TextView txtTxnFor = ViewBindings.findChildViewById(rootView, id);
      if (txtTxnFor == null) {
        break missingId;
      }

      // The root is cast again for rootView; both references point at the same view.
      return new LiTranBinding((LinearLayout) rootView, btnCopyTxnId, layoutAttachment, layoutParent,
          layoutStatus, layoutTxnId, txtAmount, txtCredit, txtDate, txtDebit, txtNotes, txtReqId,
          txtReqIdTitle, txtStatus, txtTxnFor);
    }
    // The id left by the failed step is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
