/*
 * Exit-time recommendation dialog that shows one book from a RecListBean.DataBean with read,
 * look-more and quit buttons. Each button logs a "quit_pop_click" event with its item name and
 * dismisses the dialog. Read also opens BookDetailActivity for the book, and quit finishes the
 * host activity.
 */
package com.norlavio.reader.activity.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norlavio.reader.R;
import com.brimeto.base.base.BaseDialogFragment;
import com.norlavio.reader.baselib.bean.RecListBean;
import com.norlavio.reader.baselib.statistic.StatisticUtils;
import com.norlavio.reader.baselib.utils.GlideUtils;
import com.norlavio.reader.databinding.DialogFragmentRecommedBinding;

import java.util.HashMap;
import java.util.Map;

public class RecommendDialog extends BaseDialogFragment implements View.OnClickListener {

    private DialogFragmentRecommedBinding binding;
    RecListBean.DataBean dataBean;

    /**
     * Used when the fragment system recreates the dialog; dataBean is then null, so the view keeps
     * its layout defaults and read only dismisses.
     */
    public RecommendDialog(){
    }

    /**
     * The book is held only in this field and not in the fragment arguments, so it does not
     * survive recreation.
     */
    public RecommendDialog(RecListBean.DataBean dataBean){
        this.dataBean = dataBean;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogStyle);
    }

    private void initListener() {
        binding.readBtn.setOnClickListener(this);
        binding.exitTv.setOnClickListener(this);
        binding.lookTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        Map map;
        switch (id) {
            case R.id.read_btn:
                // With no book, read logs nothing and only dismisses.
                if (dataBean != null){
                    map = new HashMap();
                    map.put("item","new_book");
                    StatisticUtils.umengEvent("quit_pop_click", map);
                    // Opens the detail screen for this book id, passing fixed source extras and
                    // "quit_pop" as the top source.
                    ARouter.getInstance().build("/bookreader/BookDetailActivity")
                            .withString("readSrcEid", "170").withString("mBookId", dataBean.getBook_id())
                            .withString("srcEid", "170").withString("top_source", "quit_pop").navigation();
                }
                dismissAllowingStateLoss();
                break;
            case R.id.look_tv:
                map = new HashMap();
                map.put("item","look_more");
                StatisticUtils.umengEvent("quit_pop_click", map);
                dismissAllowingStateLoss();
                break;
            case R.id.exit_tv:
                map = new HashMap();
                map.put("item","quit");
                StatisticUtils.umengEvent("quit_pop_click", map);
                dismissAllowingStateLoss();
                // getActivity returns null once the fragment is detached, and a finishing activity
                // is not finished twice.
                if (getActivity()!=null && !getActivity().isFinishing()){
                    getActivity().finish();
                }
                break;
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_fragment_recommed, container, false);
        // Binds the already inflated view, so the generated binding gives typed access to its
        // child views.
        binding = DataBindingUtil.bind(view);
        if (dataBean != null){
            if (!TextUtils.isEmpty(dataBean.getBook_name())){
                binding.titleTv.setText(dataBean.getBook_name());
            }
            if (!TextUtils.isEmpty(dataBean.getTitle())){
                binding.detailTv.setText(dataBean.getTitle());
            }
            String bookType = dataBean.getLabel();
            if (!TextUtils.isEmpty(bookType)){
                // Commas in the label become middle dots, so "a,b" shows as "a·b".
                binding.subTitleTv.setText(bookType.replace(",", "·"));
            }
            GlideUtils.getInstance().displayImageView(binding.topBookImage, dataBean.getCover_thumb(), R.mipmap.icon_palceholder, R.mipmap.icon_palceholder);

        }
        // Listeners are set whether or not a book was given.
        initListener();
        return view;
    }

}
