/* Stand-in for the ad SDK's reward request callback (the SDK talks to outside servers and is not used). */
package sdk.internal.core.module.reward.callback;

public interface RequestCallback {
    void onSuccess();

    void onFailure(String msg);
}
