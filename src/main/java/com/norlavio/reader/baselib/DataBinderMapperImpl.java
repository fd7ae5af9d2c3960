/*
 * Maps this module's three data-binding layouts to their binding classes. getDataBinder turns a
 * layout id into a local constant, checks the root view's tag, and builds the matching binding.
 * Layouts it does not know return null, so the mappers listed by collectDependencies can handle
 * them. The inner lookups give the reverse directions: from tag to layout id, and from variable id
 * to name.
 */
package com.norlavio.reader.baselib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlavio.reader.baselib.databinding.LayoutGoTvBindingImpl;
import com.norlavio.reader.baselib.databinding.LayoutNoNetworkBindingImpl;
import com.norlavio.reader.baselib.databinding.LayoutTitleBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_GO_TV = 1;

  private static final int LAYOUT_NO_NETWORK = 2;

  private static final int LAYOUT_TITLE_BAR = 3;

  /**
   * Missing keys read as 0, which is why the local constants start at 1.
   */
  private static final SparseIntArray layoutIdMap = new SparseIntArray(3);

  static {
    layoutIdMap.put(R.layout.layout_go_tv, LAYOUT_GO_TV);
    layoutIdMap.put(R.layout.layout_no_network, LAYOUT_NO_NETWORK);
    layoutIdMap.put(R.layout.layout_title_bar, LAYOUT_TITLE_BAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // 0 means the layout belongs to another module's mapper.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root tag, e.g. layout/layout_go_tv_0, names the layout and its variant; a mismatched
      // tag for a known layout throws rather than binding the wrong class.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_GO_TV: {
          if("layout/layout_go_tv_0".equals(tag)) {
            return new LayoutGoTvBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_go_tv is invalid. Received: " + tag);
        }
        case  LAYOUT_NO_NETWORK: {
          if("layout/layout_no_network_0".equals(tag)) {
            return new LayoutNoNetworkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_network is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLE_BAR: {
          if("layout/layout_title_bar_0".equals(tag)) {
            return new LayoutTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title_bar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout here has several root views, so this overload returns null unless the tag is
      // missing.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.layoutIds.get(tag);
    // Unknown tags map to 0, the same no-layout value used above.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray returns null for an id with no entry, so only 0 and 1 resolve to names.
    String tmpVal = InnerBrLookup.brNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // Each dependency mapper handles the layouts of its own library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.brimeto.base.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder classes: their tables are built when first used, not when the mapper is loaded.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> brNames = new SparseArray<String>(2);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(3);

    static {
      layoutIds.put("layout/layout_go_tv_0", R.layout.layout_go_tv);
      layoutIds.put("layout/layout_no_network_0", R.layout.layout_no_network);
      layoutIds.put("layout/layout_title_bar_0", R.layout.layout_title_bar);
    }
  }
}
