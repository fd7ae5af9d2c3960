/*
 * Shows the account security screen: it sets the title bar text, finishes on the back button and
 * opens AccountCloseActivity from the close-account row, with no presenter because createPresenter
 * returns null.
 */
package com.norlavio.reader.activity;

import android.content.Intent;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.norlavio.reader.R;
import com.norlavio.reader.baselib.BindingAppCompatActivity;
import com.norlavio.reader.baselib.base.presenter.BasePresenter;
import com.norlavio.reader.baselib.base.view.BaseIView;
import com.norlavio.reader.databinding.ActivityAccountBinding;

import me.goldze.mvvmhabit.utils.RxUtils;

/**
 * 账号安全页面
 *
 */
@Route(path = "/main/AccountActivity")
public class AccountActivity extends BindingAppCompatActivity<ActivityAccountBinding, BaseIView, BasePresenter<BaseIView>> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_account;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        binding.titleBar.titleView.setText("账号安全");

        initListener();
    }

    /**
     * Both taps go through RxUtils.onMultiClick rather than a plain click listener, and each
     * handler receives the clicked view.
     */
    private void initListener() {
        //返回
        RxUtils.onMultiClick(binding.titleBar.backView, this::onBackClick);

        //账号注销
        RxUtils.onMultiClick(binding.rlClose, this::onCloseAccountClick);
    }

    //返回
    private void onBackClick(View view) {
        finish();
    }

    //申请注销账号
    private void onCloseAccountClick(View view) {
        // An explicit Intent is used and this activity is not finished, so the close screen opens
        // on top of it and back returns here.
        Intent intent = new Intent(this, AccountCloseActivity.class);
        startActivity(intent);
    }
}
