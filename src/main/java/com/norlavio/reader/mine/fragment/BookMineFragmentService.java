/*
 * Supplies the "mine" screen fragment to callers that work through IFragmentService. One method
 * returns a fresh fragment; the other builds one and commits it into a given container, and every
 * call creates a new BookMineFragment.
 */
package com.norlavio.reader.mine.fragment;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norlavio.reader.baselib.base.fragment.IFragmentService;

public class BookMineFragmentService implements IFragmentService {
    @Override
    public Fragment getFragment(String params) {
        return new BookMineFragment();
    }

    @Override
    public void newFragment(Activity activity, int containerId, FragmentManager fragmentManager, Bundle bundle, String fragmentTag) {
        // Uses add rather than replace, so two calls with the same container stack two fragments
        // in it. commit schedules the transaction rather than running it at once.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        BookMineFragment bookMineFragment = new BookMineFragment();
        fragmentTransaction.add(containerId, bookMineFragment, fragmentTag);
        fragmentTransaction.commit();
    }
}
