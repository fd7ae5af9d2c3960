/*
 * One tab of the bottom bar: a centered vertical stack of a 23 dp square icon over a 10 sp title,
 * built from a TabBarBean. The icon comes from a remote path through GlideUtils when the bean has
 * one, and otherwise from a bundled image resource. setSelected swaps both the title color and the
 * icon between the normal and selected variants. setTabPosition records the index the bar uses and
 * selects the tab when that index is the bar's current one.
 */
package com.norlavio.reader.activity.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlavio.reader.R;
import com.norlavio.reader.baselib.AppApplication;
import com.norlavio.reader.baselib.bean.TabBarBean;
import com.norlavio.reader.baselib.utils.GlideUtils;
import com.norlavio.reader.baselib.utils.ScreenUtils;

public class BottomBarTab extends FrameLayout {

    TabBarBean tabBean;

    /**
     * Stays -1 until setTabPosition assigns the tab's index.
     */
    private int position = -1;

    private ImageView icon;
    private TextView title;

    public BottomBarTab(Context context, TabBarBean tabBean) {
        super(context);
        this.tabBean = tabBean;
        init(context);
    }

    private void init(Context context) {
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        containerParams.gravity = Gravity.CENTER;
        container.setLayoutParams(containerParams);

        icon = new ImageView(context);
        // The dp value is converted to pixels, so the icon keeps the same physical size across
        // screen densities.
        int iconSize = ScreenUtils.dip2px(AppApplication.getApplication(), 23);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
        if (TextUtils.isEmpty(tabBean.getIconPath())) {
            icon.setImageResource(tabBean.getDefaultImg());
        } else {
            GlideUtils.getInstance().displayImageView(tabBean.getIconPath(), icon);
        }
        icon.setLayoutParams(iconParams);
        container.addView(icon);

        title = new TextView(context);
        title.setText(tabBean.getText());
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 2 dp gap between icon and title, converted to pixels for this display.
        titleParams.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        title.setTextSize(10);
        title.setTextColor(Color.parseColor("#949BAD"));

        title.setLayoutParams(titleParams);
        container.addView(title);

        addView(container);
    }

    public int getTabPosition() {
        return position;
    }

    @Override
    public void setSelected(boolean selected) {
        // Calls the framework first so the view's selected state stays in step, then picks the
        // images; an empty selected or normal path falls back to the matching resource id.
        super.setSelected(selected);
        if (selected) {
            title.setTextColor(getResources().getColor(R.color.color_ff2146));
            if (TextUtils.isEmpty(tabBean.getSelectedIconPath())) {
                icon.setImageResource(tabBean.getDefaultSelectImg());
            } else {
                GlideUtils.getInstance().displayImageView(tabBean.getSelectedIconPath(), icon);
            }
        } else {
            title.setTextColor(Color.parseColor("#949BAD"));
            if (TextUtils.isEmpty(tabBean.getIconPath())) {
                icon.setImageResource(tabBean.getDefaultImg());
            } else {
                GlideUtils.getInstance().displayImageView(tabBean.getIconPath(), icon);
            }
        }
    }

    public void setTabPosition(int position, int defaultPosition) {
        this.position = position;

        // Only ever selects; a tab with a different index keeps the unselected look it was built
        // with.
        if (position == defaultPosition) {
            setSelected(true);
        }
    }
}
