/*
 * Shows one book's detail page. initView asks the presenter to load the book by bookId, and the
 * presenter answers through loadBookDetailInfo, loadBookDetailInfoFailed or addBookToShelfSuccess,
 * which fill in or swap the visible views. The read, shelf and VIP buttons each upload an eid
 * "185" statistic and then open the reader, add the book to the shelf or open the VIP page. The
 * routing extras are passed on to the reader and into every statistic. bookProfile is shared
 * between the load callback and the click handlers, so a click before loading finishes skips the
 * detailed statistic.
 */
package com.norlavio.reader.bookreader.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowInsets;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norlavio.reader.baselib.AppApplication;
import com.norlavio.reader.baselib.BindingAppCompatActivity;
import com.norlavio.reader.baselib.savestate.InstanceState;
import com.norlavio.reader.baselib.statistic.NovelStatisticBuilder;
import com.norlavio.reader.baselib.statistic.StatisticUtils;
import com.norlavio.reader.baselib.utils.DebugLog;
import com.norlavio.reader.baselib.utils.GlideUtils;
import com.norlavio.reader.baselib.utils.LoginManager;
import com.norlavio.reader.baselib.utils.ScreenUtils;
import com.norlavio.reader.baselib.utils.ToastUtils;
import com.norlavio.reader.baselib.utils.ViewClickUtil;
import com.norlavio.reader.bookreader.R;
import com.norlavio.reader.bookreader.adapter.BookDetailLabelsAdapter;
import com.norlavio.reader.bookreader.bean.BookProfileBean;
import com.norlavio.reader.bookreader.contract.IBookReaderContract;
import com.norlavio.reader.bookreader.databinding.BookreaderBookDetailBinding;
import com.norlavio.reader.bookreader.presenter.BookDetailPresenter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ARouter finds this page by this path; callers must build the same string.
 */
@Route(path = "/bookreader/BookDetailActivity")
public class BookDetailActivity extends BindingAppCompatActivity<BookreaderBookDetailBinding, IBookReaderContract.IBookDetailActivityView, BookDetailPresenter> implements IBookReaderContract.IBookDetailActivityView {

    /**
     * Filled from extra "source"; if it is empty, initView replaces it with "detail", and the
     * click handlers read it at click time.
     */
    @Autowired
	String source;

	@Autowired
	String topSource;

	@Autowired
	String srcEid;

	@Autowired
	String readSrcEid;

	@InstanceState
    @Autowired
    String bookId;

    /**
     * Stays null until loadBookDetailInfo stores the presenter's result; each click handler checks
     * it before uploading.
     */
    BookProfileBean bookProfile;

    @Override
    public int getLayoutId() {
        return R.layout.bookreader_book_detail;
    }

    @Override
    public void initView() {
        // Both loadBookDetailInfo and loadBookDetailInfoFailed dismiss this dialog.
        showLoadingDialog();
        mPresenter.getBookDetailInfo(bookId);
        initListener();
		Map<String,String> map = new HashMap<>();
		// topSource may be null when the extra was absent; HashMap accepts null values.
		map.put("source", topSource);
		StatisticUtils.umengEvent("detail_page_show", map);

        setBottomPadding();

		if (TextUtils.isEmpty(source)){
			source = "detail";
		}
    }

