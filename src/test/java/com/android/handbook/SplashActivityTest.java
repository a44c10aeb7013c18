/*
 * Robolectric tests of the splash screen's start-up paths, each chosen by the JSON config served
 * through Host.serveConfig. An empty config opens the shelf only after a wait, and closeApp
 * finishes the splash without starting anything. openAd passes through the ad splash, and a fetch
 * that cannot connect still reaches the shelf. A denied permission brings up a dialog that either
 * asks again or exits. Every test sends the permission answer before it checks what follows.
 */
package com.android.handbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.android.handbook.activity.MainActivity;
import com.android.handbook.activity.SplashADActivity;
import com.android.handbook.activity.SplashActivity;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void emptyConfigOpensShelfOfTwelveBooksAfterInterval() throws Exception {
        Host.serveConfig("{}");
        SplashActivity splash = Host.launch();
        Host.answerPermissions(splash, true);
        Host.idleFor(1000);
        // After 1000 ms of idling nothing has started yet, so the shelf waits for a longer
        // interval. peek leaves the queue untouched for Host.next below.
        assertNull(shadowOf(splash.getApplication()).peekNextStartedActivity());
        MainActivity shelf = Host.next(MainActivity.class);
        assertTrue(splash.isFinishing());
        assertEquals("书架", shelf.getTitle());
        RecyclerView books = shelf.findViewById(R.id.rcv_book);
        assertEquals(12, books.getChildCount());
        assertEquals("Android基础", ((TextView) books.getChildAt(0).findViewById(R.id.tv_book_name)).getText());
        assertEquals("Android实例", ((TextView) books.getChildAt(11).findViewById(R.id.tv_book_name)).getText());
    }

    @Test
    public void closeAppClosesSplashAndOpensNothing() throws Exception {
        Host.serveConfig("{\"closeApp\":true}");
        SplashActivity splash = Host.launch();
        Host.answerPermissions(splash, true);
        Host.idleFor(3000);
        assertTrue(splash.isFinishing());
        // getNextStartedActivity takes from the queue, and null shows that closeApp started no
        // screen even after 3000 ms.
        assertNull(shadowOf(splash.getApplication()).getNextStartedActivity());
    }

    @Test
    public void openAdGoesThroughAdSplashToShelf() throws Exception {
        Host.serveConfig("{\"openAd\":true}");
        Host.answerPermissions(Host.launch(), true);
        assertTrue(Host.next(SplashADActivity.class).isFinishing());
        Host.next(MainActivity.class);
    }

    @Test
    public void failedFetchOpensShelf() throws Exception {
        int port;
        // Binding port 0 and then closing the socket frees a port that nothing listens on. The
        // config URL is pointed at it through SplashActivity.CONFIG_URL_PROPERTY, so the fetch
        // cannot connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        System.setProperty(SplashActivity.CONFIG_URL_PROPERTY, "http://127.0.0.1:" + port + "/config.json");
        Host.answerPermissions(Host.launch(), true);
        Host.next(MainActivity.class);
    }

    @Test
    public void deniedShowsDialogThatAsksAgainOrExits() throws Exception {
        Host.serveConfig("{}");
        SplashActivity splash = Host.launch();
        // Back does nothing while the permission request is pending, so the splash does not
        // finish.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());
        Host.answerPermissions(splash, false);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("提示", shadowOf(dialog).getTitle());
        // The positive button asks again. Idling 10 ms runs what the click posted before the
        // second denial.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idleFor(10);
        Host.answerPermissions(splash, false);
        dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The negative button exits: the splash finishes and no screen is started.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.idleFor(10);
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash.getApplication()).getNextStartedActivity());
    }
}
