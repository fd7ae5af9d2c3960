/** Stand-in for the MagicIndicator library (not served): a small working replacement written from the app's calls. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A tab title; told when its page is selected, deselected, or scrolled away from / towards. */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
