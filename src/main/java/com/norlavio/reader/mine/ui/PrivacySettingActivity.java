/*
 * Shows two privacy switches, restores each one's saved on/off state, and on every toggle stores
 * the new state locally and sends it to the presenter. The presenter's reply comes back through
 * setPrivacySuccess or setPrivacyFailed, which only show a toast. Both the local flags and the
 * presenter call are keyed by switch: "privacy_btn1" with "1", and "privacy_btn2" with "2".
 */
package com.norlavio.reader.mine.ui;

import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.norlavio.reader.baselib.base.BaseAppCompatActivity;
import com.norlavio.reader.baselib.utils.SharedPreUtils;
import com.norlavio.reader.baselib.utils.ToastUtils;
import com.norlavio.reader.mine.R;
import com.norlavio.reader.mine.contract.IPrivacySettingContract;
import com.norlavio.reader.mine.presenter.PrivacySettingPresenter;
import com.kyleduo.switchbutton.SwitchButton;

public class PrivacySettingActivity extends BaseAppCompatActivity<IPrivacySettingContract.IPrivacySettingActivityView,
        PrivacySettingPresenter> implements IPrivacySettingContract.IPrivacySettingActivityView {

    SwitchButton privacySwitch1;
    SwitchButton privacySwitch2;
    TextView titleView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_setting;
    }

    @Override
    public void initView() {
        privacySwitch1 = findViewById(R.id.switch_btn1);
        privacySwitch2 = findViewById(R.id.switch_btn2);
        titleView = findViewById(R.id.top_title_tv);
        titleView.setText("设置");
        // A missing key reads as true, so on first launch both switches start checked.
        boolean checked1 = SharedPreUtils.getInstance().getBoolean("privacy_btn1", true);
        // The saved state is applied before the listeners are attached below, so restoring it does
        // not write the flag again or call the presenter.
        privacySwitch1.setChecked(checked1);
        boolean checked2 = SharedPreUtils.getInstance().getBoolean("privacy_btn2", true);
        privacySwitch2.setChecked(checked2);

        privacySwitch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag is saved before the server answers. On failure only a toast appears,
                // and both the switch and the stored value keep the new state.
                SharedPreUtils.getInstance().putBoolean("privacy_btn1",isChecked);
                // Sends "1" for on and "0" for off, plus the switch index as a string.
                mPresenter.setPrivacy(isChecked?"1":"0","1");
            }
        });
        privacySwitch2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Log.e("isChecked",""+isChecked);
                SharedPreUtils.getInstance().putBoolean("privacy_btn2",isChecked);
                mPresenter.setPrivacy(isChecked?"1":"0","2");

            }
        });

        findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setPrivacyFailed() {
        ToastUtils.showToastShort("修改失败，请重试！");
    }

    @Override
    public void setPrivacySuccess() {
        ToastUtils.showToastShort("修改成功！");
    }

    @Override
    public PrivacySettingPresenter createPresenter() {
        return new PrivacySettingPresenter();
    }
}
