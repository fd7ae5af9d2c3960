/*
 * Supplies the book category screen through IFragmentService: getFragment returns a new
 * BookCategoryFragment on every call whatever the tag, and newFragment does nothing.
 */
package com.norlavio.reader.bookcategory.fragment;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norlavio.reader.baselib.base.fragment.IFragmentService;

public class BookCategoryFragmentService implements IFragmentService {

    @Override
    public Fragment getFragment(String tag) {
        return new BookCategoryFragment();
    }

    @Override
    public void newFragment(Activity activity, int resId, FragmentManager fragmentManager, Bundle bundle, String tag) {
    }
}
