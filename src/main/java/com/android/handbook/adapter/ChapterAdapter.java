/*
 * Shows a list of book sections in which each row holds its own nested RecyclerView of that
 * section's chapters, filled by the inner ContentAdapter. When an inner row is tapped, the outer
 * row position (kept in the nested list's tag) and the inner position are passed together to
 * OnClickChapterListener. One divider decoration object is shared by every nested list.
 */
package com.android.handbook.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.handbook.R;
import com.android.handbook.entity.BookEntity;
import com.android.handbook.entity.ChapterEntity;
import com.android.handbook.view.DividerItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ChapterAdapter extends XBaseAdapter<BookEntity> {

    /**
     * May stay null; inner-row taps are then ignored.
     */
    OnClickChapterListener mListener;

    public void setOnClickChapterListener(OnClickChapterListener listener) {
        this.mListener = listener;
    }

    DividerItemDecoration itemDecoration;

    public ChapterAdapter(Context mContext) {
        super(mContext);
        // Creates one divider instance that all nested lists reuse, 1.0F thick and drawn in the
        // line color.
        itemDecoration = new DividerItemDecoration(mContext , 1.0F , mContext.getResources().getColor(R.color.line));
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_recyclerview;
    }

    @Override
    protected void convert(BaseViewHolder holder , BookEntity item) {
        final RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // Removing before adding means a recycled nested list keeps a single divider instead of
        // gaining a duplicate on each bind.
        recyclerView.removeItemDecoration(itemDecoration);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Stores the outer position at bind time; the click handler reads it back, so the reported
        // parent index matches the row as it was last bound.
        recyclerView.setTag(holder.getLayoutPosition());
        // A new inner adapter and layout manager are created on every bind, so nothing carries
        // over from the row's previous section.
        ContentAdapter adapter = new ContentAdapter(mContext);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter , View view , int position) {
                if (mListener != null) {
                    mListener.clickChapterItem((Integer) recyclerView.getTag() , position);
                }
            }
        });
        // getChapterEntities never returns null, so a section with no chapters shows an empty
        // nested list.
        adapter.setNewData(item.getChapterEntities());
        recyclerView.setAdapter(adapter);
    }

    public class ContentAdapter extends XBaseAdapter<ChapterEntity> {

        public ContentAdapter(Context mContext) {
            super(mContext);
        }

        @Override
        protected int getLayoutResId(int viewType) {
            return R.layout.item_content;
        }

        @Override
        protected void convert(BaseViewHolder holder , ChapterEntity item) {
            if (item != null) {
                holder.setText(R.id.tv_content , item.getTitle());
            }
        }
    }

    public interface OnClickChapterListener {
        /**
         * parentPosition is the outer row's layout position; childPosition is the index in that
         * section's chapter list.
         */
        void clickChapterItem(int parentPosition , int childPosition);
    }
}
