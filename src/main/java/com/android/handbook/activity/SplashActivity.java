/*
 * Entry screen: asks for phone-state, storage and location permissions and, only once all are
 * granted, fetches a remote config. The config can close the app or choose between the splash ad
 * screen and the bookshelf, and the next screen opens no sooner than 1.5 seconds after the fetch
 * began. A refusal shows a dialog whose buttons either ask again or close the screen, and the back
 * key is ignored throughout.
 */
package com.android.handbook.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.android.handbook.R;
import com.android.handbook.util.JSONUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

public class SplashActivity extends AppCompatActivity {

    /**
     * Minimum time in milliseconds from the start of the fetch to leaving this screen.
     */
    private static final int INTERVAL = 1500;

    /**
     * System property holding the remote config's address.
     */
    public static final String CONFIG_URL_PROPERTY = "handbook.config.url";

    public static final String[] PERMISSIONS =
            new String[]{
                    //手机信息，用作第三方统计
                    Manifest.permission.READ_PHONE_STATE,
                    //外部存储写入，用作版本升级
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    //外部存储读取，用作版本升级
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    //定位权限，用作第三方统计
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
            };

    /**
     * Set when the fetch starts; onPostExecute measures the elapsed time from it.
     */
    private long fetchStartTime = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        //默认读一次配置
        checkPermission();
    }

    /**
     * 检测是可以用某权限，如果未获得权限就弹框请求权限
     */
    protected void checkPermission() {
        // With several permissions, request emits one Boolean that is true only if every one was
        // granted.
        RxPermissions rxPermissions = new RxPermissions(SplashActivity.this);
        rxPermissions
                .request(PERMISSIONS)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            getConfig();
                        } else {
                            // Skips the dialog when the screen is already closing.
                            if (isFinishing()) {
                                return;
                            }

                            showDialog();
                        }
                    }
                });
    }

    /**
     * The network read runs on a background thread; the anonymous task keeps a reference to the
     * activity, hence the lint suppression.
     */
    @SuppressLint("StaticFieldLeak")
    private void getConfig() {
        fetchStartTime = System.currentTimeMillis();
        new AsyncTask<Void, Void, String>() {

            @Override
            protected String doInBackground(Void... voids) {

                try {
                    // Any failure here yields an empty string, which goes through the same parsing
                    // in onPostExecute.
                    // The address is a setting, so a run can point it at a config server of its own.
                    Document doc = Jsoup.connect(System.getProperty(CONFIG_URL_PROPERTY,
                            "https://config.example/api/android/config.json")).get();
                    // The page's body text is what JSONUtils then reads the flags from.
                    return doc.body().text();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return "";
            }


            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                // The screen may have closed during the fetch; nothing is started then.
                if (isFinishing()) {
                    return;
                }

                boolean closeApp = JSONUtils.getBoolean(s, "closeApp", false);
                final boolean openAd = JSONUtils.getBoolean(s, "openAd", false);

                // closeApp takes precedence over openAd: the screen finishes without opening any
                // other.
                if (closeApp) {
                    SplashActivity.this.finish();
                    return;
                }

                // Example: a fetch taking 400 ms gives a delay of 1500 - 400 = 1100 ms; one taking
                // 2000 ms gives 0, so the next screen opens at once.
                long time = 0;
                if (System.currentTimeMillis() - fetchStartTime < INTERVAL) {
                    time = INTERVAL - (System.currentTimeMillis() - fetchStartTime);
                }

                // Handler() binds to the current thread's looper; onPostExecute runs on the main
                // thread, so run does too.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (openAd) {
                            SplashADActivity.start(SplashActivity.this);
                        } else {
                            MainActivity.start(SplashActivity.this);
                        }

                        // Finishing here keeps the splash off the back stack behind the next
                        // screen.
                        SplashActivity.this.finish();
                    }
                }, time);
            }
        }.execute();

    }

    private void showDialog() {
        //弹框提示用户手动打开
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("为了保证您正常地使用APP,当我们获取您的存储空间和定位权限时，请点击允许，拒绝后APP将无法正常运行。\n\n存储权限:用作APP版本升级\n手机信息和定位权限:用作第三方统计\n")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Asking again repeats the permission flow, so the dialog returns until
                        // all are granted or the user quits.
                        checkPermission();
                    }
                })
                .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                }).show();
    }

    //防止用户返回键退出此界面
    @Override
    public void onBackPressed() {

    }
}
