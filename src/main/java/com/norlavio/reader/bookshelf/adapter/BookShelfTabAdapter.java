/*
 * Supplies a ViewPager with fragments; pages appear in the order addFragment was called.
 */
package com.norlavio.reader.bookshelf.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BookShelfTabAdapter extends FragmentPagerAdapter {
    /**
     * Stays null until the first addFragment call, so getCount and getItem need at least one
     * fragment added before the pager asks for pages.
     */
    private List<Fragment> fragments;

    public BookShelfTabAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment) {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.add(fragment);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


}
