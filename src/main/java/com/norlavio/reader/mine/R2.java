package com.norlavio.reader.mine;

/**
 * ButterKnife's constant copy of the ids the module's @BindView / @OnClick annotations name (the
 * given *_ViewBinding classes look the views up through R).
 */
public final class R2 {
  public static final class id {
    public static final int close_iv = R.id.close_iv;
    public static final int order_record_tv = R.id.order_record_tv;
    public static final int pay_record_tv = R.id.pay_record_tv;
    public static final int recharge_tv = R.id.recharge_tv;
    public static final int recyclerView = R.id.recyclerView;
    public static final int refreshLayout = R.id.refreshLayout;
    public static final int root_ll = R.id.root_ll;
    public static final int switch_btn = R.id.switch_btn;
    public static final int top_title_tv = R.id.top_title_tv;
    public static final int total_coin_tv = R.id.total_coin_tv;
  }
}
