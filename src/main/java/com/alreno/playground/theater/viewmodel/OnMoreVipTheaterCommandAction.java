package com.alreno.playground.theater.viewmodel;

import android.app.Activity;

import com.alreno.game.common.theater.ITheaterService;

import me.goldze.mvvmhabit.base.AppManager;
import me.goldze.mvvmhabit.binding.command.BindingAction;

/**
 * The VIP centre's "more" link: opens the theater home on the VIP category ("2"), as the H5
 * bridge's catMoreVipTheater does.
 */
public class OnMoreVipTheaterCommandAction implements BindingAction {
    private static final String VIP_CATEGORY_ID = "2";
    private static final OnMoreVipTheaterCommandAction INSTANCE = new OnMoreVipTheaterCommandAction();

    public static OnMoreVipTheaterCommandAction getInstance() {
        return INSTANCE;
    }

    @Override
    public void call() {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        if (activity == null) {
            return;
        }
        ITheaterService.getInstance().navToMain(activity, 1, null, VIP_CATEGORY_ID);
    }
}
