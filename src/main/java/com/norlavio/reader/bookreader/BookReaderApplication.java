/*
 * An application-level module init hook that does nothing when called.
 */
package com.norlavio.reader.bookreader;

import android.app.Application;

import com.norlavio.reader.baselib.base.IModuleApplication;

public class BookReaderApplication implements IModuleApplication {

    @Override
    public void init(Application application) {
    }
}
