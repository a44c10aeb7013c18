package com.android.handbook.util;

import android.widget.Toast;

import com.android.handbook.App;

public class ToastUtil {

    public static void show(String msg) {
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
