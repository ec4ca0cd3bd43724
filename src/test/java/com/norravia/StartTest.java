package com.norravia;

import android.app.Activity;
import android.content.Intent;

import com.norravia.acts.MainAct;
import com.norravia.acts.R;
import com.norravia.acts.initials.LoginAct;
import com.norravia.acts.initials.SplashAct;
import com.norravia.start.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void serve() throws Exception {
        Host.serve(0);
    }

    @After
    public void stop() {
        Host.server.stop();
    }

    private Activity launchSplash() {
        return Host.launch(Shop.ctx().getPackageManager().getLaunchIntentForPackage(Shop.ctx().getPackageName()));
    }

    @Test
    public void newUserReachesLogin() {
        Activity splash = launchSplash();
        assertEquals(SplashAct.class, splash.getClass());
        Activity next = Host.follow(splash, 10000);
        assertNotNull(next);
        assertEquals(LoginAct.class, next.getClass());
    }

    @Test
    public void storedActiveUserReachesMain() throws Exception {
        Shop.signIn("9000000001");
        Activity splash = launchSplash();
        Host.await(() -> shadowNext(splash) != null, 10000);
        assertEquals(MainAct.class.getName(), started.getComponent().getClassName());
    }

    private Intent started;

    private Intent shadowNext(Activity a) {
        return started = Host.nextStarted(a);
    }

    @Test
    public void updateRequiredShowsUpdateDialog() {
        Host.server.db.getAsJsonObject("settings").addProperty("update_required", "1");
        Host.server.db.getAsJsonObject("settings").addProperty("version_code", "2");
        Activity splash = launchSplash();
        assertTrue(Host.await(() -> Host.dialog() != null, 10000));
        assertNotNull(Host.dialog().findViewById(R.id.btnUpdate));
        assertNull(Host.nextStarted(splash));
    }

    @Test
    public void serverDownEndsInErrorToast() {
        Host.server.stop();
        Activity splash = launchSplash();
        assertTrue(Host.await(splash::isFinishing, 10000));
        assertEquals("Something went wrong, please try again later.", ShadowToast.getTextOfLatestToast());
    }
}
