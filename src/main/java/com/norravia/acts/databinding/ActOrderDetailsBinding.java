/*
 * Turns the act_order_details layout into an object that holds a typed reference to each named
 * child view, so screen code reads views as fields instead of looking them up. Either inflate
 * overload builds the view tree, optionally adds it to a parent, and passes the root to bind. bind
 * resolves each id under that root in a fixed order and stops at the first one not found, throwing
 * with that id's resource name. When every lookup succeeds, the private constructor stores the
 * results once in final fields that all point into the same tree. The root must be a
 * RelativeLayout, and the view under the track id is wrapped in its own nested binding.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norravia.acts.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Instances only come from bind, directly or through inflate, so every public field is non-null
 * once an object exists. The binding keeps no state beyond these references and never reassigns
 * them after construction.
 */
public final class ActOrderDetailsBinding implements ViewBinding {
  /**
   * The root that bind received; it is kept private and handed out by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnContactUs;

  @NonNull
  public final LinearLayout btnCopyOrderId;

  /**
   * Typed as TextView, unlike the other btn-prefixed fields, which are LinearLayout or ImageView,
   * so callers can set its text directly.
   */
  @NonNull
  public final TextView btnOpenRdmLink;

  @NonNull
  public final LinearLayout btnRdmTutorialLinkEnglish;

  @NonNull
  public final LinearLayout btnViewProduct;

  @NonNull
  public final ImageView imgDelAttachment;

  @NonNull
  public final ImageView imgFb;

  /**
   * Typed with the CircleImageView class from the de.hdodenhof library, so the layout must declare
   * that exact class, or a subclass, under this id for the stored reference to match.
   */
  @NonNull
  public final CircleImageView imgGateway;

  @NonNull
  public final ImageView imgGoo;

  @NonNull
  public final ImageView imgProd;

  @NonNull
  public final ImageView imgTwt;

  @NonNull
  public final ImageView imgVk;

  @NonNull
  public final LinearLayout layoutAddr;

  @NonNull
  public final LinearLayout layoutCancellationReason;

  @NonNull
  public final LinearLayout layoutCoins;

  @NonNull
  public final CardView layoutDelAttachment;

  @NonNull
  public final LinearLayout layoutDetails;

  @NonNull
  public final LinearLayout layoutGiftCode;

  @NonNull
  public final LinearLayout layoutHolder;

  @NonNull
  public final LinearLayout layoutInvoice;

  @NonNull
  public final LinearLayout layoutLoginDetails;

  /**
   * Refers to the same object as rootView: bind fills it by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout layoutParent;

  @NonNull
  public final LinearLayout layoutPaymentDetails;

  @NonNull
  public final LinearLayout layoutYourOrder;

  @NonNull
  public final LinearLayout laytEmail;

  @NonNull
  public final LinearLayout laytIgId;

  @NonNull
  public final LinearLayout laytMobile;

  @NonNull
  public final LinearLayout laytName;

  @NonNull
  public final LinearLayout toolbar;

  /**
   * A nested binding for the subtree found under the track id rather than a raw view, built by
   * LayoutOrderTrackingBinding.bind.
   */
  @NonNull
  public final LayoutOrderTrackingBinding track;

  @NonNull
  public final TextView txtAccBkupCode;

  @NonNull
  public final TextView txtAccEmail;

  @NonNull
  public final TextView txtAccPass;

  @NonNull
  public final TextView txtAddr;

  @NonNull
  public final TextView txtCancellationReason;

  @NonNull
  public final TextView txtCoins;

  @NonNull
  public final TextView txtDetails;

  @NonNull
  public final TextView txtEmail;

  @NonNull
  public final TextView txtGatewayName;

  @NonNull
  public final TextView txtGiftCode;

  @NonNull
  public final TextView txtHintAccEmail;

  @NonNull
  public final TextView txtHintAccPass;

  @NonNull
  public final TextView txtIgId;

  @NonNull
  public final TextView txtMobile;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtOrderAmnt;

  @NonNull
  public final TextView txtOrderDate;

  @NonNull
  public final TextView txtOrderId;

  @NonNull
  public final TextView txtOrderStatus;

  @NonNull
  public final TextView txtProdTitle;

  @NonNull
  public final TextView txtTxnId;

