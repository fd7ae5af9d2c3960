/*
 * Maps this module's two layouts and their root view tags to binding classes. A layout resource id
 * is first translated to a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. Unknown ids
 * become 0 and produce null, which leaves the layout to the mappers returned by
 * collectDependencies. For a known layout, the root view's tag must equal the expected
 * "layout/<name>_0" string, or an exception is thrown. Two nested tables provide the reverse
 * lookups: tag to layout id, and binding variable id to name.
 */
package com.norlavio.reader.bookcategory;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlavio.reader.bookcategory.databinding.BookcategoryFragmentBindingImpl;
import com.norlavio.reader.bookcategory.databinding.BookcategoryMainFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_BOOKCATEGORYFRAGMENT = 1;

  private static final int LAYOUT_BOOKCATEGORYMAINFRAGMENT = 2;

  /**
   * Maps resource ids to the LAYOUT_* constants. SparseIntArray.get returns 0 for any id not put
   * here, and the callers below rely on that.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bookcategory_fragment, LAYOUT_BOOKCATEGORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bookcategory_main_fragment, LAYOUT_BOOKCATEGORYMAINFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A result of 0 means the layout is not one of this module's, so the method falls through to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BOOKCATEGORYFRAGMENT: {
          // A view inflated from another layout can be passed with this id. For example, a root
          // tagged "layout/bookcategory_main_fragment_0" passed with
          // R.layout.bookcategory_fragment reaches this branch and throws.
          if ("layout/bookcategory_fragment_0".equals(tag)) {
            return new BookcategoryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookcategory_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKCATEGORYMAINFRAGMENT: {
          if ("layout/bookcategory_main_fragment_0".equals(tag)) {
            return new BookcategoryMainFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookcategory_main_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root variant: only the first view's tag is checked. The switch has no cases, so even
    // known layouts end at null after the tag check.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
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
    // Reverses the tag check above. A null or unrecognized tag yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only ids 0 and 1 are registered here, so any other id gets null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on each call, with one mapper per dependency library; the capacity of 7
    // matches the entries added.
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
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/bookcategory_fragment_0", R.layout.bookcategory_fragment);
      sKeys.put("layout/bookcategory_main_fragment_0", R.layout.bookcategory_main_fragment);
    }
  }
}
