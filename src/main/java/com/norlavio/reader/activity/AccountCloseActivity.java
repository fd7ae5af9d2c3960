/*
 * Shows the screen for requesting account closure. A checkbox switches the submit view's
 * background between two color resources on each change. A tap on the submit view opens a
 * confirmation dialog only while the box is checked; with it unchecked, the tap is ignored. In the
 * dialog, the left button shows a short toast.
 */
package com.norlavio.reader.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.norlavio.reader.R;
import com.norlavio.reader.baselib.BindingAppCompatActivity;
import com.norlavio.reader.baselib.base.presenter.BasePresenter;
import com.norlavio.reader.baselib.base.view.BaseIView;
import com.norlavio.reader.baselib.utils.ToastUtils;
import com.norlavio.reader.baselib.widget.BTDialog;
import com.norlavio.reader.databinding.ActivityAccountCloseBinding;

import me.goldze.mvvmhabit.utils.RxUtils;

/**
 * 申请注销账号
 */
public class AccountCloseActivity extends BindingAppCompatActivity<ActivityAccountCloseBinding, BaseIView, BasePresenter<BaseIView>> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_close;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        binding.titleBar.titleView.setText("申请注销账号");

        // Runs only when the checked state changes, not once at setup, so no color is applied here
        // until the first toggle.
        binding.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding.msgView.setBackgroundColor(getResources().getColor(R.color.color_ff2146));
                } else {
                    binding.msgView.setBackgroundColor(getResources().getColor(R.color.color_ffccd5));
                }
            }
        });

        initListener();
    }

    private void initListener() {
        //返回
        RxUtils.onMultiClick(binding.titleBar.backView, this::onBackClick);
        //提交申请注销
        RxUtils.onMultiClick(binding.msgView, this::onSubmitCloseClick);
    }

    //返回
    private void onBackClick(View view) {
        finish();
    }

    //提交申请注销
    private void onSubmitCloseClick(View view) {
        // This check is the only gate on submitting: an unchecked box makes the tap a no-op with
        // no message.
        if (binding.checkBox.isChecked()) {
            BTDialog btDialog = new BTDialog(this);
            btDialog.setDialogTitle("提示");
            btDialog.setSubTitleStr("确定要申请注销账号？");
            // Left is the confirming action and right the cancelling one, matching leftClick and
            // rightClick below.
            btDialog.setLeftStr("申请注销");
            btDialog.setRightStr("再考虑一下");
            btDialog.setButtonClickListener(new BTDialog.OnBTDialogClick() {
                @Override
                public void leftClick() {
                    ToastUtils.showToastShort("您的申请已提交！");
                }

                @Override
                public void rightClick() {

                }
            });

            btDialog.show();
        }
    }
}
