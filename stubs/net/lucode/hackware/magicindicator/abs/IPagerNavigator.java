/** Stand-in for the MagicIndicator library (not served): a small working replacement written from the app's calls. */
package net.lucode.hackware.magicindicator.abs;

/** What a MagicIndicator shows: it follows the pages through these calls. */
public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
