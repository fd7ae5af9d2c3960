package com.norlavio.reader.mine;

import android.app.Application;

import com.norlavio.reader.baselib.base.IModuleApplication;
import com.norlavio.reader.baselib.base.fragment.FragmentServiceFactory;
import com.norlavio.reader.mine.fragment.BookMineFragmentService;

/**
 * On module init, registers the mine module's fragment service with the shared FragmentServiceFactory.
 */
public class BookMineApplication implements IModuleApplication {
    @Override
    public void init(Application context) {
        FragmentServiceFactory.getInstance().setMineFragmentService(new BookMineFragmentService());
    }
}
