/*
 * Shows a no-connection screen with Close and Retry. Retry starts the screen named by the "data"
 * string extra: splash, login, registration, forgot password, or the main screen for any other
 * value. Close, Back and a missing extra all end in ActUtils.close.
 */
package com.norravia.acts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norravia.acts.initials.ForgotPassAct;
import com.norravia.acts.initials.LoginAct;
import com.norravia.acts.initials.RegAct;
import com.norravia.acts.initials.SplashAct;
import com.norravia.utils.ActUtils;

public class NoInternetAct extends AppCompatActivity
{

    private final Context ctx = this;

    @Override
    protected void onCreate( Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_no_internet);

        findViewById(R.id.btnClose).setOnClickListener( v -> onBackPressed() );
        findViewById(R.id.btnRetry).setOnClickListener( v -> reload() );
    }

    /**
     * Names are compared as exact strings, so an unknown or differently cased name falls through
     * to ActUtils.openMainActivity; the four named branches start the screen without closing this
     * one.
     */
    private void reload()
    {
        String data = getIntent().getStringExtra("data");
        if ( data != null )
        {
            if (data.equals("SplashAct"))
                startActivity(new Intent(ctx, SplashAct.class));
            else if (data.equals("LoginAct"))
                startActivity(new Intent(ctx, LoginAct.class));
            else if (data.equals("RegAct"))
                startActivity(new Intent(ctx, RegAct.class));
            else if (data.equals("ForgotPassAct"))
                startActivity(new Intent(ctx, ForgotPassAct.class));
            else
                ActUtils.openMainActivity(ctx);
        }
        else
             onBackPressed();
    }

    @Override
    public void onBackPressed()
    {
        ActUtils.close(ctx);
    }

}
