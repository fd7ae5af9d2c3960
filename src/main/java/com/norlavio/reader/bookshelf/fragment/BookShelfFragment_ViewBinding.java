/*
 * Fills a BookShelfFragment's fields with three views from its layout: the content ViewPager, the
 * cancel text and the scrolling tab indicator. unbind sets all three back to null and lets go of
 * the fragment. A binding is meant for one bind and exactly one unbind.
 */
package com.norlavio.reader.bookshelf.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlavio.reader.bookshelf.BookShelfResIds;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BookShelfFragment_ViewBinding implements Unbinder {
    private BookShelfFragment target;

    @UiThread
    public BookShelfFragment_ViewBinding(BookShelfFragment target, View source) {
        this.target = target;

        // Each lookup must find a view of the named class under source, otherwise it throws and
        // the fragment gets none of the later fields.
        target.mVpNovelContent = Utils.findRequiredViewAsType(source, BookShelfResIds.id.vp_novel_content, "field 'mVpNovelContent'", ViewPager.class);
        target.mCancelTv = Utils.findRequiredViewAsType(source, BookShelfResIds.id.cancel_tv, "field 'mCancelTv'", TextView.class);
        target.mScrollIndicator = Utils.findRequiredViewAsType(source, BookShelfResIds.id.magic_scroll_indicator, "field 'mScrollIndicator'", MagicIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy is taken so this.target can be nulled before the fields are cleared; a
        // second call finds null and throws.
        BookShelfFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mVpNovelContent = null;
        target.mCancelTv = null;
        target.mScrollIndicator = null;
    }
}
