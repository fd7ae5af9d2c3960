/* Stand-in for the ad SDK's network check (the SDK talks to outside servers and is not used): asks the platform's ConnectivityManager. */
package sdk.core.base.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import sdk.shell.core.app.SdkRuntime;

public class NetworkUtils {

    public static boolean isNetworkAvailable() {
        Context context = SdkRuntime.appContext;
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
