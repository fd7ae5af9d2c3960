/*
 * Runs the membership purchase screen. On creation it asks the presenter for membership info, then
 * fills the card, the rights strip and the price grid from the reply and preselects the default
 * price. Tapping pay sends a tourist account to login; otherwise it requests an order for the
 * selected price id and hands the returned fields to the WeChat payment SDK. On a success code it
 * polls the presenter's order check with the stored trade number until status 1 comes back or the
 * retry counter passes 10. The selected price, title and id are written by both the default
 * selection and price clicks, and they feed the statistic uploads sent at each step.
 */
package com.norlavio.reader.mine.ui;

import android.graphics.Paint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.norlavio.reader.baselib.BindingAppCompatActivity;
import com.norlavio.reader.baselib.bean.EventBean;
import com.norlavio.reader.baselib.bean.OrderBean;
import com.norlavio.reader.baselib.bean.OrderCheckBean;
import com.norlavio.reader.baselib.statistic.NovelStatisticBuilder;
import com.norlavio.reader.baselib.statistic.StatisticUtils;
import com.norlavio.reader.baselib.utils.GlideUtils;
import com.norlavio.reader.baselib.utils.LoginManager;
import com.norlavio.reader.baselib.utils.ToastUtils;
import com.norlavio.reader.baselib.utils.WxSDKUtil;
import com.norlavio.reader.baselib.widget.BTDialog;
import com.norlavio.reader.mine.R;
import com.norlavio.reader.mine.adpter.RightsAdapter;
import com.norlavio.reader.mine.adpter.VipPriceAdapter;
import com.norlavio.reader.mine.bean.VipInfoBean;
import com.norlavio.reader.mine.contract.IVipContract;
import com.norlavio.reader.mine.databinding.BookmineVipBinding;
import com.norlavio.reader.mine.presenter.VipPresenter;
import com.norlavio.reader.mine.widget.RightsDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 会员页面
 */
