/*
 * Lets the user fill in one address, checks it on the device, then posts it to the server as a
 * Volley form request that either adds it or updates it. onCreate fills both spinners from string
 * arrays and, when an Addr arrives in the intent, copies each of its values into the form. The
 * addr field set there decides the action, the progress text and the success message in submit.
 * submit stops at the first invalid input; otherwise it shows a progress dialog and queues the
 * request. On the OK code the screen closes, and on any other code the server's message is shown
 * as a toast.
 */
package com.norravia.acts;

import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.norravia.acts.databinding.ActAddAddrBinding;
import com.norravia.api.Api;
import com.norravia.api.ApiConst;
import com.norravia.debug.Print;
import com.norravia.model.Addr;
import com.norravia.user.User;
import com.norravia.utils.ActUtils;
import com.norravia.utils.Alerts;
import com.norravia.utils.Inputs;
import com.norravia.utils.Network;
import com.norravia.widgets.ProgressDialog;

import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds an address, or edits the one passed as Gson JSON under "data". AddrsAct reloads its list
 * when it comes back to the front, so no result is returned.
 */
public class AddAddrAct extends AppCompatActivity {
    private final Context ctx = this;
    private final Class<?> cls = AddAddrAct.class;
    private ActAddAddrBinding binding;
    /**
     * Null when adding a new address; set from the intent extra when editing. submit and getParams
     * read it to pick update_addr over add_addr and to send item_id.
     */
    private Addr addr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActAddAddrBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The two adapters are kept in local variables so that getPosition can map a saved state
        // or type back to its spinner row.
        ArrayAdapter<String> statesAdptr = new ArrayAdapter<>(ctx, R.layout.li_spinner, getResources().getStringArray(R.array.states));
        binding.spinStates.setAdapter(statesAdptr);
        ArrayAdapter<String> typesAdptr = new ArrayAdapter<>(ctx, R.layout.li_spinner, getResources().getStringArray(R.array.addr_types));
        binding.spinTypes.setAdapter(typesAdptr);

        if (getIntent().hasExtra("data")) {
            addr = new Gson().fromJson(getIntent().getStringExtra("data"), Addr.class);
            binding.fieldName.setText(addr.getName());
            binding.fieldMobile.setText(addr.getMobi());
            binding.fieldAddr.setText(addr.getAddr());
            binding.fieldLand.setText(addr.getLand());
            binding.fieldDist.setText(addr.getDist());
            binding.fieldPin.setText(addr.getZip());
            // ArrayAdapter.getPosition returns -1 when the saved state is not one of the listed
            // states.
            binding.spinStates.setSelection(statesAdptr.getPosition(addr.getState()));
            binding.spinTypes.setSelection(typesAdptr.getPosition(addr.getType()));
            // The primary flag is carried as the string "1" or "0". Because the comparison is
            // written as "1".equals, a null flag shows as unchecked instead of throwing.
            binding.cbPrimary.setChecked("1".equals(addr.getIsPrimary()));
        }

        binding.btnSubmit.setOnClickListener(v -> submit());
    }

    @Override
    public void onBackPressed() {
        ActUtils.close(ctx);
    }

    private void submit() {
        // requireNonNull throws at once if a field has no Editable. Name and mobile are copied
        // here and are final, so the request sends exactly the values that passed validation.
        final String name = Objects.requireNonNull(binding.fieldName.getText()).toString();
        final String mobi = Objects.requireNonNull(binding.fieldMobile.getText()).toString();

        if (!Inputs.validName(name)) {
            binding.fieldName.requestFocus();
            // An empty name gets "Required"; any other name that validName rejects gets "Name is
            // too short".
            binding.fieldName.setError(name.isEmpty() ? "Required" : "Name is too short");
            return;
        }
        if (!Inputs.validMobile(mobi)) {
            binding.fieldMobile.requestFocus();
            binding.fieldMobile.setError(mobi.isEmpty() ? "Required" : "Invalid Mobile Number");
            return;
        }
        // The remaining fields are only required to be filled, checked in on-screen order
        for (TextInputEditText field : new TextInputEditText[]{binding.fieldAddr, binding.fieldLand, binding.fieldDist, binding.fieldPin}) {
            // Because of trim, a field holding only spaces, such as "   " in the pin field, counts
            // as empty: that field gets focus and the submit stops.
            if (Objects.requireNonNull(field.getText()).toString().trim().isEmpty()) {
                field.requestFocus();
                field.setError("Required");
                return;
            }
        }

        Network.check(ctx, cls);

        ProgressDialog pd = ProgressDialog.get(ctx, false, addr != null ? "Updating..." : "Adding...");
        pd.show();

        StringRequest request = new StringRequest(Request.Method.POST, Api.url(ctx), response -> {
            pd.dismiss();
            Print.d(ctx, response, "submit");
            try {
                JSONObject json = new JSONObject(response);
                // Only the OK code counts as success. Any other code leaves the form open with the
                // server's message, so the user can correct it and submit again.
                if (Network.responseCode(json) == ApiConst.OK)
                    ActUtils.close(ctx, addr != null ? "Updated successfully" : "Added successfully");
                else Alerts.toast(ctx, Network.responseMessage(json));
            } catch (JSONException e) {
                // A reply that is not JSON is only logged. The dialog is already dismissed and the
                // form stays open.
                Print.e(ctx, e.getMessage(), "submit", true);
            }
        }, error -> {
            pd.dismiss();
            Print.volleyError(ctx, error, "submit", true);
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls getParams when it builds the request body. The address fields,
                // spinners and checkbox are therefore read at that moment, not when the button was
                // clicked.
                Map<String, String> map = Api.formData(ctx, addr != null ? "update_addr" : "add_addr");
                if (addr != null) map.put("item_id", addr.getId());
                map.put("user_id", User.id(ctx));
                map.put("name", name);
                map.put("mobi", mobi);
                map.put("addr", binding.fieldAddr.getText().toString());
                map.put("land", binding.fieldLand.getText().toString());
                map.put("dist", binding.fieldDist.getText().toString());
                map.put("zip", binding.fieldPin.getText().toString());
                map.put("state", binding.spinStates.getSelectedItem().toString());
                map.put("type", binding.spinTypes.getSelectedItem().toString());
                // The checkbox is sent in the same "1"/"0" form that onCreate reads back.
                map.put("ispry", binding.cbPrimary.isChecked() ? "1" : "0");
                Print.d(ctx, "formData = " + map, "submit");
                return map;
            }
        };
        Network.addRequest(ctx, request);
    }
}
