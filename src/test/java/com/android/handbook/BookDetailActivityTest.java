package com.android.handbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.handbook.activity.BookDetailActivity;
import com.android.handbook.activity.MainActivity;
import com.android.handbook.activity.ReadActivity;
import com.android.handbook.util.ScreenUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BookDetailActivityTest {

    @Test
    public void tapOnSecondGroupsChapterOpensReaderOnIt() throws Exception {
        MainActivity shelf = Host.openShelf();
        ((RecyclerView) shelf.findViewById(R.id.rcv_book)).getChildAt(0).performClick();
        BookDetailActivity book = Host.next(BookDetailActivity.class);
        assertEquals("Android基础", book.getTitle());
        RecyclerView groups = book.findViewById(R.id.rcv_chapter);
        RecyclerView chapters = (RecyclerView) groups.findViewHolderForAdapterPosition(1).itemView;
        chapters.getChildAt(0).performClick();
        Intent intent = shadowOf(book.getApplication()).peekNextStartedActivity();
        assertEquals("android_basic", intent.getStringExtra("extra_table"));
        assertEquals(1, intent.getIntExtra("extra_pos", -1));
        assertEquals(0, intent.getIntExtra("extra_pos2", -1));
        // The reader opens scrolled to the chosen chapter, the table's third.
        RecyclerView read = Host.next(ReadActivity.class).findViewById(R.id.rcv_read);
        assertNotNull(Host.findText(read.findViewHolderForAdapterPosition(2).itemView, "布局文件用XML描述界面的结构。"));
    }

    @Test
    public void chapterRendersTextImageAndCodeInOrder() throws Exception {
        MainActivity shelf = Host.openShelf();
        ReadActivity.start(shelf, "android_basic", 0, 0);
        RecyclerView read = Host.next(ReadActivity.class).findViewById(R.id.rcv_read);
        LinearLayout content = read.getChildAt(0).findViewById(R.id.ll_content);
        assertEquals(3, content.getChildCount());
        assertEquals("Android是基于Linux的移动操作系统。", ((TextView) content.getChildAt(0)).getText().toString());
        ImageView image = (ImageView) content.getChildAt(1);
        assertEquals(ScreenUtils.getScreenWidth(shelf) - ScreenUtils.dpToPxInt(shelf, 40), image.getLayoutParams().width);
        assertNotNull(image.getDrawable());
        assertTrue(((TextView) content.getChildAt(2)).getText().toString().startsWith("public class MainActivity"));
    }
}
