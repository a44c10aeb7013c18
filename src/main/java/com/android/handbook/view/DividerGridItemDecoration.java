package com.android.handbook.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.handbook.util.ScreenUtils;

/**
 * An even gap of the given size in dp between the cells of a grid.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private final int mHalf;

    public DividerGridItemDecoration(Context context, int space) {
        mHalf = ScreenUtils.dpToPxInt(context, space) / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(mHalf, mHalf, mHalf, mHalf);
    }
}
