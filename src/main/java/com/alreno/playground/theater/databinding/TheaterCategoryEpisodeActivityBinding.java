/*
 * Declares the four views and the bindable CategoryEpisodeVM of the category-episode activity
 * layout, leaving setViewModel to a concrete subclass. Every inflate and bind overload ends in
 * ViewDataBinding with R.layout.theater_category_episode_activity. The overloads without a
 * component pass DataBindingUtil's default one.
 */
package com.alreno.playground.theater.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brimeto.base.ui.widget.CommonTitleBar;
import com.brimeto.base.ui.widget.CustomRecycleView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.alreno.playground.theater.R;
import com.alreno.playground.theater.viewmodel.CategoryEpisodeVM;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class TheaterCategoryEpisodeActivityBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar titleBar;

  @NonNull
  public final MagicIndicator mi;

  @NonNull
  public final CustomRecycleView recyclerView;

  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Set through setViewModel in the subclass and returned by getViewModel. It stays null until a
   * view model is set.
   */
  @Bindable
  protected CategoryEpisodeVM viewModel;

  /**
   * The view fields are final and filled only here. _localFieldCount is the number of observable
   * slots the subclass registers, which is 1 in TheaterCategoryEpisodeActivityBindingImpl.
   */
  protected TheaterCategoryEpisodeActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBar titleBar, MagicIndicator mi,
      CustomRecycleView recyclerView, SmartRefreshLayout srl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.mi = mi;
    this.recyclerView = recyclerView;
    this.srl = srl;
  }

  @NonNull
  public static TheaterCategoryEpisodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TheaterCategoryEpisodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterCategoryEpisodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TheaterCategoryEpisodeActivityBinding>inflateInternal(inflater, R.layout.theater_category_episode_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TheaterCategoryEpisodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the new view hierarchy is returned
    // unattached.
    return ViewDataBinding.<TheaterCategoryEpisodeActivityBinding>inflateInternal(inflater, R.layout.theater_category_episode_activity, null, false, component);
  }

  public static TheaterCategoryEpisodeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterCategoryEpisodeActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having been inflated from theater_category_episode_activity.
    return (TheaterCategoryEpisodeActivityBinding)bind(component, view, R.layout.theater_category_episode_activity);
  }

  @Nullable
  public CategoryEpisodeVM getViewModel() {
    return viewModel;
  }

  /**
   * An implementation must store the view model and schedule a rebind;
   * TheaterCategoryEpisodeActivityBindingImpl does this by setting a dirty bit.
   */
  public abstract void setViewModel(@Nullable CategoryEpisodeVM viewModel);
}
