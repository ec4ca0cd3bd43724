package com.norravia.payments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.arshshop.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.norravia.debug.Print;
import com.norravia.model.Data;
import com.norravia.prefs.Prefs;
import com.norravia.utils.ActUtils;
import com.norravia.utils.Alerts;
import com.norravia.utils.TimeUtils;
import com.norravia.utils.Vars;
import com.norravia.widgets.ProgressDialog;

public class AddDepoByQrAct extends AppCompatActivity {
    private final Context ctx = this;

    // Data
    private int timerDuration = 300;
    /**
     * Created only in showTimer, so it stays null when QR encoding fails; onDestroy checks for
     * that.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_add_depo_by_qr);

        // Data
        Data data = Prefs.getData(ctx);

        // Views
        ImageView imgQr = findViewById(R.id.imgQr);

        // Init UPI URL variables
        String amount = getIntent().getStringExtra("amount");
        // The deposit id goes into the payment note, so a payment can be matched to its request.
        String remarks = "RID " + getIntent().getStringExtra("depo_id");
        String pn = data.getQrProfileName(); // Payee name
        String pa = data.getQrUpiId(); // Payee UPI ID

        String mc = data.getQrMc(); // Merchant Category
        String mode = data.getQrMode(); // Transaction mode
        String orgId = data.getQrOrgId(); // Organisation ID
        String paytmQr = data.getPaytmQR(); // QR String ID for Paytm
        String sign = data.getQrSign(); // Signature

        // UPI URL
        String url = "upi://pay?pa="+pa+"&pn="+Uri.encode(pn)+"&am="+amount+"&cu=INR&tn="+Uri.encode(remarks);
        // Optional parameters are appended only when Vars.isValid accepts them and go in
        // unencoded, while pn and tn pass through Uri.encode; for example the note "RID 7" becomes
        // tn=RID%207.
        if (Vars.isValid(mc)) url += "&mc="+mc;
        if (Vars.isValid(mode)) url += "&mode="+mode;
        if (Vars.isValid(orgId)) url += "&orgid="+orgId;
        if (Vars.isValid(paytmQr)) url += "&paytmqr="+paytmQr;
        if (Vars.isValid(sign)) url += "&sign="+sign;

        // Views
        TextView txtAmount = findViewById(R.id.txtAmount); txtAmount.setText(getString(R.string.amount_with_rupee, amount));

        // Generate QR
        ProgressDialog pd = ProgressDialog.get(ctx, false, "Loading...");
        pd.show();

        QRCodeWriter qrCodeWriter = new QRCodeWriter();

        try {
            // Asks ZXing for a 512 by 512 matrix, and the bitmap takes the matrix's own width and
            // height.
            final BitMatrix bitMatrix = qrCodeWriter.encode(url, BarcodeFormat.QR_CODE, 512, 512);

            final int width = bitMatrix.getWidth();
            final int height = bitMatrix.getHeight();

            final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);

            // Each matrix cell becomes one black or white pixel, and two colours fit in RGB_565.
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    bitmap.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }

            imgQr.setImageBitmap(bitmap);
            pd.dismiss();
            // The countdown starts only once the QR is visible.
            showTimer();
        } catch (WriterException e) {
            Print.e(ctx, e.getMessage(), "onCreate, QR Generation");
            Alerts.toast(ctx, e.getMessage());
            pd.dismiss();
            markFailed();
        }

        // The close button gives the same OK result as the countdown reaching zero.
        findViewById(R.id.btnClose).setOnClickListener(view -> autoClose());
    }

    @Override
    public void onBackPressed() {
        // Back press is disabled on this page
    }

    /**
     * Each tick runs one second after the last, takes one second off timerDuration and redraws the
     * note. The first tick shows 299 seconds, and the tick that reaches zero calls autoClose
     * instead of reposting, about 300 seconds after the QR appears.
     */
    private void showTimer() {
        final TextView txtTimerNotes = findViewById(R.id.txtTimerNotes);
        handler = new Handler(getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                timerDuration--;

                if (timerDuration > 0) {
                    String html = "You can close this page manually after successful payment, or it will be closed automatically in next <font color='#018fed'>" + TimeUtils.convertSecondsToMmSs(timerDuration) + "</font> minutes.";
                    txtTimerNotes.setText(Html.fromHtml(html), TextView.BufferType.SPANNABLE);
                    handler.postDelayed(this, 1000); //add one second delay
                } else autoClose();
            }
        }, 1000); //add one second delay
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message, which stops the self-reposting
        // runnable.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void autoClose() {
        ActUtils.setResultOk(ctx);
    }

    private void markFailed() {
        ActUtils.close(ctx);
    }
}