@Route(path = "/mine/VipActivity")
public class VipActivity extends BindingAppCompatActivity<BookmineVipBinding,
        IVipContract.IVipView, VipPresenter> implements IVipContract.IVipView,
        View.OnClickListener {
    RightsAdapter rightsAdapter;// 权益列表
    VipPriceAdapter priceAdapter;// 价格列表
    String agreementUrl;// 协议路径
    /**
     * Id of the chosen price item, set by the default selection or a grid click; startPay sends no
     * order request while it is null or empty.
     */
    String selectedPayId;// 支付标记
    /**
     * Full rights list from the server, passed to the rights dialog; the horizontal strip shows
     * only a filtered copy of it.
     */
    List<VipInfoBean.RightsBean> rightsList;// 权益列表
    /**
     * Trade number of the last created order, read by orderCheck; it is set to empty after a
     * confirmed success, so later checks send nothing.
     */
    String tradeNo;
    String price;
    /**
     * Title of the chosen price item, the only input of getSelectMoney.
     */
    String selectedTitle;
    /* -----------------------------   传递参数   ------------------------------*/
    @Autowired(name = "book_id")
    String bookId;
    @Autowired
    String sort;
    @Autowired(name = "cid")
    String categoryId;
    @Autowired(name = "from")
    String fromPage;
    /**
     * Like the other injected extras, this is passed on in every statistic upload; the value "770"
     * also makes a confirmed payment open the main screen instead of finishing or refreshing.
     */
    @Autowired(name = "srcEid")
    String sourceEid;

    /**
     * 根据时间获取对应的参数
     */
    private String getSelectMoney() {
        // A null or empty title is returned unchanged, so statistics then carry no package label.
        String s = selectedTitle;
        if (!TextUtils.isEmpty(selectedTitle)) {
            // Only the first character is kept, and the unit depends on whether the title contains
            // 月 or 年; for example "3个月" gives "3month", and a title with neither gives a "day"
            // suffix.
            String money = selectedTitle.substring(0, 1);
            if (selectedTitle.contains("月")) {
                s = money + "month";
                return s;
            } else if (selectedTitle.contains("年")) {
                s = money + "year";
                return s;
            } else {
                s = money + "day";
                return s;
            }
        }
        return s;
    }

    @Override
    public int getLayoutId() {
        return R.layout.bookmine_vip;
    }

    @Override
    public void initView() {
        binding.titleBar.titleView.setText("VIP会员");

        // 协议添加下划线
        binding.agreementTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // 权益水平列表
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The rights strip scrolls sideways.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rightsRv.setLayoutManager(linearLayoutManager);
        rightsAdapter = new RightsAdapter();
        binding.rightsRv.setAdapter(rightsAdapter);
        // A tap on any item opens the same full rights dialog, whatever the position.
        rightsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // 查看所有权益
                showRightDescDialog();
            }
        });

        // 价格列表
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false);
        // The price grid has three columns.
        binding.priceRv.setLayoutManager(gridLayoutManager);
        // The adapter starts without data; getVipInfoSuccess fills it once the presenter replies.
        priceAdapter = new VipPriceAdapter(this, null);
        binding.priceRv.setAdapter(priceAdapter);

        // A grid tap replaces the default selection made in getVipInfoSuccess, and the pay button
        // shows the new price.
        priceAdapter.setClick(new VipPriceAdapter.OnItemClick() {
            @Override
            public void click(String title, String iPrice, String id) {
                price = iPrice;
                selectedTitle = title;
                selectedPayId = id;
                binding.payTv.setText(price + "元立即支付");
            }
        });

        // 请求接口
        mPresenter.getVipInfo();
        // Uploads the page-view event together with the route extras.
        new NovelStatisticBuilder().setEid("694").setSrcEid(sourceEid).addExtendParams("bid", bookId).addExtendParams("sort", sort).addExtendParams("cid", categoryId).upload();
        initListener();
    }

    private void initListener() {
        binding.titleBar.backView.setOnClickListener(this);
        binding.payLl.setOnClickListener(this);
        binding.rightsDescTv.setOnClickListener(this);
        binding.agreementTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.back_view) {
            finish();
        } else if (view.getId() == R.id.pay_ll) {
            // A tourist account is sent to the login screen, and no order is requested on this
            // tap.
            if (LoginManager.isTouristLogin()) {
                // 游客登录了就进行登录操作
                ARouter.getInstance().build("/main/LoginActivity").navigation();
            } else {
                startPay();
            }
        } else if (view.getId() == R.id.rights_desc_tv) {
            // 显示所有权益
            showRightDescDialog();
        } else if (view.getId() == R.id.agreement_tv) {
            // The agreement link does nothing until getVipInfoSuccess has stored a URL.
            if (!TextUtils.isEmpty(agreementUrl)) {
                // 服务协议
                ARouter.getInstance().build("/main/WebActivity").withString("mUrl", agreementUrl).withString("mTitle", "会员服务协议").navigation();
            }
        }
    }

    /**
     * 开始支付流程
     */
    private void startPay() {
        // The click event is uploaded even when no price is selected.
        new NovelStatisticBuilder().setEid("695").setSrcEid(sourceEid).addExtendParams("item", "pay")
                .addExtendParams("package", getSelectMoney()).
                        addExtendParams("bid", bookId).addExtendParams("sort", sort).addExtendParams("cid", categoryId).upload();
        // The order reply arrives in getVipPayInfoSuccess or getVipPayInfoFailed.
        if (!TextUtils.isEmpty(selectedPayId)) {
            mPresenter.getVipPayInfo(selectedPayId);
        }
    }

    /**
     * 显示所有权益弹框
     */
    private void showRightDescDialog() {
        new NovelStatisticBuilder().setEid("695").setSrcEid(sourceEid).addExtendParams("item", "vip_rights").addExtendParams("package", getSelectMoney()).
                addExtendParams("bid", bookId).addExtendParams("sort", sort).addExtendParams("cid", categoryId).upload();

        // rightsList stays null until getVipInfoSuccess has run, so a dialog opened earlier gets
        // null.
        RightsDialog rightsDialog = new RightsDialog(this);
        rightsDialog.show();
        rightsDialog.setDescList(rightsList);
    }

    @Override
    public boolean isShowDragView() {
        return false;
    }

    @Override
    public VipPresenter createPresenter() {
        return new VipPresenter();
    }

    @Override
    public void getVipInfoSuccess(VipInfoBean vipInfoBean) {
        // 我的会员协议路径
        agreementUrl = vipInfoBean.getVip_agreement();
        // 详情信息赋值
        GlideUtils.getInstance().displayImageView(vipInfoBean.getVip_card_image(), binding.vipCardIv);
        // The nickname and avatar come from the logged-in user, not from the membership reply.
        String nickname = LoginManager.getUserInfo().getNickname();
        GlideUtils.getInstance().displayImageView(binding.avatarIv, LoginManager.getUserInfo().getAvatar(), R.mipmap.default_head, R.mipmap.default_head);
        binding.nicknameTv.setText(nickname);
        binding.vipTitleTv.setText(vipInfoBean.getVip_card_title());
        binding.vipDescTv.setText(vipInfoBean.getVip_card_des());
        // Value 1 shows the member icon, gold-brown text and, when present, the expiry date in
        // place of the description; value 2 shows another icon with white text; any other value
        // hides the icon.
        if (vipInfoBean.getIs_vip() == 1) {
            binding.vipIconIv.setVisibility(View.VISIBLE);
            binding.vipIconIv.setImageResource(R.mipmap.icon_vip);
            binding.nicknameTv.setTextColor(getResources().getColor(R.color.color_59441C));
            binding.vipDescTv.setTextColor(getResources().getColor(R.color.color_59441C));
            binding.vipTitleTv.setTextColor(getResources().getColor(R.color.color_59441C));
            if (!TextUtils.isEmpty(vipInfoBean.getVip_overdue())) {
                binding.vipDescTv.setText("有效期至：" + vipInfoBean.getVip_overdue());
            }
        } else if (vipInfoBean.getIs_vip() == 2) {
            binding.vipIconIv.setVisibility(View.VISIBLE);
            binding.vipIconIv.setImageResource(R.mipmap.vip_small_old);
            binding.nicknameTv.setTextColor(getResources().getColor(R.color.white));
            binding.vipDescTv.setTextColor(getResources().getColor(R.color.white));
            binding.vipTitleTv.setTextColor(getResources().getColor(R.color.white));
        } else {
            binding.vipIconIv.setVisibility(View.INVISIBLE);
            binding.nicknameTv.setTextColor(getResources().getColor(R.color.color_DFBB80));
            binding.vipDescTv.setTextColor(getResources().getColor(R.color.color_DFBB80));
            binding.vipTitleTv.setTextColor(getResources().getColor(R.color.color_DFBB80));
        }

        // 权益列表
        rightsList = vipInfoBean.getRights();
        // A copy is filtered, so removing items leaves rightsList complete for the dialog.
        List<VipInfoBean.RightsBean> logolist = new ArrayList<>(vipInfoBean.getRights());
        Iterator<VipInfoBean.RightsBean> iterator1 = logolist.iterator();
        while (iterator1.hasNext()) {
            VipInfoBean.RightsBean next = iterator1.next();
            // Rights without an image are dropped from the strip.
            if (TextUtils.isEmpty(next.getImage())) {
                // 这里只显示带LOGO标记的权益
                iterator1.remove();
            }
        }
        rightsAdapter.setList(logolist);

        // 价格列表
        List<VipInfoBean.PayBean> pay = vipInfoBean.getPay();
        int pay_default = vipInfoBean.getPay_default();
        // pay_default is an index into pay. With three items, a value of 1 selects the second
        // item, marks it selected and sets the button text. A value of 3 selects nothing, so
        // selectedPayId stays unset and pay does nothing until a grid tap.
        if (pay != null && pay_default < pay.size()) {
            VipInfoBean.PayBean selectPay = pay.get(pay_default);
            selectedPayId = selectPay.getId();
            price = selectPay.getPrice();
            selectedTitle = selectPay.getTitle();
            pay.get(pay_default).setSelect(true);
            binding.payTv.setText(pay.get(pay_default).getPrice() + "元立即支付");
        }
        // The select flag is set before the list is handed over, so the adapter receives the
        // default item already marked.
        priceAdapter.setList(pay);
    }

    @Override
    public void getVipInfoFailed() {

    }

    @Override
    public void getVipPayInfoSuccess(OrderBean orderBean) {
        // A null order goes straight to the retry dialog.
        if (null != orderBean) {
            try {
                // 开始支付
                tradeNo = orderBean.getTrade_no();

                PayReq req = new PayReq();
                req.appId = "YOUR_WECHAT_APP_ID";
                // The remaining request fields are copied one to one from the server order.
                req.partnerId = orderBean.getPartnerid();
                req.prepayId = orderBean.getPrepayid();
                req.packageValue = orderBean.getPackageName();
                req.nonceStr = orderBean.getNoncestr();
                req.timeStamp = orderBean.getTimestamp();
                req.sign = orderBean.getSign();

                // The SDK's result code is routed to handleWxPayEvent.
                WxSDKUtil.getInstance().pay(req, new WxSDKUtil.OnPayCallBack() {
                    @Override
                    public void getRespCode(int errCode) {
                        handleWxPayEvent(errCode);
                    }
                });
            } catch (Exception e) {
                // Any exception while building or sending the request ends in the same retry
                // dialog as a failed order request.
                e.printStackTrace();
                showStartPayError();
            }
        } else {
            showStartPayError();
        }
    }

    @Override
    public void getVipPayInfoFailed() {
        showStartPayError();
    }

    /**
     * 处理支付的结果对象
     *
     * @param errorCode 返回码
     */
    public void handleWxPayEvent(int errorCode) {
        // In the WeChat SDK, 0 is success and -2 is user cancel; only success starts order
        // checking.
        if (errorCode == 0) {
            // 微信支付成功之后，调用服务端订单校验
            orderCheck();
        } else if (errorCode == -2) {
            // 取消支付
            new Handler(getMainLooper()).postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            // 显示支付失败弹框
                            showStartPayError();
                        }
                    }, 50
            );
        } else {
            // Other codes upload a fail event and show a short toast, with no dialog.
            new NovelStatisticBuilder().setEid("702").setSrcEid(sourceEid).addExtendParams("result", "fail").addExtendParams("package", getSelectMoney()).addExtendParams("bid", bookId).addExtendParams("sort", sort).addExtendParams("cid", categoryId).upload();
            ToastUtils.showToastShort("支付失败");
        }
    }

    @Override
    public void checkOrderSuccess(OrderCheckBean orderCheckBean) {
        // Status 1 is the only value treated as completed; any other value counts as pending.
        if (1 == orderCheckBean.getStatus()) {
            new NovelStatisticBuilder().setEid("702").setSrcEid(sourceEid).addExtendParams("result", "success").addExtendParams("package", getSelectMoney()).addExtendParams("bid", bookId).addExtendParams("sort", sort).addExtendParams("cid", categoryId).upload();
            Map<String, String> params = new HashMap<>();
            params.put("result", "success");
            StatisticUtils.umengEvent("charge_result", params);
            // Clearing the counter and the trade number means a later payment starts polling from
            // zero, and stale checks send nothing.
            orderCheckCount = 0;
            tradeNo = "";
            ToastUtils.showToastShort("充值成功！");
            if (TextUtils.equals(sourceEid, "770")) {
                // Opens the main screen at position 4 and returns, so the page neither finishes
                // nor refreshes.
                ARouter.getInstance().build("/main/MainActivity").withInt("position", 4).navigation();
                return;
            }

            orderCheckBean.getBalance();
            // When opened with a book id, it posts event 10008 carrying fromPage and closes;
            // finish then also posts 10009.
            if (!TextUtils.isEmpty(bookId)) {
                EventBean eventBean = new EventBean(10008);
                eventBean.setObject(fromPage);
                EventBus.getDefault().post(eventBean);
                finish();
            } else {
                // 刷新会员信息
                mPresenter.getVipInfo();
            }
        } else {
            // 订单未完成，继续校验
            if (orderCheckCount > 10) {
                // Trace: the first reply arrives with count 0. Each pending reply with count 0 to
                // 10 re-checks and then increments, and the reply that arrives at count 11 shows
                // the dialog. That makes 11 re-checks after the first check.
                showEndPayError();
            } else {
                orderCheck();
            }
            // The counter is not reset on the dialog path, so a pending reply after "结果刷新" shows
            // the dialog again without polling.
            orderCheckCount++;
        }
    }

    @Override
    public void checkOrderFailed() {
        // Setting the count to 11 means a pending reply to any later manual check goes straight to
        // the failure dialog.
        orderCheckCount = 11;
        showEndPayError();
    }

    /**
     * Shared by checkOrderSuccess and checkOrderFailed to bound polling for the current trade.
     */
    int orderCheckCount = 0;

    /**
     * Does nothing while tradeNo is null or empty, for example after a confirmed success.
     */
    private void orderCheck() {
        // 检验订单
        if (!TextUtils.isEmpty(tradeNo)) {
            // 微信支付成功后进行核销
            mPresenter.checkOrder(tradeNo);
        }
    }

    /**
     * 显示支付失败错误
     */
    private void showEndPayError() {
        // The right button re-checks the same trade number; the left one opens the contact screen.
        new NovelStatisticBuilder().setEid("702").setSrcEid(sourceEid).addExtendParams("result", "fail").addExtendParams("package", getSelectMoney()).addExtendParams("bid", bookId).addExtendParams("sort", sort).addExtendParams("cid", categoryId).upload();
        BTDialog dialog = new BTDialog(this);
        dialog.setCancelable(true);
        dialog.setDialogTitle("充值失败");
        dialog.setLeftStr("联系客服");
        dialog.setRightStr("结果刷新");
        dialog.setButtonClickListener(new BTDialog.OnBTDialogClick() {
            @Override
            public void rightClick() {
                ToastUtils.showToastShort("刷新中...");
                orderCheck();
            }

            @Override
            public void leftClick() {
                ARouter.getInstance().build("/mine/LinkUsActivity").navigation();
            }
        });
        dialog.show();
    }

    /**
     * 显示支付错误对话框
     */
    private void showStartPayError() {
        // Retrying calls startPay, which creates a new order for the current selection rather than
        // reusing tradeNo.
        new NovelStatisticBuilder().setEid("702").setSrcEid(sourceEid).addExtendParams("result", "fail").addExtendParams("package", getSelectMoney()).addExtendParams("bid", bookId).addExtendParams("sort", sort).addExtendParams("cid", categoryId).upload();
        BTDialog dialog = new BTDialog(this);
        dialog.setCancelable(true);
        dialog.setDialogTitle("支付失败");
        dialog.setLeftStr("取消");
        dialog.setRightStr("重新支付");
        dialog.setButtonClickListener(new BTDialog.OnBTDialogClick() {
            @Override
            public void rightClick() {
                startPay();
            }

            @Override
            public void leftClick() {
            }
        });
        dialog.show();
    }

    @Override
    public void finish() {
        // Every finish posts event 10009 with value 3, including back-button exits and the
        // post-payment close.
        EventBus.getDefault().post(new EventBean(10009, Integer.valueOf(3)));
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 取消EventBus注册
        EventBus.getDefault().unregister(this);
    }
}
