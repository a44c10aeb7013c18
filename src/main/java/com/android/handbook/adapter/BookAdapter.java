/*
 * Binds each BookEntity to the item_book layout, showing its cover drawable resource and its name.
 * Layout lookup and the disabled item animation come from XBaseAdapter.
 */
package com.android.handbook.adapter;

import android.content.Context;

import com.android.handbook.R;
import com.android.handbook.entity.BookEntity;
import com.chad.library.adapter.base.BaseViewHolder;

public class BookAdapter extends XBaseAdapter<BookEntity> {

    public BookAdapter(Context mContext) {
        super( mContext );
        // Turns on the base adapter's load-more support for this list.
        setEnableLoadMore( true );
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_book;
    }

    @Override
    protected void convert(BaseViewHolder holder , BookEntity item) {
        holder.setImageResource( R.id.iv_book_img , item.getPageResId() );
        holder.setText( R.id.tv_book_name , item.getName() );
    }
}
