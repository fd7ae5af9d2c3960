/*
 * Stand-in for the ad SDK's reward request made while UserLoadingActivity shows its loading dialog (the
 * SDK asks its servers; not used): the request answers success on the main thread, as a watched reward ad does.
 */
package sdk.internal.core.module.reward.request;

import android.app.Activity;

import app.shared.mob.feature.reward.bean.RewardParams;
import sdk.internal.core.module.reward.callback.RequestCallback;
import sdk.shell.core.app.SdkRuntime;

public class RewardRequest {

    public RewardRequest(Activity activity, RewardParams params) {
    }

    public void request(RequestCallback callback) {
        if (callback != null) {
            SdkRuntime.post(callback::onSuccess);
        }
    }
}