    private void initListener() {

        binding.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.bookReadText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selected means the book is off shelf (set in loadBookDetailInfo when status is
                // not "1"), so taps are ignored.
                if (binding.bookReadText.isSelected()){
                    return;
                }
                ViewClickUtil.preventViewMultipleClick(v);
				Map<String,String> map = new HashMap<>();
				map.put("item", "read");
				map.put("source", source);
				StatisticUtils.umengEvent("detail_page_click", map);
				if (bookProfile!=null && bookProfile.getBookInfo()!=null){
					// vip_entrance is "vip" only when user_vip_bg is non-empty, and book_pay_type
					// is "pay" only when the book's vip field equals "2".
					new NovelStatisticBuilder()
							.setEid("185")
							.setSrcEid(srcEid)
							.addExtendParams("item","read")
							.addExtendParams("vip_entrance",TextUtils.isEmpty(bookProfile.getUser_vip_bg())?"no_vip":"vip")
							.addExtendParams("book_pay_type","2".equals(bookProfile.getBookInfo().getVip())?"pay":"free")
							.addExtendParams("vip_status", LoginManager.getUserVipType())
							.addExtendParams("bid",bookId)
							.upload();
				}
				// The keys match BookReaderActivity's injector: readSrcEid arrives there as v6Code
				// through "startPage", and bookId arrives as mBookId.
				ARouter.getInstance().build("/bookreader/BookReaderActivity")
                        .withString("startPage",readSrcEid)// 入口eid
                        .withString("srcEid",srcEid)
						.withString("source",source)
						.withString("top_source",topSource)
                        .withString("mBookId",bookId).navigation();
            }
        });

        binding.addShelfLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				Map<String,String> map = new HashMap<>();
				map.put("item", "bookshelf");
				map.put("source", source);
				StatisticUtils.umengEvent("detail_page_click", map);
				if (bookProfile!=null && bookProfile.getBookInfo()!=null){
					new NovelStatisticBuilder()
							.setEid("185")
							.setSrcEid(srcEid)
							.addExtendParams("item","book_shelf")
							.addExtendParams("vip_entrance",TextUtils.isEmpty(bookProfile.getUser_vip_bg())?"no_vip":"vip")
							.addExtendParams("book_pay_type","2".equals(bookProfile.getBookInfo().getVip())?"pay":"free")
							.addExtendParams("vip_status", LoginManager.getUserVipType())
							.addExtendParams("bid",bookId)
							.upload();
				}
				// The request is sent even when the profile has not loaded; on success the
				// presenter calls addBookToShelfSuccess.
				mPresenter.addBookToShelf(bookId);
            }
        });

        binding.vipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				if (bookProfile!=null && bookProfile.getBookInfo()!=null){
					new NovelStatisticBuilder()
							.setEid("185")
							.setSrcEid(srcEid)
							.addExtendParams("item","vip")
							.addExtendParams("vip_entrance",TextUtils.isEmpty(bookProfile.getUser_vip_bg())?"no_vip":"vip")
							.addExtendParams("book_pay_type","2".equals(bookProfile.getBookInfo().getVip())?"pay":"free")
							.addExtendParams("vip_status", LoginManager.getUserVipType())
							.addExtendParams("bid",bookId)
							.upload();
				}
				// The VIP page always gets srcEid "7", the same eid this page uploads when it
				// loads.
				ARouter.getInstance().build("/mine/VipActivity")
						.withString("srcEid", "7")
						.withString("book_id", bookId)
						.navigation();
			}
        });

    }

    @Override
    public void loadBookDetailInfo(BookProfileBean bookProfile) {
        this.bookProfile = bookProfile;
        dismissLoadingDialog();
        // A null result closes the page.
        if (bookProfile ==null){
            finish();
            return;
        }
        BookProfileBean.BookInfoBean bookInfo =  bookProfile.getBookInfo();
        // Without bookInfo nothing is shown or uploaded, and the views keep whatever visibility
        // they already had.
        if (bookInfo == null) {
            return;
        }
		new NovelStatisticBuilder()
				.setEid("7")
				.setSrcEid(srcEid)
				.addExtendParams("vip_entrance",TextUtils.isEmpty(bookProfile.getUser_vip_bg())?"no_vip":"vip")
				.addExtendParams("book_pay_type","2".equals(bookInfo.getVip())?"pay":"free")
				.addExtendParams("vip_status", LoginManager.getUserVipType())
				.addExtendParams("bid",bookId)
				.upload();
        //高斯模糊
        GlideUtils.getInstance().displayBlurImageView(binding.thumbBackgroundImage,bookInfo.getThumb(),10,20);
        // This check and the next one can each hide the VIP entry, so it shows only when both the
        // background image and the button text are non-empty.
        if (!TextUtils.isEmpty(bookProfile.getUser_vip_bg())){
			GlideUtils.getInstance().displayImageView(bookProfile.getUser_vip_bg(),binding.vipImage);
		}else {
        	binding.vipLayout.setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(bookProfile.getUser_vip_button())){
			binding.vipText.setText(bookProfile.getUser_vip_button());
		}else {
			binding.vipLayout.setVisibility(View.GONE);
		}

		// INVISIBLE rather than GONE, so the layout keeps its space.
		binding.loadFailedLayout.failedLayout.setVisibility(View.INVISIBLE);
        binding.scrollView.setVisibility(View.VISIBLE);
        binding.bookReadLayout.setVisibility(View.VISIBLE);

        //封面
        GlideUtils.getInstance().displayRoundImageView(binding.bookThumbImage,bookInfo.getThumb(),R.mipmap.icon_palceholder,2);
        //书名
        binding.bookNameText.setText(bookInfo.getName());
        //简介
        binding.bookTitleText.setText(bookInfo.getTitle());
        //作者
        binding.bookAuthorText.setText(bookInfo.getAuthor());
		if (!TextUtils.isEmpty(bookInfo.getLabel())){// 标签（多个用逗号隔开）
			//类型 + 状态 + 字数
			String[] result = bookInfo.getLabel().split(",");
			// For a label of "A,B" with end "1", the text is "A · 完结 · " followed by getFnum_w();
			// any other end value, including null, gives 连载.
			String bookInfoText = result[0]+" · "+(TextUtils.equals(bookInfo.getEnd(), "1") ? "完结" : "连载")+" · "+bookInfo.getFnum_w();
			binding.bookLabelText.setText(bookInfoText);
			//标签
			final FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(AppApplication.getApplication().getApplicationContext()); //设置主轴排列方式
			flexboxLayoutManager.setFlexDirection(FlexDirection.ROW); //设置是否换行
			flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
			// The full split array, first entry included, is shown as chips that wrap onto new
			// rows.
			List<String> list = Arrays.asList(result);
			binding.bookLabelsList.setLayoutManager(flexboxLayoutManager);
			binding.bookLabelsList.setAdapter(new BookDetailLabelsAdapter(list));

			// The shelf button is only updated inside this branch, so a book with no label keeps
			// the shelf state the layout defines.
			if (bookProfile.getIsShelf()== 1){
				//已在书架
				binding.addBookText.setText("已在书架");
				// With clickable set to false the listener set in initListener no longer fires,
				// until setOnClickListener is called again.
				binding.addShelfLayout.setClickable(false);
				binding.addBookText.setTextColor(Color.parseColor("#D9DADE"));
				binding.addBookImage.setImageResource(R.mipmap.bookreader_is_onshelf);
			}else {
				//加入书架
				binding.addBookText.setText("加入书架");
				binding.addShelfLayout.setClickable(true);
				binding.addBookText.setTextColor(Color.parseColor("#37373B"));
				binding.addBookImage.setImageResource(R.mipmap.bookreader_add_shelf);
			}

		}else {
			//如果标签没有，以下整体无法显示
			binding.bookLabelText.setVisibility(View.GONE);
			// The chip row hides along with the summary line because both come from the label.
			binding.bookLabelsList.setVisibility(View.GONE);
		}

        // Only the status "1" counts as on shelf; any other value, null included, marks the read
        // button as selected and shows 已下架.
        if ("1".equals(bookInfo.getStatus())){
            //在架
            binding.bookReadText.setSelected(false);
        }else {
            //未在架
            binding.bookReadText.setSelected(true);
            binding.bookReadText.setText("已下架");
        }

    }

	/**
	 * Puts the shelf button into the same state as the isShelf == 1 branch of loadBookDetailInfo.
	 */
	@Override
	public void addBookToShelfSuccess() {
		ToastUtils.showToastShort("加入书架成功");
		binding.addShelfLayout.setClickable(false);
		binding.addBookText.setText("已在书架");
		binding.addBookText.setTextColor(Color.parseColor("#D9DADE"));
		binding.addBookImage.setImageResource(R.mipmap.bookreader_is_onshelf);
	}

	@Override
    public void loadBookDetailInfoFailed() {
        dismissLoadingDialog();
        // The reverse of the visibility swap in loadBookDetailInfo: the failure layout shows and
        // the content is hidden but keeps its space.
        binding.loadFailedLayout.failedLayout.setVisibility(View.VISIBLE);
        binding.scrollView.setVisibility(View.INVISIBLE);
        binding.bookReadLayout.setVisibility(View.INVISIBLE);
        //重试
        binding.loadFailedLayout.retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.getBookDetailInfo(bookId);
            }
        });
    }


	private void setBottomPadding() {
		// The navigation bar height is read once and captured by the listener below.
		final int navigationBarHeight = ImmersionBar.getNavigationBarHeight(this);
		binding.bookReadLayout.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
			@Override
			public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
				boolean isShowing = false;
				int b = 0;
				if (insets != null) {
					b = insets.getSystemWindowInsetBottom();
					// A bottom inset counts as a visible navigation bar only when it is at least
					// the bar height. For example, with a 126 px bar, an inset of 126 adds 126 px
					// to the padding, while an inset of 60 is treated as no bar.
					if (b>0){
						isShowing = true;
						if (b<navigationBarHeight){
							isShowing = false;
						}
					}
				}
				DebugLog.e("b--"+b+"--"+navigationBarHeight+"--isShowing--"+isShowing);
				int bottomPadding = ScreenUtils.dip2px(BookDetailActivity.this,20.0);

				if (isShowing) {
					bottomPadding = bottomPadding+ImmersionBar.getNavigationBarHeight(BookDetailActivity.this);
				}
				// Left and right get 20dp and top gets 10dp; only the bottom depends on the inset.
				binding.bookReadLayout.setPadding(ScreenUtils.dip2px(BookDetailActivity.this,20.0), ScreenUtils.dip2px(BookDetailActivity.this,10.0), ScreenUtils.dip2px(BookDetailActivity.this,20.0), bottomPadding);
				// The insets are returned unconsumed, so child views still receive them.
				return insets;
			}
		});
	}



    @Override
    public BookDetailPresenter createPresenter() {
        // Returns the presenter type named in the generic parameters, which mPresenter's calls
        // rely on.
        return new BookDetailPresenter();
    }


}
