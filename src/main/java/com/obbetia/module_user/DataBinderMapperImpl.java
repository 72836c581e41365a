/*
 * Connects this module's six layouts to their binding classes and translates ids in both
 * directions. getDataBinder turns an Android layout id into a local code from 1 to 6 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag equals the expected
 * "layout/<name>_0" string and builds the matching binding. getLayoutId maps a tag string back to
 * a layout id, and convertBrIdToString turns a BR id into its variable name. collectDependencies
 * names the other mappers that cover layouts from the listed libraries.
 */
package com.obbetia.module_user;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obbetia.module_user.databinding.UserActivityFeedbackBindingImpl;
import com.obbetia.module_user.databinding.UserFragmentAboutBindingImpl;
import com.obbetia.module_user.databinding.UserFragmentContactBindingImpl;
import com.obbetia.module_user.databinding.UserFragmentProductPolicyBindingImpl;
import com.obbetia.module_user.databinding.UserFragmentSettingsBindingImpl;
import com.obbetia.module_user.databinding.UserFragmentUserBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * mean "not a layout of this module".
   */
  private static final int LAYOUT_USERACTIVITYFEEDBACK = 1;

  private static final int LAYOUT_USERFRAGMENTABOUT = 2;

  private static final int LAYOUT_USERFRAGMENTCONTACT = 3;

  private static final int LAYOUT_USERFRAGMENTPRODUCTPOLICY = 4;

  private static final int LAYOUT_USERFRAGMENTSETTINGS = 5;

  private static final int LAYOUT_USERFRAGMENTUSER = 6;

  /**
   * Holds one entry per layout; its keys are the R.layout ids and its values are the local codes
   * above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_activity_feedback, LAYOUT_USERACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_about, LAYOUT_USERFRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_contact, LAYOUT_USERFRAGMENTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_product_policy, LAYOUT_USERFRAGMENTPRODUCTPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_settings, LAYOUT_USERFRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_fragment_user, LAYOUT_USERFRAGMENTUSER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from another module yields 0, skips the whole block and returns null, so a
    // different mapper can handle it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag throws instead of returning null, because the tag is
      // the only proof of which layout variant was inflated.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares the tag by exact string equality. For example, user_fragment_contact
      // with tag "layout/user_fragment_contact_0" gives a UserFragmentContactBindingImpl, while
      // any other tag throws an IllegalArgumentException that quotes the tag it received. The six
      // cases cover every value the lookup can return.
      switch(localizedLayoutId) {
        case  LAYOUT_USERACTIVITYFEEDBACK: {
          if ("layout/user_activity_feedback_0".equals(tag)) {
            return new UserActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTABOUT: {
          if ("layout/user_fragment_about_0".equals(tag)) {
            return new UserFragmentAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTCONTACT: {
          if ("layout/user_fragment_contact_0".equals(tag)) {
            return new UserFragmentContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTPRODUCTPOLICY: {
          if ("layout/user_fragment_product_policy_0".equals(tag)) {
            return new UserFragmentProductPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_product_policy is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTSETTINGS: {
          if ("layout/user_fragment_settings_0".equals(tag)) {
            return new UserFragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_USERFRAGMENTUSER: {
          if ("layout/user_fragment_user_0".equals(tag)) {
            return new UserFragmentUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_fragment_user is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a known layout, only the first view's tag is checked. A missing tag throws, and every
    // other path ends in null.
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
    // A null tag gives 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The lookup needs the exact tag string. A miss returns null, which is mapped to 0 before
    // unboxing, so the method never throws on unknown tags.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that has no entry. For example, 3 gives "viewModel"
    // and 7 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The result is sized for the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.obbetia.lib_base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class: its static block runs only when convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // These keys and names must stay in step with the constants in BR.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "pop");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * Holds the inverse of the tag strings checked in getDataBinder. The keys must match those
   * literals character for character, or getLayoutId returns 0.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/user_activity_feedback_0", R.layout.user_activity_feedback);
      sKeys.put("layout/user_fragment_about_0", R.layout.user_fragment_about);
      sKeys.put("layout/user_fragment_contact_0", R.layout.user_fragment_contact);
      sKeys.put("layout/user_fragment_product_policy_0", R.layout.user_fragment_product_policy);
      sKeys.put("layout/user_fragment_settings_0", R.layout.user_fragment_settings);
      sKeys.put("layout/user_fragment_user_0", R.layout.user_fragment_user);
    }
  }
}
