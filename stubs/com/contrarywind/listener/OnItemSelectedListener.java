/** Stand-in for the Android-PickerView wheel library (not served): a small working replacement written from the app's calls. */
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
