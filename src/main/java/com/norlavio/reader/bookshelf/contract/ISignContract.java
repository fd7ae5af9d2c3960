/*
 * Lists the sign-in screen's two success callbacks: the sign-in list and the sign-in result.
 */
package com.norlavio.reader.bookshelf.contract;

import com.norlavio.reader.baselib.base.view.BaseIView;
import com.norlavio.reader.bookshelf.bean.SignInBean;
import com.norlavio.reader.bookshelf.bean.SignResultBean;

/**
 * The daily sign-in screen.
 */
public interface ISignContract {

    interface ISignActivityView extends BaseIView {
        void getSignInListSuccess(SignInBean signInBean);

        void signSuccess(SignResultBean signResultBean);
    }
}
