/*
 * Lets the user pick a countdown from two wheels, hours 0–23 and minutes 0–55 in 5-minute steps.
 * Confirm passes the total in seconds to AudioBookHelper.setTimeCount. The fields hold wheel
 * indices, so a minute index counts 5-minute steps. Both selection handlers stop a zero duration
 * by moving the minute wheel back to 5 minutes when the hour and minute are both 0.
 */
package com.norlavio.reader.bookreader.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.norlavio.reader.bookreader.R;
import com.norlavio.reader.bookreader.adapter.ArrayWheelAdapter;
import com.norlavio.reader.bookreader.audiobook.AudioBookHelper;
import com.norlavio.reader.bookreader.databinding.BookreaderCustomTimingDialogBinding;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TimingBottomDialog extends BottomPopupView {

    private BookreaderCustomTimingDialogBinding binding;
    private List<String> hourLabels, minuteLabels;

    /**
     * Defaults to 0 hours and minute index 1 (5 minutes), matching the wheel position set in
     * onCreate.
     */
    private int selectedHour = 0, selectedMinute = 1;

    public TimingBottomDialog(@NonNull Context context) {
        super(context);
    }

    private void dismissDialog(View v) {
        dismiss();
    }

    private void confirmTiming(View v) {
        // For example, 1 hour with minute index 3 gives (60 + 15) * 60 = 4500 seconds. The largest
        // value, 23 hours 55 minutes, gives 86100.
        int timingS = (selectedHour * 60 + selectedMinute * 5) * 60;
        AudioBookHelper.getInstance().setTimeCount(getContext(), timingS);
        dismiss();
    }

    public static BasePopupView show(Context context) {
        return new XPopup.Builder(context)
                .asCustom(new TimingBottomDialog(context))
                .show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.bookreader_custom_timing_dialog;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        binding = DataBindingUtil.bind(getPopupImplView());

        if (binding == null) {
            return;
        }

        hourLabels = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            hourLabels.add(String.format(Locale.CHINA, "%d小时", i));
        }
        binding.hourWheel.setCyclic(false);
        binding.hourWheel.setAdapter(new ArrayWheelAdapter<>(hourLabels));
        binding.hourWheel.setOnItemSelectedListener(index -> onHourSelected(index));

        minuteLabels = new ArrayList<>();
        for (int i = 0; i < 60; i += 5) {
            minuteLabels.add(String.format(Locale.CHINA, "%d分钟", i));
        }
        binding.minuteWheel.setCyclic(false);
        binding.minuteWheel.setAdapter(new ArrayWheelAdapter<>(minuteLabels));
        binding.minuteWheel.setOnItemSelectedListener(index -> onMinuteSelected(index));
        binding.minuteWheel.setCurrentItem(1);

        binding.cancelView.setOnClickListener(v -> dismissDialog(v));
        binding.confirmView.setOnClickListener(v -> confirmTiming(v));
    }

    private void onHourSelected(int index) {
        selectedHour = index;
        // Moves the minute wheel to index 1 when 0 hours and 0 minutes are both selected.
        if (selectedHour == 0 && selectedMinute == 0) {
            binding.minuteWheel.setCurrentItem(1);
        }
    }

    private void onMinuteSelected(int index) {
        selectedMinute = index;
        if (selectedHour == 0 && selectedMinute == 0) {
            binding.minuteWheel.setCurrentItem(1);
        }
    }
}
