/*
 * Shows a privacy-update notice built from a PrivacyUpdateBean: its title, its content, and a link
 * over each point's title that opens WebActivity with that point's URL and title. The bean must be
 * set through setPrivacyUpdateBean before the view is created. onCreateView finds the views and
 * calls initView, which dismisses at once if there is no bean. Confirm dismisses the dialog,
 * stores the bean's time under "privacy_update_time" and calls the listener. Reject only calls
 * cancel.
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
import com.norlavio.reader.activity.bean.PrivacyUpdateBean;
import com.brimeto.base.base.BaseDialogFragment;
import com.norlavio.reader.baselib.utils.SharedPreUtils;

import java.util.List;

public class PrivacyUpdateDialog extends BaseDialogFragment {
    AppCompatTextView confirmButton;
    AppCompatTextView rejectButton;
    AppCompatTextView contentText;
    AppCompatTextView titleText;
    PrivacyUpdateBean updateBean;

    public interface OnConfirmListener{
        void confirm();
        void cancel();
    }

    OnConfirmListener confirmListener;

    private void onConfirmClicked(View view){
        dismissAllowingStateLoss();
        // updateBean cannot be null here, because when it is null initView returns before the
        // buttons get their click listeners.
        SharedPreUtils.getInstance().putLong("privacy_update_time"
        ,updateBean.getTime());
        if (confirmListener!=null){
            confirmListener.confirm();
        }
    }

    /**
     * Does not dismiss; the listener decides what happens next.
     */
    private void onRejectClicked(View view){
        if (confirmListener!=null){
            confirmListener.cancel();
        }
    }

    public OnConfirmListener getOnConfirmListener() {
        return confirmListener;
    }


    private void initView(){
        // With no bean the dialog dismisses itself, and the view is still returned with its layout
        // defaults.
        if (updateBean == null){
            dismissAllowingStateLoss();
            return;
        }
        titleText.setText(updateBean.getTitle());
        // Content must not be null, because both the builder and indexOf below read it.
        String content = updateBean.getContent();
        List<PrivacyUpdateBean.UpdatePointBean> point = updateBean.getPoint();
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        if (point != null){
            for (int i=0;i<point.size();i++){
                PrivacyUpdateBean.UpdatePointBean bean = point.get(i);
               // Declared final because the anonymous click span captures them.
               final String pointTitle = bean.getTitle();
               final String pointUrl = bean.getUrl();
               // Only the first occurrence gets a link. In "Privacy Policy and Privacy Policy",
               // only characters 0 to 14 are linked. Titles not found in the content are skipped,
               // and a null title throws NullPointerException.
               int start = content.indexOf(pointTitle);
               if (start < 0){
                   continue;
               }
               // A new span object is made for each point, since one span object can be attached
               // at only one place.
               ForegroundColorSpan highlightSpan2 = new ForegroundColorSpan(Color.parseColor("#FF2146"));
               builder.setSpan(highlightSpan2,start,start+pointTitle.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
               ClickableSpan clickableSpan2 = new ClickableSpan() {
                   @Override
                   public void onClick(@NonNull View widget) {
                       ARouter.getInstance().build("/main/WebActivity")
                               .withString("mUrl",pointUrl)
                               .withString("mTitle",pointTitle)
                               .navigation();
                   }

                   @Override
                   public void updateDrawState(@NonNull TextPaint ds) {
                       ds.setUnderlineText(false);
                   }
               };
               // The click span covers the same range as the color. Points whose titles overlap
               // each get their own spans.
               builder.setSpan(clickableSpan2,start,start+pointTitle.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            }
        }
        // As in the agreement dialog, this sets a transparent tap highlight and uses
        // LinkMovementMethod so the click spans receive taps.
        contentText.setHighlightColor(getResources().getColor(android.R.color.transparent));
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

    public PrivacyUpdateBean getPrivacyUpdateBean() {
        return updateBean;
    }

    public void setPrivacyUpdateBean(PrivacyUpdateBean updateBean) {
        this.updateBean = updateBean;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_privacy_update,container,false);
        contentText = view.findViewById(R.id.tv_content);
        confirmButton = view.findViewById(R.id.confirm_button);
        rejectButton = view.findViewById(R.id.tv_reject);
        titleText = view.findViewById(R.id.tv_title);
        initView();
        return view;
    }

    public void setOnConfirmListener(OnConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }





}
