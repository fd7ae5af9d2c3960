/*
 * Sets up a DialogFragment's dialog by hand after the activity is created, and routes cancel and
 * dismiss through listeners that reach the fragment only through weak references.
 * onActivityCreated hides the shows-dialog flag from the base class. It then installs the
 * fragment's view as the content, sets the owner activity and cancelability, attaches these
 * listeners and restores any saved dialog state. The listeners forward events to onCancel and
 * onDismiss.
 */
package com.brimeto.base.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

/**
 * 继承DialogFragment, 通过弱引用持有本对象的取消和关闭监听转发onCancel和onDismiss
 */
public class BaseDialogFragment extends DialogFragment {
    private final OnCancelListener cancelListener = new OnCancelListener(this);
    private final OnDismissListener dismissListener = new OnDismissListener(this);

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The flag is cleared around super so the base class skips its own dialog setup, then
        // restored so the fragment still acts as a dialog; the steps below do that setup with the
        // weak listeners.
        boolean showsDialog = getShowsDialog();
        setShowsDialog(false);
        super.onActivityCreated(savedInstanceState);
        setShowsDialog(showsDialog);

        // Without a dialog there is nothing to set up.
        if (getDialog() == null) {
            return;
        }
        View view = getView();
        if (view != null) {
            // A view that already has a parent cannot become the dialog's content, unless the
            // fragment library already made it the dialog's content when the view was created.
            View content = getDialog().findViewById(android.R.id.content);
            if (view.getParent() != null && view.getParent() != content) {
                throw new IllegalStateException(
                        "DialogFragment can not be attached to a container view");
            }
            if (view.getParent() == null) {
                getDialog().setContentView(view);
            }
        }
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            getDialog().setOwnerActivity(activity);
        }
        getDialog().setCancelable(isCancelable());
        // The dialog keeps only these listener objects, which hold the fragment weakly; if the
        // fragment has been collected, the events are dropped.
        getDialog().setOnCancelListener(cancelListener);
        getDialog().setOnDismissListener(dismissListener);
        if (savedInstanceState != null) {
            // Restores the dialog's own state from the bundle key the base DialogFragment saves it
            // under.
            Bundle dialogState = savedInstanceState.getBundle("android:savedDialogState");
            if (dialogState != null) {
                getDialog().onRestoreInstanceState(dialogState);
            }
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
    }

    public static class OnDismissListener implements DialogInterface.OnDismissListener {
        /**
         * A weak link back to the fragment, so a dialog that outlives it does not keep it
         * reachable.
         */
        private WeakReference<BaseDialogFragment> fragmentRef;

        public OnDismissListener(BaseDialogFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            if (fragmentRef != null) {
                BaseDialogFragment fragment = fragmentRef.get();
                if (fragment != null) {
                    fragment.onDismiss(dialog);
                }
            }
        }
    }

    public static class OnCancelListener implements DialogInterface.OnCancelListener {
        private WeakReference<BaseDialogFragment> fragmentRef;

        public OnCancelListener(BaseDialogFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            if (fragmentRef != null) {
                BaseDialogFragment fragment = fragmentRef.get();
                if (fragment != null) {
                    fragment.onCancel(dialog);
                }
            }
        }
    }
}
