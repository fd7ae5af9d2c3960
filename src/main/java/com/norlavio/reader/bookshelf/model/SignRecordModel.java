/*
 * Loads the sign-in history by passing the caller's params to BookShelfApi.getSignInRecordList.
 */
package com.norlavio.reader.bookshelf.model;

import com.norlavio.reader.baselib.net.HttpHelper;
import com.norlavio.reader.baselib.net.response.Response;
import com.norlavio.reader.bookshelf.api.BookShelfApi;
import com.norlavio.reader.bookshelf.bean.SignRecordBean;

import java.util.Map;

import io.reactivex.Observable;

public class SignRecordModel {

    /**
     * Creates the API proxy through HttpHelper on each call; subscription is up to the caller.
     */
    public Observable<Response<SignRecordBean>> getSignInRecordList(Map<String, String> params) {
        return HttpHelper.getInstance().create(BookShelfApi.class).getSignInRecordList(params);
    }
}
