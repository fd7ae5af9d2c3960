/*
 * Wraps the sign-in calls of BookShelfApi: the calendar list, the sign-in itself and the double
 * reward claim. Each passes the params map through and returns the Observable unsubscribed.
 */
package com.norlavio.reader.bookshelf.model;

import com.norlavio.reader.baselib.net.HttpHelper;
import com.norlavio.reader.baselib.net.response.Response;
import com.norlavio.reader.bookshelf.api.BookShelfApi;
import com.norlavio.reader.bookshelf.bean.SignInBean;
import com.norlavio.reader.bookshelf.bean.SignResultBean;

import java.util.Map;

import io.reactivex.Observable;

public class SignModel {

    public Observable<Response<SignInBean>> getSignInList(Map<String, String> params) {
        return HttpHelper.getInstance().create(BookShelfApi.class).getSignInList(params);
    }

    public Observable<Response<SignResultBean>> startSignIn(Map<String, String> params) {
        return HttpHelper.getInstance().create(BookShelfApi.class).startSignIn(params);
    }

    /**
     * The body is typed as plain Object, so only the Response wrapper's own fields are typed for
     * the caller.
     */
    public Observable<Response<Object>> startDoubleSignIn(Map<String, String> params) {
        return HttpHelper.getInstance().create(BookShelfApi.class).startDoubleSignIn(params);
    }
}
