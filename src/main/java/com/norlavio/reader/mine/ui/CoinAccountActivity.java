/*
 * Shows the reading-coin account screen: the coin balance, an auto-pay switch, and links to
 * recharge, recharge history and spending history. The balance and the switch state come from
 * static fields on AppApplication, so they are shared with the rest of the app. The balance is
 * re-read in onResume. A switch change goes out through the presenter, and its success callback
 * then flips the shared flag.
 */
package com.norlavio.reader.mine.ui;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norlavio.reader.baselib.AppApplication;
import com.norlavio.reader.baselib.base.BaseAppCompatActivity;
import com.norlavio.reader.mine.R;
import com.norlavio.reader.mine.R2;
import com.norlavio.reader.mine.contract.ICoinAccountContract;
import com.norlavio.reader.mine.presenter.CoinAccountPresenter;
import com.kyleduo.switchbutton.SwitchButton;

@Route(path = "/mine/CoinAccountActivity")
public class CoinAccountActivity extends BaseAppCompatActivity<ICoinAccountContract.ICoinAccountView, CoinAccountPresenter>
        implements ICoinAccountContract.ICoinAccountView {

    @BindView(R2.id.top_title_tv)
    public TextView mTopTitleTv;

    @BindView(R2.id.total_coin_tv)
    public TextView mTotalCoinTv;

    @BindView(R2.id.switch_btn)
    public SwitchButton mSwitchBtn;

    @Override
    public int getLayoutId() {
        return R.layout.bookmine_coin_account;
    }

    @Override
    public void initView() {
        // Binding must happen before any bound field below is touched, because until then those
        // fields are still null.
        ButterKnife.bind(this);
        mTopTitleTv.setText("阅读币账户");
        mSwitchBtn.setChecked(AppApplication.autoPay);
        // The listener is attached after setChecked, so seeding the initial state from the shared
        // flag does not send a request.
        mSwitchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mPresenter.setAutoBuy(isChecked ? 1 : 0);
            }
        });
    }

    @OnClick({R2.id.close_iv, R2.id.recharge_tv, R2.id.order_record_tv, R2.id.pay_record_tv})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.close_iv) {
            finish();
        } else if (id == R.id.recharge_tv) {
            ARouter.getInstance().build("/mine/RechargeActivity")
                    .withString("source", "1")
                    .navigation();
        } else if (id == R.id.order_record_tv) {
            //充值记录
            ARouter.getInstance().build("/mine/RecordActivity").navigation();
        } else if (id == R.id.pay_record_tv) {
            //消费记录
            ARouter.getInstance().build("/mine/PayRecordActivity").navigation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading the balance here rather than in initView picks up any change made while another
        // screen, such as recharge, was on top.
        mTotalCoinTv.setText(String.valueOf(AppApplication.totalCoin));

    }

    @Override
    public CoinAccountPresenter createPresenter() {
        return new CoinAccountPresenter();
    }

    @Override
    public void setAutoBuySuccess() {
        // This inverts the shared flag instead of taking the new value, so it matches the switch
        // only while each toggle produces exactly one success callback.
        AppApplication.autoPay = !AppApplication.autoPay;
    }


}
