/*
 * Carries an update check result: version text, upgrade and neglect button labels, a description
 * and a download url. is_new_version and is_constraint are kept as ints, not booleans.
 */
package com.norlavio.reader.baselib.bean;

/**
 * App update check answer.
 */
public class VersionInfoBean {

    /**
     * The int flags are passed through unchanged; the code that reads them decides what each
     * number means.
     */
    private int is_new_version;
    private String version;
    private int is_constraint;
    private String upgrade_button;
    private String neglect_button;
    private String desc;
    private String download_url;

    public int getIs_new_version() {
        return is_new_version;
    }

    public String getVersion() {
        return version;
    }

    public int getIs_constraint() {
        return is_constraint;
    }

    public String getUpgrade_button() {
        return upgrade_button;
    }

    public String getNeglect_button() {
        return neglect_button;
    }

    public String getDesc() {
        return desc;
    }

    public String getDownload_url() {
        return download_url;
    }
}
