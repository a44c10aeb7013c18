/*
 * Renders one chapter as a vertical run of views. DataUtil.handleData splits the chapter content
 * into typed pieces, and each piece is added to ll_content in order: type 0 as plain text, type 1
 * as an image loaded from assets, and type 2 as a code-styled text view. Images are scaled to fill
 * the screen width minus side margins while keeping their aspect ratio.
 */
package com.android.handbook.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.handbook.R;
import com.android.handbook.entity.ChapterEntity;
import com.android.handbook.entity.ContentEntity;
import com.android.handbook.util.DataUtil;
import com.android.handbook.util.ScreenUtils;
import com.android.handbook.util.ViewUtil;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class ReadAdapter extends XBaseAdapter<ChapterEntity> {

    public ReadAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected int getLayoutResId(int viewType) {
        return R.layout.item_read;
    }

    @Override
    protected void convert(BaseViewHolder holder , ChapterEntity item) {
        if (item == null){
            return;
        }
        LinearLayout ll_content = holder.getView(R.id.ll_content);
        // Holders are recycled, so views left from an earlier chapter must be cleared before new
        // pieces are added.
        ll_content.removeAllViews();

        List<ContentEntity> content_list = DataUtil.handleData(item.getContent());
        for (ContentEntity item_data : content_list) {
            // Pieces whose type is not 0, 1 or 2 add no view.
            int type = item_data.getType();
            String content = item_data.getContent();
            //文字
            if (type == 0) {
                TextView textview = ViewUtil.createTextView(mContext);
                textview.setText(content);
                ll_content.addView(textview);
            }
            //图片
            if (type == 1) {
                try {
                    // For an image piece, the content string is a path inside the app's assets.
                    InputStream is = mContext.getAssets().open(content);
                    Drawable drawable = Drawable.createFromStream(is , null);
                    is.close();

                    //计算缩放比例
                    int drawable_width = drawable.getIntrinsicWidth();
                    int drawable_height = drawable.getIntrinsicHeight();
                    // For example, an 800x400 drawable gives a ratio of 2.0.
                    float aspectRatio = drawable_width * 1.0f / drawable_height;

                    ImageView image_view = ViewUtil.createImageView(mContext);
                    // Screen width minus 20dp on each side; on a 1080px screen at density 3, 20dp
                    // is 60px, so the width is 1080 - 120 = 960, and with a ratio of 2.0 the
                    // height is 960 / 2.0 = 480.
                    int imageWidth = (int) (ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dpToPx(mContext , 20.0F) * 2.0F);
                    int imageHeight = (int) (imageWidth / aspectRatio);
                    LinearLayout.LayoutParams img_params = new LinearLayout.LayoutParams(
                            imageWidth ,
                            imageHeight);
                    //设置图片居中显示
                    img_params.gravity = Gravity.CENTER;
                    image_view.setLayoutParams(img_params);
                    image_view.setImageDrawable(drawable);
                    ll_content.addView(image_view);
                } catch (IOException e) {
                    // An image that fails to load is logged and left out, and the remaining pieces
                    // still render.
                    e.printStackTrace();
                }
            }
            //代码
            if (type == 2) {
                TextView textview = ViewUtil.createCodeTextView(mContext);
                textview.setText(content);
                ll_content.addView(textview);
            }
        }
    }
}
