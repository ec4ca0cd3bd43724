/*
 * Static helpers that each either build one Android platform or Material library object from their
 * arguments or pass one setter call on to a given view. The class keeps no state, so the calls may
 * come in any order.
 */
package androidx.tracing;

import android.app.Notification;
import android.content.res.loader.ResourcesLoader;
import android.media.session.MediaSessionManager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;

import dalvik.system.DelegateLastClassLoader;

import java.util.concurrent.CompletableFuture;

public final class ApiModelHelper {
    
    /**
     * Builds the remote user info straight from the caller's package name, pid and uid, with no
     * checks of its own.
     */
    public static MediaSessionManager.RemoteUserInfo createRemoteUserInfo(String packageName, int pid, int uid) {
        return new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
    }

    public static Notification.DecoratedMediaCustomViewStyle createDecoratedMediaCustomViewStyle() {
        return new Notification.DecoratedMediaCustomViewStyle();
    }

    public static ResourcesLoader createResourcesLoader() {
        return new ResourcesLoader();
    }

    /**
     * Has an empty body, so a call has no effect.
     */
    public static void doNothing() {
    }

    /**
     * Classes are looked up in dexPath before the parent loader, reversing normal delegation.
     */
    public static DelegateLastClassLoader createDelegateLastClassLoader(String dexPath, ClassLoader parent) {
        return new DelegateLastClassLoader(dexPath, parent);
    }

    /**
     * Uses the raw type, so the new future starts incomplete and has no element type.
     */
    public static CompletableFuture createCompletableFuture() {
        return new CompletableFuture();
    }

    public static void doNothingAgain() {
    }

    public static void doNothingElse() {
    }

    /**
     * Turns the bar's keyboard navigation cluster flag on or off, following isCluster.
     */
    public static void setKeyboardNavigationCluster(AppBarLayout appBarLayout, boolean isCluster) {
        appBarLayout.setKeyboardNavigationCluster(isCluster);
    }

    /**
     * color is an ARGB color, not a resource id.
     */
    public static void setOutlineAmbientShadowColor(BottomAppBar bottomAppBar, int color) {
        bottomAppBar.setOutlineAmbientShadowColor(color);
    }

    /**
     * Sets the spot shadow color, the companion of the ambient setter above; both pass color to
     * the view unchanged.
     */
    public static void setOutlineSpotShadowColor(BottomAppBar bottomAppBar, int color) {
        bottomAppBar.setOutlineSpotShadowColor(color);
    }
}
