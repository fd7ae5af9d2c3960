/*
 * Registers a new BookShelfFragmentService with the shared FragmentServiceFactory singleton when
 * the module is initialised, so that the factory hands out this module's bookshelf fragment
 * service.
 */
package com.norlavio.reader.bookshelf;

import android.app.Application;

import com.norlavio.reader.baselib.base.IModuleApplication;
import com.norlavio.reader.baselib.base.fragment.FragmentServiceFactory;
import com.norlavio.reader.bookshelf.fragment.BookShelfFragmentService;

public class BookShelfApplication implements IModuleApplication {

    @Override
    public void init(Application application) {
        FragmentServiceFactory.getInstance().setBookShelfFragmentService(new BookShelfFragmentService());
    }
}
