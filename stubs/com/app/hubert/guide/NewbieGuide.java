/** Stand-in for the NewbieGuide library (not served): a small working replacement written from the app's calls. */
package com.app.hubert.guide;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows guide pages one after another as a dimmed full-screen layer over the activity. Unless
 * alwaysShow(true), a label's guide is shown once: the label is remembered in SharedPreferences.
 */
public class NewbieGuide {
    private static final String PREFS = "newbie_guide";

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;
        private final List<GuidePage> pages = new ArrayList<>();
        private String label;
        private boolean alwaysShow;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder alwaysShow(boolean alwaysShow) {
            this.alwaysShow = alwaysShow;
            return this;
        }

        public Builder addGuidePage(GuidePage page) {
            pages.add(page);
            return this;
        }

        public void show() {
            if (pages.isEmpty()) {
                return;
            }
            SharedPreferences sp = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            String key = label == null ? "" : label;
            if (!alwaysShow && sp.getBoolean(key, false)) {
                return;
            }
            sp.edit().putBoolean(key, true).apply();
            FrameLayout layer = new FrameLayout(activity);
            layer.setBackgroundColor(0xB2000000);
            layer.setClickable(true);
            ((ViewGroup) activity.getWindow().getDecorView()).addView(layer,
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            showPage(layer, 0);
        }

        private void showPage(final FrameLayout layer, final int index) {
            if (index >= pages.size()) {
                ((ViewGroup) layer.getParent()).removeView(layer);
                return;
            }
            GuidePage page = pages.get(index);
            layer.removeAllViews();
            if (page.getLayoutRes() != 0) {
                // Only the page's own layout is inflated here, so this stub draws no highlighted
                // cut-outs around target views, unlike the NewbieGuide library, whose pages
                // highlight the views added to them.
                LayoutInflater.from(activity).inflate(page.getLayoutRes(), layer, true);
            }
            layer.setOnClickListener(page.isEverywhereCancelable() ? new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPage(layer, index + 1);
                }
            } : null);
            layer.setClickable(true);
        }
    }
}
