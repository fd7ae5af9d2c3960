package com.norlavio.reader.bookreader.dialog;

/**
 * A row of a bottom list was chosen.
 */
public interface OnDialogSelectListener<T> {
    void onSelect(int position, T item);
}
