package com.norlavio.reader.baselib.bean;

import java.io.Serializable;

/**
 * Keys of the speech service for listening to books.
 */
public class ListenAuthInfo implements Serializable {

    private String appId;
    private String appKey;
    private String secretKey;

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getSecretKey() {
        return secretKey;
    }
}
