/*
 * Robolectric tests of the app's start from the launcher, each run against the in-process server.
 * With nothing stored, the start ends on LoginAct, and a stored signed-in user is sent on to
 * MainAct. Server settings that require an update stop the splash at an update dialog, and a
 * stopped server ends the splash with an error toast.
 */
package com.norravia;

import android.app.Activity;

import com.norravia.acts.MainAct;
import com.norravia.acts.R;
import com.norravia.acts.initials.LoginAct;
import com.norravia.acts.initials.SplashAct;
import com.norravia.start.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends Served {
    @Test
    public void newUserReachesLogin() {
        Activity splash = Host.launcher();
        assertEquals(SplashAct.class, splash.getClass());
        Shop.follow(splash, LoginAct.class, 10000);
    }

    /** Volley's network threads now running. */
    private static long volleyThreads() {
        // Threads are matched by class name, so the count covers every running dispatcher of any
        // Volley queue. Callers compare two such counts rather than trusting one number.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getClass().getName().equals("com.android.volley.NetworkDispatcher")).count();
    }

    @Test
    public void storedActiveUserReachesMain() throws Exception {
        Shop.signIn("9000000001");
        // The count is taken after signing in, so only threads started by the launch below count
        // against the limit of four.
        long threads = volleyThreads();
        Activity splash = Host.launcher();
        assertEquals(MainAct.class.getName(), Shop.next(splash, 10000).getComponent().getClassName());
        // The settings and the user's data go through one queue, with its four network threads
        assertTrue(volleyThreads() - threads <= 4);
    }

    @Test
    public void updateRequiredShowsUpdateDialog() {
        // The server's stored settings are changed before the launch, so the splash's first
        // settings answer already carries the update flag and the version code of 2.
        Host.server.db.getAsJsonObject("settings").addProperty("update_required", "1");
        Host.server.db.getAsJsonObject("settings").addProperty("version_code", "2");
        Activity splash = Host.launcher();
        assertTrue(Host.await(() -> Host.dialog() != null, 10000));
        assertNotNull(Host.dialog().findViewById(R.id.btnUpdate));
        // No next screen was started, so the dialog keeps the user on the splash.
        assertNull(Host.nextStarted(splash));
    }

    @Test
    public void serverDownEndsInErrorToast() {
        // The server is stopped before the launch, so the splash's first request fails.
        Host.server.stop();
        Activity splash = Host.launcher();
        assertTrue(Host.await(splash::isFinishing, 10000));
        assertEquals("Something went wrong, please try again later.", Shop.toast());
    }
}
