/*
 * Supplies book store fragments to callers that go through IFragmentService, either returning a
 * new BookStoreFragment for a page type or adding one to a container.
 */
package com.norlavio.reader.bookstore.fragment;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norlavio.reader.baselib.base.fragment.IFragmentService;

public class BookStoreFragmentService implements IFragmentService {

    @Override
    public Fragment getFragment(String pageType) {
        return new BookStoreFragment(pageType);
    }

    @Override
    public void newFragment(Activity context, int containerViewId, FragmentManager fragmentManager, Bundle bundle, String pageType) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The page type also serves as the transaction tag, so the fragment can be found by it
        // later.
        transaction.add(containerViewId, new BookStoreFragment(pageType), pageType);
        transaction.commit();
    }

}
