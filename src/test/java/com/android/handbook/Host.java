package com.android.handbook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.android.handbook.activity.MainActivity;
import com.android.handbook.activity.SplashActivity;
import com.android.handbook.db.DBManager;

import configserver.ConfigServer;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * The host's part of a run, shared by the start and the tests: the stand-in config server, the
 * launcher, the user's answer to a permission request, and the main looper as time passes.
 */
public final class Host {

    private static ConfigServer server;

    /** Serves body as the remote config and points the app's config setting at it. */
    public static void serveConfig(String body) throws Exception {
        if (server != null) {
            server.stop();
        }
        server = new ConfigServer(body);
        System.setProperty(SplashActivity.CONFIG_URL_PROPERTY, server.getUrl());
    }

    /** A new process: no database manager yet, and background tasks run on the caller's thread. */
    public static void newProcess() throws Exception {
        Field instance = DBManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Starts the app's process afresh and launches it as the launcher does, for a user who taps. */
    public static SplashActivity launch() throws Exception {
        newProcess();
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /** The user answers the system's permission screen: allow grants each permission asked for. */
    public static void answerPermissions(Activity activity, boolean allow) {
        ShadowApplication application = shadowOf(activity.getApplication());
        Intent asked = application.getNextStartedActivity();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, asked.getAction());
        String[] permissions = asked.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        if (allow) {
            application.grantPermissions(permissions);
        } else {
            application.denyPermissions(permissions);
        }
        int[] results = new int[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            results[i] = activity.checkSelfPermission(permissions[i]);
        }
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    /** Runs the main looper for the given time. */
    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the app starts a screen, then creates and shows it; null if none. */
    public static Activity next() throws Exception {
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 100; i++) {
            Intent intent = application.getNextStartedActivity();
            if (intent != null) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                return Robolectric.buildActivity(type, intent).setup().get();
            }
            idleFor(100);
            Thread.sleep(10);
        }
        return null;
    }

    public static <T extends Activity> T next(Class<T> type) throws Exception {
        Activity next = next();
        assertEquals(type, next == null ? null : next.getClass());
        return type.cast(next);
    }

    /** From the launcher, with every permission allowed and the config server answering {}. */
    public static MainActivity openShelf() throws Exception {
        serveConfig("{}");
        answerPermissions(launch(), true);
        return next(MainActivity.class);
    }

    /** The shown view whose text is text, searched from root. */
    public static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
