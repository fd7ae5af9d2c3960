/*
 * Maps Android layout resource ids to view-binding objects for the theater screens, dialogs and
 * list items, and answers the reverse lookups the data-binding runtime asks a mapper for. A layout
 * id from R.layout is first turned into a dense internal id from 1 to 79 through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then splits that range into blocks of 50 and hands off
 * to one of two switch methods, which check the root view's tag string and construct the matching
 * binding class. getLayoutId goes the other way, from tag string to R.layout id, through a map
 * built on first use, and convertBrIdToString names the three binding variable ids.
 * collectDependencies returns one mapper instance for each of nine other packages, and all tables
 * are static, filled once in static initializers, so instances carry no state of their own.
 */
package com.alreno.playground.theater;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alreno.playground.theater.databinding.TheaterAboutUsActivityBindingImpl;
import com.alreno.playground.theater.databinding.TheaterActivityUrlLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterAddPursueWatchWarnDialogBindingImpl;
import com.alreno.playground.theater.databinding.TheaterAfterLastEpisodeRecommendDialogBindingImpl;
import com.alreno.playground.theater.databinding.TheaterAuthorEpisodeActivityBindingImpl;
import com.alreno.playground.theater.databinding.TheaterAuthorMainActivityBindingImpl;
import com.alreno.playground.theater.databinding.TheaterCancelRechargeVipWarnDialogBindingImpl;
import com.alreno.playground.theater.databinding.TheaterCategoryEpisodeActivityBindingImpl;
import com.alreno.playground.theater.databinding.TheaterCategoryHomeFragmentBindingImpl;
import com.alreno.playground.theater.databinding.TheaterCategoryListActivityBindingImpl;
import com.alreno.playground.theater.databinding.TheaterCategoryListItemLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterChargeDialogBindingImpl;
import com.alreno.playground.theater.databinding.TheaterChargeRecordActivityBindingImpl;
import com.alreno.playground.theater.databinding.TheaterChooseEpisodeDialogBindingImpl;
import com.alreno.playground.theater.databinding.TheaterChooseRechargeVipDialogBindingImpl;
import com.alreno.playground.theater.databinding.TheaterCollectFragmentBindingImpl;
import com.alreno.playground.theater.databinding.TheaterCollectItemLabelLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterCollectItemWatchRecordLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterCollectItemWatchingLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterCommonEpisodeGridActivityBindingImpl;
import com.alreno.playground.theater.databinding.TheaterCommonEpisodeGridItemLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterCostRecordActivityBindingImpl;
import com.alreno.playground.theater.databinding.TheaterEmptyPursueWatchLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterEpisodeChooseFragmentBindingImpl;
import com.alreno.playground.theater.databinding.TheaterEpisodePlayListActivityBindingImpl;
import com.alreno.playground.theater.databinding.TheaterInEpisodeLockedTipBindingImpl;
import com.alreno.playground.theater.databinding.TheaterInPlaygroundLastWatchLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterInRechargeVipBottomBindingImpl;
import com.alreno.playground.theater.databinding.TheaterInRechargeVipLockedBindingImpl;
import com.alreno.playground.theater.databinding.TheaterInRechargeVipPowerLockedBindingImpl;
import com.alreno.playground.theater.databinding.TheaterInSignInBottomLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterInVipBottomRechargeLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterInVipFirstBuyLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterItemAuthorEpisodeLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterItemAuthorOtherEpisodeBindingImpl;
import com.alreno.playground.theater.databinding.TheaterItemAuthorOtherEpisodeLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterItemCategoryNameImgLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterItemCategoryNameLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterItemCategoryPlaceholderLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterItemCategoryTitleLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterItemChargeRecordLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterItemChargeRmbLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterItemChooseEpisodeLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterItemCostRecordLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterItemEpisodePlayerAdLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterItemEpisodePlayerControllLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterItemFollowLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterItemPlayerControllLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterItemPlaygroundBannerLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterItemPlaygroundMenuItemLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterItemPlaygroundMenuLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterItemVipRechargeLayout2BindingImpl;
import com.alreno.playground.theater.databinding.TheaterItemVipRechargeLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterItemVipTipLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterItemWatchRecordLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterMainActivityBindingImpl;
import com.alreno.playground.theater.databinding.TheaterMineFragmentBindingImpl;
import com.alreno.playground.theater.databinding.TheaterMyFollowActivityBindingImpl;
import com.alreno.playground.theater.databinding.TheaterMyLikeListActivityBindingImpl;
import com.alreno.playground.theater.databinding.TheaterMyPraiseListItemLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterOpenNotificationDialogBindingImpl;
import com.alreno.playground.theater.databinding.TheaterOpenNotifySuccessDialogBindingImpl;
import com.alreno.playground.theater.databinding.TheaterPlaygroundFragmentBindingImpl;
import com.alreno.playground.theater.databinding.TheaterPlaygroundHomeFragmentBindingImpl;
import com.alreno.playground.theater.databinding.TheaterPlaygroundPlayItemLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterPrizewinningTipDialogBindingImpl;
import com.alreno.playground.theater.databinding.TheaterPursueWatchActivityBindingImpl;
import com.alreno.playground.theater.databinding.TheaterPursueWatchMoreDialogBindingImpl;
import com.alreno.playground.theater.databinding.TheaterRecommendPlayFragmentBindingImpl;
import com.alreno.playground.theater.databinding.TheaterSignInDetailActivityBindingImpl;
import com.alreno.playground.theater.databinding.TheaterSignInSuccessDialogBindingImpl;
import com.alreno.playground.theater.databinding.TheaterVipCenterActivityBindingImpl;
import com.alreno.playground.theater.databinding.TheaterVipPowerDetailActivityBindingImpl;
import com.alreno.playground.theater.databinding.TheaterVipPowerItemLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterVipPowerTipDialogBindingImpl;
import com.alreno.playground.theater.databinding.TheaterVipPowerTipItemLayout2BindingImpl;
import com.alreno.playground.theater.databinding.TheaterVipPowerTipItemLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterVipTheaterItemLayoutBindingImpl;
import com.alreno.playground.theater.databinding.TheaterWatchRecordActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every public method answers from static tables only, so any number of instances behave alike.
 * The four overrides are the contract DataBinderMapper defines, and the two private switch methods
 * and two nested holder classes are reached only through them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal ids run from 1 to 79 with no gaps, in the same order as the put calls below and the
   * case blocks of the two switch methods. The value 0 is never used, because SparseIntArray.get
   * returns 0 for a missing key and getDataBinder treats 0 as an unknown layout. A new layout
   * would take the next number, 80, and need a lookup entry, a case in the block its number falls
   * in ((80 - 1) / 50 = 1, so block 1) and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_THEATERABOUTUSACTIVITY = 1;

  private static final int LAYOUT_THEATERACTIVITYURLLAYOUT = 2;

  private static final int LAYOUT_THEATERADDPURSUEWATCHWARNDIALOG = 3;

  private static final int LAYOUT_THEATERAFTERLASTEPISODERECOMMENDDIALOG = 4;

  private static final int LAYOUT_THEATERAUTHOREPISODEACTIVITY = 5;

  private static final int LAYOUT_THEATERAUTHORMAINACTIVITY = 6;

  private static final int LAYOUT_THEATERCANCELRECHARGEVIPWARNDIALOG = 7;

  private static final int LAYOUT_THEATERCATEGORYEPISODEACTIVITY = 8;

  private static final int LAYOUT_THEATERCATEGORYHOMEFRAGMENT = 9;

  private static final int LAYOUT_THEATERCATEGORYLISTACTIVITY = 10;

  private static final int LAYOUT_THEATERCATEGORYLISTITEMLAYOUT = 11;

  private static final int LAYOUT_THEATERCHARGEDIALOG = 12;

  private static final int LAYOUT_THEATERCHARGERECORDACTIVITY = 13;

  private static final int LAYOUT_THEATERCHOOSEEPISODEDIALOG = 14;

  private static final int LAYOUT_THEATERCHOOSERECHARGEVIPDIALOG = 15;

  private static final int LAYOUT_THEATERCOLLECTFRAGMENT = 16;

  private static final int LAYOUT_THEATERCOLLECTITEMLABELLAYOUT = 17;

  private static final int LAYOUT_THEATERCOLLECTITEMWATCHRECORDLAYOUT = 18;

  private static final int LAYOUT_THEATERCOLLECTITEMWATCHINGLAYOUT = 19;

  private static final int LAYOUT_THEATERCOMMONEPISODEGRIDACTIVITY = 20;

  private static final int LAYOUT_THEATERCOMMONEPISODEGRIDITEMLAYOUT = 21;

  private static final int LAYOUT_THEATERCOSTRECORDACTIVITY = 22;

  private static final int LAYOUT_THEATEREMPTYPURSUEWATCHLAYOUT = 23;

  private static final int LAYOUT_THEATEREPISODECHOOSEFRAGMENT = 24;

  private static final int LAYOUT_THEATEREPISODEPLAYLISTACTIVITY = 25;

  private static final int LAYOUT_THEATERINEPISODELOCKEDTIP = 26;

  private static final int LAYOUT_THEATERINPLAYGROUNDLASTWATCHLAYOUT = 27;

  private static final int LAYOUT_THEATERINRECHARGEVIPBOTTOM = 28;

  private static final int LAYOUT_THEATERINRECHARGEVIPLOCKED = 29;

  private static final int LAYOUT_THEATERINRECHARGEVIPPOWERLOCKED = 30;

  /**
   * 31 is the only internal id that getDataBinder(View[]) accepts. Its binding class is built
   * through a constructor taking an array of root views in both getDataBinder overloads.
   */
  private static final int LAYOUT_THEATERINSIGNINBOTTOMLAYOUT = 31;

  private static final int LAYOUT_THEATERINVIPBOTTOMRECHARGELAYOUT = 32;

  private static final int LAYOUT_THEATERINVIPFIRSTBUYLAYOUT = 33;

  private static final int LAYOUT_THEATERITEMAUTHOREPISODELAYOUT = 34;

  private static final int LAYOUT_THEATERITEMAUTHOROTHEREPISODE = 35;

  private static final int LAYOUT_THEATERITEMAUTHOROTHEREPISODELAYOUT = 36;

  private static final int LAYOUT_THEATERITEMCATEGORYNAMEIMGLAYOUT = 37;

  private static final int LAYOUT_THEATERITEMCATEGORYNAMELAYOUT = 38;

  private static final int LAYOUT_THEATERITEMCATEGORYPLACEHOLDERLAYOUT = 39;

  private static final int LAYOUT_THEATERITEMCATEGORYTITLELAYOUT = 40;

  private static final int LAYOUT_THEATERITEMCHARGERECORDLAYOUT = 41;

  private static final int LAYOUT_THEATERITEMCHARGERMBLAYOUT = 42;

  private static final int LAYOUT_THEATERITEMCHOOSEEPISODELAYOUT = 43;

  private static final int LAYOUT_THEATERITEMCOSTRECORDLAYOUT = 44;

  private static final int LAYOUT_THEATERITEMEPISODEPLAYERADLAYOUT = 45;

  private static final int LAYOUT_THEATERITEMEPISODEPLAYERCONTROLLLAYOUT = 46;

  private static final int LAYOUT_THEATERITEMFOLLOWLAYOUT = 47;

  private static final int LAYOUT_THEATERITEMPLAYERCONTROLLLAYOUT = 48;

  private static final int LAYOUT_THEATERITEMPLAYGROUNDBANNERLAYOUT = 49;

  /**
   * 50 is the last id of block 0: (50 - 1) / 50 = 0, so it is handled by
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_THEATERITEMPLAYGROUNDMENUITEMLAYOUT = 50;

  /**
   * 51 is the first id of block 1: (51 - 1) / 50 = 1, so it and every id after it up to 79 go to
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_THEATERITEMPLAYGROUNDMENULAYOUT = 51;

  private static final int LAYOUT_THEATERITEMVIPRECHARGELAYOUT = 52;

  /**
   * The layout2 entries are separate layouts with their own resource id, internal id, binding
   * class and tag ending in layout2_0. They are not tag variants of the layout numbered just
   * before them.
   */
  private static final int LAYOUT_THEATERITEMVIPRECHARGELAYOUT2 = 53;

  private static final int LAYOUT_THEATERITEMVIPTIPLAYOUT = 54;

  private static final int LAYOUT_THEATERITEMWATCHRECORDLAYOUT = 55;

  private static final int LAYOUT_THEATERMAINACTIVITY = 56;

  private static final int LAYOUT_THEATERMINEFRAGMENT = 57;

  private static final int LAYOUT_THEATERMYFOLLOWACTIVITY = 58;

  private static final int LAYOUT_THEATERMYLIKELISTACTIVITY = 59;

  private static final int LAYOUT_THEATERMYPRAISELISTITEMLAYOUT = 60;

  private static final int LAYOUT_THEATEROPENNOTIFICATIONDIALOG = 61;

  private static final int LAYOUT_THEATEROPENNOTIFYSUCCESSDIALOG = 62;

  private static final int LAYOUT_THEATERPLAYGROUNDFRAGMENT = 63;

  private static final int LAYOUT_THEATERPLAYGROUNDHOMEFRAGMENT = 64;

  private static final int LAYOUT_THEATERPLAYGROUNDPLAYITEMLAYOUT = 65;

  private static final int LAYOUT_THEATERPRIZEWINNINGTIPDIALOG = 66;

  private static final int LAYOUT_THEATERPURSUEWATCHACTIVITY = 67;

  private static final int LAYOUT_THEATERPURSUEWATCHMOREDIALOG = 68;

  private static final int LAYOUT_THEATERRECOMMENDPLAYFRAGMENT = 69;

  private static final int LAYOUT_THEATERSIGNINDETAILACTIVITY = 70;

  private static final int LAYOUT_THEATERSIGNINSUCCESSDIALOG = 71;

  private static final int LAYOUT_THEATERVIPCENTERACTIVITY = 72;

  private static final int LAYOUT_THEATERVIPPOWERDETAILACTIVITY = 73;

  private static final int LAYOUT_THEATERVIPPOWERITEMLAYOUT = 74;

  private static final int LAYOUT_THEATERVIPPOWERTIPDIALOG = 75;

  private static final int LAYOUT_THEATERVIPPOWERTIPITEMLAYOUT = 76;

  private static final int LAYOUT_THEATERVIPPOWERTIPITEMLAYOUT2 = 77;

  private static final int LAYOUT_THEATERVIPTHEATERITEMLAYOUT = 78;

  /**
   * 79 is the highest id and also the initial capacity passed to both lookup tables below. For the
   * SparseIntArray that holds every entry without growing. For the HashMap, 79 rounds up to a
   * table of 128 with a resize threshold of 96 at the default load factor, so it does not rehash
   * either.
   */
  private static final int LAYOUT_THEATERWATCHRECORDACTIVITY = 79;

  /**
   * Keyed by R.layout resource id, valued by internal id. SparseIntArray keeps keys sorted and
   * looks them up by binary search. get(key) returns 0 for a key that was never put, which is why
   * no internal id is 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(79);

  static {
    // Each put pairs a layout resource with the constant of the same position. A key put twice
    // would keep only the last value, and here each R.layout id appears once. The put order does
    // not affect lookups, since SparseIntArray sorts by key; it only mirrors the numbering of the
    // constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_about_us_activity, LAYOUT_THEATERABOUTUSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_activity_url_layout, LAYOUT_THEATERACTIVITYURLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_add_pursue_watch_warn_dialog, LAYOUT_THEATERADDPURSUEWATCHWARNDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_after_last_episode_recommend_dialog, LAYOUT_THEATERAFTERLASTEPISODERECOMMENDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_author_episode_activity, LAYOUT_THEATERAUTHOREPISODEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_author_main_activity, LAYOUT_THEATERAUTHORMAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_cancel_recharge_vip_warn_dialog, LAYOUT_THEATERCANCELRECHARGEVIPWARNDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_category_episode_activity, LAYOUT_THEATERCATEGORYEPISODEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_category_home_fragment, LAYOUT_THEATERCATEGORYHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_category_list_activity, LAYOUT_THEATERCATEGORYLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_category_list_item_layout, LAYOUT_THEATERCATEGORYLISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_charge_dialog, LAYOUT_THEATERCHARGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_charge_record_activity, LAYOUT_THEATERCHARGERECORDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_choose_episode_dialog, LAYOUT_THEATERCHOOSEEPISODEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_choose_recharge_vip_dialog, LAYOUT_THEATERCHOOSERECHARGEVIPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_collect_fragment, LAYOUT_THEATERCOLLECTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_collect_item_label_layout, LAYOUT_THEATERCOLLECTITEMLABELLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_collect_item_watch_record_layout, LAYOUT_THEATERCOLLECTITEMWATCHRECORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_collect_item_watching_layout, LAYOUT_THEATERCOLLECTITEMWATCHINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_common_episode_grid_activity, LAYOUT_THEATERCOMMONEPISODEGRIDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_common_episode_grid_item_layout, LAYOUT_THEATERCOMMONEPISODEGRIDITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_cost_record_activity, LAYOUT_THEATERCOSTRECORDACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_empty_pursue_watch_layout, LAYOUT_THEATEREMPTYPURSUEWATCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_episode_choose_fragment, LAYOUT_THEATEREPISODECHOOSEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_episode_play_list_activity, LAYOUT_THEATEREPISODEPLAYLISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_in_episode_locked_tip, LAYOUT_THEATERINEPISODELOCKEDTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_in_playground_last_watch_layout, LAYOUT_THEATERINPLAYGROUNDLASTWATCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_in_recharge_vip_bottom, LAYOUT_THEATERINRECHARGEVIPBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_in_recharge_vip_locked, LAYOUT_THEATERINRECHARGEVIPLOCKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_in_recharge_vip_power_locked, LAYOUT_THEATERINRECHARGEVIPPOWERLOCKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_in_sign_in_bottom_layout, LAYOUT_THEATERINSIGNINBOTTOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_in_vip_bottom_recharge_layout, LAYOUT_THEATERINVIPBOTTOMRECHARGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_in_vip_first_buy_layout, LAYOUT_THEATERINVIPFIRSTBUYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_item_author_episode_layout, LAYOUT_THEATERITEMAUTHOREPISODELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_item_author_other_episode, LAYOUT_THEATERITEMAUTHOROTHEREPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_item_author_other_episode_layout, LAYOUT_THEATERITEMAUTHOROTHEREPISODELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_item_category_name_img_layout, LAYOUT_THEATERITEMCATEGORYNAMEIMGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_item_category_name_layout, LAYOUT_THEATERITEMCATEGORYNAMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_item_category_placeholder_layout, LAYOUT_THEATERITEMCATEGORYPLACEHOLDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_item_category_title_layout, LAYOUT_THEATERITEMCATEGORYTITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_item_charge_record_layout, LAYOUT_THEATERITEMCHARGERECORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_item_charge_rmb_layout, LAYOUT_THEATERITEMCHARGERMBLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_item_choose_episode_layout, LAYOUT_THEATERITEMCHOOSEEPISODELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_item_cost_record_layout, LAYOUT_THEATERITEMCOSTRECORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_item_episode_player_ad_layout, LAYOUT_THEATERITEMEPISODEPLAYERADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_item_episode_player_controll_layout, LAYOUT_THEATERITEMEPISODEPLAYERCONTROLLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_item_follow_layout, LAYOUT_THEATERITEMFOLLOWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_item_player_controll_layout, LAYOUT_THEATERITEMPLAYERCONTROLLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_item_playground_banner_layout, LAYOUT_THEATERITEMPLAYGROUNDBANNERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_item_playground_menu_item_layout, LAYOUT_THEATERITEMPLAYGROUNDMENUITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_item_playground_menu_layout, LAYOUT_THEATERITEMPLAYGROUNDMENULAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_item_vip_recharge_layout, LAYOUT_THEATERITEMVIPRECHARGELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_item_vip_recharge_layout2, LAYOUT_THEATERITEMVIPRECHARGELAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_item_vip_tip_layout, LAYOUT_THEATERITEMVIPTIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_item_watch_record_layout, LAYOUT_THEATERITEMWATCHRECORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_main_activity, LAYOUT_THEATERMAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_mine_fragment, LAYOUT_THEATERMINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_my_follow_activity, LAYOUT_THEATERMYFOLLOWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_my_like_list_activity, LAYOUT_THEATERMYLIKELISTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_my_praise_list_item_layout, LAYOUT_THEATERMYPRAISELISTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_open_notification_dialog, LAYOUT_THEATEROPENNOTIFICATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_open_notify_success_dialog, LAYOUT_THEATEROPENNOTIFYSUCCESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_playground_fragment, LAYOUT_THEATERPLAYGROUNDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_playground_home_fragment, LAYOUT_THEATERPLAYGROUNDHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_playground_play_item_layout, LAYOUT_THEATERPLAYGROUNDPLAYITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_prizewinning_tip_dialog, LAYOUT_THEATERPRIZEWINNINGTIPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_pursue_watch_activity, LAYOUT_THEATERPURSUEWATCHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_pursue_watch_more_dialog, LAYOUT_THEATERPURSUEWATCHMOREDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_recommend_play_fragment, LAYOUT_THEATERRECOMMENDPLAYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_sign_in_detail_activity, LAYOUT_THEATERSIGNINDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_sign_in_success_dialog, LAYOUT_THEATERSIGNINSUCCESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_vip_center_activity, LAYOUT_THEATERVIPCENTERACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_vip_power_detail_activity, LAYOUT_THEATERVIPPOWERDETAILACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_vip_power_item_layout, LAYOUT_THEATERVIPPOWERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_vip_power_tip_dialog, LAYOUT_THEATERVIPPOWERTIPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_vip_power_tip_item_layout, LAYOUT_THEATERVIPPOWERTIPITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_vip_power_tip_item_layout2, LAYOUT_THEATERVIPPOWERTIPITEMLAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_vip_theater_item_layout, LAYOUT_THEATERVIPTHEATERITEMLAYOUT);
    // Last entry, for internal id 79. The table ends up with 79 keys, equal to its initial
    // capacity.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.theater_watch_record_activity, LAYOUT_THEATERWATCHRECORDACTIVITY);
  }

  /**
   * Builds the binding for a layout inflated as a single root view. The chain is resource id to
   * internal id, internal id to block 0 or 1, block method to tag check, and tag check to
   * constructor. Returns null when layoutId is not one of this module's 79 layouts. Throws
   * RuntimeException when the view has no tag at all, and IllegalArgumentException when the tag is
   * present but is not the expected layout/<name>_0 string.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.theater_main_activity maps to 56. Any resource id not put above maps to 0,
    // which fails the test below and ends in the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The > 0 test is the only unknown-layout check. It relies on every stored value being at
    // least 1, so it keeps working after renumbering as long as 0 stays unused.
    if(localizedLayoutId > 0) {
      // The tag is read once before dispatch because every case needs it to confirm the view
      // matches the layout the id names. A null tag is rejected here, so the case blocks only
      // handle a tag that exists but may not match.
      final Object tag = view.getTag();
      if(tag == null) {
        // RuntimeException is unchecked, so it propagates out of getDataBinder to the caller that
        // supplied the view. The message is the same in both overloads.
        throw new RuntimeException("view must have a tag");
      }
      // internal ids are handled in blocks of 50 per lookup method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked values: internal id 1 gives (1 - 1) / 50 = 0, id 50 gives 49 / 50 = 0, id 51 gives
      // 50 / 50 = 1 and id 79 gives 78 / 50 = 1. No id from 1 to 79 yields any other index, so the
      // switch has no default. An index of 2 would need ids from 101 up and would fall through to
      // return null.
      switch(methodIndex) {
        case 0: {
          // Passes the internal id, not the resource id, because the case labels in the block
          // methods are the internal constants.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Ids 51 to 79 land here, each with its own case in the block 1 method.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for resource ids that are not in INTERNAL_LAYOUT_ID_LOOKUP. The caller gets null
    // rather than an exception, which tells it this mapper has no binding for that layout.
    return null;
  }

  /**
   * Variant for a layout inflated as several root views, with views[0] taken as the one carrying
   * the tag. Only internal id 31 is accepted. Any other known layout, and any unknown one, yields
   * null. A null or empty array returns null before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      // Checked first so that views[0] below is never read from an empty array. An unknown
      // layoutId with a null array therefore also returns null.
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Same > 0 test as the single-view overload, for the same reason: 0 means the resource id was
    // never put.
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The other views in the array are passed on to the
      // binding constructor without inspection here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.theater_in_sign_in_bottom_layout gives 31 and reaches the case.
      // R.layout.theater_main_activity gives 56, passes the > 0 test, matches no case and returns
      // null.
      switch(localizedLayoutId) {
        case  LAYOUT_THEATERINSIGNINBOTTOMLAYOUT: {
          // equals is called on the literal, so a tag that is not a String compares false and
          // leads to the exception below rather than a ClassCastException.
          if ("layout/theater_in_sign_in_bottom_layout_0".equals(tag)) {
            // The whole array is passed, not just views[0], so the binding receives every root
            // view.
            return new TheaterInSignInBottomLayoutBindingImpl(component, views);
          }
          // Same exception type and message format as the single-view path, so a bad tag on layout
          // 31 is reported the same way whichever overload was used.
          throw new IllegalArgumentException("The tag for theater_in_sign_in_bottom_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Handles internal ids 1 to 50. Each case compares the tag with one literal of the form
   * layout/<layout name>_0. It then either constructs that layout's binding or throws
   * IllegalArgumentException naming the layout and the tag received. A tag for the same layout
   * that ends in any other suffix, such as _1, is rejected too, because the whole string must
   * match.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Cases appear in the order of the constants, one for each id from 1 to 50, so no id routed
    // here by getDataBinder falls out of the switch.
    switch(internalId) {
      case  LAYOUT_THEATERABOUTUSACTIVITY: {
        // Example of the pattern every case follows: with tag layout/theater_about_us_activity_0
        // the view is bound as TheaterAboutUsActivityBindingImpl. With any other tag, including
        // one naming a different layout, the call throws.
        if ("layout/theater_about_us_activity_0".equals(tag)) {
          return new TheaterAboutUsActivityBindingImpl(component, view);
        }
        // Throwing rather than returning null keeps a wrong tag from looking like an unknown
        // layout. The id was recognised, so a mismatch means the view and the id disagree.
        throw new IllegalArgumentException("The tag for theater_about_us_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_THEATERACTIVITYURLLAYOUT: {
        if ("layout/theater_activity_url_layout_0".equals(tag)) {
          return new TheaterActivityUrlLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_activity_url_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_THEATERADDPURSUEWATCHWARNDIALOG: {
        if ("layout/theater_add_pursue_watch_warn_dialog_0".equals(tag)) {
          return new TheaterAddPursueWatchWarnDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_add_pursue_watch_warn_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_THEATERAFTERLASTEPISODERECOMMENDDIALOG: {
        if ("layout/theater_after_last_episode_recommend_dialog_0".equals(tag)) {
          return new TheaterAfterLastEpisodeRecommendDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_after_last_episode_recommend_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_THEATERAUTHOREPISODEACTIVITY: {
        if ("layout/theater_author_episode_activity_0".equals(tag)) {
          return new TheaterAuthorEpisodeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_author_episode_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_THEATERAUTHORMAINACTIVITY: {
        if ("layout/theater_author_main_activity_0".equals(tag)) {
          return new TheaterAuthorMainActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_author_main_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_THEATERCANCELRECHARGEVIPWARNDIALOG: {
        if ("layout/theater_cancel_recharge_vip_warn_dialog_0".equals(tag)) {
          return new TheaterCancelRechargeVipWarnDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_cancel_recharge_vip_warn_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_THEATERCATEGORYEPISODEACTIVITY: {
        if ("layout/theater_category_episode_activity_0".equals(tag)) {
          return new TheaterCategoryEpisodeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_category_episode_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_THEATERCATEGORYHOMEFRAGMENT: {
        if ("layout/theater_category_home_fragment_0".equals(tag)) {
          return new TheaterCategoryHomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_category_home_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_THEATERCATEGORYLISTACTIVITY: {
        if ("layout/theater_category_list_activity_0".equals(tag)) {
          return new TheaterCategoryListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_category_list_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_THEATERCATEGORYLISTITEMLAYOUT: {
        if ("layout/theater_category_list_item_layout_0".equals(tag)) {
          return new TheaterCategoryListItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_category_list_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_THEATERCHARGEDIALOG: {
        if ("layout/theater_charge_dialog_0".equals(tag)) {
          return new TheaterChargeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_charge_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_THEATERCHARGERECORDACTIVITY: {
        if ("layout/theater_charge_record_activity_0".equals(tag)) {
          return new TheaterChargeRecordActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_charge_record_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_THEATERCHOOSEEPISODEDIALOG: {
        if ("layout/theater_choose_episode_dialog_0".equals(tag)) {
          return new TheaterChooseEpisodeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_choose_episode_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_THEATERCHOOSERECHARGEVIPDIALOG: {
        if ("layout/theater_choose_recharge_vip_dialog_0".equals(tag)) {
          return new TheaterChooseRechargeVipDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_choose_recharge_vip_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_THEATERCOLLECTFRAGMENT: {
        if ("layout/theater_collect_fragment_0".equals(tag)) {
          return new TheaterCollectFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_collect_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_THEATERCOLLECTITEMLABELLAYOUT: {
        if ("layout/theater_collect_item_label_layout_0".equals(tag)) {
          return new TheaterCollectItemLabelLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_collect_item_label_layout is invalid. Received: " + tag);
      }
      // theater_collect_item_watch_record_layout (18) is a different layout from
      // theater_item_watch_record_layout (55), which is handled in block 1. Each has its own tag
      // literal and binding class.
      case  LAYOUT_THEATERCOLLECTITEMWATCHRECORDLAYOUT: {
        if ("layout/theater_collect_item_watch_record_layout_0".equals(tag)) {
          return new TheaterCollectItemWatchRecordLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_collect_item_watch_record_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_THEATERCOLLECTITEMWATCHINGLAYOUT: {
        if ("layout/theater_collect_item_watching_layout_0".equals(tag)) {
          return new TheaterCollectItemWatchingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_collect_item_watching_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_THEATERCOMMONEPISODEGRIDACTIVITY: {
        if ("layout/theater_common_episode_grid_activity_0".equals(tag)) {
          return new TheaterCommonEpisodeGridActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_common_episode_grid_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_THEATERCOMMONEPISODEGRIDITEMLAYOUT: {
        if ("layout/theater_common_episode_grid_item_layout_0".equals(tag)) {
          return new TheaterCommonEpisodeGridItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_common_episode_grid_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_THEATERCOSTRECORDACTIVITY: {
        if ("layout/theater_cost_record_activity_0".equals(tag)) {
          return new TheaterCostRecordActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_cost_record_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_THEATEREMPTYPURSUEWATCHLAYOUT: {
        if ("layout/theater_empty_pursue_watch_layout_0".equals(tag)) {
          return new TheaterEmptyPursueWatchLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_empty_pursue_watch_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_THEATEREPISODECHOOSEFRAGMENT: {
        if ("layout/theater_episode_choose_fragment_0".equals(tag)) {
          return new TheaterEpisodeChooseFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_episode_choose_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_THEATEREPISODEPLAYLISTACTIVITY: {
        if ("layout/theater_episode_play_list_activity_0".equals(tag)) {
          return new TheaterEpisodePlayListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_episode_play_list_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_THEATERINEPISODELOCKEDTIP: {
        if ("layout/theater_in_episode_locked_tip_0".equals(tag)) {
          return new TheaterInEpisodeLockedTipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_in_episode_locked_tip is invalid. Received: " + tag);
      }
      case  LAYOUT_THEATERINPLAYGROUNDLASTWATCHLAYOUT: {
        if ("layout/theater_in_playground_last_watch_layout_0".equals(tag)) {
          return new TheaterInPlaygroundLastWatchLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_in_playground_last_watch_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_THEATERINRECHARGEVIPBOTTOM: {
        if ("layout/theater_in_recharge_vip_bottom_0".equals(tag)) {
          return new TheaterInRechargeVipBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_in_recharge_vip_bottom is invalid. Received: " + tag);
      }
      case  LAYOUT_THEATERINRECHARGEVIPLOCKED: {
        if ("layout/theater_in_recharge_vip_locked_0".equals(tag)) {
          return new TheaterInRechargeVipLockedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_in_recharge_vip_locked is invalid. Received: " + tag);
      }
      case  LAYOUT_THEATERINRECHARGEVIPPOWERLOCKED: {
        if ("layout/theater_in_recharge_vip_power_locked_0".equals(tag)) {
          return new TheaterInRechargeVipPowerLockedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_in_recharge_vip_power_locked is invalid. Received: " + tag);
      }
      // Layout 31 is built through its array constructor even here, wrapping the single view in a
      // one-element array. Both getDataBinder overloads therefore create this binding the same
      // way.
      case  LAYOUT_THEATERINSIGNINBOTTOMLAYOUT: {
        if ("layout/theater_in_sign_in_bottom_layout_0".equals(tag)) {
          return new TheaterInSignInBottomLayoutBindingImpl(component, new View[]{view});
        }
        throw new IllegalArgumentException("The tag for theater_in_sign_in_bottom_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_THEATERINVIPBOTTOMRECHARGELAYOUT: {
        if ("layout/theater_in_vip_bottom_recharge_layout_0".equals(tag)) {
          return new TheaterInVipBottomRechargeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_in_vip_bottom_recharge_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_THEATERINVIPFIRSTBUYLAYOUT: {
        if ("layout/theater_in_vip_first_buy_layout_0".equals(tag)) {
          return new TheaterInVipFirstBuyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_in_vip_first_buy_layout is invalid. Received: " + tag);
      }
      // theater_item_author_other_episode (35) and theater_item_author_other_episode_layout (36)
      // are two layouts. The shorter tag is not accepted for the longer name or the reverse, since
      // equals needs the exact string.
      case  LAYOUT_THEATERITEMAUTHOREPISODELAYOUT: {
        if ("layout/theater_item_author_episode_layout_0".equals(tag)) {
          return new TheaterItemAuthorEpisodeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_item_author_episode_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_THEATERITEMAUTHOROTHEREPISODE: {
        if ("layout/theater_item_author_other_episode_0".equals(tag)) {
          return new TheaterItemAuthorOtherEpisodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_item_author_other_episode is invalid. Received: " + tag);
      }
      case  LAYOUT_THEATERITEMAUTHOROTHEREPISODELAYOUT: {
        if ("layout/theater_item_author_other_episode_layout_0".equals(tag)) {
          return new TheaterItemAuthorOtherEpisodeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_item_author_other_episode_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_THEATERITEMCATEGORYNAMEIMGLAYOUT: {
        if ("layout/theater_item_category_name_img_layout_0".equals(tag)) {
          return new TheaterItemCategoryNameImgLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_item_category_name_img_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_THEATERITEMCATEGORYNAMELAYOUT: {
        if ("layout/theater_item_category_name_layout_0".equals(tag)) {
          return new TheaterItemCategoryNameLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_item_category_name_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_THEATERITEMCATEGORYPLACEHOLDERLAYOUT: {
        if ("layout/theater_item_category_placeholder_layout_0".equals(tag)) {
          return new TheaterItemCategoryPlaceholderLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_item_category_placeholder_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_THEATERITEMCATEGORYTITLELAYOUT: {
        if ("layout/theater_item_category_title_layout_0".equals(tag)) {
          return new TheaterItemCategoryTitleLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_item_category_title_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_THEATERITEMCHARGERECORDLAYOUT: {
        if ("layout/theater_item_charge_record_layout_0".equals(tag)) {
          return new TheaterItemChargeRecordLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_item_charge_record_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_THEATERITEMCHARGERMBLAYOUT: {
        if ("layout/theater_item_charge_rmb_layout_0".equals(tag)) {
          return new TheaterItemChargeRmbLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_item_charge_rmb_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_THEATERITEMCHOOSEEPISODELAYOUT: {
        if ("layout/theater_item_choose_episode_layout_0".equals(tag)) {
          return new TheaterItemChooseEpisodeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_item_choose_episode_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_THEATERITEMCOSTRECORDLAYOUT: {
        if ("layout/theater_item_cost_record_layout_0".equals(tag)) {
          return new TheaterItemCostRecordLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_item_cost_record_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_THEATERITEMEPISODEPLAYERADLAYOUT: {
        if ("layout/theater_item_episode_player_ad_layout_0".equals(tag)) {
          return new TheaterItemEpisodePlayerAdLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_item_episode_player_ad_layout is invalid. Received: " + tag);
      }
      // This layout (46) and theater_item_player_controll_layout (48) have separate tags and
      // binding classes. The two tag literals differ only by the episode part, and each must match
      // the resource name exactly.
      case  LAYOUT_THEATERITEMEPISODEPLAYERCONTROLLLAYOUT: {
        if ("layout/theater_item_episode_player_controll_layout_0".equals(tag)) {
          return new TheaterItemEpisodePlayerControllLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_item_episode_player_controll_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_THEATERITEMFOLLOWLAYOUT: {
        if ("layout/theater_item_follow_layout_0".equals(tag)) {
          return new TheaterItemFollowLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_item_follow_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_THEATERITEMPLAYERCONTROLLLAYOUT: {
        if ("layout/theater_item_player_controll_layout_0".equals(tag)) {
          return new TheaterItemPlayerControllLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_item_player_controll_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_THEATERITEMPLAYGROUNDBANNERLAYOUT: {
        if ("layout/theater_item_playground_banner_layout_0".equals(tag)) {
          return new TheaterItemPlaygroundBannerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_item_playground_banner_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_THEATERITEMPLAYGROUNDMENUITEMLAYOUT: {
        if ("layout/theater_item_playground_menu_item_layout_0".equals(tag)) {
          return new TheaterItemPlaygroundMenuItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_item_playground_menu_item_layout is invalid. Received: " + tag);
      }
    }
    // Only reached for an id outside 1 to 50. getDataBinder never passes such an id here, because
    // it routes by (id - 1) / 50.
    return null;
  }

  /**
   * Handles internal ids 51 to 79, one case each, with the same tag check and exception as block
   * 0. By the block formula, ids of further layouts from 80 to 100 also belong here. Ids of 101
   * and above would need a third method and a case 2 in getDataBinder.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    switch(internalId) {
      case LAYOUT_THEATERITEMPLAYGROUNDMENULAYOUT: {
        if ("layout/theater_item_playground_menu_layout_0".equals(tag)) {
          return new TheaterItemPlaygroundMenuLayoutBindingImpl(component, view);
        }
        // The message includes the received tag through string concatenation, so a tag that is not
        // a String is shown by its toString.
        throw new IllegalArgumentException("The tag for theater_item_playground_menu_layout is invalid. Received: " + tag);
      }
      case LAYOUT_THEATERITEMVIPRECHARGELAYOUT: {
        if ("layout/theater_item_vip_recharge_layout_0".equals(tag)) {
          return new TheaterItemVipRechargeLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_item_vip_recharge_layout is invalid. Received: " + tag);
      }
      // Its tag literal ends in layout2_0, so it cannot be mistaken for
      // theater_item_vip_recharge_layout despite the shared prefix; equals compares the whole
      // string.
      case LAYOUT_THEATERITEMVIPRECHARGELAYOUT2: {
        if ("layout/theater_item_vip_recharge_layout2_0".equals(tag)) {
          return new TheaterItemVipRechargeLayout2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_item_vip_recharge_layout2 is invalid. Received: " + tag);
      }
      case LAYOUT_THEATERITEMVIPTIPLAYOUT: {
        if ("layout/theater_item_vip_tip_layout_0".equals(tag)) {
          return new TheaterItemVipTipLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_item_vip_tip_layout is invalid. Received: " + tag);
      }
      case LAYOUT_THEATERITEMWATCHRECORDLAYOUT: {
        if ("layout/theater_item_watch_record_layout_0".equals(tag)) {
          return new TheaterItemWatchRecordLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_item_watch_record_layout is invalid. Received: " + tag);
      }
      case LAYOUT_THEATERMAINACTIVITY: {
        if ("layout/theater_main_activity_0".equals(tag)) {
          return new TheaterMainActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_main_activity is invalid. Received: " + tag);
      }
      case LAYOUT_THEATERMINEFRAGMENT: {
        if ("layout/theater_mine_fragment_0".equals(tag)) {
          return new TheaterMineFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_mine_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_THEATERMYFOLLOWACTIVITY: {
        if ("layout/theater_my_follow_activity_0".equals(tag)) {
          return new TheaterMyFollowActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_my_follow_activity is invalid. Received: " + tag);
      }
      case LAYOUT_THEATERMYLIKELISTACTIVITY: {
        if ("layout/theater_my_like_list_activity_0".equals(tag)) {
          return new TheaterMyLikeListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_my_like_list_activity is invalid. Received: " + tag);
      }
      case LAYOUT_THEATERMYPRAISELISTITEMLAYOUT: {
        if ("layout/theater_my_praise_list_item_layout_0".equals(tag)) {
          return new TheaterMyPraiseListItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_my_praise_list_item_layout is invalid. Received: " + tag);
      }
      case LAYOUT_THEATEROPENNOTIFICATIONDIALOG: {
        if ("layout/theater_open_notification_dialog_0".equals(tag)) {
          return new TheaterOpenNotificationDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_open_notification_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_THEATEROPENNOTIFYSUCCESSDIALOG: {
        if ("layout/theater_open_notify_success_dialog_0".equals(tag)) {
          return new TheaterOpenNotifySuccessDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_open_notify_success_dialog is invalid. Received: " + tag);
      }
      // theater_playground_fragment (63) and theater_playground_home_fragment (64) are separate
      // entries. Each tag is matched in full, so neither layout's view can be bound as the other.
      case LAYOUT_THEATERPLAYGROUNDFRAGMENT: {
        if ("layout/theater_playground_fragment_0".equals(tag)) {
          return new TheaterPlaygroundFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_playground_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_THEATERPLAYGROUNDHOMEFRAGMENT: {
        if ("layout/theater_playground_home_fragment_0".equals(tag)) {
          return new TheaterPlaygroundHomeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_playground_home_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_THEATERPLAYGROUNDPLAYITEMLAYOUT: {
        if ("layout/theater_playground_play_item_layout_0".equals(tag)) {
          return new TheaterPlaygroundPlayItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_playground_play_item_layout is invalid. Received: " + tag);
      }
      case LAYOUT_THEATERPRIZEWINNINGTIPDIALOG: {
        if ("layout/theater_prizewinning_tip_dialog_0".equals(tag)) {
          return new TheaterPrizewinningTipDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_prizewinning_tip_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_THEATERPURSUEWATCHACTIVITY: {
        if ("layout/theater_pursue_watch_activity_0".equals(tag)) {
          return new TheaterPursueWatchActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_pursue_watch_activity is invalid. Received: " + tag);
      }
      case LAYOUT_THEATERPURSUEWATCHMOREDIALOG: {
        if ("layout/theater_pursue_watch_more_dialog_0".equals(tag)) {
          return new TheaterPursueWatchMoreDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_pursue_watch_more_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_THEATERRECOMMENDPLAYFRAGMENT: {
        if ("layout/theater_recommend_play_fragment_0".equals(tag)) {
          return new TheaterRecommendPlayFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_recommend_play_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_THEATERSIGNINDETAILACTIVITY: {
        if ("layout/theater_sign_in_detail_activity_0".equals(tag)) {
          return new TheaterSignInDetailActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_sign_in_detail_activity is invalid. Received: " + tag);
      }
      case LAYOUT_THEATERSIGNINSUCCESSDIALOG: {
        if ("layout/theater_sign_in_success_dialog_0".equals(tag)) {
          return new TheaterSignInSuccessDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_sign_in_success_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_THEATERVIPCENTERACTIVITY: {
        if ("layout/theater_vip_center_activity_0".equals(tag)) {
          return new TheaterVipCenterActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_vip_center_activity is invalid. Received: " + tag);
      }
      case LAYOUT_THEATERVIPPOWERDETAILACTIVITY: {
        if ("layout/theater_vip_power_detail_activity_0".equals(tag)) {
          return new TheaterVipPowerDetailActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_vip_power_detail_activity is invalid. Received: " + tag);
      }
      case LAYOUT_THEATERVIPPOWERITEMLAYOUT: {
        if ("layout/theater_vip_power_item_layout_0".equals(tag)) {
          return new TheaterVipPowerItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_vip_power_item_layout is invalid. Received: " + tag);
      }
      case LAYOUT_THEATERVIPPOWERTIPDIALOG: {
        if ("layout/theater_vip_power_tip_dialog_0".equals(tag)) {
          return new TheaterVipPowerTipDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_vip_power_tip_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_THEATERVIPPOWERTIPITEMLAYOUT: {
        if ("layout/theater_vip_power_tip_item_layout_0".equals(tag)) {
          return new TheaterVipPowerTipItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_vip_power_tip_item_layout is invalid. Received: " + tag);
      }
      // Id 77 gives (77 - 1) / 50 = 1, like every id from 51 up, which is why it sits in this
      // block beside its counterpart 76.
      case LAYOUT_THEATERVIPPOWERTIPITEMLAYOUT2: {
        if ("layout/theater_vip_power_tip_item_layout2_0".equals(tag)) {
          return new TheaterVipPowerTipItemLayout2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_vip_power_tip_item_layout2 is invalid. Received: " + tag);
      }
      case LAYOUT_THEATERVIPTHEATERITEMLAYOUT: {
        if ("layout/theater_vip_theater_item_layout_0".equals(tag)) {
          return new TheaterVipTheaterItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_vip_theater_item_layout is invalid. Received: " + tag);
      }
      // 79 is the last internal id. A layout added as 80 would get its case after this one, since
      // (80 - 1) / 50 = 1.
      case LAYOUT_THEATERWATCHRECORDACTIVITY: {
        if ("layout/theater_watch_record_activity_0".equals(tag)) {
          return new TheaterWatchRecordActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theater_watch_record_activity is invalid. Received: " + tag);
      }
    }
    // Only reached for an id outside 51 to 79, which getDataBinder never routes here.
    return null;
  }

  /**
   * Reverse lookup from a tag string to its R.layout resource id. A null tag returns 0 before
   * touching the map. A string that is not one of the 79 keys also returns 0, so callers must
   * treat 0 as not found.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys triggers that class's static initializer, so the
    // 79-entry map is built on the first call of this method, not when this class loads. Example:
    // layout/theater_main_activity_0 yields R.layout.theater_main_activity.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing. Assigning the Integer straight to an int would throw
    // NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name through InnerBrLookup. Ids 0, 1 and 2 give _all,
   * itemViewModel and viewModel. Any other id gives null, which is returned as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding one new mapper instance for each of nine packages.
   * The capacity of 9 matches the nine add calls, so the list is not resized. Order is kept as
   * written, and this class itself is not in the list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.norlavio.reader.baselib.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.brimeto.base.DataBinderMapperImpl());
    result.add(new com.third.sdk.DataBinderMapperImpl());
    result.add(new com.alreno.game.common.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the binding-variable names, initialised on the first read of sKeys by
   * convertBrIdToString. Keys are the ids 0 to 2, and the array is sized for exactly those three
   * entries.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 maps to _all. Ids 1 and 2 map to the two variable names itemViewModel and viewModel.
      sKeys.put(0, "_all");
      sKeys.put(1, "itemViewModel");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-resource map, read only by getLayoutId. As a separate static nested
   * class, it is initialised by the JVM the first time sKeys is read. That class initialisation
   * runs once, even when several threads call getLayoutId at the same moment.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(79);

    static {
      // Each key is the tag string that the matching case in internalGetViewDataBinding0 or
      // internalGetViewDataBinding1 expects. Each value is the same R.layout id that
      // INTERNAL_LAYOUT_ID_LOOKUP maps to an internal id, so getLayoutId and getDataBinder agree
      // on every layout. The values are full resource ids, not the internal ids 1 to 79.
      sKeys.put("layout/theater_about_us_activity_0", com.alreno.playground.theater.R.layout.theater_about_us_activity);
      sKeys.put("layout/theater_activity_url_layout_0", com.alreno.playground.theater.R.layout.theater_activity_url_layout);
      sKeys.put("layout/theater_add_pursue_watch_warn_dialog_0", com.alreno.playground.theater.R.layout.theater_add_pursue_watch_warn_dialog);
      sKeys.put("layout/theater_after_last_episode_recommend_dialog_0", com.alreno.playground.theater.R.layout.theater_after_last_episode_recommend_dialog);
      sKeys.put("layout/theater_author_episode_activity_0", com.alreno.playground.theater.R.layout.theater_author_episode_activity);
      sKeys.put("layout/theater_author_main_activity_0", com.alreno.playground.theater.R.layout.theater_author_main_activity);
      sKeys.put("layout/theater_cancel_recharge_vip_warn_dialog_0", com.alreno.playground.theater.R.layout.theater_cancel_recharge_vip_warn_dialog);
      sKeys.put("layout/theater_category_episode_activity_0", com.alreno.playground.theater.R.layout.theater_category_episode_activity);
      sKeys.put("layout/theater_category_home_fragment_0", com.alreno.playground.theater.R.layout.theater_category_home_fragment);
      sKeys.put("layout/theater_category_list_activity_0", com.alreno.playground.theater.R.layout.theater_category_list_activity);
      sKeys.put("layout/theater_category_list_item_layout_0", com.alreno.playground.theater.R.layout.theater_category_list_item_layout);
      sKeys.put("layout/theater_charge_dialog_0", com.alreno.playground.theater.R.layout.theater_charge_dialog);
      sKeys.put("layout/theater_charge_record_activity_0", com.alreno.playground.theater.R.layout.theater_charge_record_activity);
      sKeys.put("layout/theater_choose_episode_dialog_0", com.alreno.playground.theater.R.layout.theater_choose_episode_dialog);
      sKeys.put("layout/theater_choose_recharge_vip_dialog_0", com.alreno.playground.theater.R.layout.theater_choose_recharge_vip_dialog);
      sKeys.put("layout/theater_collect_fragment_0", com.alreno.playground.theater.R.layout.theater_collect_fragment);
      sKeys.put("layout/theater_collect_item_label_layout_0", com.alreno.playground.theater.R.layout.theater_collect_item_label_layout);
      sKeys.put("layout/theater_collect_item_watch_record_layout_0", com.alreno.playground.theater.R.layout.theater_collect_item_watch_record_layout);
      sKeys.put("layout/theater_collect_item_watching_layout_0", com.alreno.playground.theater.R.layout.theater_collect_item_watching_layout);
      sKeys.put("layout/theater_common_episode_grid_activity_0", com.alreno.playground.theater.R.layout.theater_common_episode_grid_activity);
      sKeys.put("layout/theater_common_episode_grid_item_layout_0", com.alreno.playground.theater.R.layout.theater_common_episode_grid_item_layout);
      sKeys.put("layout/theater_cost_record_activity_0", com.alreno.playground.theater.R.layout.theater_cost_record_activity);
      sKeys.put("layout/theater_empty_pursue_watch_layout_0", com.alreno.playground.theater.R.layout.theater_empty_pursue_watch_layout);
      sKeys.put("layout/theater_episode_choose_fragment_0", com.alreno.playground.theater.R.layout.theater_episode_choose_fragment);
      sKeys.put("layout/theater_episode_play_list_activity_0", com.alreno.playground.theater.R.layout.theater_episode_play_list_activity);
      sKeys.put("layout/theater_in_episode_locked_tip_0", com.alreno.playground.theater.R.layout.theater_in_episode_locked_tip);
      sKeys.put("layout/theater_in_playground_last_watch_layout_0", com.alreno.playground.theater.R.layout.theater_in_playground_last_watch_layout);
      sKeys.put("layout/theater_in_recharge_vip_bottom_0", com.alreno.playground.theater.R.layout.theater_in_recharge_vip_bottom);
      sKeys.put("layout/theater_in_recharge_vip_locked_0", com.alreno.playground.theater.R.layout.theater_in_recharge_vip_locked);
      sKeys.put("layout/theater_in_recharge_vip_power_locked_0", com.alreno.playground.theater.R.layout.theater_in_recharge_vip_power_locked);
      sKeys.put("layout/theater_in_sign_in_bottom_layout_0", com.alreno.playground.theater.R.layout.theater_in_sign_in_bottom_layout);
      sKeys.put("layout/theater_in_vip_bottom_recharge_layout_0", com.alreno.playground.theater.R.layout.theater_in_vip_bottom_recharge_layout);
      sKeys.put("layout/theater_in_vip_first_buy_layout_0", com.alreno.playground.theater.R.layout.theater_in_vip_first_buy_layout);
      sKeys.put("layout/theater_item_author_episode_layout_0", com.alreno.playground.theater.R.layout.theater_item_author_episode_layout);
      sKeys.put("layout/theater_item_author_other_episode_0", com.alreno.playground.theater.R.layout.theater_item_author_other_episode);
      sKeys.put("layout/theater_item_author_other_episode_layout_0", com.alreno.playground.theater.R.layout.theater_item_author_other_episode_layout);
      sKeys.put("layout/theater_item_category_name_img_layout_0", com.alreno.playground.theater.R.layout.theater_item_category_name_img_layout);
      sKeys.put("layout/theater_item_category_name_layout_0", com.alreno.playground.theater.R.layout.theater_item_category_name_layout);
      sKeys.put("layout/theater_item_category_placeholder_layout_0", com.alreno.playground.theater.R.layout.theater_item_category_placeholder_layout);
      sKeys.put("layout/theater_item_category_title_layout_0", com.alreno.playground.theater.R.layout.theater_item_category_title_layout);
      sKeys.put("layout/theater_item_charge_record_layout_0", com.alreno.playground.theater.R.layout.theater_item_charge_record_layout);
      sKeys.put("layout/theater_item_charge_rmb_layout_0", com.alreno.playground.theater.R.layout.theater_item_charge_rmb_layout);
      sKeys.put("layout/theater_item_choose_episode_layout_0", com.alreno.playground.theater.R.layout.theater_item_choose_episode_layout);
      sKeys.put("layout/theater_item_cost_record_layout_0", com.alreno.playground.theater.R.layout.theater_item_cost_record_layout);
      sKeys.put("layout/theater_item_episode_player_ad_layout_0", com.alreno.playground.theater.R.layout.theater_item_episode_player_ad_layout);
      sKeys.put("layout/theater_item_episode_player_controll_layout_0", com.alreno.playground.theater.R.layout.theater_item_episode_player_controll_layout);
      sKeys.put("layout/theater_item_follow_layout_0", com.alreno.playground.theater.R.layout.theater_item_follow_layout);
      sKeys.put("layout/theater_item_player_controll_layout_0", com.alreno.playground.theater.R.layout.theater_item_player_controll_layout);
      sKeys.put("layout/theater_item_playground_banner_layout_0", com.alreno.playground.theater.R.layout.theater_item_playground_banner_layout);
      sKeys.put("layout/theater_item_playground_menu_item_layout_0", com.alreno.playground.theater.R.layout.theater_item_playground_menu_item_layout);
      sKeys.put("layout/theater_item_playground_menu_layout_0", com.alreno.playground.theater.R.layout.theater_item_playground_menu_layout);
      sKeys.put("layout/theater_item_vip_recharge_layout_0", com.alreno.playground.theater.R.layout.theater_item_vip_recharge_layout);
      // Keys are compared as whole strings, so layout/theater_item_vip_recharge_layout2_0 and
      // layout/theater_item_vip_recharge_layout_0 are distinct entries with distinct resource ids.
      sKeys.put("layout/theater_item_vip_recharge_layout2_0", com.alreno.playground.theater.R.layout.theater_item_vip_recharge_layout2);
      sKeys.put("layout/theater_item_vip_tip_layout_0", com.alreno.playground.theater.R.layout.theater_item_vip_tip_layout);
      sKeys.put("layout/theater_item_watch_record_layout_0", com.alreno.playground.theater.R.layout.theater_item_watch_record_layout);
      sKeys.put("layout/theater_main_activity_0", com.alreno.playground.theater.R.layout.theater_main_activity);
      sKeys.put("layout/theater_mine_fragment_0", com.alreno.playground.theater.R.layout.theater_mine_fragment);
      sKeys.put("layout/theater_my_follow_activity_0", com.alreno.playground.theater.R.layout.theater_my_follow_activity);
      sKeys.put("layout/theater_my_like_list_activity_0", com.alreno.playground.theater.R.layout.theater_my_like_list_activity);
      sKeys.put("layout/theater_my_praise_list_item_layout_0", com.alreno.playground.theater.R.layout.theater_my_praise_list_item_layout);
      sKeys.put("layout/theater_open_notification_dialog_0", com.alreno.playground.theater.R.layout.theater_open_notification_dialog);
      sKeys.put("layout/theater_open_notify_success_dialog_0", com.alreno.playground.theater.R.layout.theater_open_notify_success_dialog);
      sKeys.put("layout/theater_playground_fragment_0", com.alreno.playground.theater.R.layout.theater_playground_fragment);
      sKeys.put("layout/theater_playground_home_fragment_0", com.alreno.playground.theater.R.layout.theater_playground_home_fragment);
      sKeys.put("layout/theater_playground_play_item_layout_0", com.alreno.playground.theater.R.layout.theater_playground_play_item_layout);
      sKeys.put("layout/theater_prizewinning_tip_dialog_0", com.alreno.playground.theater.R.layout.theater_prizewinning_tip_dialog);
      sKeys.put("layout/theater_pursue_watch_activity_0", com.alreno.playground.theater.R.layout.theater_pursue_watch_activity);
      sKeys.put("layout/theater_pursue_watch_more_dialog_0", com.alreno.playground.theater.R.layout.theater_pursue_watch_more_dialog);
      sKeys.put("layout/theater_recommend_play_fragment_0", com.alreno.playground.theater.R.layout.theater_recommend_play_fragment);
      sKeys.put("layout/theater_sign_in_detail_activity_0", com.alreno.playground.theater.R.layout.theater_sign_in_detail_activity);
      sKeys.put("layout/theater_sign_in_success_dialog_0", com.alreno.playground.theater.R.layout.theater_sign_in_success_dialog);
      sKeys.put("layout/theater_vip_center_activity_0", com.alreno.playground.theater.R.layout.theater_vip_center_activity);
      sKeys.put("layout/theater_vip_power_detail_activity_0", com.alreno.playground.theater.R.layout.theater_vip_power_detail_activity);
      sKeys.put("layout/theater_vip_power_item_layout_0", com.alreno.playground.theater.R.layout.theater_vip_power_item_layout);
      sKeys.put("layout/theater_vip_power_tip_dialog_0", com.alreno.playground.theater.R.layout.theater_vip_power_tip_dialog);
      sKeys.put("layout/theater_vip_power_tip_item_layout_0", com.alreno.playground.theater.R.layout.theater_vip_power_tip_item_layout);
      sKeys.put("layout/theater_vip_power_tip_item_layout2_0", com.alreno.playground.theater.R.layout.theater_vip_power_tip_item_layout2);
      sKeys.put("layout/theater_vip_theater_item_layout_0", com.alreno.playground.theater.R.layout.theater_vip_theater_item_layout);
      // Final entry. With the 78 before it, the map holds 79 keys, one for each entry of
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/theater_watch_record_activity_0", com.alreno.playground.theater.R.layout.theater_watch_record_activity);
    }
  }
}
