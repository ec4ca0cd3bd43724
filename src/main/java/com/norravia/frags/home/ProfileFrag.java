/*
 * Profile screen built through view binding. onCreateView wires buttons that open support, three
 * HTML pages taken from Prefs.getData, a share intent, the store page built from the package name,
 * and the logout confirmation. onResume runs the network check against the host's class and
 * refreshes the user id, email and mobile, so changes made elsewhere appear on return. The context
 * is cast to Activity there, so the host must be an Activity.
 */
package com.norravia.frags.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.arshshop.R;
import com.norravia.acts.SupportAct;
import com.norravia.acts.WebViewAct;
import com.norravia.acts.databinding.FragProfileBinding;
import com.norravia.prefs.Prefs;
import com.norravia.user.User;
import com.norravia.utils.ActUtils;
import com.norravia.utils.Network;
import com.norravia.utils.Vars;
import com.norravia.utils.Visibility;

public class ProfileFrag extends Fragment {

    /**
     * Created in onCreateView; onResume relies on it, which holds because the view is created
     * before the fragment resumes.
     */
    private FragProfileBinding binding;
    private Context ctx;

    @Override
    public void onAttach(@NonNull Context context) {
        ctx = context;
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater i, ViewGroup c, Bundle s){
        // creating binding
        binding = FragProfileBinding.inflate(i, c, false);

        // binding click listeners
        binding.btnSupport.setOnClickListener(v -> ActUtils.open(ctx, SupportAct.class));
        // Prefs.getData is read when the button is clicked, so the page shows whatever text is
        // stored at that moment.
        binding.btnTermsNConditions.setOnClickListener(v -> ActUtils.open(ctx, new Intent(ctx, WebViewAct.class).putExtra("title", ctx.getString(R.string.item_terms_n_conditions)).putExtra("html_data", Prefs.getData(ctx).getTermsNConditions())));
        binding.btnPrivacyPolicy.setOnClickListener(v -> ActUtils.open(ctx, new Intent(ctx, WebViewAct.class).putExtra("title", ctx.getString(R.string.item_privacy_policy)).putExtra("html_data", Prefs.getData(ctx).getPrivacyPolicy())));
        binding.btnRefundPolicy.setOnClickListener(v -> ActUtils.open(ctx, new Intent(ctx, WebViewAct.class).putExtra("title", ctx.getString(R.string.item_refund_n_can_pol)).putExtra("html_data", Prefs.getData(ctx).getRefundPolicy())));
        // Shares plain text made of the store page address and this app's package name.
        binding.btnShareApp.setOnClickListener(v -> ActUtils.open(ctx, new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + ctx.getPackageName())));
        binding.btnReviewUs.setOnClickListener(v -> ActUtils.openLink(ctx,"http://play.google.com/store/apps/details?id=" + ctx.getPackageName()));
        binding.btnLogout.setOnClickListener(v -> User.showLogoutConfirmation(ctx));

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        Network.check(ctx, ((Activity)ctx).getClass());
        setUserDetails();
    }

    private void setUserDetails() {
        // The formatted id is used both for display and for the clipboard.
        String userId = com.norravia.utils.System.formatUserId(User.id(ctx));
        binding.txtUserId.setText(userId);
        // Set again on each resume, so the copy action always uses the id shown.
        binding.btnCopyUserId.setOnClickListener(v -> com.norravia.utils.System.copy(ctx, userId, "User ID Copied"));

        String email = User.email(ctx);
        String mobile = User.mobile(ctx);

        // Both layouts are hidden first, and each is shown only when its value passes
        // Vars.isValid, so a value that becomes invalid does not leave its row visible.
        Visibility.hide(binding.layoutEmail, binding.layoutMobile);
        if (Vars.isValid(email)) {
            Visibility.show(binding.layoutEmail);
            binding.txtEmail.setText(email);
        }

        if (Vars.isValid(mobile)) {
            Visibility.show(binding.layoutMobile);
            binding.txtMobile.setText(mobile);
        }
    }
}
