/*
 * Base for the app's list adapters. It passes no initial data to BaseQuickAdapter, keeps the
 * context, takes layouts from the subclass's getLayoutResId and switches the item load animation
 * off. It also adds helpers to replace the data, refresh a row by data index, and remove an item
 * by value.
 */
package com.android.handbook.adapter;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.animation.BaseAnimation;

import java.util.List;

public abstract class XBaseAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public XBaseAdapter(Context mContext) {
        super( null );
        this.mContext = mContext;
        // This virtual call runs before the subclass's own fields are set, so getLayoutResId must
        // not depend on them; the subclasses shown return constants.
        this.mLayoutResId = getLayoutResId( 0 );
        closeLoadAnimation();
    }

    public void closeLoadAnimation() {
        //去掉系统提供的Item刷新动画
        openLoadAnimation( new BaseAnimation() {
            @Override
            public Animator[] getAnimators(View view) {
                // An empty animator array means items appear with no animation.
                return new Animator[0];
            }
        } );
    }

    public void update(List<T> data) {
        setNewData( data );
    }

    public void update(int position) {
        // INVALID_POSITION (-1) is ignored.
        if (position != ListView.INVALID_POSITION) {
            // The position is a data index, so header rows are added; for example, data index 2
            // with one header refreshes adapter position 3.
            notifyItemChanged( position + getHeaderLayoutCount() );
        }
    }

    public void remove(T data) {
        if (data != null && mData.contains( data )) {
            // Removes the first element equal to data, found with indexOf.
            remove( mData.indexOf( data ) );
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent , int viewType) {
        // Sets the layout for this view type before the base class inflates from mLayoutResId.
        mLayoutResId = getLayoutResId( viewType );
        return super.onCreateViewHolder( parent , viewType );
    }

    protected abstract int getLayoutResId(int viewType);
}
