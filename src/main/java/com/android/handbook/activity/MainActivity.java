/*
 * Shows the bookshelf: builds a fixed list of twelve books from three parallel arrays, shows it in
 * a three-column grid, and opens a book's detail screen on tap. initView creates the adapter that
 * initData then fills, so initData needs initView to have run first. When the database manager
 * reports no database, it copies the bundled one in the background, then asks for an upgrade
 * check. The back key needs two presses within two seconds to close the screen.
 */
package com.android.handbook.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.android.handbook.R;
import com.android.handbook.adapter.BookAdapter;
import com.android.handbook.db.DBManager;
import com.android.handbook.entity.BookEntity;
import com.android.handbook.util.ToastUtil;
import com.android.handbook.view.DividerGridItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.bugly.beta.Beta;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseAdActivity {

    /**
     * Longest gap in milliseconds between two back presses that still counts as a double press.
     */
    private static final long INTERVAL = 2000;
    /**
     * Entry i here belongs with TABLE[i] and IMGS[i], so the three arrays must keep the same
     * length and order.
     */
    private static final String[] BOOKS = new String[]{
            "Android基础",
            "Android组件",
            "用户界面",
            "设备功能",
            "数据存储",
            "网络应用",
            "游戏开发",
            "多媒体",
            "系统相关",
            "Android进阶",
            "Android面试",
            "Android实例",
    };

    /**
     * Database table name for the book at the same index, set on each entity in initData.
     */
    private static final String[] TABLE = new String[]{
            "android_basic",
            "android_component",
            "android_userinterface",
            "android_device",
            "android_datastorage",
            "android_network",
            "android_games",
            "android_multimedia",
            "android_source",
            "android_advance",
            "android_interview",
            "android_sample",
    };


    /**
     * Cover image for the book at the same index.
     */
    private static final int[] IMGS = new int[]{
            R.mipmap.ic_jichu,
            R.mipmap.ic_zujian,
            R.mipmap.ic_ui,
            R.mipmap.ic_shebei,
            R.mipmap.ic_shuju,
            R.mipmap.ic_wangluo,
            R.mipmap.ic_youxi,
            R.mipmap.ic_duomeiti,
            R.mipmap.ic_xitong,
            R.mipmap.ic_jinjie,
            R.mipmap.ic_mianshi,
            R.mipmap.ic_shili,
    };

    @BindView(R.id.rcv_book)
    RecyclerView mRecyclerView;

    BookAdapter mAdapter;

    /**
     * Backing list for the grid, filled once in initData.
     */
    final List<BookEntity> bookEntities = new ArrayList<>();

    private long exitTime = 0; // 用于点击退出的时间记录

    /**
     * Launches the shelf from any context; no extras are needed.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_main;
    }


    @Override
    protected void initTop() {
        // The shelf is the root screen, so it has no back button; the right-hand button opens the
        // about screen.
        enableBack(false);
        setTitle("书架");
        enableRight("关于", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AboutUsActivity.start(view.getContext());
            }
        });
    }

    @Override
    protected void initView() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.addItemDecoration(new DividerGridItemDecoration(this, 20));
        // The adapter is assigned inline so the click listener below and initData can use the
        // field.
        mRecyclerView.setAdapter(mAdapter = new BookAdapter(this));
        // The listener is empty, so paging never loads more; initData ends loading right after
        // setting the data.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

            }
        }, mRecyclerView);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem(position) maps the tapped cell back to its BookEntity, which goes to the
                // detail screen.
                BookDetailActivity.start(mContext, mAdapter.getItem(position));
            }
        });

    }

    @Override
    protected void initData() {
        // Each book's summary is its title.
        for (int i = 0; i < BOOKS.length; i++) {
            BookEntity bookEntity = new BookEntity();
            bookEntity.setName(BOOKS[i]);
            bookEntity.setPageResId(IMGS[i]);
            bookEntity.setSummary(BOOKS[i]);
            bookEntity.setTable(TABLE[i]);
            bookEntities.add(bookEntity);
        }

        mAdapter.setNewData(bookEntities);
        // Marks the list as fully loaded so no load-more request follows.
        mAdapter.loadMoreEnd();

        //数据库不存在时加载db
        if (!DBManager.getInstance().checkDBExists()) {
            loadDb(R.raw.android_manual);
        }


        // 检查升级
        Beta.checkUpgrade(false, false);
    }

    /**
     * loadDatabase runs on a background thread rather than the main thread; the anonymous task
     * holds a reference to the activity, hence the lint suppression.
     */
    @SuppressLint("StaticFieldLeak")
    private void loadDb(final int dbResId) {
        new AsyncTask<Void, Void, Void>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                DBManager.getInstance().loadDatabase(dbResId);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Nothing is done after loading; the check only stops early when the screen is
                // closing.
                if (isFinishing()) {
                    return;
                }
            }
        }.execute();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down action of the back key is handled here; other keys get the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // exitTime starts at 0, so the first press always shows the hint; e.g. presses at
            // 10,000 and 11,500 ms are 1,500 ms apart, within INTERVAL, so the screen finishes,
            // while a press at 13,000 would restart the window instead.
            if ((System.currentTimeMillis() - exitTime) > INTERVAL) {
                exitTime = System.currentTimeMillis();
                ToastUtil.show("再按一次退出程序");
            } else {
                finish();
            }
            // Returning true consumes the event, so the default back handling does not also close
            // the screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
