/* Stand-in for the ad SDK's reward parameters (the SDK talks to outside servers and is not used): parsed from UserLoadingActivity's "params" JSON. */
package app.shared.mob.feature.reward.bean;

public class RewardParams {
    private String adSenseId;
    private String userId;

    public String getAdSenseId() {
        return adSenseId;
    }

    public String getUserId() {
        return userId;
    }
}
