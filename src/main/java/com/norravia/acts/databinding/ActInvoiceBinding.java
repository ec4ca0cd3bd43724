/*
 * Binds the act_invoice layout: one LinearLayout, layoutCustomerEmail, fourteen TextViews from
 * txtCustomerEmail to txtTotalAmnt, and the RelativeLayout root, which is also exposed as
 * layoutParent. inflate builds the tree unattached and passes the root to bind. bind performs
 * fifteen child lookups in a fixed order and constructs the binding only if all of them succeed.
 * The binding holds nothing but view references; callers set text through the public final fields.
 */
package com.norravia.acts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravia.acts.R;

public final class ActInvoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as LinearLayout, so the layout's view with this ID must be a LinearLayout or a subclass
   * of it; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutCustomerEmail;

  /**
   * Same object as rootView; it is never looked up.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final TextView txtCustomerEmail;

  @NonNull
  public final TextView txtCustomerName;

  @NonNull
  public final TextView txtCustomerPhone;

  @NonNull
  public final TextView txtDepoAmnt;

  @NonNull
  public final TextView txtGstNo;

  @NonNull
  public final TextView txtInvTitle;

  @NonNull
  public final TextView txtInvoiceDate;

  @NonNull
  public final TextView txtInvoiceId;

  @NonNull
  public final TextView txtOrderDate;

  @NonNull
  public final TextView txtOrderId;

  @NonNull
  public final TextView txtPhNo;

  @NonNull
  public final TextView txtProdName;

  @NonNull
  public final TextView txtRegNo;

  @NonNull
  public final TextView txtTotalAmnt;

  /**
   * Parameter order must match the call in bind, which passes seventeen values positionally;
   * fourteen share the TextView type, so swapping two would still compile but bind the wrong
   * views.
   */
  private ActInvoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutCustomerEmail, @NonNull RelativeLayout layoutParent,
      @NonNull TextView txtCustomerEmail, @NonNull TextView txtCustomerName,
      @NonNull TextView txtCustomerPhone, @NonNull TextView txtDepoAmnt,
      @NonNull TextView txtGstNo, @NonNull TextView txtInvTitle, @NonNull TextView txtInvoiceDate,
      @NonNull TextView txtInvoiceId, @NonNull TextView txtOrderDate, @NonNull TextView txtOrderId,
      @NonNull TextView txtPhNo, @NonNull TextView txtProdName, @NonNull TextView txtRegNo,
      @NonNull TextView txtTotalAmnt) {
    this.rootView = rootView;
    this.layoutCustomerEmail = layoutCustomerEmail;
    this.layoutParent = layoutParent;
    this.txtCustomerEmail = txtCustomerEmail;
    this.txtCustomerName = txtCustomerName;
    this.txtCustomerPhone = txtCustomerPhone;
    this.txtDepoAmnt = txtDepoAmnt;
    this.txtGstNo = txtGstNo;
    this.txtInvTitle = txtInvTitle;
    this.txtInvoiceDate = txtInvoiceDate;
    this.txtInvoiceId = txtInvoiceId;
    this.txtOrderDate = txtOrderDate;
    this.txtOrderId = txtOrderId;
    this.txtPhNo = txtPhNo;
    this.txtProdName = txtProdName;
    this.txtRegNo = txtRegNo;
    this.txtTotalAmnt = txtTotalAmnt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the inflated root; addView then attaches it
    // when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.act_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActInvoiceBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    missingId: {
      // Lookups run in the order below and stop at the first null, so when several views are
      // missing only the earliest one is reported.
      id = R.id.layoutCustomerEmail;
      LinearLayout layoutCustomerEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomerEmail == null) {
        break missingId;
      }

      // The root itself, so it is taken by a cast and cannot be missing.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.txtCustomerEmail;
      TextView txtCustomerEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerEmail == null) {
        break missingId;
      }

      id = R.id.txtCustomerName;
      TextView txtCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerName == null) {
        break missingId;
      }

      id = R.id.txtCustomerPhone;
      TextView txtCustomerPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtCustomerPhone == null) {
        break missingId;
      }

      id = R.id.txtDepoAmnt;
      TextView txtDepoAmnt = ViewBindings.findChildViewById(rootView, id);
      if (txtDepoAmnt == null) {
        break missingId;
      }

      // If txtGstNo is the first absent view, the block breaks here with id equal to
      // R.id.txtGstNo, the message ends with that ID's resource name, and the later views are
      // never looked up.
      id = R.id.txtGstNo;
      TextView txtGstNo = ViewBindings.findChildViewById(rootView, id);
      if (txtGstNo == null) {
        break missingId;
      }

      id = R.id.txtInvTitle;
      TextView txtInvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtInvTitle == null) {
        break missingId;
      }

      id = R.id.txtInvoiceDate;
      TextView txtInvoiceDate = ViewBindings.findChildViewById(rootView, id);
      if (txtInvoiceDate == null) {
        break missingId;
      }

      id = R.id.txtInvoiceId;
      TextView txtInvoiceId = ViewBindings.findChildViewById(rootView, id);
      if (txtInvoiceId == null) {
        break missingId;
      }

      id = R.id.txtOrderDate;
      TextView txtOrderDate = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderDate == null) {
        break missingId;
      }

      id = R.id.txtOrderId;
      TextView txtOrderId = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderId == null) {
        break missingId;
      }

      id = R.id.txtPhNo;
      TextView txtPhNo = ViewBindings.findChildViewById(rootView, id);
      if (txtPhNo == null) {
        break missingId;
      }

      id = R.id.txtProdName;
      TextView txtProdName = ViewBindings.findChildViewById(rootView, id);
      if (txtProdName == null) {
        break missingId;
      }

      id = R.id.txtRegNo;
      TextView txtRegNo = ViewBindings.findChildViewById(rootView, id);
      if (txtRegNo == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor below means all fifteen children were
      // found.
      id = R.id.txtTotalAmnt;
      TextView txtTotalAmnt = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalAmnt == null) {
        break missingId;
      }

      // The arguments are positional and mirror the constructor's parameter order exactly.
      return new ActInvoiceBinding((RelativeLayout) rootView, layoutCustomerEmail, layoutParent,
          txtCustomerEmail, txtCustomerName, txtCustomerPhone, txtDepoAmnt, txtGstNo, txtInvTitle,
          txtInvoiceDate, txtInvoiceId, txtOrderDate, txtOrderId, txtPhNo, txtProdName, txtRegNo,
          txtTotalAmnt);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
