/*
 * Turns a layout resource id plus an inflated root view into the matching binding for the seven
 * layouts of the mine module. The resource id is first mapped to a local index from 1 to 7. The
 * root's tag must then equal "layout/<name>_0" before the Impl class is built. Layouts outside
 * this module return null, which lets the other mappers listed by collectDependencies be tried.
 * getLayoutId does the reverse lookup, from tag string to resource id, and convertBrIdToString
 * names variable ids. The two lookup tables sit in nested classes, so each one is filled on first
 * use.
 */
package com.norlavio.reader.mine;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlavio.reader.mine.databinding.BookmineAllRecordBindingImpl;
import com.norlavio.reader.mine.databinding.BookmineLayoutGiftBindingImpl;
import com.norlavio.reader.mine.databinding.BookmineMainFragmentBindingImpl;
import com.norlavio.reader.mine.databinding.BookmineRechargeBindingImpl;
import com.norlavio.reader.mine.databinding.BookmineRecordBindingImpl;
import com.norlavio.reader.mine.databinding.BookmineSettingBindingImpl;
import com.norlavio.reader.mine.databinding.BookmineVipBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the mine module's layouts to their binding classes, and hands any other layout to the
 * library mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, and 0 is used
   * to mean "not this module's layout".
   */
  private static final int LAYOUT_BOOKMINEALLRECORD = 1;

  private static final int LAYOUT_BOOKMINELAYOUTGIFT = 2;

  private static final int LAYOUT_BOOKMINEMAINFRAGMENT = 3;

  private static final int LAYOUT_BOOKMINERECHARGE = 4;

  private static final int LAYOUT_BOOKMINERECORD = 5;

  private static final int LAYOUT_BOOKMINESETTING = 6;

  private static final int LAYOUT_BOOKMINEVIP = 7;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlavio.reader.mine.R.layout.bookmine_all_record, LAYOUT_BOOKMINEALLRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlavio.reader.mine.R.layout.bookmine_layout_gift, LAYOUT_BOOKMINELAYOUTGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlavio.reader.mine.R.layout.bookmine_main_fragment, LAYOUT_BOOKMINEMAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlavio.reader.mine.R.layout.bookmine_recharge, LAYOUT_BOOKMINERECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlavio.reader.mine.R.layout.bookmine_record, LAYOUT_BOOKMINERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlavio.reader.mine.R.layout.bookmine_setting, LAYOUT_BOOKMINESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlavio.reader.mine.R.layout.bookmine_vip, LAYOUT_BOOKMINEVIP);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout that is not in the table gives 0 here, so the method skips straight to returning
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A view with no tag was not inflated from a data binding layout, so no binding can be
        // made for it.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BOOKMINEALLRECORD: {
          // Only the "_0" tag is accepted. For example, a bookmine_all_record root tagged with any
          // other string throws IllegalArgumentException, and the message includes the tag it
          // received.
          if ("layout/bookmine_all_record_0".equals(tag)) {
            return new BookmineAllRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookmine_all_record is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKMINELAYOUTGIFT: {
          if ("layout/bookmine_layout_gift_0".equals(tag)) {
            return new BookmineLayoutGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookmine_layout_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKMINEMAINFRAGMENT: {
          if ("layout/bookmine_main_fragment_0".equals(tag)) {
            return new BookmineMainFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookmine_main_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKMINERECHARGE: {
          if ("layout/bookmine_recharge_0".equals(tag)) {
            return new BookmineRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookmine_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKMINERECORD: {
          if ("layout/bookmine_record_0".equals(tag)) {
            return new BookmineRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookmine_record is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKMINESETTING: {
          if ("layout/bookmine_setting_0".equals(tag)) {
            return new BookmineSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookmine_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKMINEVIP: {
          if ("layout/bookmine_vip_0".equals(tag)) {
            return new BookmineVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookmine_vip is invalid. Received: " + tag);
        }
      }
    }
    // A null result means another mapper must handle the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout this only checks that the first view has a tag; it then returns null and
    // builds no binding from several views.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value used for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The keys are the same tag strings that getDataBinder compares against, so the two lookups
    // agree.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so every other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added below: the data binding base adapters, the
    // base library, and the other library and module mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.norlavio.reader.baselib.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.brimeto.base.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // 0 is the _all id, so "_all" is the only name this module can report.
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      // Each tag maps back to its resource id. Any other string, including one for a layout from
      // another module, is not found and yields 0.
      sKeys.put("layout/bookmine_all_record_0", com.norlavio.reader.mine.R.layout.bookmine_all_record);
      sKeys.put("layout/bookmine_layout_gift_0", com.norlavio.reader.mine.R.layout.bookmine_layout_gift);
      sKeys.put("layout/bookmine_main_fragment_0", com.norlavio.reader.mine.R.layout.bookmine_main_fragment);
      sKeys.put("layout/bookmine_recharge_0", com.norlavio.reader.mine.R.layout.bookmine_recharge);
      sKeys.put("layout/bookmine_record_0", com.norlavio.reader.mine.R.layout.bookmine_record);
      sKeys.put("layout/bookmine_setting_0", com.norlavio.reader.mine.R.layout.bookmine_setting);
      sKeys.put("layout/bookmine_vip_0", com.norlavio.reader.mine.R.layout.bookmine_vip);
    }
  }
}
