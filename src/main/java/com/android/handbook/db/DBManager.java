/*
 * Manages a single SQLite handbook database that ships as a raw resource and is copied into the
 * app's database directory. The target path is found once, in the constructor, by opening an empty
 * helper database. checkDBExists tests whether the copy is usable and loadDatabase writes the raw
 * file over it. query reads a table and groups its rows into BookEntity sections that each hold
 * ChapterEntity items. checkDBExists and query both close and reopen the shared static mDatabase,
 * so it holds whichever connection was opened last.
 */
package com.android.handbook.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.android.handbook.App;
import com.android.handbook.entity.BookEntity;
import com.android.handbook.entity.ChapterEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class DBManager {

    /**
     * 手机安卓开发系列数据库
     */
    private static String ANDROID_DB_NAME = "android_manual.db";

    /**
     * 手机安卓开发系列数据库的存储路径
     */
    private static String ANDROID_DB_PATH = "";

    /**
     * 数据库实例
     */
    public static SQLiteDatabase mDatabase;

    private Context mContext;

    private static DBManager instance;

    /**
     * Uses the application context. Finding the path creates an empty database file at that
     * location as a side effect.
     */
    private DBManager() {
        mContext = App.getInstance();

        ANDROID_DB_PATH = getFilePath(ANDROID_DB_NAME);
    }

    /**
     * Created on the first call and reused after that.
     */
    public static DBManager getInstance() {
        if (instance == null) {
            instance = new DBManager();
        }
        return instance;
    }

    /**
     * Opening through the helper creates the file if it is missing, then gives its absolute path
     * in the app's database directory; the connection is closed at once.
     */
    private String getFilePath(String dbName) {
        SQLiteOpenHelper dbOpenHelper = new MySQLiteOpenHelper(mContext , dbName);
        SQLiteDatabase db = dbOpenHelper.getReadableDatabase();
        String path = db.getPath();
        db.close();
        return path;
    }

    /**
     * onCreate and onUpgrade are empty, so this helper creates no tables; all content comes from
     * loadDatabase.
     */
    class MySQLiteOpenHelper extends SQLiteOpenHelper {

        MySQLiteOpenHelper(Context context , String name) {
            super(context , name , null , 2);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
        }

        @Override
        public void onUpgrade(SQLiteDatabase db , int oldVersion , int newVersion) {
        }
    }

    /**
     * 检查数据库是否已经存在
     *
     * @return 是否存在
     */
    public boolean checkDBExists() {
        // Gives true only if the android_basic table can be queried; any exception, such as a
        // missing table, gives false.
        boolean flag = false;
        try {
            // Closes the previous shared connection before a new one is opened.
            closeDatabase();
            mDatabase = mContext.openOrCreateDatabase(ANDROID_DB_PATH , Context.MODE_PRIVATE , null);
            mDatabase.rawQuery("SELECT * FROM android_basic" , null).close();
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 加载数据库（因为在工程中数据库是放在raw中的，需要先把数据库拷贝出来）
     *
     * @param id 数据库id
     */
    public void loadDatabase(int id) {
        try {
            //数据库存放路径：在data/data下的项目包名目录里
            File file = new File(ANDROID_DB_PATH);
            // Deletes any existing file, including the empty one made by getFilePath, so the copy
            // starts from nothing.
            if (file.exists()) {
                file.delete();
            }

            //读取raw中的数据库文件并通过输入流的方式将其写到/data/data/项目包名/目录下。
            InputStream is = this.mContext.getResources().openRawResource(id);

            FileOutputStream fos = new FileOutputStream(file);

            byte[] buffer = new byte[1024];
            int count;
            // Copies in 1024-byte chunks until read returns zero or less.
            while ((count = is.read(buffer)) > 0) {
                fos.write(buffer , 0 , count);
            }
            fos.close();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 数据库查询
     *
     * @param table_name 表名
     * @return 结果列表
     */
    public List<BookEntity> query(String table_name) {
        closeDatabase();
        mDatabase = mContext.openOrCreateDatabase(ANDROID_DB_PATH , Context.MODE_PRIVATE , null);
        // The table name goes straight into the SQL text, so it must be a real table name. Rows
        // come back in id order.
        Cursor cursor = mDatabase.rawQuery("SELECT * FROM " + table_name + " order by id" , null);

        List<BookEntity> bookEntities = new ArrayList<>();
        BookEntity bookEntity = null;
        //实例是添加一个默认的章节
        List<ChapterEntity> chapterEntities = null;
        // The sample table gets a leading fixed-name section, so chapter rows that come before any
        // header still have a section to join.
        boolean isSample = "android_sample".equals(table_name);
        if (isSample) {
            chapterEntities = new ArrayList<>();
            bookEntity = new BookEntity();
            bookEntity.setChapterName("实例");
            bookEntities.add(bookEntity);
        }

        while (cursor.moveToNext()) {
            long id = cursor.getLong(cursor.getColumnIndex("id"));
            String title = cursor.getString(cursor.getColumnIndex("title"));
            String content = cursor.getString(cursor.getColumnIndex("content"));
            // A row with empty content is a section header, and the next chapter rows join it. For
            // example, rows (1,"Basics",""), (2,"Intro","x"), (3,"Views","y") give one section
            // "Basics" holding two chapters.
            if (TextUtils.isEmpty(content)) {
                chapterEntities = new ArrayList<>();
                bookEntity = new BookEntity();
                bookEntity.setChapterName(title);
                bookEntities.add(bookEntity);
            } else {
                if (bookEntity != null) {
                    // The section's list is attached on its first chapter row. A header with no
                    // chapter rows keeps a null list, which the getter turns into an empty one.
                    bookEntity.setChapterEntities(chapterEntities);
                }
                ChapterEntity chapterEntity = new ChapterEntity();
                chapterEntity.setId(id);
                chapterEntity.setTitle(title);
                chapterEntity.setContent(content);
                // In a non-sample table, chapter rows before the first header are dropped because
                // no list exists yet.
                if (chapterEntities != null) {
                    chapterEntities.add(chapterEntity);
                }
            }
        }
        // The shared connection stays open after the query until closeDatabase is called.
        cursor.close();
        return bookEntities;
    }

    /**
     * 关闭数据库
     */
    public void closeDatabase() {
        if (mDatabase != null) {
            mDatabase.close();
        }
    }
}
