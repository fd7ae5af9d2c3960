package com.alreno.playground.theater.bean

/**
 * The answer of get_info: the user, the recharge and VIP plans, and the settings of its base.
 */
class UserInfoDataBean(
    val userInfo: UserInfoBean? = null,
    val payConf: PayConfList? = null,
    val vipConf: VipConfList? = null
) : UserInfoBaseBean() {

    data class PayConfList(val list: List<PayConfBean>? = null)

    data class VipConfList(val list: List<VipConfBean>? = null)
}
