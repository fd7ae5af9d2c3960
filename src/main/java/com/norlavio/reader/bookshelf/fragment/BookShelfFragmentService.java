/*
 * Supplies the bookshelf fragment through IFragmentService: getFragment returns a new
 * BookShelfFragment for any key, and newFragment adds a new one to the given container id under
 * the tag and commits.
 */
package com.norlavio.reader.bookshelf.fragment;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norlavio.reader.baselib.base.fragment.IFragmentService;

public class BookShelfFragmentService implements IFragmentService {
    @Override
    public Fragment getFragment(String key) {
        return new BookShelfFragment();
    }


    @Override
    public void newFragment(Activity activity, int i, FragmentManager fragmentManager, Bundle bundle, String tag) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        BookShelfFragment fragment = new BookShelfFragment();
        transaction.add(i, fragment, tag);
        transaction.commit();
    }
}
