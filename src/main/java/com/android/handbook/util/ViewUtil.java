package com.android.handbook.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views for the pieces of a chapter in the reader, with the reader's 20dp side margin.
 */
public class ViewUtil {

    public static TextView createTextView(Context context) {
        TextView textView = new TextView(context);
        int side = ScreenUtils.dpToPxInt(context, 20);
        int top = ScreenUtils.dpToPxInt(context, 8);
        textView.setPadding(side, top, side, top);
        textView.setTextSize(16);
        textView.setTextColor(Color.parseColor("#333333"));
        textView.setLineSpacing(0, 1.3F);
        return textView;
    }

    public static ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return imageView;
    }

    public static TextView createCodeTextView(Context context) {
        TextView textView = createTextView(context);
        textView.setTextSize(13);
        textView.setTypeface(Typeface.MONOSPACE);
        textView.setBackgroundColor(Color.parseColor("#F2F2F2"));
        return textView;
    }
}
