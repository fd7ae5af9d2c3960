/*
 * Maps data binding work for the seven layouts this module owns. getDataBinder turns a layout
 * resource id into a private local id from 1 to 7, checks the root view's tag, and builds the
 * matching binding class. getLayoutId does the reverse lookup, from a tag string to a layout id.
 * convertBrIdToString turns a BR id into its property name. collectDependencies names the mappers
 * of the libraries and modules this one builds on, so the data binding runtime can ask them about
 * layouts and ids that are not found here. The two nested lookup tables load on first use, because
 * a nested class is only initialised when first accessed.
 */
package com.norlavio.reader.bookshelf;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlavio.reader.bookshelf.databinding.BookshelfFragmentShelfChildBindingImpl;
import com.norlavio.reader.bookshelf.databinding.BookshelfFragmentShelfRecordBindingImpl;
import com.norlavio.reader.bookshelf.databinding.BookshelfGreenTemplateBindingImpl;
import com.norlavio.reader.bookshelf.databinding.BookshelfMainFragmentBindingImpl;
import com.norlavio.reader.bookshelf.databinding.BookshelfRedTemplateBindingImpl;
import com.norlavio.reader.bookshelf.databinding.BookshelfSignBindingImpl;
import com.norlavio.reader.bookshelf.databinding.BookshelfSignRecordBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for an absent key, and 0 is kept to
   * mean a layout from outside this module.
   */
  private static final int LAYOUT_BOOKSHELFFRAGMENTSHELFCHILD = 1;

  private static final int LAYOUT_BOOKSHELFFRAGMENTSHELFRECORD = 2;

  private static final int LAYOUT_BOOKSHELFGREENTEMPLATE = 3;

  private static final int LAYOUT_BOOKSHELFMAINFRAGMENT = 4;

  private static final int LAYOUT_BOOKSHELFREDTEMPLATE = 5;

  private static final int LAYOUT_BOOKSHELFSIGN = 6;

  private static final int LAYOUT_BOOKSHELFSIGNRECORD = 7;

  /**
   * Keyed by R.layout value, with values 1 to 7 that the switch in getDataBinder dispatches on;
   * each new layout needs a constant, a put here, a case there and a tag entry in
   * InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlavio.reader.bookshelf.R.layout.bookshelf_fragment_shelf_child, LAYOUT_BOOKSHELFFRAGMENTSHELFCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlavio.reader.bookshelf.R.layout.bookshelf_fragment_shelf_record, LAYOUT_BOOKSHELFFRAGMENTSHELFRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlavio.reader.bookshelf.R.layout.bookshelf_green_template, LAYOUT_BOOKSHELFGREENTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlavio.reader.bookshelf.R.layout.bookshelf_main_fragment, LAYOUT_BOOKSHELFMAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlavio.reader.bookshelf.R.layout.bookshelf_red_template, LAYOUT_BOOKSHELFREDTEMPLATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlavio.reader.bookshelf.R.layout.bookshelf_sign, LAYOUT_BOOKSHELFSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlavio.reader.bookshelf.R.layout.bookshelf_sign_record, LAYOUT_BOOKSHELFSIGNRECORD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id this module does not own gives 0, skips the whole block and falls through to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag holds the layout name and variant written into the layout at build time;
      // without it the binding class cannot be chosen, so a missing tag is an error rather than a
      // null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the "_0" tag variant of its layout. For example,
      // R.layout.bookshelf_sign maps to 6, the tag must equal "layout/bookshelf_sign_0", and the
      // result is a BookshelfSignBindingImpl; any other tag throws IllegalArgumentException naming
      // the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_BOOKSHELFFRAGMENTSHELFCHILD: {
          if ("layout/bookshelf_fragment_shelf_child_0".equals(tag)) {
            return new BookshelfFragmentShelfChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookshelf_fragment_shelf_child is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKSHELFFRAGMENTSHELFRECORD: {
          if ("layout/bookshelf_fragment_shelf_record_0".equals(tag)) {
            return new BookshelfFragmentShelfRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookshelf_fragment_shelf_record is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKSHELFGREENTEMPLATE: {
          if ("layout/bookshelf_green_template_0".equals(tag)) {
            return new BookshelfGreenTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookshelf_green_template is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKSHELFMAINFRAGMENT: {
          if ("layout/bookshelf_main_fragment_0".equals(tag)) {
            return new BookshelfMainFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookshelf_main_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKSHELFREDTEMPLATE: {
          if ("layout/bookshelf_red_template_0".equals(tag)) {
            return new BookshelfRedTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookshelf_red_template is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKSHELFSIGN: {
          if ("layout/bookshelf_sign_0".equals(tag)) {
            return new BookshelfSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookshelf_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_BOOKSHELFSIGNRECORD: {
          if ("layout/bookshelf_sign_record_0".equals(tag)) {
            return new BookshelfSignRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bookshelf_sign_record is invalid. Received: " + tag);
        }
      }
    }
    // Null is the answer for a layout this mapper does not own.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For an owned layout, only the first view's tag is checked, and it throws if that tag is
    // missing; every other input, tagged or not, ends in null.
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
    // A null tag, and any tag not in the table, both give 0, which callers treat as no layout.
    if (tag == null) {
      return 0;
    }
    // Keys have the form "layout/<name>_0", the same strings that getDataBinder compares against.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in the table, for example 1 gives "viewModel"
    // while 5 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds seven mappers, and the capacity of 7 matches that count.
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

  /**
   * Holds ids 0, 1 and 2 (BR.extra).
   */
  private static class InnerBrLookup {
    /**
     * The index and name pairs must stay equal to the constants in BR (_all 0, viewModel 1, extra
     * 2), or bindings will report the wrong property names.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
      sKeys.put(2, "extra");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Every value must be one of the seven layout ids in INTERNAL_LAYOUT_ID_LOOKUP, so the lookup
     * from tag to layout and back to local id stays consistent.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/bookshelf_fragment_shelf_child_0", com.norlavio.reader.bookshelf.R.layout.bookshelf_fragment_shelf_child);
      sKeys.put("layout/bookshelf_fragment_shelf_record_0", com.norlavio.reader.bookshelf.R.layout.bookshelf_fragment_shelf_record);
      sKeys.put("layout/bookshelf_green_template_0", com.norlavio.reader.bookshelf.R.layout.bookshelf_green_template);
      sKeys.put("layout/bookshelf_main_fragment_0", com.norlavio.reader.bookshelf.R.layout.bookshelf_main_fragment);
      sKeys.put("layout/bookshelf_red_template_0", com.norlavio.reader.bookshelf.R.layout.bookshelf_red_template);
      sKeys.put("layout/bookshelf_sign_0", com.norlavio.reader.bookshelf.R.layout.bookshelf_sign);
      sKeys.put("layout/bookshelf_sign_record_0", com.norlavio.reader.bookshelf.R.layout.bookshelf_sign_record);
    }
  }
}
