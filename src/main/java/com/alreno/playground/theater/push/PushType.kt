/*
 * Push channel kinds, each holding the string that is sent to the server as channelType.
 */
package com.alreno.playground.theater.push

enum class PushType(var value: String) {
    Default("jpush"),
    HuaWei("huawei"),
    MiPush("mi"),
    VIVO("vivo"),
    OPPO("oppo")
}
