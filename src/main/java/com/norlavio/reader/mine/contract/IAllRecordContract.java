package com.norlavio.reader.mine.contract;

import com.norlavio.reader.baselib.base.view.BaseIView;
import com.norlavio.reader.mine.bean.MineInfoBean;

/**
 * The account records screen: the coin header comes from the user's info.
 */
public interface IAllRecordContract {

    interface IAllRecordView extends BaseIView {
        void getUserInfoSuccess(MineInfoBean mineInfoBean);

        void getUserInfoFailed();
    }
}
