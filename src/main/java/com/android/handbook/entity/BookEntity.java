/*
 * Holds either a book shown in the book list (cover resource, name, summary, table) or a section
 * of chapters built by DBManager.query. The string getters replace null with "" and the chapter
 * getter creates an empty list when none is set, so callers never receive null. Each entity also
 * supplies a suspension header whose tag is its chapter name.
 */
package com.android.handbook.entity;

import com.android.handbook.view.suspension.ISuspensionInterface;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BookEntity implements ISuspensionInterface, Serializable {

    private String chapterName;
    private List<ChapterEntity> chapterEntities;
    private int pageResId;
    private String name;
    private String summary;
    private String table;

    public String getChapterName() {
        if (chapterName == null) {
            // The "" is stored, so later calls return the same value.
            chapterName = "";
        }
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public List<ChapterEntity> getChapterEntities() {
        if (chapterEntities == null) {
            // The new list is stored, so items added to the returned list change this entity.
            chapterEntities = new ArrayList<>();
        }
        return chapterEntities;
    }

    public void setChapterEntities(List<ChapterEntity> chapterEntities) {
        this.chapterEntities = chapterEntities;
    }

    public int getPageResId() {
        return pageResId;
    }

    public void setPageResId(int pageResId) {
        this.pageResId = pageResId;
    }

    public String getName() {
        if (name == null) {
            name = "";
        }
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSummary() {
        if (summary == null) {
            summary = "";
        }
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getTable() {
        if (table == null) {
            table = "";
        }
        return table;
    }

    public void setTable(String table) {
        this.table = table;
    }

    @Override
    public boolean isShowSuspension() {
        // Returns true for every entity, so each one shows a suspension header.
        return true;
    }

    @Override
    public String getSuspensionTag() {
        // Uses the chapter name as the tag, or "" when none is set.
        return getChapterName();
    }
}
