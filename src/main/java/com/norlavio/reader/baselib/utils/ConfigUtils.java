/*
 * Keeps one TheaterConfigBean in memory, backed by the MMKV store "config" under key "audit":
 * getConfig loads it lazily on first call, and saveConfig replaces both copies.
 */
package com.norlavio.reader.baselib.utils;

import com.norlavio.reader.baselib.bean.TheaterConfigBean;

import me.goldze.mvvmhabit.utils.MMKVUtils;

/**
 * description： 配置工具类
 */
public class ConfigUtils {

    //剧场的配置信息
    private static TheaterConfigBean configBean;

    /**
     * 获取config信息
     * @return TheaterConfigBean
     */
    public static TheaterConfigBean getConfig(){
        if (configBean != null)
            return configBean;
        // Storage is read only while nothing is cached; if nothing was stored, a default bean is
        // cached but not written back.
        configBean = MMKVUtils.getInstance("config").decodeParcelable("audit", TheaterConfigBean.class);
        if(configBean == null)
            configBean = new TheaterConfigBean();
        return configBean;
    }

    /**
     * 存储包含审核状态的config信息
     * @param bean TheaterConfigBean
     */
    public static void saveConfig(TheaterConfigBean bean){
        if (bean == null)
            return;
        configBean = bean;
        MMKVUtils.getInstance("config").encodeParcelable("audit",bean);
    }
}
