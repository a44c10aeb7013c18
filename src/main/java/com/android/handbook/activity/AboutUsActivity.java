package com.android.handbook.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import butterknife.BindView;

import com.android.handbook.R;

/**
 * Shows the app's name (in the layout) and its version.
 */
public class AboutUsActivity extends BaseAdActivity {

    @BindView(R.id.tv_version)
    TextView mTvVersion;

    public static void start(Context context) {
        Intent starter = new Intent(context, AboutUsActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initTop() {
        setTitle("关于");
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        try {
            mTvVersion.setText("V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
