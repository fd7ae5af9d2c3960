/*
 * Connects SmartRefreshLayout's pull-to-refresh and load-more callbacks to view model commands
 * given as layout attributes. Because requireAll is false, data binding calls the adapter when
 * either attribute is set and passes null for the one that is absent.
 */
package com.brimeto.base.binding.refreshview;

import androidx.annotation.NonNull;
import androidx.databinding.BindingAdapter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * Binding adapters of SmartRefreshLayout.
 */
public class ViewAdapter {

    /**
     * Pull-to-refresh runs onRefreshCommand and load-more onLoadMoreCommand; a missing command
     * leaves that listener unset.
     */
    @BindingAdapter(value = {"onRefreshCommand", "onLoadMoreCommand"}, requireAll = false)
    public static void refreshListener(SmartRefreshLayout layout, final BindingCommand onRefreshCommand,
                                       final BindingCommand onLoadMoreCommand) {
        if (onRefreshCommand != null) {
            layout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // The RefreshLayout argument goes unused, because execute() takes no
                    // parameter, so the command cannot tell which layout fired.
                    onRefreshCommand.execute();
                }
            });
        }
        if (onLoadMoreCommand != null) {
            // Each binding pass that has a command installs a fresh listener, which takes the
            // place of the one the layout held before.
            layout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    onLoadMoreCommand.execute();
                }
            });
        }
    }
}
