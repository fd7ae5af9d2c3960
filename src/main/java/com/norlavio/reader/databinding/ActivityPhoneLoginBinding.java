/*
 * Exposes the activity_phone_login layout's code view, hint and label texts, input layout, message
 * view and clearable text input as typed fields. Static factories inflate that layout or bind an
 * existing view. Those without a component argument fetch DataBindingUtil's default component and
 * delegate to the deprecated overloads, which call ViewDataBinding with
 * R.layout.activity_phone_login. The six final fields are set once, by the protected constructor
 * that a concrete subclass calls.
 */
package com.norlavio.reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlavio.reader.baselib.widget.ClearAbleEditText;
import com.norlavio.reader.baselib.widget.MsgView;
import com.norlavio.reader.baselib.widget.authcode.VerificationCodeView;
import com.norlavio.reader.R;

public abstract class ActivityPhoneLoginBinding extends ViewDataBinding {
  /**
   * VerificationCodeView and ClearAbleEditText are widget classes from the baselib widget package,
   * so the layout must declare those classes, or subclasses, under these ids.
   */
  @NonNull
  public final VerificationCodeView codeView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final MsgView msgView;

  @NonNull
  public final ClearAbleEditText phoneInput;

  @NonNull
  public final TextView textLabel;

  /**
   * _localFieldCount is 0 from the concrete subclass, as nothing is observed.
   */
  protected ActivityPhoneLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VerificationCodeView codeView, TextView hintText, LinearLayout inputLayout, MsgView msgView, ClearAbleEditText phoneInput, TextView textLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeView = codeView;
    this.hintText = hintText;
    this.inputLayout = inputLayout;
    this.msgView = msgView;
    this.phoneInput = phoneInput;
    this.textLabel = textLabel;
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_phone_login under the given parent; attachToRoot decides whether the tree
    // is added to it right away.
    return ViewDataBinding.<ActivityPhoneLoginBinding>inflateInternal(inflater, R.layout.activity_phone_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the root detached, so the caller attaches it.
    return ViewDataBinding.<ActivityPhoneLoginBinding>inflateInternal(inflater, R.layout.activity_phone_login, null, false, component);
  }

  public static ActivityPhoneLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhoneLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind resolving a binding for the activity_phone_login layout id.
    return (ActivityPhoneLoginBinding)bind(component, view, R.layout.activity_phone_login);
  }
}
