/*
 * Shows a one-button dialog whose texts may be set before or after it is created. The setters
 * store the strings, and update() pushes them into the views only after onCreate has found those
 * views. The button's click goes to a listener that can be replaced at any time.
 */
package com.norlavio.reader.baselib.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norlavio.reader.baselib.R;

/**
 * A notice with a title, a message and one button; what the button does is the caller's.
 */
public class WarningDialog extends Dialog {

    private TextView titleText, contentText, buttonText;
    private String title, content, button;
    /**
     * Read at click time, so a listener set while the dialog is showing still takes effect. With
     * null the button does nothing, and the click handler here does not dismiss the dialog.
     */
    private View.OnClickListener buttonClickListener;

    public WarningDialog(@NonNull Context context) {
        super(context, R.style.warning_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reader_dialog_warning);
        titleText = findViewById(R.id.reader_warning_title_tv);
        contentText = findViewById(R.id.reader_warning_content_tv);
        buttonText = findViewById(R.id.reader_warning_button_tv);
        buttonText.setOnClickListener(v -> {
            if (buttonClickListener != null) {
                buttonClickListener.onClick(v);
            }
        });
        // Applies the texts that were set before the dialog was first shown.
        update();
    }

    public void setDialogTitle(String title) {
        this.title = title;
        update();
    }

    public void setDialogContent(String content) {
        this.content = content;
        update();
    }

    public void setDialogButtonTxt(String button) {
        this.button = button;
        update();
    }

    public void setOnButtonClickListener(View.OnClickListener listener) {
        buttonClickListener = listener;
    }

    private void update() {
        // The views are null before onCreate, so the strings are only kept here and are applied by
        // the call in onCreate.
        if (titleText == null) {
            return;
        }
        titleText.setText(title);
        contentText.setText(content);
        buttonText.setText(button);
    }
}
