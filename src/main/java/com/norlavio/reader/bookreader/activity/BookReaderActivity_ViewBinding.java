/*
 * Binds the reader screen's views from a root view into 31 BookReaderActivity fields and clears
 * them again, following ButterKnife's Unbinder contract. It resolves the toolbar, drawer, page
 * view, chapter navigation, ad containers, player view and drawer catalogue list all at once, and
 * throws as soon as any id is missing or has the wrong type. It sets no listeners, so unbind only
 * nulls fields and can be called just once.
 */
package com.norlavio.reader.bookreader.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlavio.reader.baselib.widget.DragPlayerView;
import com.norlavio.reader.baselib.widget.MsgView;
import com.norlavio.reader.bookreader.ResourceIds;
import com.norlavio.reader.bookreader.view.page.PageView;
import com.norlavio.reader.bookreader.view.widget.AdFrameLayout;
import com.google.android.material.appbar.AppBarLayout;

public class BookReaderActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null value means the bindings have already been released.
     */
    private BookReaderActivity target;

    @UiThread
    public BookReaderActivity_ViewBinding(BookReaderActivity target) {
        // Searches from the window's decor view, so the activity's content view must be set before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BookReaderActivity_ViewBinding(BookReaderActivity target, View source) {
        // Stored before any lookup so that unbind can later clear exactly this activity's fields.
        this.target = target;

        // Each lookup throws if the id is absent under source or the view's class does not match;
        // the quoted field name appears in that message.
        target.mToolBar = Utils.findRequiredViewAsType(source, ResourceIds.Id.toolbar, "field 'mToolBar'", Toolbar.class);
        target.mDlSlide = Utils.findRequiredViewAsType(source, ResourceIds.Id.read_dl_slide, "field 'mDlSlide'", DrawerLayout.class);
        target.mAblTopMenu = Utils.findRequiredViewAsType(source, ResourceIds.Id.read_abl_top_menu, "field 'mAblTopMenu'", AppBarLayout.class);
        target.tv_title = Utils.findRequiredViewAsType(source, ResourceIds.Id.tv_title, "field 'tv_title'", TextView.class);
        target.mAddBookIv = Utils.findRequiredViewAsType(source, ResourceIds.Id.add_book_iv, "field 'mAddBookIv'", ImageView.class);
        // The page view is cast to the custom PageView, so the layout must declare that exact
        // class or a subclass for the cast check to pass.
        target.mPvPage = Utils.findRequiredViewAsType(source, ResourceIds.Id.read_pv_page, "field 'mPvPage'", PageView.class);
        target.mTvPageTip = Utils.findRequiredViewAsType(source, ResourceIds.Id.read_tv_page_tip, "field 'mTvPageTip'", TextView.class);
        target.mTipChapterTV = Utils.findRequiredViewAsType(source, ResourceIds.Id.page_tip_tv, "field 'mTipChapterTV'",
                TextView.class);
        target.mTipChapterLL = Utils.findRequiredViewAsType(source, ResourceIds.Id.read_tip_ll, "field 'mTipChapterLL'",
                LinearLayout.class);
        target.mLlBottomMenu = Utils.findRequiredViewAsType(source, ResourceIds.Id.read_ll_bottom_menu, "field 'mLlBottomMenu'", LinearLayout.class);
        target.mBottomLl = Utils.findRequiredViewAsType(source, ResourceIds.Id.bottom_ll, "field 'mBottomLl'", LinearLayout.class);
        target.mTvPreChapter = Utils.findRequiredViewAsType(source, ResourceIds.Id.read_tv_pre_chapter, "field 'mTvPreChapter'", TextView.class);
        target.mSbChapterProgress = Utils.findRequiredViewAsType(source, ResourceIds.Id.read_sb_chapter_progress, "field 'mSbChapterProgress'", SeekBar.class);
        target.mTvNextChapter = Utils.findRequiredViewAsType(source, ResourceIds.Id.read_tv_next_chapter, "field 'mTvNextChapter'", TextView.class);
        target.mTvCategory = Utils.findRequiredViewAsType(source, ResourceIds.Id.read_tv_category, "field 'mTvCategory'", TextView.class);
        target.mTvNightMode = Utils.findRequiredViewAsType(source, ResourceIds.Id.read_tv_night_mode, "field 'mTvNightMode'", TextView.class);
        target.mTvSetting = Utils.findRequiredViewAsType(source, ResourceIds.Id.read_tv_setting, "field 'mTvSetting'", TextView.class);
        target.bottom_menu_ll = Utils.findRequiredViewAsType(source, ResourceIds.Id.bottom_menu_ll, "field 'bottom_menu_ll'", LinearLayout.class);
        // The scroll-mode RecyclerView and the PageView above are both bound unconditionally, so
        // the layout must contain both.
        target.mUpDownRecyclerView = Utils.findRequiredViewAsType(source, ResourceIds.Id.upDownRecyclerView, "field 'mUpDownRecyclerView'", RecyclerView.class);
        target.mScrollRootLL = Utils.findRequiredViewAsType(source, ResourceIds.Id.scrollLL, "field 'mScrollRootLL'", RelativeLayout.class);
        // Custom container types such as AdFrameLayout and DragPlayerView are checked like
        // platform views, so changing a layout tag's class breaks binding here.
        target.mRealAdRl = Utils.findRequiredViewAsType(source, ResourceIds.Id.real_ad_rl, "field 'mRealAdRl'", AdFrameLayout.class);
        target.mBottomAdLl = Utils.findRequiredViewAsType(source, ResourceIds.Id.bottom_ad_ll, "field 'mBottomAdLl'", LinearLayout.class);
        target.mListenBookIv = Utils.findRequiredViewAsType(source, ResourceIds.Id.listen_book_iv, "field 'mListenBookIv'", ImageView.class);
        target.mReadPageTv = Utils.findRequiredViewAsType(source, ResourceIds.Id.read_page_tv, "field 'mReadPageTv'", MsgView.class);
        target.mPlayerView = Utils.findRequiredViewAsType(source, ResourceIds.Id.drag_view, "field 'mPlayerView'", DragPlayerView.class);
        // Bound as a ListView; the layout element with this id must be a ListView or a subclass of
        // it.
        target.mLvCategory = Utils.findRequiredViewAsType(source, ResourceIds.Id.read_iv_category, "field 'mLvCategory'", ListView.class);
        target.mLeftLl = Utils.findRequiredViewAsType(source, ResourceIds.Id.left_ll, "field 'mLeftLl'", LinearLayout.class);
        target.mCataTv = Utils.findRequiredViewAsType(source, ResourceIds.Id.cata_tv, "field 'mCataTv'", TextView.class);
        target.drawerTitleTv = Utils.findRequiredViewAsType(source, ResourceIds.Id.drawer_title_tv, "field 'drawerTitleTv'", TextView.class);
        target.drawercCapterTv = Utils.findRequiredViewAsType(source, ResourceIds.Id.drawer_chapter_tv, "field 'drawercCapterTv'", TextView.class);
        target.mSequenceTv = Utils.findRequiredViewAsType(source, ResourceIds.Id.sequence_tv, "field 'mSequenceTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookReaderActivity target = this.target;
        // A repeated unbind fails immediately rather than quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its own reference first, so the activity is no longer held by this
        // object even if clearing the fields is interrupted.
        this.target = null;

        // Every field assigned in the constructor is set to null here; when a binding is added or
        // removed, both lists must change together.
        target.mToolBar = null;
        target.mDlSlide = null;
        target.mAblTopMenu = null;
        target.tv_title = null;
        target.mAddBookIv = null;
        target.mPvPage = null;
        target.mTvPageTip = null;
        target.mTipChapterTV = null;
        target.mTipChapterLL = null;
        target.mLlBottomMenu = null;
        target.mBottomLl = null;
        target.mTvPreChapter = null;
        target.mSbChapterProgress = null;
        target.mTvNextChapter = null;
        target.mTvCategory = null;
        target.mTvNightMode = null;
        target.mTvSetting = null;
        target.bottom_menu_ll = null;
        target.mUpDownRecyclerView = null;
        target.mScrollRootLL = null;
        target.mRealAdRl = null;
        target.mBottomAdLl = null;
        target.mListenBookIv = null;
        target.mReadPageTv = null;
        target.mPlayerView = null;
        target.mLvCategory = null;
        target.mLeftLl = null;
        target.mCataTv = null;
        target.drawerTitleTv = null;
        target.drawercCapterTv = null;
        target.mSequenceTv = null;
    }
}
