/*
 * Robolectric tests of the shelf screen: the About entry in its action bar, the double-back exit
 * rule, and the copy of the bundled database on first start. The first two tests start from
 * Host.openShelf. The third steps through the launch itself, so it can check the database between
 * the permission answer and the move to the shelf.
 */
package com.android.handbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.ActionBar;
import android.view.KeyEvent;
import android.view.View;

import com.android.handbook.activity.AboutUsActivity;
import com.android.handbook.activity.MainActivity;
import com.android.handbook.db.DBManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void aboutInTheBarOpensAboutScreen() throws Exception {
        MainActivity shelf = Host.openShelf();
        assertEquals(0, shelf.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        Host.findText(shelf.getWindow().getDecorView(), "关于").performClick();
        AboutUsActivity about = Host.next(AboutUsActivity.class);
        assertEquals("关于", about.getTitle());
        assertEquals(ActionBar.DISPLAY_HOME_AS_UP, about.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        View content = about.findViewById(android.R.id.content);
        assertNotNull(Host.findText(content, "Android手册"));
        assertNotNull(Host.findText(content, "V1.0"));
        shadowOf(about).clickMenuItem(android.R.id.home);
        assertTrue(about.isFinishing());
    }

    @Test
    public void backTwiceWithinTwoSecondsCloses() throws Exception {
        MainActivity shelf = Host.openShelf();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        shelf.dispatchKeyEvent(back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // The window is timed by the wall clock.
        Thread.sleep(2100);
        // After 2.1 s the first press has run out, so this press counts as a new first press: it
        // shows a second toast and does not finish. Only the press after it falls inside the two
        // seconds.
        shelf.dispatchKeyEvent(back);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(shelf.isFinishing());
        shelf.dispatchKeyEvent(back);
        assertTrue(shelf.isFinishing());
    }

    @Test
    public void firstStartCopiesTheBundledDatabase() throws Exception {
        Host.serveConfig("{}");
        Host.answerPermissions(Host.launch(), true);
        // This is checked before Host.next, so the test shows the copy happens on the way to the
        // shelf and not when the permission is answered.
        assertFalse(DBManager.getInstance().checkDBExists());
        Host.next(MainActivity.class);
        assertTrue(DBManager.getInstance().checkDBExists());
    }
}
