/*
 * Stand-in for the ad SDK's JavaScript bridge of its landing pages (the SDK talks to outside servers and
 * is not used). The app only installs it as the pages' "android" object; the stand-in offers the pages no calls.
 */
package sdk.internal.core.module.web.bridge;

import android.app.Activity;
import android.webkit.WebView;

public class JsBridge {

    public JsBridge(WebView webView, Activity activity) {
    }
}
