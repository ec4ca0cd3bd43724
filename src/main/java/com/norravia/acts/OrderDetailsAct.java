/*
 * Shows one order, which is passed in as JSON under KEY_ORDER, and fills a view-binding layout
 * from it. onCreate decodes the order, then sets the status, product image, title, price, id and
 * date. It then shows or hides each optional section depending on whether its value passes
 * isValid. Tapping the gift code copies it and reports the copy to the server through copyRdmCode.
 * When this activity is its task's root, a success dialog appears on open and back restarts
 * MainAct with the orders view requested.
 */
package com.norravia.acts;

import static com.norravia.debug.Print.d;
import static com.norravia.debug.Print.e;
import static com.norravia.debug.Print.volleyError;
import static com.norravia.utils.ActUtils.close;
import static com.norravia.utils.ActUtils.open;
import static com.norravia.utils.ActUtils.openLink;
import static com.norravia.utils.Vars.isValid;
import static com.norravia.utils.Visibility.hide;
import static com.norravia.utils.Visibility.show;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.norravia.acts.databinding.ActOrderDetailsBinding;
import com.norravia.api.Api;
import com.norravia.api.ApiConst;
import com.norravia.api.Path;
import com.norravia.model.Data;
import com.norravia.model.Order;
import com.norravia.model.Prod;
import com.norravia.prefs.Prefs;
import com.norravia.prods.GetProdDetailsAct;
import com.norravia.user.User;
import com.norravia.utils.Alerts;
import com.norravia.utils.Const;
import com.norravia.utils.Network;
import com.norravia.utils.TimeUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailsAct extends AppCompatActivity {

  private ActOrderDetailsBinding binding;
  /**
   * This is the intent extra key that holds the order as a JSON string. InvoiceAct is given the
   * order under the same key.
   */
  public static final String KEY_ORDER = "order";
  private final Context ctx = this;
  /**
   * The order is decoded once in onCreate. Click listeners and copyRdmCode's getParams read it
   * later.
   */
  private Order order;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActOrderDetailsBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    // The callback is registered with the dispatcher so it owns back handling. btnBack calls
    // onBackPressed, which in ComponentActivity is routed through this same dispatcher.
    OnBackPressedCallback callback = new OnBackPressedCallback(true) {
      @Override
      public void handleOnBackPressed() {
        if (isTaskRoot()) {
          // NEW_TASK together with CLEAR_TASK replaces the whole task with a fresh MainAct, and
          // the "view_my_orders" extra is passed to it.
          open(ctx, new Intent(ctx, MainAct.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
              Intent.FLAG_ACTIVITY_CLEAR_TASK).putExtra("view_my_orders", "yes"), true);
        } else {
          close(ctx);
        }
      }
    };
    getOnBackPressedDispatcher().addCallback(this, callback);

    // The extra must be present, because Gson returns null for null input and the code below
    // dereferences order without a check.
    order = new Gson().fromJson(getIntent().getStringExtra(KEY_ORDER), Order.class);

    // The invoice entry starts hidden, and only status "1" shows it.
    hide(binding.layoutInvoice);
    binding.btnBack.setOnClickListener(v -> onBackPressed());

    // Status "0", "1" and "9" map to processing, delivered and cancelled or rejected. Any other
    // value leaves the status text unchanged.
    switch (order.getStatus()) {
      case "0" -> binding.txtOrderStatus.setText(getString(R.string.order_processing));
      case "1" -> {
        binding.txtOrderStatus.setText(getString(R.string.order_delivered));
        show(binding.layoutInvoice);
      }
      case "9" -> binding.txtOrderStatus.setText(getString(R.string.order_cancelled_or_rej));
      default -> {
      }
    }

    binding.btnViewProduct.setOnClickListener(v -> open(ctx, new Intent(ctx,
        GetProdDetailsAct.class).putExtra("id", order.getProdId())));
    String imgUrl = Path.appImg(ctx, order.getImg());
    d(ctx, "imgUrl = " + imgUrl, "imgProd");
    Picasso.get().load(imgUrl)
        .placeholder(R.color.color_fg_5)
        .into(binding.imgProd, new Callback() {
      @Override
      public void onSuccess() {

      }

      @Override
      public void onError(Exception e) {
        e(ctx, e.getMessage(), "imgProd");
      }
    });

    binding.txtProdTitle.setText(order.getTitle());

    binding.txtOrderAmnt.setText(Prod.getPriceFormattedCurrency(ctx, null, order));
    binding.txtCoins.setText(order.getCoins());
    show(binding.layoutCoins, isValid(order.getCoins()));

    // The shown and copied id is the literal "100" followed by the server id, so id "57" becomes
    // "10057".
    String orderId = "100" + order.getId();
    binding.txtOrderId.setText(orderId);
    binding.btnCopyOrderId.setOnClickListener(v -> com.norravia.utils.System.copy(ctx, orderId, "Order ID copied"));

    binding.txtOrderDate.setText(TimeUtils.getDateTime(order.getCreatedAt()));

    // The login section appears only when an account name or email exists. A missing backup code
    // is replaced by a "not provided" string in a dimmed colour.
    if (isValid(order.getAccUNameOrEmail())) {
      show(binding.layoutLoginDetails);
      binding.txtAccEmail.setText(order.getAccUNameOrEmail());
      binding.txtAccPass.setText(order.getAccPass());

      if (isValid(order.getBkupCode())) {
        binding.txtAccBkupCode.setText(order.getBkupCode());
      } else {
        binding.txtAccBkupCode.setText(getString(R.string.not_provi));
        binding.txtAccBkupCode.setTextColor(getResources().getColor(R.color.color_fg_25));
      }

      // All four provider icons are hidden first so that the switch shows at most one. An unknown
      // account type shows none and keeps the layout's hint labels.
      hide(binding.imgFb, binding.imgGoo, binding.imgTwt, binding.imgVk);

      switch (order.getAccType()) {
        case "fb" -> {
          show(binding.imgFb);
          binding.txtHintAccEmail.setText(getString(R.string.facebook_id));
          binding.txtHintAccPass.setText(getString(R.string.fb_password));
        }
        case "vk" -> {
          show(binding.imgVk);
          binding.txtHintAccEmail.setText(getString(R.string.vk_id));
          binding.txtHintAccPass.setText(getString(R.string.vk_pass));
        }
        case "goo" -> {
          show(binding.imgGoo);
          binding.txtHintAccEmail.setText(getString(R.string.google_id));
          binding.txtHintAccPass.setText(getString(R.string.google_pass));
        }
        case "twt" -> {
          show(binding.imgTwt);
          binding.txtHintAccEmail.setText(getString(R.string.twt_id));
          binding.txtHintAccPass.setText(getString(R.string.twt_pass));
        }
        default -> {
        }
      }
    } else {
      hide(binding.layoutLoginDetails);
    }

    if (isValid(order.getIgId())) {
      show(binding.laytIgId);
      binding.txtIgId.setText(order.getIgId());
    } else {
      hide(binding.laytIgId);
    }

    if (isValid(order.getName())) {
      show(binding.laytName);
      binding.txtName.setText(order.getName());
    } else {
      hide(binding.laytName);
    }

    if (isValid(order.getMobi())) {
      show(binding.laytMobile);
      binding.txtMobile.setText(order.getMobi());
    } else {
      hide(binding.laytMobile);
    }

    if (isValid(order.getEmail())) {
      show(binding.laytEmail);
      binding.txtEmail.setText(order.getEmail());
    } else {
      hide(binding.laytEmail);
    }

    // This block appears if either a gift code or a delivery attachment exists. Each of its two
    // parts is then shown or hidden on its own.
    if (isValid(order.getGiftCode()) || isValid(order.getDelAttachment())) {
      show(binding.layoutYourOrder);

      if (isValid(order.getGiftCode())) {
        show(binding.layoutGiftCode);
        binding.txtGiftCode.setText(order.getGiftCode());
        binding.txtGiftCode.setOnClickListener(v -> {
          com.norravia.utils.System.copy(ctx, order.getGiftCode(), "Code copied");
          // The code is copied locally first and then reported. copyRdmCode does nothing when
          // there is no connection.
          copyRdmCode();
        });

        if (isValid(order.getRdmWebsiteLink())) {
          show(binding.btnOpenRdmLink);
          binding.btnOpenRdmLink.setOnClickListener(v -> {
            openLink(ctx, order.getRdmWebsiteLink());
          });
        } else {
          hide(binding.btnOpenRdmLink);
        }

        // The tutorial link comes from app-wide data in Prefs, not from the order.
        Data data = Prefs.getData(ctx);
        if (isValid(data.getRdmTutorialLinkEnglish())) {
          show(binding.btnRdmTutorialLinkEnglish);
          binding.btnRdmTutorialLinkEnglish.setOnClickListener(v -> {
            openLink(ctx, data.getRdmTutorialLinkEnglish());
          });
        } else {
          hide(binding.btnRdmTutorialLinkEnglish);
        }
      } else {
        hide(binding.layoutGiftCode);
      }

      if (isValid(order.getDelAttachment())) {
        String attatchmentUrl = Path.orderImg(ctx, order.getDelAttachment());
        d(ctx, "attachmentUrl = " + attatchmentUrl, "imgDelAttachment");
        // The attachment block is shown only after the image actually loads, and a failed load
        // hides it. Tapping it passes the same URL to PhotoViewAct under "data", the key that
        // activity reads.
        Picasso.get().load(attatchmentUrl).into(binding.imgDelAttachment, new Callback() {
          @Override
          public void onSuccess() {
            show(binding.layoutDelAttachment);
            binding.imgDelAttachment.setOnClickListener(v -> {
              open(ctx, new Intent(ctx, PhotoViewAct.class).putExtra("data", attatchmentUrl));
            });
          }

          @Override
          public void onError(Exception e) {
            e(ctx, e.getMessage(), "imgDelAttachment");
            hide(binding.layoutDelAttachment);
          }
        });
      } else {
        hide(binding.layoutDelAttachment);
      }
    } else {
      hide(binding.layoutYourOrder);
    }

    if (isValid(order.getDetails())) {
      show(binding.layoutDetails);
      binding.txtDetails.setText(order.getDetails());
    } else {
      hide(binding.layoutDetails);
    }

    // Only the address name decides whether this block shows. The other fields are joined as they
    // are: the name on the first line, then "address (landmark), Dist-district, state-zip", then
    // "Ph. " and the mobile number.
    if (isValid(order.getAddrName())) {
      show(binding.layoutAddr);
      String addr =
          order.getAddrName() + "\n" + order.getAddress() + " (" + order.getLandmark() + "), "
              + "Dist-" + order.getDistrict() + ", " + order.getState() + "-" + order.getZip()
              + "\n" + "Ph. " + order.getAddrMobi();
      binding.txtAddr.setText(addr);
    } else {
      hide(binding.layoutAddr);
    }

    // The payment block is shown when getpMethod does not pass isValid, and hidden when it does.
    if (!isValid(order.getpMethod())) {
      show(binding.layoutPaymentDetails);
      String gatewayImgUrl = Path.appImg(ctx, order.getpGatewayImg());
      d(ctx, "gatewayImgUrl = " + gatewayImgUrl, "imgGateway");
      Picasso.get().load(gatewayImgUrl)
          .placeholder(R.color.color_fg_5)
          .into(binding.imgGateway, new Callback() {
        @Override
        public void onSuccess() {

        }

        @Override
        public void onError(Exception e) {
          e(ctx, e.getMessage(), "imgGateway");
        }
      });

      binding.txtGatewayName.setText(order.getpGatewayName());
      binding.txtTxnId.setText(order.getTxnId());
    } else {
      hide(binding.layoutPaymentDetails);
    }

    // All five tracking panels start hidden. The checks below show the one whose payment-status
    // and order-status pair matches.
    hide(binding.track.layoutOrderPayPending,
        binding.track.layoutOrderPayFailed,
        binding.track.layoutOrderConfirmed,
        binding.track.layoutOrderDelivered,
        binding.track.layoutOrderCancelled);

    String pStatus = order.getpStatus();
    String statusCode = order.getStatus();

    // The (payment, order) status pairs are: (0,0) pending, (0 or 9, 9) payment failed with the
    // error text, (1,0) confirmed, (1,1) delivered and (1,9) cancelled. These pairs never overlap,
    // and any other pair shows no panel.
    if (pStatus.equals("0") && statusCode.equals("0")) {
      show(binding.track.layoutOrderPayPending);
    }

    if ((pStatus.equals("9") || pStatus.equals("0"))
        && statusCode.equals("9")) {
      show(binding.track.layoutOrderPayFailed);
      binding.track.txtPayErr.setText(order.getErr());
    }

    if (pStatus.equals("1") && statusCode.equals("0")) {
      show(binding.track.layoutOrderConfirmed);
    }

    if (pStatus.equals("1") && statusCode.equals("1")) {
      show(binding.track.layoutOrderDelivered);
    }

    // The reason block is hidden for every pair except (1,9). This includes payment failures,
    // whose error goes into the tracking panel instead.
    if (pStatus.equals("1") && statusCode.equals("9")) {
      show(binding.track.layoutOrderCancelled);
      show(binding.txtCancellationReason);
      show(binding.layoutCancellationReason);
      binding.txtCancellationReason.setText(order.getErr());
    } else {
      hide(binding.layoutCancellationReason);
    }

    // InvoiceAct receives the order serialised back to JSON, with Const.KEY_DOWNLOAD set to "yes".
    binding.layoutInvoice.setOnClickListener(v -> open(ctx, new Intent(ctx,
        InvoiceAct.class).putExtra(KEY_ORDER, new Gson().toJson(order)).putExtra(Const.KEY_DOWNLOAD, "yes")));

    binding.btnContactUs.setOnClickListener(v -> open(ctx, SupportAct.class));

    showOrderSuccessDialog();
  }

  /**
   * Tells the server the gift code was copied. The response and any error are only logged, so the
   * user never sees a failure.
   */
  private void copyRdmCode() {
    if (Network.isConnected(ctx)) {
      StringRequest copyRdmCode = new StringRequest(Request.Method.POST, Api.url(ctx),
          response -> {
            d(ctx, response, "copyRdmCode");
            try {
              JSONObject obj = new JSONObject(response);
              if (Network.responseCode(obj) != ApiConst.OK) {
                e(ctx, Network.responseMessage(obj));
              }
            } catch (JSONException e) {
              e(ctx, e.getMessage(), "copyRdmCode");
            }
          },
          error -> volleyError(ctx, error, "copyRdmCode")) {

        @Override
        protected Map<String, String> getParams() {
          Map<String, String> p = Api.formData(ctx, "copy_rdm_code");
          p.put("item_id", order.getId());
          p.put("rdm_code_copied", "");
          p.put("user_id", User.id(ctx));
          d(ctx, p.toString(), "copyRdmCode");
          return p;
        }
      };

      Network.addRequest(ctx, copyRdmCode);
    }
  }

  /**
   * The dialog appears only when this activity is the root of its task. Its one button just
   * dismisses it.
   */
  private void showOrderSuccessDialog() {
    if (isTaskRoot()) {
      Dialog dialog = Alerts.setDialog(ctx, R.layout.dia_order_success);
      dialog.show();
      dialog.findViewById(R.id.btnSubmit).setOnClickListener(v -> {
        dialog.dismiss();
      });
    }
  }
}
