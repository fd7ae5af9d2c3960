/*
 * Module start-up hook: when the host calls init, it registers a new BookStoreFragmentService with
 * the shared FragmentServiceFactory, so later lookups through that factory get this module's
 * fragment service.
 */
package com.norlavio.reader.bookstore;

import android.app.Application;

import com.norlavio.reader.baselib.base.IModuleApplication;
import com.norlavio.reader.baselib.base.fragment.FragmentServiceFactory;
import com.norlavio.reader.bookstore.fragment.BookStoreFragmentService;

public class BookStoreApplication implements IModuleApplication {
    @Override
    public void init(Application context) {
        FragmentServiceFactory.getInstance().setBookStoreFragmentService(new BookStoreFragmentService());
    }
}
