/* Stand-in for the ad SDK's density helper (the SDK talks to outside servers and is not used). */
package sdk.core.base.common.util;

import android.content.Context;

public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
