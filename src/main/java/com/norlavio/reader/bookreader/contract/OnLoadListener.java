package com.norlavio.reader.bookreader.contract;

/**
 * What became of an ad of a reading page: loaded, failed, closed by the reader.
 */
public interface OnLoadListener {
    void onSuccess();

    void onFailed();

    void onClose();
}
