package com.android.handbook.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.handbook.util.ScreenUtils;

/**
 * Base of the app's screens: sets the layout, binds its views, then calls initTop, initView and
 * initData in that order. The action bar shows a back arrow unless a screen turns it off, and
 * optionally a text on its right. No ad network is named by the app, so no ad is shown.
 */
public abstract class BaseAdActivity extends AppCompatActivity {

    protected Context mContext;

    private String mRightText;
    private View.OnClickListener mRightListener;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
        enableBack(true);
        initTop();
        initView();
        initData();
    }

    protected abstract int getLayoutResId();

    protected abstract void initTop();

    protected abstract void initView();

    protected abstract void initData();

    protected void enableBack(boolean enable) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(enable);
        }
    }

    protected void enableRight(String text, View.OnClickListener listener) {
        mRightText = text;
        mRightListener = listener;
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (mRightText != null) {
            TextView right = new TextView(this);
            int padding = ScreenUtils.dpToPxInt(this, 16);
            right.setPadding(padding, 0, padding, 0);
            right.setGravity(Gravity.CENTER);
            right.setText(mRightText);
            right.setOnClickListener(mRightListener);
            MenuItem item = menu.add(mRightText);
            item.setActionView(right);
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
