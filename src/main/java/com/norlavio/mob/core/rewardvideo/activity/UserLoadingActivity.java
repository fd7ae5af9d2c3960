/*
 * Shows a loading dialog while a reward request runs, then closes. onCreate shows the dialog
 * before loadRewardParams, which parses the params extra into RewardParams and starts a
 * RewardRequest. Every exit path dismisses the dialog and finishes, so the dialog must exist
 * before loadRewardParams runs.
 */
package com.norlavio.mob.core.rewardvideo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.norlavio.mob.shell.R;

import app.shared.mob.feature.reward.bean.RewardParams;
import app.shared.mob.feature.reward.dialog.LoadingDialog;
import sdk.internal.core.module.common.util.JsonHelper;
import sdk.internal.core.module.reward.callback.RequestCallback;
import sdk.internal.core.module.reward.request.RewardRequest;

public class UserLoadingActivity extends Activity {

    public LoadingDialog loadingDialog;
    public RewardParams rewardParams;

    public static LoadingDialog getLoadingDialog(UserLoadingActivity activity) {
        return activity.loadingDialog;
    }

    /**
     * Creates the dialog once and reuses it on later calls.
     */
    public final void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sdk_reward_user_loading_activity);
        showLoadingDialog();
        loadRewardParams();
    }

    public final void loadRewardParams() {
        String reqParams = getIntent().getStringExtra("params");
        // An empty or missing extra leaves rewardParams null, which ends the activity below.
        if (!TextUtils.isEmpty(reqParams)) {
            rewardParams = JsonHelper.getInstance().fromJson(reqParams, RewardParams.class);
        }

        if (rewardParams == null) {
            loadingDialog.dismiss();
            finish();
            return;
        }

        // Both outcomes dismiss the dialog and finish; a failure also shows its message as a short
        // toast.
        RequestCallback reqLis = new RequestCallback() {
            @Override
            public void onSuccess() {
                loadingDialog.dismiss();
                finish();
            }

            @Override
            public void onFailure(String msg) {
                Toast.makeText(UserLoadingActivity.this, msg, Toast.LENGTH_SHORT).show();
                loadingDialog.dismiss();
                finish();
            }
        };

        RewardRequest rewardRequest = new RewardRequest(UserLoadingActivity.this, rewardParams);
        rewardRequest.request(reqLis);
    }
}
