/*
 * Lets data binding build the binding object for lib_base's own layouts. The static block
 * registers each layout id with its name and constructor, and getDataBinder checks the root view's
 * tag before calling that constructor. getLayoutId runs the same lookup backwards, from a tag to a
 * layout id. convertBrIdToString turns variable ids into names. collectDependencies adds the
 * base-adapters mapper so that its mappings are consulted as well.
 */
package com.obbetia.lib_base;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obbetia.lib_base.databinding.ActivityBaseBindingImpl;
import com.obbetia.lib_base.databinding.CommonContainerBindingImpl;
import com.obbetia.lib_base.databinding.CommonEmptyLayoutBindingImpl;
import com.obbetia.lib_base.databinding.CommonRecyclerviewBindingImpl;
import com.obbetia.lib_base.databinding.CommonToolbarBindingImpl;
import com.obbetia.lib_base.databinding.ItemBottomFilterBindingImpl;
import com.obbetia.lib_base.databinding.ItemMenuSelectBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps lib_base's data-binding layouts (root tag "layout/<name>_0") to their binding classes; a
 * layout of another module gives null, a listed layout with another tag throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private interface Factory {
    ViewDataBinding create(DataBindingComponent component, View view);
  }

  /**
   * NAMES and FACTORIES are filled together by add(), under the same layout id, so a name found in
   * NAMES always has a factory.
   */
  private static final SparseArray<String> NAMES = new SparseArray<>();

  private static final SparseArray<Factory> FACTORIES = new SparseArray<>();

  /**
   * Indexed by BR id: convertBrIdToString(3) gives "viewModel", matching BR.viewModel = 3.
   */
  private static final String[] BR_NAMES = {"_all", "data", "pop", "viewModel"};

  static {
    add(R.layout.activity_base, "activity_base", ActivityBaseBindingImpl::new);
    add(R.layout.common_container, "common_container", CommonContainerBindingImpl::new);
    add(R.layout.common_empty_layout, "common_empty_layout", CommonEmptyLayoutBindingImpl::new);
    add(R.layout.common_recyclerview, "common_recyclerview", CommonRecyclerviewBindingImpl::new);
    add(R.layout.common_toolbar, "common_toolbar", CommonToolbarBindingImpl::new);
    add(R.layout.item_bottom_filter, "item_bottom_filter", ItemBottomFilterBindingImpl::new);
    add(R.layout.item_menu_select, "item_menu_select", ItemMenuSelectBindingImpl::new);
  }

  private static void add(int layoutId, String name, Factory factory) {
    NAMES.put(layoutId, name);
    FACTORIES.put(layoutId, factory);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not registered here, such as another module's layout, returns null so that another
    // mapper can answer.
    String name = NAMES.get(layoutId);
    if (name == null) {
      return null;
    }
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Only the exact tag is accepted: for activity_base that is "layout/activity_base_0".
    if (!("layout/" + name + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
    }
    return FACTORIES.get(layoutId).create(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // no lib_base layout has several roots
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag, or one matching no registered layout, falls through to 0.
    for (int i = 0; tag != null && i < NAMES.size(); i++) {
      if (("layout/" + NAMES.valueAt(i) + "_0").equals(tag)) {
        return NAMES.keyAt(i);
      }
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0..3 give null; for example, 4 gives null.
    return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
