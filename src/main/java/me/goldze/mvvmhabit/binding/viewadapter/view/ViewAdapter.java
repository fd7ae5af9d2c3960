package me.goldze.mvvmhabit.binding.viewadapter.view;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import androidx.databinding.BindingAdapter;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * Binding adapters for any view.
 */
public class ViewAdapter {
    /**
     * Clicks closer together than this are dropped unless isThrottleFirst is false.
     */
    public static final int CLICK_INTERVAL_MS = 1000;

    /**
     * Runs the command on click. With isThrottleFirst false every click runs it; otherwise only the
     * first click of each second does.
     */
    @BindingAdapter(value = {"onClickCommand", "isThrottleFirst"}, requireAll = false)
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        if (clickCommand == null) {
            view.setOnClickListener(null);
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            private long lastClick = -CLICK_INTERVAL_MS;

            @Override
            public void onClick(View v) {
                long now = SystemClock.elapsedRealtime();
                if (isThrottleFirst && now - lastClick < CLICK_INTERVAL_MS) {
                    return;
                }
                lastClick = now;
                clickCommand.execute();
            }
        });
    }

    /**
     * Shows only the child at the index: a ViewAnimator (ViewSwitcher, ViewFlipper) displays it,
     * any other group hides its other children.
     */
    @BindingAdapter("setChildAt")
    public static void setChildAt(ViewGroup group, int index) {
        if (index < 0 || index >= group.getChildCount()) {
            return;
        }
        if (group instanceof ViewAnimator) {
            if (((ViewAnimator) group).getDisplayedChild() != index) {
                ((ViewAnimator) group).setDisplayedChild(index);
            }
            return;
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            group.getChildAt(i).setVisibility(i == index ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Runs the command on a long click (which is then consumed).
     */
    @BindingAdapter("onLongClickCommand")
    public static void onLongClickCommand(View view, final BindingCommand longClickCommand) {
        if (longClickCommand == null) {
            view.setOnLongClickListener(null);
            return;
        }
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                longClickCommand.execute();
                return true;
            }
        });
    }
}
