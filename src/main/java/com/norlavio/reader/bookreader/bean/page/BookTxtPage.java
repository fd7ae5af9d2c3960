/*
 * Holds one laid-out page of a chapter for a multi-type list: a list of LineData, a count of title
 * lines, several position numbers, word index bounds and the chapter's purchase and unlock data,
 * all as plain fields. Only getItemType has logic; every other method stores or returns its field
 * unchanged, handing back the same list and objects it was given. A fresh page has null
 * references, zero numbers and both flags false, so it reports type 1 until isCustomView or
 * isEndPage is set.
 */
package com.norlavio.reader.bookreader.bean.page;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.norlavio.reader.baselib.bean.BookChapterInfo;
import com.norlavio.reader.bookreader.bean.LineData;

import java.util.List;

/**
 * One page of a chapter as laid out by PageLoader: its lines and the chapter's lock state.
 * Row type in the scroll list: 1 text, 2 ad page (isCustomView), 3 end page (isEndPage).
 */
public class BookTxtPage implements MultiItemEntity {

    /**
     * Public as well as behind getLines and setLines, so both paths reach the same list; it stays
     * null until set.
     */
    public List<LineData> lines;
    /**
     * Public like lines and 0 until set; nothing here ties it to the size of lines.
     */
    public int titleLines;
    /**
     * Read by getItemType before isEndPage, so this flag wins when both are true.
     */
    public boolean isCustomView;
    public boolean isEndPage;
    private String title;
    private int position;
    private int visiblePosition;
    private int chapterPosition;
    private int totalPage;
    /**
     * firstWordIndex and endWordIndex are stored as given; nothing here orders them or bounds them
     * by the lines.
     */
    private int firstWordIndex;
    private int endWordIndex;
    private int status;
    private int bookIsVip;
    private int price;
    /**
     * Kept as a String rather than a boolean, and its value is not checked here.
     */
    private String can_view;
    private String unlock_btn_text;
    private String unlock_token;
    private boolean unlock;
    private boolean remove;
    /**
     * This list and the four BookChapterInfo objects below are held by reference, so changes made
     * to them through another holder show up on this page too.
     */
    private List<BookChapterInfo.PositionOrderBean> position_order;
    private BookChapterInfo.BookVipStay bookVipStay;
    private BookChapterInfo.CoinInfo coinInfo;
    private BookChapterInfo.UserVipBtn user_vip;
    private BookChapterInfo.MultipleBuyBtn multiple_buy;

    @Override
    public int getItemType() {
        // Picks the row type by precedence: isCustomView true gives 2 whatever isEndPage holds,
        // else isEndPage true gives 3, else 1. For example isCustomView false with isEndPage true
        // returns 3, and both true returns 2.
        return isCustomView ? 2 : isEndPage ? 3 : 1;
    }

    /**
     * Returns the stored list itself, so edits to the returned list change this page's lines.
     */
    public List<LineData> getLines() {
        return lines;
    }

    public void setLines(List<LineData> lines) {
        this.lines = lines;
    }

    public int getTitleLines() {
        return titleLines;
    }

    public void setTitleLines(int titleLines) {
        this.titleLines = titleLines;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getVisiblePosition() {
        return visiblePosition;
    }

    public void setVisiblePosition(int visiblePosition) {
        this.visiblePosition = visiblePosition;
    }

    public int getChapterPosition() {
        return chapterPosition;
    }

    public void setChapterPosition(int chapterPosition) {
        this.chapterPosition = chapterPosition;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getFirstWordIndex() {
        return firstWordIndex;
    }

    public void setFirstWordIndex(int firstWordIndex) {
        this.firstWordIndex = firstWordIndex;
    }

    public int getEndWordIndex() {
        return endWordIndex;
    }

    public void setEndWordIndex(int endWordIndex) {
        this.endWordIndex = endWordIndex;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getBookIsVip() {
        return bookIsVip;
    }

    public void setBookIsVip(int bookIsVip) {
        this.bookIsVip = bookIsVip;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getCan_view() {
        return can_view;
    }

    public void setCan_view(String can_view) {
        this.can_view = can_view;
    }

    public void setUnlock_btn_text(String unlock_btn_text) {
        this.unlock_btn_text = unlock_btn_text;
    }

    public void setUnlock_token(String unlock_token) {
        this.unlock_token = unlock_token;
    }

    public boolean isUnlock() {
        return unlock;
    }

    public void setUnlock(boolean unlock) {
        this.unlock = unlock;
    }

    public boolean isRemove() {
        return remove;
    }

    public void setRemove(boolean remove) {
        this.remove = remove;
    }

    public List<BookChapterInfo.PositionOrderBean> getPosition_order() {
        return position_order;
    }

    public void setPosition_order(List<BookChapterInfo.PositionOrderBean> position_order) {
        this.position_order = position_order;
    }

    public BookChapterInfo.BookVipStay getBookVipStay() {
        return bookVipStay;
    }

    public void setBookVipStay(BookChapterInfo.BookVipStay bookVipStay) {
        this.bookVipStay = bookVipStay;
    }

    public BookChapterInfo.CoinInfo getCoinInfo() {
        return coinInfo;
    }

    public void setCoinInfo(BookChapterInfo.CoinInfo coinInfo) {
        this.coinInfo = coinInfo;
    }

    public BookChapterInfo.UserVipBtn getUser_vip() {
        return user_vip;
    }

    public void setUser_vip(BookChapterInfo.UserVipBtn user_vip) {
        this.user_vip = user_vip;
    }

    public BookChapterInfo.MultipleBuyBtn getMultiple_buy() {
        return multiple_buy;
    }

    public void setMultiple_buy(BookChapterInfo.MultipleBuyBtn multiple_buy) {
        this.multiple_buy = multiple_buy;
    }
}
