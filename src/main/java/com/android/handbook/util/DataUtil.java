package com.android.handbook.util;

import android.text.TextUtils;

import com.android.handbook.entity.ContentEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Splits a chapter's content into pieces: &lt;img&gt;path&lt;/img&gt; is an asset image (type 1),
 * &lt;code&gt;...&lt;/code&gt; is code (type 2), and everything else, other tags included, is
 * text (type 0).
 */
public class DataUtil {

    private static final Pattern PIECE = Pattern.compile("<(img|code)>(.*?)</\\1>", Pattern.DOTALL);

    public static List<ContentEntity> handleData(String data) {
        List<ContentEntity> pieces = new ArrayList<>();
        if (TextUtils.isEmpty(data)) {
            return pieces;
        }
        Matcher matcher = PIECE.matcher(data);
        int start = 0;
        while (matcher.find()) {
            addText(pieces, data.substring(start, matcher.start()));
            pieces.add(new ContentEntity("img".equals(matcher.group(1)) ? 1 : 2, matcher.group(2).trim()));
            start = matcher.end();
        }
        addText(pieces, data.substring(start));
        return pieces;
    }

    private static void addText(List<ContentEntity> pieces, String text) {
        text = text.trim();
        if (!text.isEmpty()) {
            pieces.add(new ContentEntity(0, text));
        }
    }
}
