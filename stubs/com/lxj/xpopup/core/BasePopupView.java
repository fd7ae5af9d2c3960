/** Stand-in for the XPopup library (not served): a small working replacement written from the app's calls. */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;

/**
 * A popup shown as a full-screen layer on the activity's decor view: the shadow fills the layer and
 * the content (the layout of getImplLayoutId()) sits where the popup kind puts it. The content is
 * inflated and onCreate() runs on the first show(); dismiss() removes the layer. Back and touches
 * outside the content dismiss it unless PopupInfo says otherwise. onDestroy() runs when the activity
 * is destroyed, or on dismiss with isDestroyOnDismiss (the next show() then builds the content anew).
 */
public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();

    private FrameLayout contentView;
    private View implView;
    private boolean created;
    private boolean showing;
    private Activity activity;
    private OnBackPressedCallback backCallback;
    private LifecycleEventObserver destroyObserver;

    public BasePopupView(@NonNull Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** A fixed content height in px, or 0 for the layout's own. */
    protected int getPopupHeight() {
        return 0;
    }

    /** The most the content may be tall in px, or 0 for no limit. */
    protected int getMaxHeight() {
        return 0;
    }

    /** Simple class names of fragments the popup adds to the activity; they are removed on dismiss. */
    protected List<String> getInternalFragmentNames() {
        return null;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void beforeDismiss() {
    }

    protected void onDismiss() {
    }

    protected void onDestroy() {
    }

    public View getPopupImplView() {
        return implView;
    }

    public boolean isShow() {
        return showing;
    }

    /** Gravity of the content inside the layer. */
    int contentGravity() {
        return Gravity.CENTER;
    }

    /** Whether the content spans the layer's width whatever its layout says. */
    boolean fillWidth() {
        return false;
    }

    View contentView() {
        return contentView;
    }

    /**
     * The layer appears at once, with no shadow fade or content animation, and onShow and the
     * callback's onShow run before show() returns; the library animates the popup in and reports
     * the show when the animation ends.
     */
    public BasePopupView show() {
        if (showing) {
            return this;
        }
        activity = findActivity(getContext());
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        setBackgroundColor(popupInfo.hasShadowBg ? popupInfo.shadowBgColor : Color.TRANSPARENT);
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
        watchDestroy();
        if (popupInfo.isRequestFocus) {
            setFocusableInTouchMode(true);
            requestFocus();
            takeBackKey();
        }
        if (!created) {
            created = true;
            buildContent();
            onCreate();
            // onCreate may already have dismissed the popup
            if (!showing) {
                return this;
            }
        }
        if (popupInfo.autoOpenSoftInput) {
            openSoftInput();
        }
        onShow();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow(this);
        }
        return this;
    }

    /**
     * Everything here happens at once: no dismiss animation runs, and the layer is removed and
     * onDismiss and the callback's onDismiss are called before dismiss() returns, whereas the
     * library first animates the popup out and only then removes it and reports the dismissal.
     */
    public void dismiss() {
        if (!showing) {
            return;
        }
        beforeDismiss();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.beforeDismiss(this);
        }
        showing = false;
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        removeInternalFragments();
        onDismiss();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss(this);
        }
        if (popupInfo.isDestroyOnDismiss) {
            destroy();
        }
    }

    private void buildContent() {
        contentView = new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(widthMeasureSpec, limit(heightMeasureSpec, getPopupHeight(), getMaxHeight()));
            }
        };
        int width = LayoutParams.WRAP_CONTENT;
        int height = LayoutParams.WRAP_CONTENT;
        LayoutParams contentParams = new LayoutParams(width, height);
        if (getImplLayoutId() != 0) {
            implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentView, false);
            ViewGroup.LayoutParams lp = implView.getLayoutParams();
            width = lp.width;
            height = lp.height;
            if (lp instanceof MarginLayoutParams) {
                MarginLayoutParams m = (MarginLayoutParams) lp;
                contentParams.setMargins(m.leftMargin, m.topMargin, m.rightMargin, m.bottomMargin);
            }
            contentView.addView(implView, new LayoutParams(
                    width == LayoutParams.WRAP_CONTENT ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT,
                    height == LayoutParams.WRAP_CONTENT && getPopupHeight() <= 0
                            ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT));
        }
        contentParams.width = fillWidth() ? LayoutParams.MATCH_PARENT : width;
        contentParams.height = height;
        contentParams.gravity = contentGravity();
        addView(contentView, contentParams);
    }

    private static int limit(int spec, int fixed, int max) {
        int mode = MeasureSpec.getMode(spec);
        if (fixed > 0) {
            return MeasureSpec.makeMeasureSpec(max > 0 ? Math.min(fixed, max) : fixed, MeasureSpec.EXACTLY);
        }
        if (max > 0 && (mode == MeasureSpec.UNSPECIFIED || MeasureSpec.getSize(spec) > max)) {
            return MeasureSpec.makeMeasureSpec(max, mode == MeasureSpec.EXACTLY ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        }
        return spec;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // the content's views have had the touch first; what comes here was not taken by them
        boolean inside = false;
        if (contentView != null) {
            Rect r = new Rect();
            contentView.getHitRect(r);
            inside = r.contains((int) event.getX(), (int) event.getY());
        }
        if (!inside && event.getActionMasked() == MotionEvent.ACTION_DOWN && popupInfo.dismissOnTouchOutside) {
            dismiss();
        }
        return inside || !popupInfo.isClickThrough;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && showing && popupInfo.isRequestFocus) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                onBackKey();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void onBackKey() {
        if (popupInfo.xPopupCallback != null && popupInfo.xPopupCallback.onBackPressed(this)) {
            return;
        }
        if (popupInfo.dismissOnBackPressed) {
            dismiss();
        }
    }

    /** Activity.onBackPressed() comes here while the popup shows (the newest popup first). */
    private void takeBackKey() {
        if (backCallback == null && activity instanceof ComponentActivity) {
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    onBackKey();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }
    }

    private void watchDestroy() {
        if (destroyObserver != null || !(activity instanceof LifecycleOwner)) {
            return;
        }
        final Lifecycle lifecycle = ((LifecycleOwner) activity).getLifecycle();
        destroyObserver = new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    dismiss();
                    if (created) {
                        destroy();
                    }
                }
            }
        };
        lifecycle.addObserver(destroyObserver);
    }

    private void destroy() {
        if (destroyObserver != null && activity instanceof LifecycleOwner) {
            ((LifecycleOwner) activity).getLifecycle().removeObserver(destroyObserver);
        }
        destroyObserver = null;
        onDestroy();
        removeAllViews();
        contentView = null;
        implView = null;
        created = false;
    }

    private void removeInternalFragments() {
        List<String> names = getInternalFragmentNames();
        if (names == null || !(activity instanceof FragmentActivity)) {
            return;
        }
        FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
        if (fm.isDestroyed()) {
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        boolean any = false;
        for (Fragment fragment : fm.getFragments()) {
            if (names.contains(fragment.getClass().getSimpleName())) {
                transaction.remove(fragment);
                any = true;
            }
        }
        if (any) {
            transaction.commitAllowingStateLoss();
        }
    }

    private void openSoftInput() {
        final EditText input = findEditText(implView);
        if (input == null) {
            return;
        }
        input.requestFocus();
        input.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalStateException("A popup needs an Activity context");
    }
}
