/*
 * Maps this module's seven data-binding layouts to their generated binding classes for the data
 * binding runtime. A layout resource id is first turned into a local index 1 to 7 through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against the expected
 * "layout/<name>_0" string before the binding is built. The reverse path turns such a tag back
 * into a layout id, and BR ids are turned into variable names. Lookups that miss return null or 0,
 * and collectDependencies lists the other modules' mappers that the runtime can also consult.
 */
package com.norlavio.reader;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlavio.reader.databinding.ActivityAccountBindingImpl;
import com.norlavio.reader.databinding.ActivityAccountCloseBindingImpl;
import com.norlavio.reader.databinding.ActivityLoginBindingImpl;
import com.norlavio.reader.databinding.ActivityMainBindingImpl;
import com.norlavio.reader.databinding.ActivityPhoneLoginBindingImpl;
import com.norlavio.reader.databinding.ActivityWebBindingImpl;
import com.norlavio.reader.databinding.DialogFragmentRecommedBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not from this module.
   */
  private static final int LAYOUT_ACTIVITYACCOUNT = 1;

  private static final int LAYOUT_ACTIVITYACCOUNTCLOSE = 2;

  private static final int LAYOUT_ACTIVITYLOGIN = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYPHONELOGIN = 5;

  private static final int LAYOUT_ACTIVITYWEB = 6;

  private static final int LAYOUT_DIALOGFRAGMENTRECOMMED = 7;

  /**
   * Keyed by R.layout id and valued by local index; the capacity of 7 matches the seven entries
   * put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlavio.reader.R.layout.activity_account, LAYOUT_ACTIVITYACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlavio.reader.R.layout.activity_account_close, LAYOUT_ACTIVITYACCOUNTCLOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlavio.reader.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlavio.reader.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlavio.reader.R.layout.activity_phone_login, LAYOUT_ACTIVITYPHONELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlavio.reader.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlavio.reader.R.layout.dialog_fragment_recommed, LAYOUT_DIALOGFRAGMENTRECOMMED);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_web gives 6, while a layout from another module gives 0 and
    // falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag throws rather than returning null, so an untagged root view is reported as an
      // error.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACCOUNT: {
          // Only the _0 variant tag is accepted for each layout; any other tag, such as one from a
          // different layout, throws IllegalArgumentException naming the layout.
          if ("layout/activity_account_0".equals(tag)) {
            return new ActivityAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYACCOUNTCLOSE: {
          if ("layout/activity_account_close_0".equals(tag)) {
            return new ActivityAccountCloseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_account_close is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONELOGIN: {
          if ("layout/activity_phone_login_0".equals(tag)) {
            return new ActivityPhoneLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTRECOMMED: {
          if ("layout/dialog_fragment_recommed_0".equals(tag)) {
            return new DialogFragmentRecommedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_recommed is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is not one of the seven, so the caller treats it as unknown here.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both map to 0; for example, "layout/activity_main_0" gives
    // R.layout.activity_main.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids outside 0 to 2.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, since views[0] is read below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout with a tagged first view still ends in return
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 15 equals the number of mappers added, and each call creates new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(15);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.norlavio.reader.baselib.DataBinderMapperImpl());
    result.add(new com.norlavio.reader.bookcategory.DataBinderMapperImpl());
    result.add(new com.norlavio.reader.bookreader.DataBinderMapperImpl());
    result.add(new com.norlavio.reader.bookshelf.DataBinderMapperImpl());
    result.add(new com.norlavio.reader.bookstore.DataBinderMapperImpl());
    result.add(new com.norlavio.reader.mine.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.brimeto.base.DataBinderMapperImpl());
    result.add(new com.third.sdk.DataBinderMapperImpl());
    result.add(new com.alreno.game.common.DataBinderMapperImpl());
    result.add(new com.alreno.playground.theater.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static table is built only when convertBrIdToString first touches it,
   * following Java's class initialization on first use.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "itemViewModel");
      sKeys.put(2, "viewModel");
    }
  }

  /**
   * Maps each tag string to its R.layout id; these tags must stay in step with the ones checked in
   * getDataBinder, or getLayoutId and getDataBinder would disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_account_0", com.norlavio.reader.R.layout.activity_account);
      sKeys.put("layout/activity_account_close_0", com.norlavio.reader.R.layout.activity_account_close);
      sKeys.put("layout/activity_login_0", com.norlavio.reader.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.norlavio.reader.R.layout.activity_main);
      sKeys.put("layout/activity_phone_login_0", com.norlavio.reader.R.layout.activity_phone_login);
      sKeys.put("layout/activity_web_0", com.norlavio.reader.R.layout.activity_web);
      sKeys.put("layout/dialog_fragment_recommed_0", com.norlavio.reader.R.layout.dialog_fragment_recommed);
    }
  }
}
