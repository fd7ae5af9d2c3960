/** Stand-in for the Android-PickerView wheel library (not served): a small working replacement written from the app's calls. */
package com.contrarywind.adapter;

/** The items a wheel shows. */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