  /**
   * Only bind calls this. Its argument order must match the order in which bind passes its local
   * variables, because many parameters share a type, so a swap would compile but store views in
   * the wrong fields.
   */
  private ActOrderDetailsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnContactUs, @NonNull LinearLayout btnCopyOrderId,
      @NonNull TextView btnOpenRdmLink, @NonNull LinearLayout btnRdmTutorialLinkEnglish,
      @NonNull LinearLayout btnViewProduct, @NonNull ImageView imgDelAttachment,
      @NonNull ImageView imgFb, @NonNull CircleImageView imgGateway, @NonNull ImageView imgGoo,
      @NonNull ImageView imgProd, @NonNull ImageView imgTwt, @NonNull ImageView imgVk,
      @NonNull LinearLayout layoutAddr, @NonNull LinearLayout layoutCancellationReason,
      @NonNull LinearLayout layoutCoins, @NonNull CardView layoutDelAttachment,
      @NonNull LinearLayout layoutDetails, @NonNull LinearLayout layoutGiftCode,
      @NonNull LinearLayout layoutHolder, @NonNull LinearLayout layoutInvoice,
      @NonNull LinearLayout layoutLoginDetails, @NonNull RelativeLayout layoutParent,
      @NonNull LinearLayout layoutPaymentDetails, @NonNull LinearLayout layoutYourOrder,
      @NonNull LinearLayout laytEmail, @NonNull LinearLayout laytIgId,
      @NonNull LinearLayout laytMobile, @NonNull LinearLayout laytName,
      @NonNull LinearLayout toolbar, @NonNull LayoutOrderTrackingBinding track,
      @NonNull TextView txtAccBkupCode, @NonNull TextView txtAccEmail,
      @NonNull TextView txtAccPass, @NonNull TextView txtAddr,
      @NonNull TextView txtCancellationReason, @NonNull TextView txtCoins,
      @NonNull TextView txtDetails, @NonNull TextView txtEmail,
      @NonNull TextView txtGatewayName, @NonNull TextView txtGiftCode,
      @NonNull TextView txtHintAccEmail, @NonNull TextView txtHintAccPass,
      @NonNull TextView txtIgId, @NonNull TextView txtMobile, @NonNull TextView txtName,
      @NonNull TextView txtOrderAmnt, @NonNull TextView txtOrderDate,
      @NonNull TextView txtOrderId, @NonNull TextView txtOrderStatus,
      @NonNull TextView txtProdTitle, @NonNull TextView txtTxnId) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnContactUs = btnContactUs;
    this.btnCopyOrderId = btnCopyOrderId;
    this.btnOpenRdmLink = btnOpenRdmLink;
    this.btnRdmTutorialLinkEnglish = btnRdmTutorialLinkEnglish;
    this.btnViewProduct = btnViewProduct;
    this.imgDelAttachment = imgDelAttachment;
    this.imgFb = imgFb;
    this.imgGateway = imgGateway;
    this.imgGoo = imgGoo;
    this.imgProd = imgProd;
    this.imgTwt = imgTwt;
    this.imgVk = imgVk;
    this.layoutAddr = layoutAddr;
    this.layoutCancellationReason = layoutCancellationReason;
    this.layoutCoins = layoutCoins;
    this.layoutDelAttachment = layoutDelAttachment;
    this.layoutDetails = layoutDetails;
    this.layoutGiftCode = layoutGiftCode;
    this.layoutHolder = layoutHolder;
    this.layoutInvoice = layoutInvoice;
    this.layoutLoginDetails = layoutLoginDetails;
    this.layoutParent = layoutParent;
    this.layoutPaymentDetails = layoutPaymentDetails;
    this.layoutYourOrder = layoutYourOrder;
    this.laytEmail = laytEmail;
    this.laytIgId = laytIgId;
    this.laytMobile = laytMobile;
    this.laytName = laytName;
    this.toolbar = toolbar;
    this.track = track;
    this.txtAccBkupCode = txtAccBkupCode;
    this.txtAccEmail = txtAccEmail;
    this.txtAccPass = txtAccPass;
    this.txtAddr = txtAddr;
    this.txtCancellationReason = txtCancellationReason;
    this.txtCoins = txtCoins;
    this.txtDetails = txtDetails;
    this.txtEmail = txtEmail;
    this.txtGatewayName = txtGatewayName;
    this.txtGiftCode = txtGiftCode;
    this.txtHintAccEmail = txtHintAccEmail;
    this.txtHintAccPass = txtHintAccPass;
    this.txtIgId = txtIgId;
    this.txtMobile = txtMobile;
    this.txtName = txtName;
    this.txtOrderAmnt = txtOrderAmnt;
    this.txtOrderDate = txtOrderDate;
    this.txtOrderId = txtOrderId;
    this.txtOrderStatus = txtOrderStatus;
    this.txtProdTitle = txtProdTitle;
    this.txtTxnId = txtTxnId;
  }

  /**
   * Returns the root passed to bind, the top of the tree that all the other fields live in.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, because parent.addView is then
   * called on it.
   */
  @NonNull
  public static ActOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of the right type for it.
    // The false flag keeps the inflater from attaching, so bind always receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.act_order_details, parent, false);
    // Attaching afterwards, by hand, gives the same result as letting the inflater attach, while
    // root still points at the inflated layout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a RelativeLayout holding these ids, including one
   * inflated elsewhere. A root of another class fails the cast with ClassCastException, and a
   * child of the wrong class under a known id fails the same way at its assignment.
   */
  @NonNull
  public static ActOrderDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each step first sets id and then looks it up, so when a lookup returns null, id already
    // names the view that was missing. For example, if btnBack is found but btnContactUs is not,
    // the block is left with id equal to R.id.btnContactUs, and the later lookups never run.
    missingId: {
      id = R.id.btnBack;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself,
      // which is why the root is never looked up by id.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnContactUs;
      ImageView btnContactUs = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUs == null) {
        break missingId;
      }

      id = R.id.btnCopyOrderId;
      LinearLayout btnCopyOrderId = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyOrderId == null) {
        break missingId;
      }

      id = R.id.btnOpenRdmLink;
      TextView btnOpenRdmLink = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenRdmLink == null) {
        break missingId;
      }

      id = R.id.btnRdmTutorialLinkEnglish;
      LinearLayout btnRdmTutorialLinkEnglish = ViewBindings.findChildViewById(rootView, id);
      if (btnRdmTutorialLinkEnglish == null) {
        break missingId;
      }

      id = R.id.btnViewProduct;
      LinearLayout btnViewProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnViewProduct == null) {
        break missingId;
      }

      id = R.id.imgDelAttachment;
      ImageView imgDelAttachment = ViewBindings.findChildViewById(rootView, id);
      if (imgDelAttachment == null) {
        break missingId;
      }

      id = R.id.imgFb;
      ImageView imgFb = ViewBindings.findChildViewById(rootView, id);
      if (imgFb == null) {
        break missingId;
      }

      id = R.id.imgGateway;
      CircleImageView imgGateway = ViewBindings.findChildViewById(rootView, id);
      if (imgGateway == null) {
        break missingId;
      }

      id = R.id.imgGoo;
      ImageView imgGoo = ViewBindings.findChildViewById(rootView, id);
      if (imgGoo == null) {
        break missingId;
      }

      id = R.id.imgProd;
      ImageView imgProd = ViewBindings.findChildViewById(rootView, id);
      if (imgProd == null) {
        break missingId;
      }

      id = R.id.imgTwt;
      ImageView imgTwt = ViewBindings.findChildViewById(rootView, id);
      if (imgTwt == null) {
        break missingId;
      }

      id = R.id.imgVk;
      ImageView imgVk = ViewBindings.findChildViewById(rootView, id);
      if (imgVk == null) {
        break missingId;
      }

      id = R.id.layoutAddr;
      LinearLayout layoutAddr = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddr == null) {
        break missingId;
      }

      id = R.id.layoutCancellationReason;
      LinearLayout layoutCancellationReason = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancellationReason == null) {
        break missingId;
      }

      id = R.id.layoutCoins;
      LinearLayout layoutCoins = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoins == null) {
        break missingId;
      }

      id = R.id.layoutDelAttachment;
      CardView layoutDelAttachment = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelAttachment == null) {
        break missingId;
      }

      id = R.id.layoutDetails;
      LinearLayout layoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails == null) {
        break missingId;
      }

      id = R.id.layoutGiftCode;
      LinearLayout layoutGiftCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiftCode == null) {
        break missingId;
      }

      id = R.id.layoutHolder;
      LinearLayout layoutHolder = ViewBindings.findChildViewById(rootView, id);
      if (layoutHolder == null) {
        break missingId;
      }

      id = R.id.layoutInvoice;
      LinearLayout layoutInvoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvoice == null) {
        break missingId;
      }

      id = R.id.layoutLoginDetails;
      LinearLayout layoutLoginDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginDetails == null) {
        break missingId;
      }

      // The root is used as layoutParent directly, because the child search would not match it;
      // this step needs no null check.
      RelativeLayout layoutParent = (RelativeLayout) rootView;

      id = R.id.layoutPaymentDetails;
      LinearLayout layoutPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentDetails == null) {
        break missingId;
      }

      id = R.id.layoutYourOrder;
      LinearLayout layoutYourOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutYourOrder == null) {
        break missingId;
      }

      id = R.id.laytEmail;
      LinearLayout laytEmail = ViewBindings.findChildViewById(rootView, id);
      if (laytEmail == null) {
        break missingId;
      }

      id = R.id.laytIgId;
      LinearLayout laytIgId = ViewBindings.findChildViewById(rootView, id);
      if (laytIgId == null) {
        break missingId;
      }

      id = R.id.laytMobile;
      LinearLayout laytMobile = ViewBindings.findChildViewById(rootView, id);
      if (laytMobile == null) {
        break missingId;
      }

      id = R.id.laytName;
      LinearLayout laytName = ViewBindings.findChildViewById(rootView, id);
      if (laytName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.track;
      // Fetched as a plain View because only the nested binding's bind needs its concrete type.
      View track = ViewBindings.findChildViewById(rootView, id);
      if (track == null) {
        break missingId;
      }
      // The subtree is handed to the nested binding class before the remaining lookups, so any
      // failure there happens before the later ids are checked.
      LayoutOrderTrackingBinding binding_track = LayoutOrderTrackingBinding.bind(track);

      id = R.id.txtAccBkupCode;
      TextView txtAccBkupCode = ViewBindings.findChildViewById(rootView, id);
      if (txtAccBkupCode == null) {
        break missingId;
      }

      id = R.id.txtAccEmail;
      TextView txtAccEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtAccEmail == null) {
        break missingId;
      }

      id = R.id.txtAccPass;
      TextView txtAccPass = ViewBindings.findChildViewById(rootView, id);
      if (txtAccPass == null) {
        break missingId;
      }

      id = R.id.txtAddr;
      TextView txtAddr = ViewBindings.findChildViewById(rootView, id);
      if (txtAddr == null) {
        break missingId;
      }

      id = R.id.txtCancellationReason;
      TextView txtCancellationReason = ViewBindings.findChildViewById(rootView, id);
      if (txtCancellationReason == null) {
        break missingId;
      }

      id = R.id.txtCoins;
      TextView txtCoins = ViewBindings.findChildViewById(rootView, id);
      if (txtCoins == null) {
        break missingId;
      }

      id = R.id.txtDetails;
      TextView txtDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtDetails == null) {
        break missingId;
      }

      id = R.id.txtEmail;
      TextView txtEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtEmail == null) {
        break missingId;
      }

      id = R.id.txtGatewayName;
      TextView txtGatewayName = ViewBindings.findChildViewById(rootView, id);
      if (txtGatewayName == null) {
        break missingId;
      }

      id = R.id.txtGiftCode;
      TextView txtGiftCode = ViewBindings.findChildViewById(rootView, id);
      if (txtGiftCode == null) {
        break missingId;
      }

      id = R.id.txtHintAccEmail;
      TextView txtHintAccEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtHintAccEmail == null) {
        break missingId;
      }

      id = R.id.txtHintAccPass;
      TextView txtHintAccPass = ViewBindings.findChildViewById(rootView, id);
      if (txtHintAccPass == null) {
        break missingId;
      }

      id = R.id.txtIgId;
      TextView txtIgId = ViewBindings.findChildViewById(rootView, id);
      if (txtIgId == null) {
        break missingId;
      }

      id = R.id.txtMobile;
      TextView txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtOrderAmnt;
      TextView txtOrderAmnt = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderAmnt == null) {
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

      id = R.id.txtOrderStatus;
      TextView txtOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderStatus == null) {
        break missingId;
      }

      id = R.id.txtProdTitle;
      TextView txtProdTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtProdTitle == null) {
        break missingId;
      }

      id = R.id.txtTxnId;
      TextView txtTxnId = ViewBindings.findChildViewById(rootView, id);
      if (txtTxnId == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so each argument satisfies the
      // constructor's NonNull parameters.
      return new ActOrderDetailsBinding((RelativeLayout) rootView, btnBack, btnContactUs,
          btnCopyOrderId, btnOpenRdmLink, btnRdmTutorialLinkEnglish, btnViewProduct,
          imgDelAttachment, imgFb, imgGateway, imgGoo, imgProd, imgTwt, imgVk, layoutAddr,
          layoutCancellationReason, layoutCoins, layoutDelAttachment, layoutDetails, layoutGiftCode,
          layoutHolder, layoutInvoice, layoutLoginDetails, layoutParent, layoutPaymentDetails,
          layoutYourOrder, laytEmail, laytIgId, laytMobile, laytName, toolbar, binding_track,
          txtAccBkupCode, txtAccEmail, txtAccPass, txtAddr, txtCancellationReason, txtCoins,
          txtDetails, txtEmail, txtGatewayName, txtGiftCode, txtHintAccEmail, txtHintAccPass,
          txtIgId, txtMobile, txtName, txtOrderAmnt, txtOrderDate, txtOrderId, txtOrderStatus,
          txtProdTitle, txtTxnId);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than a bare number. For R.id.txtTxnId, the entry part is txtTxnId.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout that lacks any required id fails here at bind
    // time rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
