package com.norlavio.reader.baselib.base;

import android.app.Application;

/**
 * A module's start-up hook: AppApplication loads each module application by name and calls init once.
 */
public interface IModuleApplication {
    void init(Application context);
}
