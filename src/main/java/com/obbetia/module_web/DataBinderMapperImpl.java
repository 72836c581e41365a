/*
 * Turns layout resource ids and root view tags into the binding classes for three layouts:
 * web_fragment_web, web_pop_link and web_pop_menu. getDataBinder first maps a layout resource id
 * to a small local index through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag
 * against the one expected string before it builds the matching binding. getLayoutId does the
 * reverse lookup, from tag to resource id, and convertBrIdToString turns the ids from BR back into
 * names. All lookup tables are static and filled once in static initializers, and
 * collectDependencies lists three further mappers for other libraries.
 */
package com.obbetia.module_web;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obbetia.module_web.databinding.WebFragmentWebBindingImpl;
import com.obbetia.module_web.databinding.WebPopLinkBindingImpl;
import com.obbetia.module_web.databinding.WebPopMenuBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * "layout not handled here".
   */
  private static final int LAYOUT_WEBFRAGMENTWEB = 1;

  private static final int LAYOUT_WEBPOPLINK = 2;

  private static final int LAYOUT_WEBPOPMENU = 3;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_fragment_web, LAYOUT_WEBFRAGMENTWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_pop_link, LAYOUT_WEBPOPLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_pop_menu, LAYOUT_WEBPOPMENU);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout id outside the three known ones gives 0 here and falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view without a tag cannot be matched to a layout, so it fails with RuntimeException
      // rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_WEBFRAGMENTWEB: {
          // Only the exact tag string matches; any other tag for this layout raises
          // IllegalArgumentException instead of building a binding for the wrong view tree.
          if ("layout/web_fragment_web_0".equals(tag)) {
            return new WebFragmentWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_fragment_web is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBPOPLINK: {
          if ("layout/web_pop_link_0".equals(tag)) {
            return new WebPopLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_pop_link is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBPOPMENU: {
          if ("layout/web_pop_menu_0".equals(tag)) {
            return new WebPopMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_pop_menu is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup is done.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout only the tag check runs, so this overload still returns null after it.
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
    // A null tag returns 0, the same value returned for a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id that is not in the table.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.obbetia.lib_base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Each index must equal the matching constant in BR, for example 3 for viewModel, so the two
   * must change together.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "pop");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * Keys are the root tags with the _0 suffix that getDataBinder checks, and values are the layout
   * resource ids.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put("layout/web_fragment_web_0", com.obbetia.module_web.R.layout.web_fragment_web);
      sKeys.put("layout/web_pop_link_0", com.obbetia.module_web.R.layout.web_pop_link);
      sKeys.put("layout/web_pop_menu_0", com.obbetia.module_web.R.layout.web_pop_menu);
    }
  }
}
