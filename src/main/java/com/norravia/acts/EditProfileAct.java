/*
 * Lets the signed-in user edit their name, email, mobile number and profile picture, with each
 * field prefilled from the values User stores. Tapping the picture checks the storage or
 * media-image permission and opens a chooser; the picked URI is kept in imgUri and shown as a
 * preview. Submitting validates the fields, then updateUser converts any picked image to PNG,
 * builds a multipart map of text parts plus the image, and sends it with Retrofit. On an OK
 * response, the first data object replaces the stored user. Permission results arrive in
 * onRequestPermissionsResult, which calls pickImage again after a media grant.
 */
package com.norravia.acts;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norravia.utils.Const;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.norravia.acts.databinding.ActEditProfileBinding;
import com.norravia.api.Api;
import com.norravia.api.ApiConst;
import com.norravia.api.Path;
import com.norravia.debug.Print;
import com.norravia.retrofit.PostDataService;
import com.norravia.user.User;
import com.norravia.user.model.UserModel;
import com.norravia.utils.ActUtils;
import com.norravia.utils.Alerts;
import com.norravia.utils.FileUtils;
import com.norravia.utils.Inputs;
import com.norravia.utils.MyFile;
import com.norravia.utils.Network;
import com.norravia.utils.Permissions;
import com.norravia.utils.Vars;
import com.norravia.utils.Visibility;
import com.norravia.widgets.ProgressDialog;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class EditProfileAct extends AppCompatActivity {

    private final Context ctx = this;
    private final Class<?> cls = EditProfileAct.class;

    /**
     * Inflated in onCreate; every view on this screen is reached through it.
     */
    private ActEditProfileBinding binding;

    /**
     * Registered in onCreate, before the activity starts, as registerForActivityResult requires;
     * pickImage launches it.
     */
    private ActivityResultLauncher<Intent> arlPickImg;
    /**
     * Null until an image is picked. updateUser overwrites it with the converted PNG's URI, or
     * with null if the conversion fails.
     */
    private Uri imgUri;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActEditProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbar.txtToolbarTitle.setText(getString(R.string.edit_profile));
        binding.toolbar.btnBack.setOnClickListener(v -> onBackPressed());

        // profile pic
        if (Vars.isValid(User.img(ctx))) {
            // Path.userImg turns the stored file name into a full URL; a failed load is only
            // logged.
            String imgUrl = Path.userImg(ctx, User.img(ctx));
            Print.d(ctx, "imgUrl = " + imgUrl, "imgDp");
            Picasso.get().load(imgUrl).placeholder(R.color.color_fg_3).into(binding.imgDp, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(Exception e) {
                    Print.e(ctx, e.getMessage(), "imgDp");
                }
            });
        } else {
            binding.imgDp.setImageResource(R.drawable.img_demo_user);
        }

        // reseller
        Visibility.show(binding.txtReseller, User.isReseller(ctx));

        // show email/mobile only when set
        Visibility.show(binding.tilEmail, Vars.isValid(User.email(ctx)));
        Visibility.show(binding.tilMobile, Vars.isValid(User.mobile(ctx)));

        // password field is hidden
        Visibility.hide(binding.tilPass);

        // fill fields
        binding.fieldName.setText(User.name(ctx));
        binding.fieldEmail.setText(User.email(ctx));
        binding.fieldMobile.setText(User.mobile(ctx));
        // The password field is hidden, so the stored password filled in here is what submit sends
        // as pass.
        binding.fieldPass.setText(User.pass(ctx));


        // launcher for pick image
        arlPickImg = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Only an OK result that carries data changes the preview; a cancelled chooser keeps
            // any image picked earlier.
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                    imgUri = data.getData();
                    binding.imgDp.setImageURI(imgUri);
                }
            }
        });


        // listeners
        binding.layoutDp.setOnClickListener(v -> pickImage());

        binding.btnSubmit.setOnClickListener(v -> {

            // requireNonNull throws if a field returns null text, so null never reaches
            // validation.
            String name = Objects.requireNonNull(binding.fieldName.getText()).toString();
            String email = Objects.requireNonNull(binding.fieldEmail.getText()).toString();
            String mobile = Objects.requireNonNull(binding.fieldMobile.getText()).toString();
            String pass = Objects.requireNonNull(binding.fieldPass.getText()).toString();

            // make sure input's are valid

            if (!Inputs.validName(name)) {
                binding.fieldName.requestFocus();
                // The error text depends on the cause: an empty name reads "Required", and any
                // other rejected name reads "Name is too short".
                binding.fieldName.setError(name.isEmpty() ? "Required" : "Name is too short");
            } else if (Vars.isValid(email) && !Inputs.validEmail(email)) {
                // Email, mobile and password are checked only when Vars.isValid accepts them, so
                // an empty value passes and is sent as it is. Only the first failing check is
                // reported, and nothing is sent.
                Alerts.snackBar(binding.layoutParent, "Invalid email address");
            } else if (Vars.isValid(mobile) && !Inputs.validMobile(mobile)) {
                Alerts.snackBar(binding.layoutParent, "Invalid mobile number");
            } else if (Vars.isValid(pass) && !Inputs.validPassword(pass)) {
                Alerts.snackBar(binding.layoutParent, "Password is too short");
            } else {
                updateUser(name, email, mobile, pass);
            }
        });


        // check permission if android <= 9.0
        askWriteStoragePermission();
    }


    @Override
    protected void onResume() {
        super.onResume();

        Network.check(ctx,cls);
    }

    @Override
    public void onBackPressed() {
        ActUtils.close(ctx);
    }


    // check permission for android <= 9.0 (PIE)
    public void askWriteStoragePermission() {
        // Releases newer than API 28 never ask for write access.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
            boolean hasPermission = Permissions.hasPermissions(ctx, permission);
            if (!hasPermission) {
                // Request code RC_WRITE_EXTERNAL_STORAGE is matched in onRequestPermissionsResult, where a result is
                // only logged; nothing waits on it.
                ActivityCompat.requestPermissions((Activity) ctx, permission, Const.RC_WRITE_EXTERNAL_STORAGE);
            }
        }
    }


    // check permission & pick image
    public void pickImage() {

        String perm = Manifest.permission.READ_EXTERNAL_STORAGE;
        // S_V2 is API 32, so Android 13 and later ask for READ_MEDIA_IMAGES, which took over image
        // access from READ_EXTERNAL_STORAGE on those releases.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            perm = Manifest.permission.READ_MEDIA_IMAGES;
        }
        String[] permission = {perm};

        if (Permissions.hasPermissions(ctx, permission)) {
            ActUtils.openActivityForResult(ctx, arlPickImg, Intent
                    .createChooser(new Intent().setAction(Intent.ACTION_GET_CONTENT)
                            .setType("image/*"), "Select image"));
        } else {
            // For request code RC_RW_EXTERNAL_STORAGE, a grant calls pickImage again, so the chooser opens without a
            // second tap.
            ActivityCompat.requestPermissions((Activity) ctx, permission, Const.RC_RW_EXTERNAL_STORAGE);
        }
        
    }


    // update user data
    public void updateUser(String name, String email, String mobile, String pass) {


        // Shown before the parts are built; both early returns and both Retrofit callbacks dismiss
        // it.
        ProgressDialog pd = ProgressDialog.get(ctx, false);
        pd.setMessage("Updating...");
        pd.show();


        // all String RequestBody's
        
        RequestBody rb_user_id = RequestBody.create(User.id(ctx), MediaType.parse("text/plain"));
        // Each text part is sent as text/plain. Empty strings still become parts, so all five
        // fields are always present, and the mobile number goes under the key "mobi".
        RequestBody rb_name = RequestBody.create(name, MediaType.parse("text/plain"));
        RequestBody rb_email = RequestBody.create(email, MediaType.parse("text/plain"));
        RequestBody rb_mobi = RequestBody.create(mobile, MediaType.parse("text/plain"));
        RequestBody rb_pass = RequestBody.create(pass, MediaType.parse("text/plain"));



        // create a map for service params

        Map<String, RequestBody> params = Api.formDataRequestBody(ctx, "update_user");
        // Api.formDataRequestBody supplies the base parts for update_user, and these puts add the
        // user's fields, replacing any entry with the same name.
        params.put("user_id", rb_user_id);
        params.put("name", rb_name);
        params.put("email", rb_email);
        params.put("mobi", rb_mobi);
        params.put("pass", rb_pass);


        // image
        // first convert image to desired extension and then convert it to request body

        if (imgUri != null) {

            // The result overwrites imgUri, so a later submit converts the PNG again. A null
            // result clears the picked image, so the next submit sends none.
            imgUri = FileUtils.convertProfileImage(ctx, imgUri, ".png");
            if (imgUri == null) {
                Alerts.toast(ctx, "Failed to convert image");
                pd.dismiss();
                return;
            }

            else {

                Print.d(ctx, "Image selected", "updateUser");

                // image converted, now convert to request body
                // 1. image file
                // 2. image path
                
                try {
                    // 1
                    File imgFile = MyFile.from(ctx, imgUri);
                    // MyFile.from resolves the URI to a File, and its IOException is handled below
                    // by dismissing the dialog and stopping. The quotes embedded in the part name
                    // below make a multipart part map write name="img"; filename="MyFileName.png"
                    // in the Content-Disposition header, which marks the part as a file.
                    RequestBody rb_img = RequestBody.create(imgFile, MediaType.parse("image/png"));

                    // image field
                    // this is required to submit image to server
                    params.put("img\"; filename=\"MyFileName.png\"", rb_img);

                    // 2
                    RequestBody rb_img_path = RequestBody.create(Path.userImg(ctx), MediaType.parse("text/plain"));
                    params.put("img_path", rb_img_path);

                } catch (IOException e) {
                    Print.e(ctx, e.getMessage(), "updateUser");
                    Alerts.toast(ctx, e.getMessage());
                    pd.dismiss();
                    return;
                }
            }
        } else {
            Print.d(ctx, "No image selected", "updateUser");
        }


        Print.d(ctx, "params = " + params.toString(), "updateUser");

        // final request
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Api.baseUrl(ctx)).addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create())).build();
        PostDataService service = retrofit.create(PostDataService.class);
        Call<ResponseBody> call = service.api(params);
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                pd.dismiss();

                // Retrofit leaves the body null for a non-2xx status; that path logs errorBody and
                // shows a generic toast.
                if (response.body() != null) {

                    try {
                        // string() consumes the stream, so the text is read once and kept in json
                        // for parsing.
                        String json = response.body().string();
                        Print.d(ctx, "json = " + json, "updateUser");

                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            int respCode = Network.responseCode(jsonObject);
                            if (respCode == ApiConst.OK) {
                                // The updated user is the first object in the data array. Storing
                                // it with User.set means the next opening of this screen, or any
                                // other screen that reads User, shows the new values.
                                JSONObject dataObj = Network.firstObjFromDataArr(jsonObject);
                                UserModel userModel = new Gson().fromJson(dataObj.toString(), UserModel.class);
                                User.set(ctx, userModel);
                                Alerts.toast(ctx, "Saved successfully");
                            } else {
                                // show the message
                                String message = Network.responseMessage(jsonObject);
                                Alerts.toast(ctx, message);
                            }
                        } catch (JSONException e) {
                            Print.e(ctx, e.getMessage(), "updateUser");
                            Alerts.toast(ctx, e.getMessage());
                        }

                    } catch (IOException e) {
                        Print.e(ctx, e.getMessage());
                        Alerts.toast(ctx, e.getMessage());
                    }
                } else {
                    Print.e(ctx, "Response body is null", "updateUser");
                    if (response.errorBody() != null) {
                        try {
                            String errorBody = response.errorBody().string();
                            Print.e(ctx, "Error body = " + errorBody, "updateUser");
                        } catch (Exception e) {
                            Print.e(ctx, "Error body exception: " + e.getMessage(), "updateUser");
                        }
                    } else {
                        Print.e(ctx, "Error body is null", "updateUser");
                    }
                    Alerts.toast(ctx, "Server error, please try again later.");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport errors end here: the dialog is dismissed and the throwable's message
                // is shown as a toast.
                pd.dismiss();
                Print.e(ctx, t.getMessage(), "updateUser");
                Alerts.toast(ctx, t.getMessage());
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as when the permission dialog is dismissed, counts as denied.
        if (requestCode == Const.RC_RW_EXTERNAL_STORAGE) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                Print.d(ctx, "Permission granted", "onRequestPermissionsResult");
                pickImage();
            }
            else {
                Print.e(ctx, "Permission denied", "onRequestPermissionsResult");
                Alerts.toast(ctx, "Permission denied");
            }
        } else if (requestCode == Const.RC_WRITE_EXTERNAL_STORAGE) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                Print.d(ctx, "Permission granted", "onRequestPermissionsResult");
            }
            else {
                Print.e(ctx, "Permission denied", "onRequestPermissionsResult");
                Alerts.toast(ctx, "Permission denied");
            }
        } else {
            // Any request code other than the two storage codes ends here and is reported as a
            // cancelled request.
            Print.e(ctx, "Permission request was canceled", "onRequestPermissionsResult");
            Alerts.toast(ctx, "Permission request was canceled");
        }
    }

}
