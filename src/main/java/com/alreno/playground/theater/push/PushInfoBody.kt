/*
 * Request body that reports a push token together with an optional alias and channel type.
 */
package com.alreno.playground.theater.push

import com.brimeto.base.bean.BaseBean

data class PushInfoBody(
    var user_alias: String?,
    var register: String,
    var channelType: String?
) : BaseBean
