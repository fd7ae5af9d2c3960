package com.norlavio.reader.mine.contract;

import com.norlavio.reader.baselib.base.view.BaseIView;

/**
 * The coin account screen (old): the auto-buy switch.
 */
public interface ICoinAccountContract {

    interface ICoinAccountView extends BaseIView {
        void setAutoBuySuccess();
    }
}
