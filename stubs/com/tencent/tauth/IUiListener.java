/* Stand-in for the QQ Connect SDK (talks to QQ and outside servers; not used): the answer of a QQ call. */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
