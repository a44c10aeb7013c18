package com.android.handbook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.handbook.entity.ContentEntity;
import com.android.handbook.util.DataUtil;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataUtilTest {

    private static String describe(List<ContentEntity> pieces) {
        StringBuilder out = new StringBuilder();
        for (ContentEntity piece : pieces) {
            out.append(piece.getType()).append(':').append(piece.getContent()).append('|');
        }
        return out.toString();
    }

    @Test
    public void splitsTextImagesAndCode() {
        assertEquals("0:<b>plain</b> text|", describe(DataUtil.handleData("<b>plain</b> text")));
        assertEquals("0:intro|1:img/a.png|0:then|2:int a = 1;\nint b = 2;|",
                describe(DataUtil.handleData("intro<img>img/a.png</img>then<code>int a = 1;\nint b = 2;</code>")));
    }

    @Test
    public void emptyContentHasNoPieces() {
        assertTrue(DataUtil.handleData("").isEmpty());
    }
}
