/*
 * Shows the agreement text with two tappable ranges, each opening WebActivity on a fixed page,
 * plus confirm and reject buttons. onCreateView inflates the layout and calls initView, which puts
 * a color span and a click span over each range. Confirm dismisses the dialog and then calls the
 * listener's confirm. Reject only calls cancel and leaves the dialog open for the listener to
 * handle.
 */
package com.norlavio.reader.activity.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norlavio.reader.R;
import com.brimeto.base.base.BaseDialogFragment;

public class AgreementDialog extends BaseDialogFragment {
    AppCompatTextView confirmButton;
    AppCompatTextView rejectButton;
    AppCompatTextView contentText;

    public interface OnConfirmListener{
        void confirm();
        void cancel();
    }

    /**
     * May be null; both click handlers check it before calling.
     */
    OnConfirmListener confirmListener;

    private void onConfirmClicked(View view){
        // Dismisses before the callback. The state-loss variant still works after the host has
        // saved its state.
        dismissAllowingStateLoss();
        if (confirmListener!=null){
            confirmListener.confirm();
        }
    }

    /**
     * Does not dismiss; closing the dialog after a reject is left to the listener.
     */
    private void onRejectClicked(View view){
        if (confirmListener!=null){
            confirmListener.cancel();
        }
    }

    public OnConfirmListener getOnConfirmListener() {
        return confirmListener;
    }

    public void initView(View view){
        contentText = view.findViewById(R.id.tv_content3);
        confirmButton = view.findViewById(R.id.confirm_button);
        rejectButton = view.findViewById(R.id.tv_reject);

        // The resource text must be at least 19 characters long, or setSpan below throws
        // IndexOutOfBoundsException.
        String content = getString(R.string.dialog_agreement_content3);
        // Two separate span objects are needed because setting the same span object a second time
        // moves it instead of adding it.
        ForegroundColorSpan highlightSpan2 = new ForegroundColorSpan(Color.parseColor("#FF2146"));
        ForegroundColorSpan highlightSpan1 = new ForegroundColorSpan(Color.parseColor("#FF2146"));

        SpannableStringBuilder builder = new SpannableStringBuilder(content);

        // The fixed ranges [4,12) and [13,19) cover 8 and 6 characters, with character 12 left
        // plain. They only line up with the link words while the resource text keeps its current
        // wording.
        builder.setSpan(highlightSpan1, 4, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(highlightSpan2, 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ARouter.getInstance().build("/main/WebActivity")
                        .withString("mUrl","https://docs.example/agreement.html")
                        .withString("mTitle","用户服务协议")
                        .navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Overriding without calling super also skips the default link color, so the red
                // ForegroundColorSpan color stays.
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ARouter.getInstance().build("/main/WebActivity")
                        .withString("mUrl","https://storage.example/pcsite/privacy2107.html")
                        .withString("mTitle","隐私政策")
                        .navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // A transparent highlight stops the text from tinting when a link is tapped.
        contentText.setHighlightColor(getResources().getColor(android.R.color.transparent));
        builder.setSpan(clickableSpan1, 4, 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(clickableSpan2, 13, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        contentText.setText(builder);
        confirmButton.setOnClickListener(this::onConfirmClicked);
        rejectButton.setOnClickListener(this::onRejectClicked);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_fragment_agreement,container,false);
        initView(view);
        return view;
    }

    public void setOnConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }





}
