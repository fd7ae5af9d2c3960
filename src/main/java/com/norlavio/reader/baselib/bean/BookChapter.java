/*
 * Holds one book chapter's data: which book it belongs to, its title, link and text, plus start,
 * end, position and page index values. Every field is public, so callers may read or assign fields
 * directly or go through the accessors, which only read or assign the matching field.
 */
package com.norlavio.reader.baselib.bean;

public class BookChapter {

    public String bookId;// 书id
    public String title;//章节名称
    public String chapterLink;
    public String content;// 内容

    /**
     * Nothing here checks that start comes before end, and both stay 0 until set.
     */
    public long start;
    public long end;
    public int position;
    /**
     * pageIndex is 0 until setPageIndex runs, and nothing here bounds it.
     */
    public int pageIndex;
    /**
     * "0" while the chapter is locked for the user; the catalog greys such chapters.
     */
    public String can_view;

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }


    public String getTitle() {
        return title;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public String getChapterLink() {
        return chapterLink;
    }

    public void setChapterLink(String chapterLink) {
        this.chapterLink = chapterLink;
    }

    public String getContent() {
        return content;
    }
    public void setContent(String content) {
        this.content = content;
    }


    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;

    }

    public void setEnd(long end) {
        this.end = end;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * can_view has no setter, so code must assign the public field directly, and this returns null
     * until it does.
     */
    public String getCan_view() {
        return can_view;
    }
}
