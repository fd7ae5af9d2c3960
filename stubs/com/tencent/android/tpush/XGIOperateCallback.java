/* Stand-in for Tencent TPNS push (talks to outside servers; not used): the result callback of an operation. */
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
