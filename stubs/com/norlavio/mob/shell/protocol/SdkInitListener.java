/* Stand-in for the ad SDK's init callback (the SDK talks to outside servers and is not used). */
package com.norlavio.mob.shell.protocol;

public interface SdkInitListener {
    void onSuccess();

    void onFail(String message);
}
