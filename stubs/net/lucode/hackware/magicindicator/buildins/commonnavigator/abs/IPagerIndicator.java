/** Stand-in for the MagicIndicator library (not served): a small working replacement written from the app's calls. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.ViewGroup;

/** Drawn under the titles of a CommonNavigator, which hands it the row of title views. */
public interface IPagerIndicator {
    void onTitleContainerProvide(ViewGroup titleContainer);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
