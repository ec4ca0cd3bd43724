/*
 * Shows an invoice for either a wallet deposit transaction or an order, and can save the on-screen
 * layout as a one-page PDF. Header fields come from the stored Data and customer fields from User.
 * When a "tran" extra is present it takes priority and the item is named Wallet Deposit; otherwise
 * the "order" extra supplies the id, date, price and title. A "download" extra starts the save one
 * second after setup, going first through the permission check in downloadInvoice. The PDF is
 * drawn from layoutParent at its current size into a subfolder of Documents, and closing the
 * success dialog also closes the activity.
 */
package com.norravia.acts;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.norravia.acts.databinding.ActInvoiceBinding;
import com.norravia.debug.Print;
import com.norravia.model.Data;
import com.norravia.model.Order;
import com.norravia.model.Prod;
import com.norravia.payments.models.Tran;
import com.norravia.prefs.Prefs;
import com.norravia.user.User;
import com.norravia.utils.ActUtils;
import com.norravia.utils.Alerts;
import com.norravia.utils.Const;
import com.norravia.utils.Permissions;
import com.norravia.utils.TimeUtils;
import com.norravia.utils.Vars;
import com.norravia.utils.Visibility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class InvoiceAct extends AppCompatActivity {
    private final Context ctx = this;
    /**
     * Set in onCreate to "INV" plus the transaction or order id, and reused as the PDF file name
     * and in the success dialog path. For example, id 57 gives INV57 and INV57.pdf.
     */
    private String invoiceId;
    private ActInvoiceBinding binding;
    private Tran tran;
    private Order order;
    /**
     * Subfolder of the public Documents directory that holds saved invoices. The success dialog
     * also shows it.
     */
    private final String folderName = "LootLy";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActInvoiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        if (getIntent().hasExtra("tran")) {
            tran = new Gson().fromJson(getIntent().getStringExtra("tran"), Tran.class);
        }

        if (getIntent().hasExtra("order")) {
            order = new Gson().fromJson(getIntent().getStringExtra("order"), Order.class);
        }

        Data data = Prefs.getData(ctx);

        binding.txtInvTitle.setText(data.getInvTitle());
        binding.txtPhNo.setText(data.getInvPhNo());

        // Each optional header line is shown only when Vars.isValid accepts its stored value.
        if (Vars.isValid(data.getInvGstNo())) {
            Visibility.show(binding.txtGstNo);
            binding.txtGstNo.setText(data.getInvGstNo());
        } else Visibility.hide(binding.txtGstNo);

        if (Vars.isValid(data.getInvRegNo())) {
            Visibility.show(binding.txtRegNo);
            binding.txtRegNo.setText(data.getInvRegNo());
        } else Visibility.hide(binding.txtRegNo);

        if (Vars.isValid(User.email(ctx))) {
            Visibility.show(binding.layoutCustomerEmail);
            binding.txtCustomerEmail.setText(User.email(ctx));
        } else Visibility.hide(binding.layoutCustomerEmail);

        invoiceId = null;
        String orderId, date, rate;
        String prodName = "Wallet Deposit";
        // When both extras are present, the transaction wins and the order is ignored.
        if (tran != null) {
            invoiceId = "INV" + tran.getId();
            orderId = tran.getId();
            date = tran.getCreatedAt();
            rate = User.getAmountTxt(ctx, tran.getAmount(), false);
        } else {
            invoiceId = "INV" + order.getId();
            orderId = order.getId();
            date = order.getCreatedAt();
            rate = Prod.getPriceFormattedCurrency(ctx, null, order);
            prodName = order.getTitle();
            // A valid invoice title replaces the plain order title.
            if (Vars.isValid(order.getTitleInv())) prodName = order.getTitleInv();
        }

        binding.txtInvoiceId.setText(invoiceId);
        binding.txtInvoiceDate.setText(TimeUtils.getDate(date));
        binding.txtOrderId.setText(orderId);
        binding.txtOrderDate.setText(TimeUtils.getDate(date));
        binding.txtCustomerName.setText(User.name(ctx));
        binding.txtCustomerPhone.setText(User.mobile(ctx));
        // The same amount fills both the deposit and total fields, since the invoice has a single
        // item.
        binding.txtDepoAmnt.setText(rate);
        binding.txtTotalAmnt.setText(rate);
        binding.txtProdName.setText(prodName);

        if (getIntent().hasExtra("download")) {
            Alerts.toast(ctx, "Downloading...");
            // Posted 1000 ms later on the main thread, so it runs after onCreate returns.
            // createPdfFromLayout sizes the page from the view's width and height, which are zero
            // before layout.
            new Handler(getMainLooper()).postDelayed(this::downloadInvoice, 1000);
        }

        // Asked on every start, whether or not a download was requested.
        askWriteStoragePermission();
    }

    /**
     * This is requested only on API 28 and below, with code RC_WRITE_EXTERNAL_STORAGE. The result is only logged or
     * toasted.
     */
    public void askWriteStoragePermission() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
            if (!Permissions.hasPermissions(ctx, permissions))
                ActivityCompat.requestPermissions((Activity) ctx, permissions, Const.RC_WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Above API 32 this checks READ_MEDIA_IMAGES, otherwise READ_EXTERNAL_STORAGE. A missing
     * permission is requested with code RC_RW_EXTERNAL_STORAGE, whose grant runs createPdfFromLayout.
     */
    private void downloadInvoice() {
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2)
            permissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        if (Permissions.hasPermissions(ctx, permissions)) {
            createPdfFromLayout();
        } else ActivityCompat.requestPermissions((Activity) ctx, permissions, Const.RC_RW_EXTERNAL_STORAGE);
    }

    /**
     * Only MEDIA_MOUNTED counts as writable. Read-only or absent storage makes createPdfFromLayout
     * show a toast instead of saving.
     */
    private boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    private void createPdfFromLayout() {
        if (isExternalStorageWritable()) {
            // Get the layout to convert to PDF
            View layoutParent = findViewById(R.id.layoutParent);

            // Create the custom folder in Documents
            File documentsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
            File customFolder = new File(documentsDir, folderName);
            // If mkdirs fails, the failure is only logged and the save ends without a message to
            // the user.
            if (!customFolder.exists()) {
                if (customFolder.mkdirs()) Print.d(ctx, "Custom folder created");
                else {
                    Print.e(ctx, "Failed to create custom folder");
                    return;
                }
            }

            // Define the output PDF file path
            File pdfFile = new File(customFolder, invoiceId + ".pdf");

            try {
                PdfDocument pdfDocument = new PdfDocument();
                // The page width and height in PDF points equal the view's pixel size, and the
                // page is numbered 1.
                PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(layoutParent.getWidth(), layoutParent.getHeight(), 1).create();
                PdfDocument.Page page = pdfDocument.startPage(pageInfo);
                Canvas canvas = page.getCanvas();
                // The page is filled with white before the layout is drawn, so transparent areas
                // of the layout come out white.
                canvas.drawColor(Color.WHITE);
                layoutParent.draw(canvas);
                pdfDocument.finishPage(page);

                // try-with-resources closes the stream, and finally closes the document even if
                // writeTo throws. The IOException still reaches the outer catch.
                try (FileOutputStream fos = new FileOutputStream(pdfFile)) {
                    pdfDocument.writeTo(fos);
                } finally {
                    pdfDocument.close();
                }

                // Reached only after the file has been written without an exception.
                showDownloadSuccessDialog();
            } catch (IOException e) {
                e.printStackTrace();
                Alerts.toast(ctx, "Error while downloading invoice");
            }
        } else Alerts.toast(ctx, "Permission required");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] results) {
        super.onRequestPermissionsResult(requestCode, permissions, results);
        if (requestCode == Const.RC_RW_EXTERNAL_STORAGE) {
            // Only the first result is checked, since downloadInvoice requests a single
            // permission.
            if (results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED)
                createPdfFromLayout();
            else {
                Print.e(ctx, "Write External Storage permission denied.");
                Alerts.toast(ctx, "Permission denied");
            }
        } else if (requestCode == Const.RC_WRITE_EXTERNAL_STORAGE) {
            if (results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED)
                Print.d(ctx, "Permission granted", "onRequestPermissionsResult");
            else {
                Print.e(ctx, "Permission denied", "onRequestPermissionsResult");
                Alerts.toast(ctx, "Permission denied");
            }
        }
    }

    @Override
    public void onBackPressed() {
        ActUtils.close(ctx);
    }

    private void showDownloadSuccessDialog() {
        Dialog dialog = Alerts.setDialog(ctx, R.layout.dia_invoice_downloaded,false);
        dialog.show();
        TextView txtDownloadLocation = dialog.findViewById(R.id.txtDownloadLocation);
        // The text is HTML so the location renders in bold, for example ending in "> INV57.pdf".
        String path = "Download location: <b>Phone Memory (Internal Storage) > Documents > " + folderName + " > " + invoiceId + ".pdf <b>";
        txtDownloadLocation.setText(Html.fromHtml(path));
        dialog.findViewById(R.id.btnClose).setOnClickListener(view -> {
            dialog.dismiss();
            // Closing the dialog also closes the invoice screen.
            ActUtils.close(ctx);
        });
    }
}
