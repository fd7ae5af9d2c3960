/*
 * Backs a ViewPager with fragments appended in display order through addFragment; the pager then
 * reads the count and each page by position from that list.
 */
package com.norlavio.reader.baselib.widget;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BookPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public BookPagerAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment) {
        // Created on first add, so getCount needs an addFragment call first.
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
