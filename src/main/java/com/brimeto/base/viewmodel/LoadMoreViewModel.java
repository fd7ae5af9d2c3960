package com.brimeto.base.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * View model of a paged list: a refresh loads page 1, {@link #loadMoreCommand} the next page,
 * both through {@link #loadData(boolean)}. Subclasses tell through {@link #hasMore} whether
 * another page exists.
 */
public class LoadMoreViewModel extends RefreshViewModel {
    /**
     * The page being loaded, from 1.
     */
    protected int pages = 1;

    public final MutableLiveData<Boolean> hasMore = new MutableLiveData<>();

    public final BindingCommand<Void> loadMoreCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            pages++;
            loadData(false);
        }
    });

    public LoadMoreViewModel(@NonNull Application application) {
        super(application);
    }

    public int getPage() {
        return pages;
    }

    /**
     * Whether the page being loaded is the first one (the list starts over).
     */
    public boolean isRefresh() {
        return pages == 1;
    }

    @Override
    public void requestData() {
        super.requestData();
        pages = 1;
        loadData(true);
    }

    /**
     * Requests page {@link #getPage()}; isRefresh is true for page 1 (the list starts over).
     */
    public void loadData(boolean isRefresh) {
    }
}
