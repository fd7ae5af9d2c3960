package com.norlavio.reader.baselib.base.fragment;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * A module's way of handing its main fragment to the app without the app knowing the class.
 */
public interface IFragmentService {

    Fragment getFragment(String pageType);

    void newFragment(Activity activity, int containerViewId, FragmentManager fragmentManager, Bundle bundle, String tag);
}
