/*
 * Builds a FrameLayout overlay in code, created only through Builder.attach, which adds it over a
 * container's content. It holds two children: a full-size white status page with an image, tip and
 * button, and a centred dark loading box. The status field chooses the page and the loading flag
 * controls the box. switchView, showLoading and dismissLoading change these fields and then call
 * update, which refills the page from the Builder and hides the whole layer when there is nothing
 * to show. The Builder is kept rather than copied, so changes made to it after attach appear on
 * the next update.
 */
package com.brimeto.base.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The status views of a screen, laid over its content in a container: a loading box, and the
 * no-data / no-network pages with an optional retry button. {@link #switchView(int)} takes the
 * status a view model reports; with {@link #STATUS_CONTENT} the layer is hidden and the content
 * shows.
 */
public class ViewStatusLayout extends FrameLayout {
    public static final int STATUS_LOADING = 0;
    public static final int STATUS_CONTENT = 1;
    public static final int STATUS_NO_DATA = 2;
    public static final int STATUS_ERROR = 3;
    /**
     * STATUS_ERROR has no settings of its own: it shows the same image, tip and button as
     * STATUS_NO_NETWORK.
     */
    public static final int STATUS_NO_NETWORK = 4;

    /**
     * Told which status page's button was pressed.
     */
    public interface IRetryClickListener {
        void click(int viewStatus);
    }

    private final Builder builder;
    private final LinearLayout statusPage;
    private final ImageView statusImage;
    private final TextView statusTip;
    private final TextView retryButton;
    private final LinearLayout loadingBox;
    private final TextView loadingText;
    /**
     * Starting at content means the update at the end of the constructor hides the layer until a
     * status or loading is set.
     */
    private int status = STATUS_CONTENT;
    /**
     * The loading flag is independent of the status, so the loading box can show over a status
     * page or over the content.
     */
    private boolean loading;

    private ViewStatusLayout(Context context, Builder builder) {
        super(context);
        this.builder = builder;
        // Dimensions below are given in dp and multiplied by density to get pixels. For example,
        // at density 3 the 12 dp tip margin becomes 36 px.
        float density = getResources().getDisplayMetrics().density;

        statusPage = new LinearLayout(context);
        statusPage.setOrientation(LinearLayout.VERTICAL);
        statusPage.setGravity(Gravity.CENTER);
        statusPage.setBackgroundColor(Color.WHITE);
        // A clickable page takes the taps that land on it, so they do not reach the content
        // beneath.
        statusPage.setClickable(true);
        statusImage = new ImageView(context);
        statusPage.addView(statusImage, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        statusTip = new TextView(context);
        statusTip.setTextColor(0xFF999999);
        statusTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        statusTip.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams tipParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tipParams.topMargin = (int) (12 * density);
        statusPage.addView(statusTip, tipParams);
        retryButton = new TextView(context);
        retryButton.setTextColor(0xFF333333);
        retryButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        retryButton.setGravity(Gravity.CENTER);
        int padH = (int) (24 * density);
        int padV = (int) (8 * density);
        retryButton.setPadding(padH, padV, padH, padV);
        GradientDrawable buttonBg = new GradientDrawable();
        buttonBg.setCornerRadius(18 * density);
        // The stroke is one dp wide, truncated to whole pixels; at density 2.75 it is 2 px.
        buttonBg.setStroke((int) density, 0xFF999999);
        retryButton.setBackground(buttonBg);
        retryButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ViewStatusLayout.this.builder.retryClickListener != null) {
                    // The status at click time is passed, for example 4 on the no-network page or
                    // 2 on the no-data page. Without a listener the button does nothing.
                    ViewStatusLayout.this.builder.retryClickListener.click(status);
                }
            }
        });
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.topMargin = (int) (20 * density);
        statusPage.addView(retryButton, buttonParams);
        addView(statusPage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        loadingBox = new LinearLayout(context);
        loadingBox.setOrientation(LinearLayout.VERTICAL);
        loadingBox.setGravity(Gravity.CENTER);
        int pad = (int) (16 * density);
        loadingBox.setPadding(pad, pad, pad, pad);
        GradientDrawable loadingBg = new GradientDrawable();
        loadingBg.setCornerRadius(8 * density);
        loadingBg.setColor(0xCC000000);
        loadingBox.setBackground(loadingBg);
        loadingBox.addView(new ProgressBar(context), new LinearLayout.LayoutParams(
                (int) (36 * density), (int) (36 * density)));
        loadingText = new TextView(context);
        loadingText.setTextColor(Color.WHITE);
        loadingText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = (int) (8 * density);
        loadingBox.addView(loadingText, textParams);
        addView(loadingBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // With the initial status and no loading, this first update leaves the layer hidden.
        update();
    }

    /**
     * Shows the page of the status (STATUS_*): STATUS_CONTENT hides the status pages,
     * STATUS_LOADING shows the loading box.
     */
    public void switchView(int status) {
        this.status = status;
        // Any status other than STATUS_LOADING clears the flag, so switching to content or to a
        // page also ends a box opened by showLoading.
        loading = status == STATUS_LOADING;
        update();
    }

    public void showLoading(String message) {
        loadingText.setText(message);
        // A null or empty message hides the text and leaves only the spinner.
        loadingText.setVisibility(TextUtils.isEmpty(message) ? GONE : VISIBLE);
        // The status is not changed, so the box appears over whatever page or content is showing.
        loading = true;
        update();
    }

    public void dismissLoading() {
        loading = false;
        update();
    }

    private void update() {
        loadingBox.setVisibility(loading ? VISIBLE : GONE);
        // STATUS_LOADING, STATUS_CONTENT and any unknown value give no page.
        boolean page = status == STATUS_NO_DATA || status == STATUS_ERROR || status == STATUS_NO_NETWORK;
        if (page) {
            boolean noData = status == STATUS_NO_DATA;
            int image = noData ? builder.noDataResId : builder.noNetworkResId;
            String tip = noData ? builder.noDataTip : builder.noNetworkTip;
            // The no-network and error pages use their own button text when it is set and fall
            // back to retryTip otherwise. With both empty, the button is hidden.
            String button = noData ? builder.retryTip
                    : (TextUtils.isEmpty(builder.noNetworkBtnTip) ? builder.retryTip : builder.noNetworkBtnTip);
            statusImage.setImageResource(image);
            // An unset image id stays 0, which hides the image instead of leaving a blank gap.
            statusImage.setVisibility(image == 0 ? GONE : VISIBLE);
            statusTip.setText(tip);
            statusTip.setVisibility(TextUtils.isEmpty(tip) ? GONE : VISIBLE);
            retryButton.setText(button);
            retryButton.setVisibility(TextUtils.isEmpty(button) ? GONE : VISIBLE);
        }
        statusPage.setVisibility(page ? VISIBLE : GONE);
        // the layer takes touches only while it shows something
        setVisibility(page || loading ? VISIBLE : GONE);
        if (getVisibility() == VISIBLE) {
            // A child added to the container after the layer would draw above it, so each time the
            // layer shows it is moved to the top of the container's z-order again.
            bringToFront();
        }
    }

    /**
     * Settings of a status layout; {@link #attach()} puts it into the container.
     */
    public static class Builder {
        /**
         * Every setting is optional. A null tip or button text hides that view, and an image id of
         * 0 hides the image.
         */
        private ViewGroup container;
        private String noDataTip;
        @DrawableRes
        private int noDataResId;
        private String noNetworkTip;
        @DrawableRes
        private int noNetworkResId;
        private String noNetworkBtnTip;
        private String retryTip;
        private IRetryClickListener retryClickListener;
        private boolean useStatusView = true;

        public ViewGroup getContainer() {
            return container;
        }

        public Builder setContainer(ViewGroup container) {
            this.container = container;
            return this;
        }

        public Builder setNoDataTip(String noDataTip) {
            this.noDataTip = noDataTip;
            return this;
        }

        public Builder setNoDataResId(@DrawableRes int noDataResId) {
            this.noDataResId = noDataResId;
            return this;
        }

        public Builder setNoNetworkTip(String noNetworkTip) {
            this.noNetworkTip = noNetworkTip;
            return this;
        }

        public Builder setNoNetworkResId(@DrawableRes int noNetworkResId) {
            this.noNetworkResId = noNetworkResId;
            return this;
        }

        /**
         * The button text on the no-network page.
         */
        public Builder setNoNetworkBtnTip(String noNetworkBtnTip) {
            this.noNetworkBtnTip = noNetworkBtnTip;
            return this;
        }

        /**
         * The button text on the no-data page (and on the no-network page without its own).
         */
        public Builder setRetryTip(String retryTip) {
            this.retryTip = retryTip;
            return this;
        }

        public Builder setRetryClickListener(IRetryClickListener retryClickListener) {
            this.retryClickListener = retryClickListener;
            return this;
        }

        /**
         * False: the screen shows no status views at all (attach returns null).
         */
        public Builder setUseStatusView(boolean useStatusView) {
            this.useStatusView = useStatusView;
            return this;
        }

        /**
         * Adds the status layer over the container's content, filling it; null without a container
         * or with status views off.
         */
        public ViewStatusLayout attach() {
            // Callers must be ready for a null layout whenever the screen has no status views.
            if (container == null || !useStatusView) {
                return null;
            }
            ViewStatusLayout layout = new ViewStatusLayout(container.getContext(), this);
            ViewGroup.LayoutParams params;
            // A ConstraintLayout child fills its parent through a 0 (match-constraints) size
            // pinned to all four parent edges, rather than through MATCH_PARENT.
            if (container instanceof ConstraintLayout) {
                ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(0, 0);
                lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                params = lp;
            } else {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            }
            // The layer is added last, so it sits above the children the container holds at this
            // point.
            container.addView(layout, params);
            return layout;
        }
    }
}
