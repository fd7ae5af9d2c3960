/*
 * ListView adapter for a reader's chapter catalogue. It highlights one chapter, shows lock icons,
 * and switches colors with a night-mode flag. setList copies chapters into the adapter's own list,
 * while setChapter and setNightMode change the highlight or the palette; all three redraw the
 * list. Rows reuse recycled views through a ViewHolder stored as the view's tag.
 */
package com.norlavio.reader.bookreader.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norlavio.reader.baselib.bean.BookChapter;
import com.norlavio.reader.bookreader.R;

import java.util.ArrayList;
import java.util.List;

public class BookChapterAdapter extends BaseAdapter {

    Context context;
    /**
     * Starts empty and is never reassigned. setList fills it by copying, so later changes to the
     * caller's list do not appear here.
     */
    List<BookChapter> chapters = new ArrayList<>();
    boolean nightMode;
    private int selectedPos = 0;

    public BookChapterAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return null==chapters?0:chapters.size();
    }

    @Override
    public BookChapter getItem(int position) {
        // Positions outside 0 to count-1 return null instead of throwing.
        if (position >= 0 && position < getCount()) {
            return chapters.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public List<BookChapter> getData() {
        return chapters;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated only when no recycled view is passed in. The holder is stored as the view's
            // tag, so reuse skips the findViewById lookup.
            convertView = LayoutInflater.from(context).inflate(R.layout.bookreader_book_item_category, null, true);
            holder.titleView = convertView.findViewById(R.id.category_tv_chapter);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Resets the selected state and normal color first, because a recycled view may come from
        // the highlighted row. The highlight below then overrides them only for selectedPos.
        holder.titleView.setSelected(false);
        holder.titleView.setTextColor(ContextCompat.getColor(context, nightMode ? R.color.bookreader_read_font_night : R.color.color_5D5D5D));
        BookChapter chapter = chapters.get(position);
        String title = chapter.getTitle();
        if (!TextUtils.isEmpty(title)) {
            // Trims the title and strips full-width spaces. An empty title clears the recycled
            // view's old text.
            title = title.trim().replace("　", "");
            holder.titleView.setText(title);
        } else {
            holder.titleView.setText("");
        }
        // For example, with selectedPos 3, only row 3 gets the highlight color for the current
        // mode and the selected state.
        if (position == selectedPos) {
            holder.titleView.setTextColor(ContextCompat.getColor(context, nightMode ? R.color.bookreader_read_green_night : R.color.bookreader_read_green));
            holder.titleView.setSelected(true);
        }
        if ("0".equals(chapter.getCan_view())) {
            // The lock icon also follows the mode. Rows that can be viewed clear the drawable, so
            // recycled views drop a stale lock.
            Drawable pay = ContextCompat.getDrawable(context, nightMode ? R.mipmap.bookreader_lock_dark : R.mipmap.bookreader_lock_light);
            holder.titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, pay, null);
        } else {
            holder.titleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        return convertView;
    }

    public void setChapter(int chapterIndex) {
        this.selectedPos = chapterIndex;
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents, not the list object, so a list reference obtained from getData stays
     * current.
     */
    public void setList(List<BookChapter> chapters) {
        this.chapters.clear();
        this.chapters.addAll(chapters);
        notifyDataSetChanged();
    }

    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
        notifyDataSetChanged();
    }

    public static class ViewHolder {
        private TextView titleView;
    }
}
