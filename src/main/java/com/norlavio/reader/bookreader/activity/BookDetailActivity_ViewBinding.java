/*
 * Binds the detail screen's views from a root view into BookDetailActivity fields and wires the
 * close icon to exitActivity, using ButterKnife's Unbinder contract. The constructor resolves
 * every view at once and throws if any id is missing or has the wrong type. unbind must be called
 * exactly once, after which all bound fields and the click listener are cleared.
 */
package com.norlavio.reader.bookreader.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlavio.reader.baselib.widget.MsgView;
import com.norlavio.reader.bookreader.ResourceIds;

public class BookDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private BookDetailActivity target;

  /**
   * Held so unbind can detach the click listener, which captures target.
   */
  private View closeView;

  @UiThread
  public BookDetailActivity_ViewBinding(BookDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookDetailActivity_ViewBinding(final BookDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class; the quoted string names the field in that error.
    target.mRvBookLabels = Utils.findRequiredViewAsType(source, ResourceIds.Id.rv_book_labels, "field 'mRvBookLabels'", RecyclerView.class);
    target.mIvBookThumb = Utils.findRequiredViewAsType(source, ResourceIds.Id.iv_book_thumb, "field 'mIvBookThumb'", ImageView.class);
    target.mTvBookName = Utils.findRequiredViewAsType(source, ResourceIds.Id.tv_book_name, "field 'mTvBookName'", TextView.class);
    target.mTvBookRead = Utils.findRequiredViewAsType(source, ResourceIds.Id.tv_book_read, "field 'mTvBookRead'", TextView.class);
    target.mTvBookTitle = Utils.findRequiredViewAsType(source, ResourceIds.Id.tv_book_title, "field 'mTvBookTitle'", TextView.class);
    target.mTvBookAuthor = Utils.findRequiredViewAsType(source, ResourceIds.Id.tv_book_author, "field 'mTvBookAuthor'", TextView.class);
    target.mTvBookLabel = Utils.findRequiredViewAsType(source, ResourceIds.Id.tv_book_label, "field 'mTvBookLabel'", TextView.class);
    target.mBookFL = Utils.findRequiredViewAsType(source, ResourceIds.Id.fl_book_read, "field 'mBookFL'", LinearLayout .class);
    target.mNoNetLL = Utils.findRequiredViewAsType(source, ResourceIds.Id.no_net_ll, "field 'mNoNetLL'", LinearLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, ResourceIds.Id.scroll_view, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mRetryView = Utils.findRequiredViewAsType(source, ResourceIds.Id.retry_view, "field 'mRetryView'", MsgView.class);

    target.mAddBookIv = Utils.findRequiredViewAsType(source, ResourceIds.Id.add_book_iv, "field 'mAddBookIv'", ImageView.class);
    target.mAddBookTv = Utils.findRequiredViewAsType(source, ResourceIds.Id.add_book_tv, "field 'mAddBookTv'", TextView.class);
    target.mAddShelfLL = Utils.findRequiredViewAsType(source, ResourceIds.Id.add_shelf, "field 'mAddShelfLL'", LinearLayout.class);
    // Looked up as a plain View because only its click is needed; the message names exitActivity
    // as the method that depends on it.
    closeView = Utils.findRequiredView(source, ResourceIds.Id.close_iv, "method 'exitActivity'");
    // DebouncingOnClickListener ignores further clicks that arrive before the previous one has
    // been handled, so rapid taps call exitActivity only once.
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exitActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookDetailActivity target = this.target;
    // A second unbind fails fast instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvBookLabels = null;
    target.mIvBookThumb = null;
    target.mTvBookName = null;
    target.mTvBookRead = null;
    target.mTvBookTitle = null;
    target.mTvBookAuthor = null;
    target.mTvBookLabel = null;

    target.mBookFL = null;
    target.mNoNetLL = null;
    target.mNestedScrollView = null;
    target.mRetryView = null;
    target.mAddBookIv = null;
    target.mAddBookTv = null;
    target.mAddShelfLL = null;
    // Removes the listener before dropping the reference so the view no longer holds the anonymous
    // listener that captures the activity.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
