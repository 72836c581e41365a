/*
 * Maps this module's layout resources to their data-binding classes. A layout id is first
 * translated through INTERNAL_LAYOUT_ID_LOOKUP into a small internal number, then the root view's
 * tag is checked against an expected string before the matching binding is constructed. Tag
 * strings map back to layout ids, and BR ids to variable names, through two holder classes whose
 * maps are built on first use; collectDependencies lists the mappers of other modules.
 */
package com.obbetia.module_login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obbetia.module_login.databinding.LoginActivitySplashBindingImpl;
import com.obbetia.module_login.databinding.LoginFragmentAccountSettingBindingImpl;
import com.obbetia.module_login.databinding.LoginFragmentAccountUpdateBindingImpl;
import com.obbetia.module_login.databinding.LoginFragmentForgotPwdBindingImpl;
import com.obbetia.module_login.databinding.LoginFragmentLoginBindingImpl;
import com.obbetia.module_login.databinding.LoginFragmentRegisterBindingImpl;
import com.obbetia.module_login.databinding.LoginWelcomeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can
   * mean "not one of these layouts".
   */
  private static final int LAYOUT_LOGINACTIVITYSPLASH = 1;

  private static final int LAYOUT_LOGINFRAGMENTACCOUNTSETTING = 2;

  private static final int LAYOUT_LOGINFRAGMENTACCOUNTUPDATE = 3;

  private static final int LAYOUT_LOGINFRAGMENTFORGOTPWD = 4;

  private static final int LAYOUT_LOGINFRAGMENTLOGIN = 5;

  private static final int LAYOUT_LOGINFRAGMENTREGISTER = 6;

  private static final int LAYOUT_LOGINWELCOME = 7;

  /**
   * Keyed by R.layout id and valued by the internal numbers above; login_layout_phone and
   * login_layout_policy are absent, so they resolve to 0 and get no binding.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_activity_splash, LAYOUT_LOGINACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment_account_setting, LAYOUT_LOGINFRAGMENTACCOUNTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment_account_update, LAYOUT_LOGINFRAGMENTACCOUNTUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment_forgot_pwd, LAYOUT_LOGINFRAGMENTFORGOTPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment_login, LAYOUT_LOGINFRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_fragment_register, LAYOUT_LOGINFRAGMENTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_welcome, LAYOUT_LOGINWELCOME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.login_fragment_login looks up to 5 (LAYOUT_LOGINFRAGMENTLOGIN); an unknown
    // id gives 0, skips the block and yields null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is a hard error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its exact tag string, e.g. "layout/login_fragment_login_0" for case
      // 5; any other non-null tag throws IllegalArgumentException naming the layout and the tag
      // received.
      switch(localizedLayoutId) {
        case  LAYOUT_LOGINACTIVITYSPLASH: {
          if ("layout/login_activity_splash_0".equals(tag)) {
            return new LoginActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAGMENTACCOUNTSETTING: {
          if ("layout/login_fragment_account_setting_0".equals(tag)) {
            return new LoginFragmentAccountSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment_account_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAGMENTACCOUNTUPDATE: {
          if ("layout/login_fragment_account_update_0".equals(tag)) {
            return new LoginFragmentAccountUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment_account_update is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAGMENTFORGOTPWD: {
          if ("layout/login_fragment_forgot_pwd_0".equals(tag)) {
            return new LoginFragmentForgotPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment_forgot_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAGMENTLOGIN: {
          if ("layout/login_fragment_login_0".equals(tag)) {
            return new LoginFragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINFRAGMENTREGISTER: {
          if ("layout/login_fragment_register_0".equals(tag)) {
            return new LoginFragmentRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_fragment_register is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGINWELCOME: {
          if ("layout/login_welcome_0".equals(tag)) {
            return new LoginWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_welcome is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a missing tag throws as in the single-view
      // overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout with a tagged first view still reaches return
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unrecognised tags both give 0; e.g. "layout/login_welcome_0" gives
    // R.layout.login_welcome, the reverse of the tag check in getDataBinder.
    if (tag == null) {
      return 0;
    }
    // First use of InnerLayoutIdLookup loads that class, so its map is filled on the first call
    // rather than when this mapper loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for ids outside 0 to 3; e.g. 2 gives "pop", matching BR.pop.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a fresh list on each call holding new instances of three other modules' mappers, in
    // this order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.obbetia.lib_base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Mirrors the BR constants as id-to-name pairs; the four entries must stay in step with BR.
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
   * Keys are the same tag strings getDataBinder checks, valued by R.layout ids, covering the seven
   * layouts of INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/login_activity_splash_0", R.layout.login_activity_splash);
      sKeys.put("layout/login_fragment_account_setting_0", R.layout.login_fragment_account_setting);
      sKeys.put("layout/login_fragment_account_update_0", R.layout.login_fragment_account_update);
      sKeys.put("layout/login_fragment_forgot_pwd_0", R.layout.login_fragment_forgot_pwd);
      sKeys.put("layout/login_fragment_login_0", R.layout.login_fragment_login);
      sKeys.put("layout/login_fragment_register_0", R.layout.login_fragment_register);
      sKeys.put("layout/login_welcome_0", R.layout.login_welcome);
    }
  }
}
