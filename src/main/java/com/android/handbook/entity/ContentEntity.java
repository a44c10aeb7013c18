package com.android.handbook.entity;

/**
 * One piece of a chapter's content: type 0 is text, 1 an asset image path and 2 code.
 */
public class ContentEntity {

    private final int type;
    private final String content;

    public ContentEntity(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
