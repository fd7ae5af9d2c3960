package com.alreno.playground.theater.viewmodel;

import com.alreno.game.common.ui.WebViewActivity;

import me.goldze.mvvmhabit.binding.command.BindingAction;

/**
 * The VIP centre's help link: opens the VIP help page in the web view.
 */
public class OnVipHelpCommandAction implements BindingAction {
    private static final String VIP_HELP_URL = "https://docs.example/vip-help.html";
    private static final OnVipHelpCommandAction INSTANCE = new OnVipHelpCommandAction();

    public static OnVipHelpCommandAction getInstance() {
        return INSTANCE;
    }

    @Override
    public void call() {
        WebViewActivity.Companion.launch(VIP_HELP_URL, null, true);
    }
}
