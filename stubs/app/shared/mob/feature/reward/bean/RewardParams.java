/* Stand-in for the ad SDK's reward parameters (the SDK talks to outside servers and is not used): parsed from UserLoadingActivity's "params" JSON. */
package app.shared.mob.feature.reward.bean;

public class RewardParams {
    private String adSenseId;

    public String getAdSenseId() {
        return adSenseId;
    }
}
