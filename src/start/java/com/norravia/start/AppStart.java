// The start: the shop server stand-in, then SplashAct launched as the manifest's launcher intent
// would, following each screen the app opens; prints the screen reached and saves target/start.png.
// -Dstart.mobi=N first signs in (or registers) the user with that mobile number, as a stored user;
// -Dstart.down=true stops the server before the app starts, as a server that is down.
package com.norravia.start;

import android.app.Activity;
import android.app.Dialog;

import com.norravia.Shop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        Host.serve(Integer.getInteger("shop.port", 0));
        System.out.println("shop server: " + Host.server.url());
        if (System.getProperty("start.mobi") != null) Shop.signIn(System.getProperty("start.mobi"));
        if (Boolean.getBoolean("start.down")) Host.server.stop();
        Activity screen = Host.launcher();
        System.out.println("screen: " + screen.getClass().getSimpleName());
        for (Activity next; (next = Host.follow(screen, 8000)) != null; screen = next) {
            System.out.println("screen: " + next.getClass().getSimpleName());
        }
        Dialog dialog = Host.dialog();
        if (dialog != null) System.out.println("dialog on " + screen.getClass().getSimpleName());
        if (ShadowToast.getTextOfLatestToast() != null) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        System.out.println("reached: " + screen.getClass().getSimpleName() + (screen.isFinishing() ? " (closed)" : ""));
        Host.screenshot(screen, new File("target/start.png"));
        if (!Boolean.getBoolean("start.down")) Host.server.stop();
    }
}
