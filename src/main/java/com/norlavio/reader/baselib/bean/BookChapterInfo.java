/*
 * Carries one chapter read response: the book's header, the chapter's text and unlock data, the
 * coin balance and amounts needed, VIP and bulk-buy button data, a list of position entries, a
 * VIP-stay block with tip images, expiring coins and a titled message with a button text. All
 * fields but status are read through getters; status and the chapter's can_view are the only
 * values the shown code lets a caller change. Any nested object or list left unfilled stays null,
 * so callers check before reading into it.
 */
package com.norlavio.reader.baselib.bean;

import java.util.List;

/**
 * Content and unlock state of one chapter. status is set on the client (load error).
 */
public class BookChapterInfo {

    private BookInfoDTO book_info;
    private ChapterInfoDTO chapter_info;
    private CoinInfo coin_info;
    private UserVipBtn user_vip;
    private List<PositionOrderBean> position_order;
    private MultipleBuyBtn multiple_buy;
    private BookVipStay book_vip_stay;
    private ExpireCoinBean expire_coin;
    /**
     * expire_vip is plain text, unlike expire_coin, which is an object with its own texts.
     */
    private String expire_vip;
    private ShowMsg showMsg;
    /**
     * Primitive, so it reads false, not null, when never filled.
     */
    private boolean today_give;
    /**
     * Also a primitive: 0 until setStatus is called or a value is filled.
     */
    private int status;

    public BookInfoDTO getBook_info() {
        return book_info;
    }

    public ChapterInfoDTO getChapter_info() {
        return chapter_info;
    }

    public CoinInfo getCoin_info() {
        return coin_info;
    }

    public UserVipBtn getUser_vip() {
        return user_vip;
    }

    public List<PositionOrderBean> getPosition_order() {
        return position_order;
    }

    public MultipleBuyBtn getMultiple_buy() {
        return multiple_buy;
    }

    public BookVipStay getBook_vip_stay() {
        return book_vip_stay;
    }

    public ExpireCoinBean getExpire_coin() {
        return expire_coin;
    }

    public String getExpire_vip() {
        return expire_vip;
    }

    public ShowMsg getShowMsg() {
        return showMsg;
    }

    public boolean isToday_give() {
        return today_give;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * BookChapterListInfo has its own BookInfoDTO with other fields; the two are separate classes
     * that share a simple name.
     */
    public static class BookInfoDTO {

        private String name;
        private String author;
        private String thumb;
        private String type;
        private String channel;
        private int vip;
        private int is_bookshelf;
        /**
         * id and cnum are strings, so any numeric use needs parsing.
         */
        private String id;
        private String cnum;
        private String end;
        /**
         * This status is a String, separate from the outer int status and from BookVipStay's int
         * status.
         */
        private String status;

        public String getName() {
            return name;
        }

        public String getAuthor() {
            return author;
        }

        public String getThumb() {
            return thumb;
        }

        public String getType() {
            return type;
        }

        public String getChannel() {
            return channel;
        }

        public int getVip() {
            return vip;
        }

        public int getIs_bookshelf() {
            return is_bookshelf;
        }

        public String getId() {
            return id;
        }

        public String getCnum() {
            return cnum;
        }

        public String getEnd() {
            return end;
        }

        public String getStatus() {
            return status;
        }
    }

    /**
     * One chapter's identity, text and unlock data; voice holds its timed audio segments when
     * present.
     */
    public static class ChapterInfoDTO {

        private String cid;
        private int sort;
        private String charpterName;
        private String content;
        /**
         * can_view is a String with a setter, so its value can be changed on the client after
         * loading.
         */
        private String can_view;
        private int vip;
        /**
         * price is an int, while the coin amounts in CoinInfo are strings.
         */
        private int price;
        private int show_ad;
        private String unlock_btn_text;
        private String unlock_token;
        /**
         * Null when absent; there are then no audio segments to read.
         */
        private AudioBookChapterBean voice;

        public String getCid() {
            return cid;
        }

        public int getSort() {
            return sort;
        }

        public String getCharpterName() {
            return charpterName;
        }

        public String getContent() {
            return content;
        }

        public String getCan_view() {
            return can_view;
        }

        public void setCan_view(String can_view) {
            this.can_view = can_view;
        }

        public int getVip() {
            return vip;
        }

        public int getPrice() {
            return price;
        }

        public int getShow_ad() {
            return show_ad;
        }

        public String getUnlock_btn_text() {
            return unlock_btn_text;
        }

        public String getUnlock_token() {
            return unlock_token;
        }

        public AudioBookChapterBean getVoice() {
            return voice;
        }
    }

    /**
     * The coin balance is an int but the needed amounts are strings, so comparing them needs
     * parsing first.
     */
    public static class CoinInfo {

        private int coin_balance;
        private String coin_need;
        private String vip_coin_need;
        /**
         * Named is_free, so its getter reads isIs_free.
         */
        private boolean is_free;

        public int getCoin_balance() {
            return coin_balance;
        }

        public String getCoin_need() {
            return coin_need;
        }

        public String getVip_coin_need() {
            return vip_coin_need;
        }

        public boolean isIs_free() {
            return is_free;
        }
    }

    public static class UserVipBtn {

        private int is_user_vip;
        private String user_vip_button;

        public int getIs_user_vip() {
            return is_user_vip;
        }

        public String getUser_vip_button() {
            return user_vip_button;
        }
    }

    /**
     * One entry of position_order: a key, a button type, and separate content and listen_content
     * texts.
     */
    public static class PositionOrderBean {

        private String key;
        private String button_type;
        private String content;
        private String listen_content;

        public String getKey() {
            return key;
        }

        public String getButton_type() {
            return button_type;
        }

        public String getContent() {
            return content;
        }

        public String getListen_content() {
            return listen_content;
        }
    }

    /**
     * Bulk-buy data: an int is_multiple_buy with button and discount texts.
     */
    public static class MultipleBuyBtn {

        private int is_multiple_buy;
        private String button;
        private String discount;

        public int getIs_multiple_buy() {
            return is_multiple_buy;
        }

        public String getButton() {
            return button;
        }

        public String getDiscount() {
            return discount;
        }
    }

    /**
     * Its int status belongs to this block alone, not to the chapter's status.
     */
    public static class BookVipStay {

        private int status;
        private int number;
        private String tip_image;
        private String tip_button_image;
        private String tip_button_false;

        public int getStatus() {
            return status;
        }

        public int getNumber() {
            return number;
        }

        public String getTip_image() {
            return tip_image;
        }

        public String getTip_button_image() {
            return tip_button_image;
        }

        public String getTip_button_false() {
            return tip_button_false;
        }
    }

    /**
     * Expiring coins: an int amount plus the message and the two button texts of its prompt.
     */
    public static class ExpireCoinBean {

        private int coin;
        private String content;
        private String cancelText;
        private String okText;

        public int getCoin() {
            return coin;
        }

        public String getContent() {
            return content;
        }

        public String getCancelText() {
            return cancelText;
        }

        public String getOkText() {
            return okText;
        }
    }

    /**
     * A message with title, body and button text; the field is the camelCase showMsg, unlike the
     * snake_case fields around it.
     */
    public static class ShowMsg {

        private String title;
        private String msg;
        private String button;

        public String getTitle() {
            return title;
        }

        public String getMsg() {
            return msg;
        }

        public String getButton() {
            return button;
        }
    }
}
