/*
 * Shows a book's full text: queries the book entities of one table, flattens every book's chapters
 * into one list and shows them in a vertical list with sticky section headers. initView reads the
 * intent and builds the lists and adapter; initData then binds the data and scrolls to the chosen
 * chapter, so it needs initView first. The parent and child positions pick a chapter by its book
 * index and its index within that book.
 */
package com.android.handbook.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.android.handbook.R;
import com.android.handbook.adapter.ReadAdapter;
import com.android.handbook.db.DBManager;
import com.android.handbook.entity.BookEntity;
import com.android.handbook.entity.ChapterEntity;
import com.android.handbook.util.ScreenUtils;
import com.android.handbook.view.DividerItemDecoration;
import com.android.handbook.view.suspension.SuspensionDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class ReadActivity extends BaseAdActivity {

    /**
     * Intent extra keys; start writes them and initView reads them back.
     */
    private static final String EXTRA_TABLE = "extra_table";
    private static final String EXTRA_PARENT_POS = "extra_pos";
    private static final String EXTRA_CHILD_POS = "extra_pos2";

    @BindView(R.id.rcv_read)
    RecyclerView mRecyclerView;

    ReadAdapter mAdapter;

    final List<BookEntity> mBookEntities = new ArrayList<>();
    final List<ChapterEntity> mChapterEntities = new ArrayList<>();

    /**
     * Index of the book in mBookEntities and of the chapter within that book, taken from the
     * intent and defaulting to 0.
     */
    int mParentPos, mChildPos;

    SuspensionDecoration mSuspensionDecoration;

    public static void start(Context context, String table, int parentPos, int childPos) {
        Intent starter = new Intent(context, ReadActivity.class);
        starter.putExtra(EXTRA_TABLE, table);
        starter.putExtra(EXTRA_PARENT_POS, parentPos);
        starter.putExtra(EXTRA_CHILD_POS, childPos);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_read;
    }

    @Override
    protected void initTop() {
        setTitle("正文");
    }

    @Override
    protected void initView() {
        String table = getIntent().getStringExtra(EXTRA_TABLE);
        mParentPos = getIntent().getIntExtra(EXTRA_PARENT_POS, 0);
        mChildPos = getIntent().getIntExtra(EXTRA_CHILD_POS, 0);
        // A null result leaves both lists empty, giving an empty page.
        List<BookEntity> entitys = DBManager.getInstance().query(table);
        if (entitys != null) {
            mBookEntities.addAll(entitys);
        }

        // Chapters are appended book by book, so a chapter's flat index is the chapter counts of
        // all earlier books plus its own index; initData relies on this order.
        for (BookEntity entity : mBookEntities) {
            mChapterEntities.addAll(entity.getChapterEntities());
        }

        // The decoration and the adapter are given the same chapter list; header height is 45 dp
        // and font size 18 dp, converted to pixels.
        mSuspensionDecoration = new SuspensionDecoration(mContext, mChapterEntities);
        mSuspensionDecoration.setmTitleHeight(ScreenUtils.dpToPxInt(mContext, 45));
        mSuspensionDecoration.setTitleFontSize(ScreenUtils.dpToPxInt(mContext, 18));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(mSuspensionDecoration);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, 12));

        mRecyclerView.setAdapter(mAdapter = new ReadAdapter(mContext));
        // The listener is empty; loadMoreEnd in initData ends paging at once.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

            }
        }, mRecyclerView);
    }

    @Override
    protected void initData() {
        mAdapter.setNewData(mChapterEntities);
        mAdapter.loadMoreEnd();

        //计算定位
        int pos = 0;
        for (BookEntity entity : mBookEntities) {
            // indexOf finds the first entry equal to entity, so it matches the loop index only
            // while no two entries are equal.
            if (mParentPos == mBookEntities.indexOf(entity)) {
                pos += mChildPos;
                break;
            } else {
                pos += entity.getChapterEntities().size();
            }
        }
        mRecyclerView.scrollToPosition(pos);
    }
}
