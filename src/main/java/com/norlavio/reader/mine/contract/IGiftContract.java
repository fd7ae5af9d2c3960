package com.norlavio.reader.mine.contract;

import com.norlavio.reader.baselib.base.view.BaseIView;
import com.norlavio.reader.mine.bean.GiftListsBean;

/**
 * The gift-coin list, a page at a time.
 */
public interface IGiftContract {

    interface IGiftView extends BaseIView {
        void getGiftListsSuccess(GiftListsBean giftListsBean);

        void getGiftListsFailed();
    }
}
