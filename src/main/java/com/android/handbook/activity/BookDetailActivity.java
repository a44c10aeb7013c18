package com.android.handbook.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.android.handbook.R;
import com.android.handbook.adapter.ChapterAdapter;
import com.android.handbook.db.DBManager;
import com.android.handbook.entity.BookEntity;
import com.android.handbook.util.ScreenUtils;
import com.android.handbook.view.suspension.SuspensionDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * One book: its groups from the book's table, each under its heading, each listing its chapters.
 * Tapping a chapter opens the reader on it.
 */
public class BookDetailActivity extends BaseAdActivity {

    private static final String EXTRA_BOOK = "extra_book";

    @BindView(R.id.rcv_chapter)
    RecyclerView mRecyclerView;

    ChapterAdapter mAdapter;

    BookEntity mBookEntity;

    final List<BookEntity> mBookEntities = new ArrayList<>();

    public static void start(Context context, BookEntity book) {
        Intent starter = new Intent(context, BookDetailActivity.class);
        starter.putExtra(EXTRA_BOOK, book);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_book_detail;
    }

    @Override
    protected void initTop() {
        mBookEntity = (BookEntity) getIntent().getSerializableExtra(EXTRA_BOOK);
        setTitle(mBookEntity.getName());
    }

    @Override
    protected void initView() {
        mBookEntities.addAll(DBManager.getInstance().query(mBookEntity.getTable()));

        SuspensionDecoration suspensionDecoration = new SuspensionDecoration(mContext, mBookEntities);
        suspensionDecoration.setmTitleHeight(ScreenUtils.dpToPxInt(mContext, 40));
        suspensionDecoration.setTitleFontSize(ScreenUtils.dpToPxInt(mContext, 16));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.addItemDecoration(suspensionDecoration);
        mRecyclerView.setAdapter(mAdapter = new ChapterAdapter(mContext));
        mAdapter.setOnClickChapterListener(new ChapterAdapter.OnClickChapterListener() {
            @Override
            public void clickChapterItem(int parentPosition, int childPosition) {
                ReadActivity.start(mContext, mBookEntity.getTable(), parentPosition, childPosition);
            }
        });
    }

    @Override
    protected void initData() {
        mAdapter.setNewData(mBookEntities);
    }
}
