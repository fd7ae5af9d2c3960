/*
 * Maps this module's five data-binding layouts to their binding classes. getDataBinder first turns
 * the incoming layout id into a local constant 1–5 through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * checks that the view's tag is the expected "layout/<name>_0" string before building the matching
 * binding. getLayoutId goes the other way, from tag string to layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString turns a variable id into its name through
 * InnerBrLookup. collectDependencies returns the mappers of the other modules and libraries that
 * are consulted alongside this one.
 */
package com.norlavio.reader.bookstore;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlavio.reader.bookstore.databinding.BookstoreChildFragmentBindingImpl;
import com.norlavio.reader.bookstore.databinding.BookstoreMainFragmentBindingImpl;
import com.norlavio.reader.bookstore.databinding.BookstoreMoreActivityBindingImpl;
import com.norlavio.reader.bookstore.databinding.BookstoreSearchActivityBindingImpl;
import com.norlavio.reader.bookstore.databinding.BookstoreSearchResultActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * "not one of this module's layouts".
   */
  private static final int LAYOUT_BOOKSTORECHILDFRAGMENT = 1;

  private static final int LAYOUT_BOOKSTOREMAINFRAGMENT = 2;

  private static final int LAYOUT_BOOKSTOREMOREACTIVITY = 3;

  private static final int LAYOUT_BOOKSTORESEARCHACTIVITY = 4;

  private static final int LAYOUT_BOOKSTORESEARCHRESULTACTIVITY = 5;

  /**
   * Keys are layout ids and values are the local constants above; the static block fills it once
   * when the class loads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bookstore_child_fragment, LAYOUT_BOOKSTORECHILDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bookstore_main_fragment, LAYOUT_BOOKSTOREMAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bookstore_more_activity, LAYOUT_BOOKSTOREMOREACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bookstore_search_activity, LAYOUT_BOOKSTORESEARCHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bookstore_search_result_activity, LAYOUT_BOOKSTORESEARCHRESULTACTIVITY);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity matches the seven mappers added below.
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

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from outside this module maps to 0, skips the switch and ends in the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without a tag the layout variant can't be identified, so this throws rather than returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BOOKSTORECHILDFRAGMENT: {
          // Only the "_0" variant tag is accepted; for example, a view tagged
          // "layout/bookstore_child_fragment_1" throws IllegalArgumentException instead of falling
          // through.
          if("layout/bookstore_child_fragment_0".equals(tag)) {
            return new BookstoreChildFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookstore_child_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKSTOREMAINFRAGMENT: {
          if("layout/bookstore_main_fragment_0".equals(tag)) {
            return new BookstoreMainFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookstore_main_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKSTOREMOREACTIVITY: {
          if("layout/bookstore_more_activity_0".equals(tag)) {
            return new BookstoreMoreActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookstore_more_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKSTORESEARCHACTIVITY: {
          if("layout/bookstore_search_activity_0".equals(tag)) {
            return new BookstoreSearchActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookstore_search_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKSTORESEARCHRESULTACTIVITY: {
          if("layout/bookstore_search_result_activity_0".equals(tag)) {
            return new BookstoreSearchResultActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookstore_search_result_activity is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is read; unknown tags also end up as 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the stored layout id; a miss gives 0 instead of failing on unboxing null.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Null or empty arrays return at once, which keeps views[0] from being read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A known layout still requires a tag on its first view, but none of the five layouts has a
    // multi-view case here, so every path ends in null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than 0 and 1 give null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class: the JVM initializes it on first access, so the table is built the first time
   * convertBrIdToString runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * These tag strings must match the ones checked in getDataBinder; otherwise getLayoutId and
   * getDataBinder would disagree about which tags are valid.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/bookstore_child_fragment_0", com.norlavio.reader.bookstore.R.layout.bookstore_child_fragment);
      sKeys.put("layout/bookstore_main_fragment_0", com.norlavio.reader.bookstore.R.layout.bookstore_main_fragment);
      sKeys.put("layout/bookstore_more_activity_0", com.norlavio.reader.bookstore.R.layout.bookstore_more_activity);
      sKeys.put("layout/bookstore_search_activity_0", com.norlavio.reader.bookstore.R.layout.bookstore_search_activity);
      sKeys.put("layout/bookstore_search_result_activity_0", com.norlavio.reader.bookstore.R.layout.bookstore_search_result_activity);
    }
  }
}
