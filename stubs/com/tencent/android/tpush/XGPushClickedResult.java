/* Stand-in for Tencent TPNS's clicked-notification result (the SDK talks to outside servers; not used; the app reads none of it). */
package com.tencent.android.tpush;

public class XGPushClickedResult {
}
