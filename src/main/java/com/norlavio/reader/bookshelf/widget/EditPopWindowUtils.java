package com.norlavio.reader.bookshelf.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norlavio.reader.bookshelf.R;

/**
 * The shelf's edit bar: a pop window over the bottom bar, shown while books are being selected,
 * with "select all / cancel all" and "delete". Its buttons go back to the shelf through the
 * {@link OnEditPopEventListener} it was shown with.
 */
public class EditPopWindowUtils {

    private PopupWindow popupWindow;
    private TextView selectTv;
    private boolean allSelected;

    /**
     * What the edit bar and the shelf tell each other.
     */
    public interface OnEditPopEventListener {
        /** The shelf reports whether every book is selected now. */
        void setSelectContent(boolean hasSelectContent);

        /** The bar asks the shelf to select (true) or clear (false) every book. */
        void select(boolean hasSelectContent);

        void show();

        void dismiss();

        /** The bar asks the shelf to delete the selected books. */
        void delete();
    }

    public void showPopWindow(Activity activity, View anchor, OnEditPopEventListener listener) {
        if (popupWindow == null) {
            View contentView = LayoutInflater.from(activity).inflate(R.layout.shelf_edit_pop, null);
            selectTv = contentView.findViewById(R.id.shelf_select_all_tv);
            selectTv.setOnClickListener(v -> {
                boolean select = !allSelected;
                setContent(select);
                listener.select(select);
            });
            contentView.findViewById(R.id.shelf_delete_tv).setOnClickListener(v -> listener.delete());
            int height = anchor.getHeight() > 0 ? anchor.getHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        setContent(allSelected);
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Shows "cancel all" while every book is selected, "select all" otherwise.
     */
    public void setContent(boolean hasSelectContent) {
        allSelected = hasSelectContent;
        if (selectTv != null) {
            selectTv.setText(hasSelectContent ? R.string.shelf_cancel_all : R.string.shelf_select_all);
        }
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    public void dismiss() {
        allSelected = false;
        if (isShowing()) {
            popupWindow.dismiss();
        }
    }
}
