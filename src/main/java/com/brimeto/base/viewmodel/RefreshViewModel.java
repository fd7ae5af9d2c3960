package com.brimeto.base.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * View model of a pull-to-refresh screen: the layout binds {@link #refreshCommand} to the refresh
 * layout, which (re)loads the data through {@link #requestData()}.
 */
public class RefreshViewModel extends BaseViewModel {

    public final BindingCommand<Void> refreshCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            requestData();
        }
    });

    public RefreshViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Loads the screen's data from the start; subclasses make their requests here.
     */
    public void requestData() {
    }
}
