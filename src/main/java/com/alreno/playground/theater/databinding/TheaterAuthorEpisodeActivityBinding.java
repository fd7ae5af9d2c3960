/*
 * Holds the three mapped views of layout theater_author_episode_activity and the AuthorEpisodeVM
 * it binds, along with inflate and bind factories for that layout. The subclass's setViewModel
 * stores the view model in the protected field, and getViewModel reads it back, so it stays null
 * until a model is set. Factories without a component delegate with
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which pass the layout id to
 * ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.alreno.playground.theater.R;
import com.alreno.playground.theater.viewmodel.AuthorEpisodeVM;
import com.brimeto.base.ui.widget.CommonTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * An author's drama with all its episodes: title bar, refresh layout and the vlayout list the activity fills.
 */
public abstract class TheaterAuthorEpisodeActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final CommonTitleBar titleBar;

  @Bindable
  protected AuthorEpisodeVM viewModel;

  /**
   * The views arrive already located by the subclass; rv, srl and titleBar are final, so they
   * never change after this.
   */
  protected TheaterAuthorEpisodeActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      RecyclerView rv,
      SmartRefreshLayout srl,
      CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.srl = srl;
    this.titleBar = titleBar;
  }

  /**
   * The subclass implementation also sets a dirty bit, so the refresh-layout listeners are applied
   * again on the next pass.
   */
  public abstract void setViewModel(@Nullable AuthorEpisodeVM viewModel);

  @Nullable
  public AuthorEpisodeVM getViewModel() {
    return viewModel;
  }

  @NonNull
  public static TheaterAuthorEpisodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterAuthorEpisodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TheaterAuthorEpisodeActivityBinding>inflateInternal(inflater, R.layout.theater_author_episode_activity, root, attachToRoot, component);
  }

  @NonNull
  public static TheaterAuthorEpisodeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TheaterAuthorEpisodeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add getRoot() to a container.
    return ViewDataBinding.<TheaterAuthorEpisodeActivityBinding>inflateInternal(inflater, R.layout.theater_author_episode_activity, null, false, component);
  }

  public static TheaterAuthorEpisodeActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TheaterAuthorEpisodeActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (TheaterAuthorEpisodeActivityBinding)bind(component, view, R.layout.theater_author_episode_activity);
  }
}
