package com.brimeto.base.adapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment pager adapter whose pages follow their data: each page remembers the data it was
 * made for, so after notifyDataSetChanged a page keeps its fragment when its data is still shown
 * (at the same position, or moved to the one getDataPosition reports) and is dropped otherwise.
 * Pages out of the ViewPager's reach are removed, as by FragmentStatePagerAdapter.
 */
public abstract class OpenFragmentStatePagerAdapter<D, F extends Fragment> extends PagerAdapter {

    private static final class Page<D, F> {
        final F fragment;
        final D data;
        int position;

        Page(F fragment, D data, int position) {
            this.fragment = fragment;
            this.data = data;
            this.position = position;
        }
    }

    private final FragmentManager fragmentManager;
    private final List<Page<D, F>> pages = new ArrayList<>();
    private FragmentTransaction transaction;
    private Fragment primaryItem;

    public OpenFragmentStatePagerAdapter(@NonNull FragmentManager fm) {
        this.fragmentManager = fm;
    }

    /**
     * The fragment for the page at the position.
     */
    @NonNull
    public abstract F getItem(int position);

    /**
     * The data shown by the page at the position.
     */
    public abstract D getItemData(int position);

    /**
     * Whether a page made for oldData can go on showing newData.
     */
    public abstract boolean dataEquals(@Nullable D oldData, @Nullable D newData);

    /**
     * Where the data is now, or a negative number when it is gone.
     */
    public abstract int getDataPosition(@Nullable D data);

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @NonNull
    @Override
    @SuppressWarnings("deprecation")
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        for (Page<D, F> page : pages) {
            if (page.position == position) {
                return page;
            }
        }
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        F fragment = getItem(position);
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);
        Page<D, F> page = new Page<>(fragment, getItemData(position), position);
        pages.add(page);
        transaction.add(container.getId(), fragment);
        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Page<?, ?> page = (Page<?, ?>) object;
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        pages.remove(page);
        transaction.remove((Fragment) page.fragment);
        if (page.fragment == primaryItem) {
            primaryItem = null;
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) ((Page<?, ?>) object).fragment;
        if (fragment != primaryItem) {
            if (primaryItem != null) {
                primaryItem.setMenuVisibility(false);
                primaryItem.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            primaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (transaction != null) {
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((Fragment) ((Page<?, ?>) object).fragment).getView() == view;
    }

    /**
     * Unchanged while the page's data is still at its position; else the data's new position
     * (which the page then takes), or POSITION_NONE when the data is gone.
     */
    @Override
    @SuppressWarnings("unchecked")
    public int getItemPosition(@NonNull Object object) {
        Page<D, F> page = (Page<D, F>) object;
        if (page.position < getCount() && dataEquals(page.data, getItemData(page.position))) {
            return POSITION_UNCHANGED;
        }
        int newPosition = getDataPosition(page.data);
        if (newPosition < 0 || newPosition >= getCount()) {
            return POSITION_NONE;
        }
        page.position = newPosition;
        return newPosition;
    }

    @Nullable
    @Override
    public Parcelable saveState() {
        Bundle state = null;
        int index = 0;
        for (Page<D, F> page : pages) {
            if (page.fragment.isAdded()) {
                if (state == null) {
                    state = new Bundle();
                }
                fragmentManager.putFragment(state, "f" + index++, page.fragment);
            }
        }
        return state;
    }

    @Override
    public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
        if (state == null) {
            return;
        }
        Bundle bundle = (Bundle) state;
        bundle.setClassLoader(loader);
        for (String key : bundle.keySet()) {
            if (key.startsWith("f")) {
                Fragment fragment = fragmentManager.getFragment(bundle, key);
                if (fragment != null) {
                    if (transaction == null) {
                        transaction = fragmentManager.beginTransaction();
                    }
                    transaction.remove(fragment);
                }
            }
        }
    }
}
