/*
 * Registers this module's category fragment service with the shared FragmentServiceFactory when
 * the module is initialized, so later callers of the factory receive this implementation.
 */
package com.norlavio.reader.bookcategory;

import android.app.Application;

import com.norlavio.reader.baselib.base.IModuleApplication;
import com.norlavio.reader.baselib.base.fragment.FragmentServiceFactory;
import com.norlavio.reader.bookcategory.fragment.BookCategoryFragmentService;

public class BookCategoryApplication implements IModuleApplication {
    @Override
    public void init(Application application) {
        FragmentServiceFactory.getInstance().setCategoryFragmentService(new BookCategoryFragmentService());
    }
}
