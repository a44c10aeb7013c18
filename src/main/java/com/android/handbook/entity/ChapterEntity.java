package com.android.handbook.entity;

import com.android.handbook.view.suspension.ISuspensionInterface;

import java.io.Serializable;

/**
 * One chapter row of a book's table. Its floating header in the reader is its title.
 */
public class ChapterEntity implements ISuspensionInterface, Serializable {

    private long id;
    private String title;
    private String content;

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        if (title == null) {
            title = "";
        }
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        if (content == null) {
            content = "";
        }
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public boolean isShowSuspension() {
        return true;
    }

    @Override
    public String getSuspensionTag() {
        return getTitle();
    }
}
