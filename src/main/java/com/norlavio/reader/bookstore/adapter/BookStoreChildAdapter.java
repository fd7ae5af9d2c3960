/*
 * Builds the bookstore page's mixed list by turning each ListDTO's alias string into a view type,
 * and each type into a layout and, under a GridLayoutManager, a span width. convert switches on
 * that type and hands the holder to a small helper class per row kind. The helper fills the views
 * and wires clicks to router navigation and statistics uploads. Category rows, card rows and the
 * featured flag read adapter fields set through the setters, not the row's own DTO, so those
 * setters must run before rows bind. Banner rows register with the host view's visibility helper
 * so autoplay follows page visibility.
 */
package com.norlavio.reader.bookstore.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.norlavio.reader.baselib.AppApplication;
import com.norlavio.reader.baselib.base.view.BaseIView;
import com.norlavio.reader.baselib.bean.BookConstant;
import com.norlavio.reader.baselib.router.provider.AudioBookProvider;
import com.norlavio.reader.baselib.statistic.NovelStatisticBuilder;
import com.norlavio.reader.baselib.statistic.StatisticUtils;
import com.norlavio.reader.baselib.utils.GlideUtils;
import com.norlavio.reader.baselib.utils.ScreenUtils;
import com.norlavio.reader.baselib.utils.ViewClickUtil;
import com.norlavio.reader.baselib.utils.visible.OnVisibilityChangeListener;
import com.norlavio.reader.baselib.widget.MsgView;
import com.norlavio.reader.bookstore.R;
import com.norlavio.reader.bookstore.bean.BookStoreConfigBean;
import com.norlavio.reader.bookstore.view.CarouseLayout;
import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BookStoreChildAdapter extends BaseDelegateMultiAdapter<BookStoreConfigBean.ListDTO, BaseViewHolder> {

    /**
     * Data for the category row (type 2); convert passes this field, not the row's DTO, so the row
     * shows nothing while it is null.
     */
    private BookStoreConfigBean bookStoreCategoryBean;
    /**
     * Items shown by each card row (type 7), read when the row binds; a later setCardList only
     * reaches rows bound after it.
     */
    List<BookStoreConfigBean.ListDTO> cardList;
    /**
     * Featured-mode flag, read when card and banner rows bind and when a banner item is clicked to
     * choose between event ids 703 and 171.
     */
    boolean isJingPing;
    /**
     * Channel code handed to the helpers for routing, the mSex extra and the book_channel
     * statistic.
     */
    private int channel;
    BaseIView baseView;
    FragmentManager fragmentManager;
    /**
     * May stay null; the retry row checks it before calling.
     */
    OnRetryListener retryListener;

    /**
     * Registers the alias-to-type mapping, one layout per known type, and the child views whose
     * clicks are reported.
     */
    public BookStoreChildAdapter( BaseIView baseIView, int channel , FragmentManager fragmentManager) {
        super();
        this.baseView = baseIView;
        this.channel = channel;
        this.fragmentManager = fragmentManager;
// 设置多类型布局
        setMultiTypeDelegate(new BaseMultiTypeDelegate<BookStoreConfigBean.ListDTO>() {
            @Override
            public int getItemType(List<? extends BookStoreConfigBean.ListDTO> data, int position) {
                // The alias must be non-null, because a Java switch on a null String throws
                // NullPointerException.
                String alias = data.get(position).getAlias();
                switch (alias) {
                    case "lun_bo_tu":
                        return 1;
                    case "header":
                        return 5;
                    case "fen_lei":
                        return 2;
                    case "shang_tu_xia_wen":
                        return 3;
                    case "zuo_tu_you_wen":
                        return 4;
                    case "zhong_bu_dao_hang":
                        return 8;
                    case "empty":
                        return 6;
                    case "ka_pian_biao_qian":
                        return 7;
                    case "type_go_tv":
                        return 9;
                    default:
                        // Any other alias yields 0, which also takes the default span in
                        // getSpanSize.
                        return 0;
                }
            }
        });
        getMultiTypeDelegate()
                .addItemType(1, R.layout.bookstore_child_banner)
                .addItemType(5, R.layout.bookstore_child_header_tip)
                .addItemType(3, R.layout.bookstore_child_shangtuxiawen)
                .addItemType(4, R.layout.bookstore_child_leftandright)
                .addItemType(6, R.layout.layout_no_network)
                .addItemType(2, R.layout.bookstore_child_category)
                .addItemType(7, R.layout.bookstore_child_card)
                .addItemType(8, R.layout.bookstore_child_middle)
                .addItemType(9, R.layout.layout_go_tv);



        // Clicks on these child view ids reach the adapter's item-child click listener, not the
        // item click listener.
        addChildClickViewIds(R.id.rl_book_item);
        addChildClickViewIds(R.id.iv_top_book);

    }


    /**
     * Returns the channel as a decimal string for the book_channel statistic, and fires a
     * per-channel click event for the man, woman and publishing channels as a side effect; e.g. it
     * returns "3" for channel 3.
     */
    private static String getBookChannelNumber(int channel) {
        String book_channel = String.valueOf(channel);
        if (channel == BookConstant.CHANNEL_MAN) {
            StatisticUtils.umengEvent("BookShop_ManPage_BookClick");
        } else if (channel == BookConstant.CHANNEL_WOMAN) {
            StatisticUtils.umengEvent("BookShop_WomanPage_BookClick");
        } else if (channel == BookConstant.CHANNEL_PUBLISHING) {
            StatisticUtils.umengEvent("BookShop_PublishPage_BookClick");
        } else if (channel == BookConstant.CHANNEL_LISTEN) {
        }
        return book_channel;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The span lookup is installed only for a GridLayoutManager; under any other manager every
        // row keeps that manager's own sizing.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            ((GridLayoutManager) manager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Width in spans per type; with a span count of 8, types 3 and 8 fit four per
                    // line, unknown types two per line, and the rest take a full line.
                    switch (getItemViewType(position)) {
                        case 1:
                        case 2:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 9:
                            return 8;
                        case 3:
                        case 8:
                            return 2;
                        default:
                            return 4;
                    }
                }
            });
        }
    }

    /**
     * Fills a cover-above-title cell (type 3) from its own row DTO.
     */
    private static final class TopAndBottomBook {

        BaseViewHolder holder;
        BookStoreConfigBean.ListDTO dto;

        public TopAndBottomBook(BaseViewHolder holder, BookStoreConfigBean.ListDTO dto) {
            this.holder = holder;
            this.dto = dto;
        }

        public void initView() {
            // With either reference null the cell keeps whatever a recycled view last showed.
            if (null != holder && null != dto) {
                holder.setText(R.id.tv_item_book_name, dto.getName());
                GlideUtils.getInstance().displayRoundImageView((ImageView) holder.getView(R.id.iv_item_book_thumb),
                        dto.getThumb(),
                        R.mipmap.icon_palceholder, 2);

                // The play tag shows only when listen is exactly "1".
                holder.setVisible(R.id.iv_item_book_play_tag, TextUtils.equals("1", dto.getListen()));
                String cover_thumb_corner = dto.getCover_thumb_corner();
                // The corner badge is hidden explicitly when empty so a recycled view does not
                // keep a previous book's badge.
                if (!TextUtils.isEmpty(cover_thumb_corner)) {
                    holder.getView(R.id.tv_item_book_thumb_corner).setVisibility(View.VISIBLE);
                    GlideUtils.getInstance().displayImageView(cover_thumb_corner,
                            (ImageView) holder.getView(R.id.tv_item_book_thumb_corner));

                } else {
                    holder.getView(R.id.tv_item_book_thumb_corner).setVisibility(View.GONE);
                }
            }
        }
    }


    @Override
    protected void convert(BaseViewHolder holder, BookStoreConfigBean.ListDTO dto) {
        // Types 3, 4 and 5 bind from the row DTO, type 1 from the DTO's nested config, type 2 from
        // bookStoreCategoryBean, and type 7 from cardList.
        switch (holder.getItemViewType()) {

            case 1:
                BannerBook bannerBook = new BannerBook(holder, dto.getBookStoreConfigBean(), channel);
                bannerBook.initView();
                break;
            case 2:
                HotCategoryBook hotCategoryBook = new HotCategoryBook(holder, bookStoreCategoryBean, channel);
                hotCategoryBook.initView();
                break;
            case 3:
                TopAndBottomBook topAndBottomBook = new TopAndBottomBook(holder, dto);
                topAndBottomBook.initView();
                break;
            case 4:
                LeftAndRightBook leftAndRightBook = new LeftAndRightBook(holder, dto);
                leftAndRightBook.initView();
                break;
            case 5:
                HeaderTips headerTips = new HeaderTips(holder, dto);
                headerTips.initView();

                break;
            case 6:
                // A new click listener replaces the old one on each bind; it only forwards to
                // retryListener.
                MsgView msgView = holder.getView(R.id.retry_view);
                msgView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != retryListener) {
                            retryListener.retry();
                        }
                    }
                });
                break;
            // The layout for type 9 is shown as inflated, with no data bound.
            case 9:
                break;
            case 7:
                // The constructor binds the row itself, so no initView call follows.
                new CardBook(holder, cardList, channel);
                break;
            case 8:
                // MiddleBook also binds from its constructor.
                new MiddleBook(holder, dto, channel);
                break;
        }
    }

    /**
     * Fills a card row with a horizontal list; a new CardBookAdapter is built on every bind.
     */
    private final class CardBook {
        RecyclerView recyclerView;
        BaseViewHolder holder;
        int sex;
        List<BookStoreConfigBean.ListDTO> list;
        CardBookAdapter adapter;


        public CardBook(BaseViewHolder holder, List<BookStoreConfigBean.ListDTO> list, int sex) {
            this.holder = holder;
            this.sex = sex;
            this.list = list;
            // Reads isJingPing from the outer adapter at construction, so the flag must be set
            // before this row binds.
            adapter = new CardBookAdapter(this.sex, isJingPing);
            initView();
        }

        public void initView() {
            recyclerView = holder.findView(R.id.card_recycler);
            LinearLayoutManager manager = new LinearLayoutManager(recyclerView.getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(manager);
            recyclerView.setAdapter(adapter);
            // Turning off touch focus keeps the nested list from taking focus, and with it scroll
            // position, from the outer list.
            recyclerView.setFocusableInTouchMode(false);
            adapter.setList(list);
        }

    }

    /**
     * Fills the category row with tag chips and routes a chip tap to the category page for that
     * tag.
     */
    private static final class HotCategoryBook {
        BaseViewHolder holder;
        BookStoreConfigBean config;
        int channel;
        BookHotTagAdapter adapter;

        public HotCategoryBook(BaseViewHolder holder, BookStoreConfigBean config, int channel) {
            this.holder = holder;
            this.config = config;
            this.channel = channel;
        }

        public void initView() {

            // Without config the nested list keeps its previous adapter and layout.
            if (null == config) {
                return;
            }
            List<BookStoreConfigBean.ListDTO> list = config.getList();
            RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_category);
            adapter = new BookHotTagAdapter(list);
            StaggeredGridLayoutManager staggeredGridLayoutManager;
            //超过6条时分两行，否则一行
            if (list.size() > 6) {
                staggeredGridLayoutManager =
                        new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL);
            } else {
                staggeredGridLayoutManager =
                        new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
            }

            recyclerView.setLayoutManager(staggeredGridLayoutManager);
            recyclerView.setFocusableInTouchMode(false);
            recyclerView.setAdapter(adapter);

            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // Blocks repeat taps on the same view before any navigation starts.
                    ViewClickUtil.preventViewMultipleClick(view);
                    BookStoreConfigBean.ListDTO dtoChild = (BookStoreConfigBean.ListDTO) adapter.getData().get(position);
                    // Statistics are sent only for tags with a name, but navigation below happens
                    // either way.
                    if(!TextUtils.isEmpty(dtoChild.getHome_cate_name())){
                        Map<String, String> parames = new HashMap<>();
                        parames.put("booktype", dtoChild.getHome_cate_name());
                        StatisticUtils.umengEvent("Category_Click", parames);


                        // Positions are uploaded 1-based: module position 0 and book position 2
                        // are sent as 1 and 3.
                        new NovelStatisticBuilder().setEid("181")
                                .setSrcEid("170")
                                .addExtendParams("book_channel", getBookChannelNumber(channel))
                                .addExtendParams("module_name", config.getModuleName())
                                .addExtendParams("module_pos", config.getModulePosition() + 1)
                                .addExtendParams("bookPos", dtoChild.getModuleBookPosition() + 1)
                                .addExtendParams("bid" ,dtoChild.getBook_id())
                                .upload();
                    }
                    // The tag's style id, name and category id plus the channel as mSex are passed
                    // to the category page.
                    ARouter.getInstance().build("/bookstore/BookStoreCateMoreActivity")
                            .withString("mStyleId", dtoChild.getStyle_id())
                            .withString("mName", dtoChild.getHome_cate_name())
                            .withString("mCateId", dtoChild.getHome_cate_id())
                            .withInt("mSex",channel)
                            .navigation();

                }
            });
        }



        /**
         * Shows each tag chip with an optional hot icon and a translucent gradient background
         * picked by position.
         */
        static class BookHotTagAdapter extends BaseQuickAdapter<BookStoreConfigBean.ListDTO, BaseViewHolder> {
            String[] colorIds = new String[]{"F6867C-FAA69C", "71B7FB-96D3FD", "60C987-8DE1B3", "FBBD6F-FCD38F", "C7C2FF-A39BF2", "FBAE71-FDC396", "5CDCD9-8CF3F1", "F498F0-FFBAF6"};

            public BookHotTagAdapter(List<BookStoreConfigBean.ListDTO> list) {
                super(R.layout.bookstore_child_category_item, list);
            }

            @Override
            protected void convert(BaseViewHolder holder, BookStoreConfigBean.ListDTO dto) {
                TextView textView = (TextView) holder.getView(R.id.msg_view);
                // A home_cate_icon of "0" removes the left icon; any other value, null included,
                // shows the hot icon.
                if (TextUtils.equals(dto.getHome_cate_icon(), "0")) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                } else {
                    textView.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(textView.getContext(), R.mipmap.bookstore_hot_tag), null, null, null);
                }
                holder.setText(R.id.msg_view, dto.getHome_cate_name());


                // The color pair cycles every eight positions: position 9 uses index 9 % 8 = 1.
                int position = holder.getLayoutPosition();
                // Each entry holds two hex colors joined by "-", split into the gradient's start
                // and end.
                String[] sss = colorIds[position % 8].split("-");
                int[] gradientColors = new int[2];
                // Prefixing "#26" makes an #AARRGGBB string with alpha 0x26, so both ends share
                // the same partial transparency.
                gradientColors[0] = Color.parseColor("#26" + sss[0]);
                gradientColors[1] = Color.parseColor("#26" + sss[1]);
                GradientDrawable gradientDrawable = new GradientDrawable();
                //设置形状
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                //设置渐变颜色
                gradientDrawable.setColors(gradientColors);
                //设置圆角弧度
                gradientDrawable.setCornerRadius(ScreenUtils.dip2px(textView.getContext(), 20.0));
                //设置渐变样式
                gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
                //设置渐变方向
                gradientDrawable.setOrientation(GradientDrawable.Orientation.RIGHT_LEFT);
                textView.setBackground(gradientDrawable);

            }
        }


    }

    /**
     * Fills a section header: its title and an optional right-side action text with icon.
     */
    private static final class HeaderTips {

        BaseViewHolder holder;
        BookStoreConfigBean.ListDTO dto;

        public HeaderTips(BaseViewHolder holder, BookStoreConfigBean.ListDTO dto) {
            this.holder = holder;
            this.dto = dto;
        }

        public void initView() {
            if (null == holder || null == dto) {
                return;
            }

            int id = R.id.tv_more_tips;
            TextView textView = (TextView) holder.getView(id);
            // Hidden first so a recycled header does not keep the action from an earlier section.
            holder.setVisible(id, false);
            // Category and guess-like headers never show the action.
            if (TextUtils.equals(dto.getHeaderAlias(), "fen_lei")) {
                holder.setVisible(id, false);
            } else if (TextUtils.equals(dto.getHeaderAlias(), "guess_like")) {
                holder.setVisible(id, false);
            } else {
                // moreType "1" shows a "more" label with an arrow, "2" a "change" label with a
                // refresh icon; any other value leaves it hidden.
                if (TextUtils.equals(dto.getMoreType(), "1")) {
                    holder.setVisible(id, true);
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(textView.getContext(), R.mipmap.bookstore_more_arrow), null);
                    holder.setText(id, "更多");
                } else if (TextUtils.equals(dto.getMoreType(), "2")) {
                    holder.setVisible(id, true);
                    holder.setText(id, "换一换");
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(textView.getContext(), R.mipmap.bookstore_update_icon), null);
                }
            }

            holder.setText(R.id.tv_title_name, dto.getName());


        }
    }

    /**
     * Fills a cover-left, text-right book row (type 4) from its own row DTO.
     */
    private static final class LeftAndRightBook {
        BaseViewHolder holder;
        BookStoreConfigBean.ListDTO dto;

        public LeftAndRightBook(BaseViewHolder holder, BookStoreConfigBean.ListDTO dto) {
            this.holder = holder;
            this.dto = dto;
        }


        private void initTopBook(BookStoreConfigBean.ListDTO dto) {
            GlideUtils.getInstance().displayRoundImageView((ImageView) holder.getView(R.id.iv_top_book),
                    dto.getThumb(),
                    R.mipmap.icon_palceholder, 2);
            holder.setText(R.id.tv_top_book_name, dto.getName());
            // The description falls back to the title when book_desc is empty.
            holder.setText(R.id.tv_book_desc, TextUtils.isEmpty(dto.getBook_desc()) ? dto.getTitle() : dto.getBook_desc());
            holder.setText(R.id.tv_book_author, dto.getAuthor() + " · ");
            holder.setText(R.id.tv_book_word_number, dto.getFnum());
            // end "1" shows the completed label, anything else the serializing label.
            holder.setText(R.id.tv_book_state, TextUtils.equals(dto.getEnd(), "1") ? " · 完结" : " · 连载");
            String label = dto.getLabel();
            if (!TextUtils.isEmpty(label)) {
                // Only the first comma-separated label is shown: "a,b" shows "a".
                String[] split = label.split(",");
                holder.setText(R.id.tv_book_type, split[0]);
            } else {
                holder.setText(R.id.tv_book_type, dto.getType());
            }

            holder.setVisible(R.id.iv_top_play_tag, TextUtils.equals("1", this.dto.getListen()));
            String cover_thumb_corner = dto.getCover_thumb_corner();
            // The badge is hidden when empty so a recycled row does not keep an old badge.
            if (!TextUtils.isEmpty(cover_thumb_corner)) {
                holder.getView(R.id.iv_top_book_tag).setVisibility(View.VISIBLE);
                GlideUtils.getInstance().displayImageView(cover_thumb_corner,
                        (ImageView) holder.getView(R.id.iv_top_book_tag));

            } else {
                holder.getView(R.id.iv_top_book_tag).setVisibility(View.GONE);
            }

        }


        public void initView() {
            if (null != holder) {
                //顶部
                if (null != dto) {
                    initTopBook(this.dto);
                }

            }
        }


    }

    /**
     * Fills a middle navigation cell with its image and subtitle, binding at construction.
     */
    private final class MiddleBook {
        BaseViewHolder holder;
        BookStoreConfigBean.ListDTO dto;
        int channel;

        public MiddleBook(BaseViewHolder holder, BookStoreConfigBean.ListDTO dto , int channel) {
            this.holder = holder;
            this.dto = dto;
            this.channel = channel;
            initView(this.holder, this.dto);
        }

        public void initView(BaseViewHolder holder, BookStoreConfigBean.ListDTO dto) {
            ImageView navigation_iv = holder.findView(R.id.navigation_iv);
            TextView navagation_tv = holder.findView(R.id.navagation_tv);
            GlideUtils.getInstance().displayImageView(dto.getImg_url(), navigation_iv);
            navagation_tv.setText(dto.getSub_title());
         }
    }

    /**
     * 书城banner图
     */
    private class BannerBook {

        /**
         * Holds the views and data for one banner row; this object is stored as the row view's tag
         * so the visibility listener can reach the latest binding.
         */
        BaseViewHolder holder;
        Banner banner;
        CarouseLayout carouselLayout;
        BookStoreConfigBean config;
        String bannerType;
        int channel;




        /**
         * config must be non-null, since its types value is read here; "banner" selects the Banner
         * widget and any other value the carousel.
         */
        public BannerBook(BaseViewHolder baseViewHolder, BookStoreConfigBean config, int channel) {
            this.holder = baseViewHolder;
            this.config = config;
            this.channel = channel;
            this.bannerType = config.getTypes();

            // Autoplay follows page visibility: started when the page becomes visible, stopped
            // when it is hidden. One listener per row view, acting on the banner bound last.
            boolean listening = null != holder.itemView.getTag(R.id.top_banner);
            holder.itemView.setTag(R.id.top_banner, this);
            if (listening) {
                return;
            }
            baseView.getVisibleHelper().addVisibilityChangeListener(new OnVisibilityChangeListener() {
                @Override
                public void onVisibilityChange(boolean isVisible) {
                    Log.e("isVisible", "isVisible" + isVisible);
                    // Reads the tag at call time, so after rebinding it acts on the newest
                    // BannerBook, not the one that registered.
                    BannerBook current = (BannerBook) holder.itemView.getTag(R.id.top_banner);
                    if (TextUtils.equals("banner", current.bannerType)) {
                        //列表为空时banner未初始化
                        if (null == current.banner) {
                            return;
                        }
                        if (isVisible) {
                            current.banner.start();
                        } else {
                            current.banner.stop();
                        }
                    }else{
                        // For non-banner types carouselLayout is set only after initOverlapBanner
                        // has run for that binding.
                        if (isVisible) {
                            current.carouselLayout.start();
                        } else {
                            current.carouselLayout.stop();
                        }
                    }

                }
            });
        }

        /**
         * Acts only when the item has a book id: audio books go to the audio cover and others to
         * the book detail page, then a click statistic is uploaded.
         */
        private void onBannerClick(Object data, int position) {
            BookStoreConfigBean.ListDTO dto = (BookStoreConfigBean.ListDTO) data;
            if (!TextUtils.isEmpty(dto.getBook_id())) {
                // Audio books opened from the listen channel get the listen_channel source; all
                // others get bookstore.
                if (TextUtils.equals("1", dto.getListen())) {
                    if(channel == BookConstant.CHANNEL_LISTEN){
                        AudioBookProvider.getInstance().navToAudioBookCover(null,  dto.getBook_id(), "listen_channel", "170",
                                "170");
                    }else {
                        AudioBookProvider.getInstance().navToAudioBookCover(null,  dto.getBook_id(), "bookstore", "170",
                                "170");
                    }
                } else {
                    String readSrcEid = "";
                    String eid = "";
                    // Featured mode uses 703 for both the read source and source event ids,
                    // otherwise 171.
                    if (isJingPing) {
                        readSrcEid = "703";
                        eid = "703";
                    } else {
                        readSrcEid = "171";
                        eid = "171";
                    }
                    ARouter.getInstance().build("/bookreader/BookDetailActivity")
                            .withString("readSrcEid", readSrcEid)
                            .withString("srcEid", eid)
                            .withString("mBookId", dto.getBook_id())
                            .withString("top_source", "bookstore")
                            .navigation();
                }


                // Module and book positions are sent 1-based, so the first banner item is
                // books_pos 1.
                new NovelStatisticBuilder().setEid("171")
                        .addExtendParams("book_channel", getBookChannelNumber(channel))
                        .addExtendParams("type", "banner")
                        .addExtendParams("module_name", config.getModuleName())
                        .addExtendParams("module_pos", config.getModulePosition() + 1)
                        .addExtendParams("module_id", config.getId())
                        .addExtendParams("books_pos", position + 1)
                        .addExtendParams("bid", dto.getBook_id())
                        .upload();
            }
        }


        /**
         * Shows the Banner widget and hides the carousel; with no config or an empty list the
         * whole row is hidden and banner stays null.
         */
        private void initNormalBanner() {
            if (null == config || null == config.getList() || config.getList().isEmpty()) {
                holder.itemView.setVisibility(View.GONE);
                return;
            }
            banner = holder.getView(R.id.top_banner);
            banner.setVisibility(View.VISIBLE);
            CarouseLayout carouseLayout = holder.getView(R.id.carouse_layout);
            carouseLayout.setVisibility(View.GONE);
            // Autoplay starts right away; later starts and stops come from the visibility
            // listener.
            banner.setAdapter(new BookStoreTopBannerAdapter(config.getList()))
                    .setIndicator(new RectangleIndicator(AppApplication.getApplication().getApplicationContext()))
                    .setIndicatorSelectedColor(Color.parseColor("#EFEFEF"))
                    .setBannerRound(ScreenUtils.dip2px(AppApplication.getApplication().getApplicationContext(), 5.0))
                    .start();
            banner.setOnBannerListener((data, position) -> {
                onBannerClick(data, position);
            });
        }

        /**
         * Shows the carousel and hides the Banner widget, passing the channel, featured flag and
         * config to it.
         */
        private void initOverlapBanner() {
            banner = holder.getView(R.id.top_banner);
            banner.setVisibility(View.GONE);
            carouselLayout = holder.getView(R.id.carouse_layout);
            carouselLayout.setVisibility(View.VISIBLE);
            carouselLayout.setSex(channel);
            carouselLayout.setIsjingPing(isJingPing);
            carouselLayout.setData(config);
        }

        /**
         * Making the row visible first undoes an earlier hide by initNormalBanner on this recycled
         * view.
         */
        public void initView() {
            holder.itemView.setVisibility(View.VISIBLE);
            if (TextUtils.equals("banner", bannerType)) {
                initNormalBanner();
            } else {
                initOverlapBanner();
            }

        }
    }

    /**
     * Read when category rows bind; set before they bind.
     */
    public void setBookStoreCategoryBean(BookStoreConfigBean bookStoreCategoryBean) {
        this.bookStoreCategoryBean = bookStoreCategoryBean;
    }

    /**
     * Read when card rows bind; set before they bind.
     */
    public void setCardList(List<BookStoreConfigBean.ListDTO> cardList) {
        this.cardList = cardList;
    }

    /**
     * Read at bind and click time by card and banner rows.
     */
    public void setIsjingPing(boolean isjingPing) {
        this.isJingPing = isjingPing;
    }

    public interface OnRetryListener {
        void retry();
    }

    /**
     * A null listener turns the retry row's tap into a no-op.
     */
    public void setOnRetryListener(OnRetryListener listener) {
        this.retryListener = listener;
    }
}
