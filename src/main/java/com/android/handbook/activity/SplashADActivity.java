package com.android.handbook.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

/**
 * Stand-in for the ad splash: no ad network is named by the app, so it shows no ad, opens the
 * shelf and finishes.
 */
public class SplashADActivity extends AppCompatActivity {

    public static void start(Context context) {
        Intent starter = new Intent(context, SplashADActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainActivity.start(this);
        finish();
    }
}
