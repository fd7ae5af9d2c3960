/* Stand-in for the ad SDK's WebView set-up (the SDK talks to outside servers and is not used): the settings its landing pages need. */
package sdk.core.base.common.web;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebSettingsHelper {

    public static void apply(WebView webView, Context context) {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // The pages' clients open new windows (onCreateWindow) and ask for the location.
        settings.setSupportMultipleWindows(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setGeolocationEnabled(true);
    }
}
