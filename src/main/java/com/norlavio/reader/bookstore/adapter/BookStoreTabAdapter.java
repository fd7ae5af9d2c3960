/*
 * Holds the pages of a ViewPager as a list filled by addFragment; page index equals insertion
 * order, so the first fragment added is position 0.
 */
package com.norlavio.reader.bookstore.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BookStoreTabAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public BookStoreTabAdapter(@NonNull FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment) {
        // Stays null until the first addFragment, so pages must be added before the pager asks for
        // its count.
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
