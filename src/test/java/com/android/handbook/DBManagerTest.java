package com.android.handbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.database.sqlite.SQLiteDatabase;

import com.android.handbook.db.DBManager;
import com.android.handbook.entity.BookEntity;
import com.android.handbook.entity.ChapterEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DBManagerTest {

    private static List<String> titles(List<?> entities) {
        List<String> titles = new ArrayList<>();
        for (Object entity : entities) {
            titles.add(entity instanceof BookEntity ? ((BookEntity) entity).getChapterName() : ((ChapterEntity) entity).getTitle());
        }
        return titles;
    }

    @Test
    public void queryGroupsChaptersUnderHeadings() throws Exception {
        Host.newProcess();
        DBManager db = DBManager.getInstance();
        db.loadDatabase(R.raw.android_manual);

        List<BookEntity> basic = db.query("android_basic");
        assertEquals(Arrays.asList("入门", "界面", "附录"), titles(basic));
        assertEquals(Arrays.asList("Android简介", "开发环境"), titles(basic.get(0).getChapterEntities()));
        assertEquals(Arrays.asList("布局", "控件"), titles(basic.get(1).getChapterEntities()));
        assertEquals(0, basic.get(2).getChapterEntities().size());

        SQLiteDatabase first = DBManager.mDatabase;
        List<BookEntity> sample = db.query("android_sample");
        assertFalse(first.isOpen());
        assertEquals(Arrays.asList("实例", "界面实例"), titles(sample));
        assertEquals(Arrays.asList("Hello World"), titles(sample.get(0).getChapterEntities()));
    }
}
