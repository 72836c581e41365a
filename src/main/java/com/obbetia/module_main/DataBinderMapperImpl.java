/*
 * Maps this module's 45 layouts to their binding classes for the data binding runtime, and answers
 * the reverse lookups that runtime asks for. A layoutId passed to getDataBinder is first turned
 * into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. A switch on that number then checks
 * the root view's tag against the expected "layout/<name>_0" string and builds the matching
 * BindingImpl. getLayoutId goes the other way, from such a tag string to the R.layout constant
 * through InnerLayoutIdLookup, and convertBrIdToString turns a Br id into its name through
 * InnerBrLookup. All tables are static, filled once at class initialisation and only read
 * afterwards.
 */
package com.obbetia.module_main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obbetia.module_main.databinding.MainActivityAlarmLogBindingImpl;
import com.obbetia.module_main.databinding.MainActivityConfigBleBindingImpl;
import com.obbetia.module_main.databinding.MainActivityConfigSuccessBindingImpl;
import com.obbetia.module_main.databinding.MainActivityConfigWifiBindingImpl;
import com.obbetia.module_main.databinding.MainActivityCreatePlantBindingImpl;
import com.obbetia.module_main.databinding.MainActivityInputSnBindingImpl;
import com.obbetia.module_main.databinding.MainActivityInverterSettingBindingImpl;
import com.obbetia.module_main.databinding.MainActivityLogBindingImpl;
import com.obbetia.module_main.databinding.MainActivityMainBindingImpl;
import com.obbetia.module_main.databinding.MainActivityOtaBindingImpl;
import com.obbetia.module_main.databinding.MainActivityPlantEditBindingImpl;
import com.obbetia.module_main.databinding.MainCameraScanBindingImpl;
import com.obbetia.module_main.databinding.MainFragmentAlarmDetailBindingImpl;
import com.obbetia.module_main.databinding.MainFragmentBackupLoadBindingImpl;
import com.obbetia.module_main.databinding.MainFragmentBatteryListBindingImpl;
import com.obbetia.module_main.databinding.MainFragmentBatterySetBindingImpl;
import com.obbetia.module_main.databinding.MainFragmentGeneratorSetBindingImpl;
import com.obbetia.module_main.databinding.MainFragmentGridParametersBindingImpl;
import com.obbetia.module_main.databinding.MainFragmentHomeBindingImpl;
import com.obbetia.module_main.databinding.MainFragmentMaintanceBindingImpl;
import com.obbetia.module_main.databinding.MainFragmentOtherSetBindingImpl;
import com.obbetia.module_main.databinding.MainFragmentPlantBindingImpl;
import com.obbetia.module_main.databinding.MainFragmentPlantDataBindingImpl;
import com.obbetia.module_main.databinding.MainFragmentPlantDeviceBindingImpl;
import com.obbetia.module_main.databinding.MainFragmentPlantModeBindingImpl;
import com.obbetia.module_main.databinding.MainFragmentPlantSetBindingImpl;
import com.obbetia.module_main.databinding.MainFragmentPowerLimitBindingImpl;
import com.obbetia.module_main.databinding.MainFragmentSecurityAlertBindingImpl;
import com.obbetia.module_main.databinding.MainFragmentSecurityGuardBindingImpl;
import com.obbetia.module_main.databinding.MainFragmentSecuritySetBindingImpl;
import com.obbetia.module_main.databinding.MainFragmentTimebasedControlBindingImpl;
import com.obbetia.module_main.databinding.MainFragmentTimebasedSetBindingImpl;
import com.obbetia.module_main.databinding.MainIncludeBatteryBindingImpl;
import com.obbetia.module_main.databinding.MainIncludePowerLimitBindingImpl;
import com.obbetia.module_main.databinding.MainItemAlarmLogBindingImpl;
import com.obbetia.module_main.databinding.MainItemBatteryBindingImpl;
import com.obbetia.module_main.databinding.MainItemChartMarkBindingImpl;
import com.obbetia.module_main.databinding.MainItemDeviceBindingImpl;
import com.obbetia.module_main.databinding.MainItemLogBindingImpl;
import com.obbetia.module_main.databinding.MainItemLogOprationBindingImpl;
import com.obbetia.module_main.databinding.MainItemPlantBindingImpl;
import com.obbetia.module_main.databinding.MainItemPlantModeBindingImpl;
import com.obbetia.module_main.databinding.MainItemSecurityGuardBindingImpl;
import com.obbetia.module_main.databinding.MainItemSecurityPowerSetBindingImpl;
import com.obbetia.module_main.databinding.MainItemSecurityTimeSetBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields; every method reads only static tables or builds new objects, so any
 * instance gives the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run densely from 1 to 45, one per layout. Starting at 1 matters:
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as "not a layout of
   * this module", so no constant may be 0 or negative. A new layout needs a new constant here, a
   * put in the static block, a switch case and an InnerLayoutIdLookup entry.
   */
  private static final int LAYOUT_MAINACTIVITYALARMLOG = 1;

  private static final int LAYOUT_MAINACTIVITYCONFIGBLE = 2;

  private static final int LAYOUT_MAINACTIVITYCONFIGSUCCESS = 3;

  private static final int LAYOUT_MAINACTIVITYCONFIGWIFI = 4;

  private static final int LAYOUT_MAINACTIVITYCREATEPLANT = 5;

  private static final int LAYOUT_MAINACTIVITYINPUTSN = 6;

  private static final int LAYOUT_MAINACTIVITYINVERTERSETTING = 7;

  private static final int LAYOUT_MAINACTIVITYLOG = 8;

  private static final int LAYOUT_MAINACTIVITYMAIN = 9;

  private static final int LAYOUT_MAINACTIVITYOTA = 10;

  private static final int LAYOUT_MAINACTIVITYPLANTEDIT = 11;

  private static final int LAYOUT_MAINCAMERASCAN = 12;

  private static final int LAYOUT_MAINFRAGMENTALARMDETAIL = 13;

  private static final int LAYOUT_MAINFRAGMENTBACKUPLOAD = 14;

  private static final int LAYOUT_MAINFRAGMENTBATTERYLIST = 15;

  private static final int LAYOUT_MAINFRAGMENTBATTERYSET = 16;

  private static final int LAYOUT_MAINFRAGMENTGENERATORSET = 17;

  private static final int LAYOUT_MAINFRAGMENTGRIDPARAMETERS = 18;

  private static final int LAYOUT_MAINFRAGMENTHOME = 19;

  private static final int LAYOUT_MAINFRAGMENTMAINTANCE = 20;

  private static final int LAYOUT_MAINFRAGMENTOTHERSET = 21;

  private static final int LAYOUT_MAINFRAGMENTPLANT = 22;

  private static final int LAYOUT_MAINFRAGMENTPLANTDATA = 23;

  private static final int LAYOUT_MAINFRAGMENTPLANTDEVICE = 24;

  private static final int LAYOUT_MAINFRAGMENTPLANTMODE = 25;

  private static final int LAYOUT_MAINFRAGMENTPLANTSET = 26;

  private static final int LAYOUT_MAINFRAGMENTPOWERLIMIT = 27;

  private static final int LAYOUT_MAINFRAGMENTSECURITYALERT = 28;

  private static final int LAYOUT_MAINFRAGMENTSECURITYGUARD = 29;

  private static final int LAYOUT_MAINFRAGMENTSECURITYSET = 30;

  private static final int LAYOUT_MAINFRAGMENTTIMEBASEDCONTROL = 31;

  private static final int LAYOUT_MAINFRAGMENTTIMEBASEDSET = 32;

  /**
   * Constants 33 and 34 cover the main_include_* layouts, which are dispatched by the same switch
   * as the full screens.
   */
  private static final int LAYOUT_MAININCLUDEBATTERY = 33;

  private static final int LAYOUT_MAININCLUDEPOWERLIMIT = 34;

  private static final int LAYOUT_MAINITEMALARMLOG = 35;

  private static final int LAYOUT_MAINITEMBATTERY = 36;

  private static final int LAYOUT_MAINITEMCHARTMARK = 37;

  private static final int LAYOUT_MAINITEMDEVICE = 38;

  private static final int LAYOUT_MAINITEMLOG = 39;

  private static final int LAYOUT_MAINITEMLOGOPRATION = 40;

  private static final int LAYOUT_MAINITEMPLANT = 41;

  private static final int LAYOUT_MAINITEMPLANTMODE = 42;

  private static final int LAYOUT_MAINITEMSECURITYGUARD = 43;

  private static final int LAYOUT_MAINITEMSECURITYPOWERSET = 44;

  /**
   * 45 is the highest value and also the capacity passed to INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup; that capacity is only a sizing hint, since both containers grow if more
   * keys are added.
   */
  private static final int LAYOUT_MAINITEMSECURITYTIMESET = 45;

  /**
   * Keys are the R.layout constants and values the LAYOUT_* numbers. A SparseIntArray stores int
   * to int without boxing, and its get returns 0 for any key that was never put, which
   * getDataBinder uses as the miss signal.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(45);

  static {
    // Runs once when the class is initialised, before any getDataBinder call can read the table.
    // Putting two layouts on the same constant would make the switch build the wrong binding for
    // one of them. A layout left out here is never bound by this mapper, even if it has a case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_alarm_log, LAYOUT_MAINACTIVITYALARMLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_config_ble, LAYOUT_MAINACTIVITYCONFIGBLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_config_success, LAYOUT_MAINACTIVITYCONFIGSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_config_wifi, LAYOUT_MAINACTIVITYCONFIGWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_create_plant, LAYOUT_MAINACTIVITYCREATEPLANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_input_sn, LAYOUT_MAINACTIVITYINPUTSN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_inverter_setting, LAYOUT_MAINACTIVITYINVERTERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_log, LAYOUT_MAINACTIVITYLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_main, LAYOUT_MAINACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_ota, LAYOUT_MAINACTIVITYOTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity_plant_edit, LAYOUT_MAINACTIVITYPLANTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_camera_scan, LAYOUT_MAINCAMERASCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_alarm_detail, LAYOUT_MAINFRAGMENTALARMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_backup_load, LAYOUT_MAINFRAGMENTBACKUPLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_battery_list, LAYOUT_MAINFRAGMENTBATTERYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_battery_set, LAYOUT_MAINFRAGMENTBATTERYSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_generator_set, LAYOUT_MAINFRAGMENTGENERATORSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_grid_parameters, LAYOUT_MAINFRAGMENTGRIDPARAMETERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_home, LAYOUT_MAINFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_maintance, LAYOUT_MAINFRAGMENTMAINTANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_other_set, LAYOUT_MAINFRAGMENTOTHERSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_plant, LAYOUT_MAINFRAGMENTPLANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_plant_data, LAYOUT_MAINFRAGMENTPLANTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_plant_device, LAYOUT_MAINFRAGMENTPLANTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_plant_mode, LAYOUT_MAINFRAGMENTPLANTMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_plant_set, LAYOUT_MAINFRAGMENTPLANTSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_power_limit, LAYOUT_MAINFRAGMENTPOWERLIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_security_alert, LAYOUT_MAINFRAGMENTSECURITYALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_security_guard, LAYOUT_MAINFRAGMENTSECURITYGUARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_security_set, LAYOUT_MAINFRAGMENTSECURITYSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_timebased_control, LAYOUT_MAINFRAGMENTTIMEBASEDCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment_timebased_set, LAYOUT_MAINFRAGMENTTIMEBASEDSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_include_battery, LAYOUT_MAININCLUDEBATTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_include_power_limit, LAYOUT_MAININCLUDEPOWERLIMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_item_alarm_log, LAYOUT_MAINITEMALARMLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_item_battery, LAYOUT_MAINITEMBATTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_item_chart_mark, LAYOUT_MAINITEMCHARTMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_item_device, LAYOUT_MAINITEMDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_item_log, LAYOUT_MAINITEMLOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_item_log_opration, LAYOUT_MAINITEMLOGOPRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_item_plant, LAYOUT_MAINITEMPLANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_item_plant_mode, LAYOUT_MAINITEMPLANTMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_item_security_guard, LAYOUT_MAINITEMSECURITYGUARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_item_security_power_set, LAYOUT_MAINITEMSECURITYPOWERSET);
    // With this put the table holds 45 entries, one per LAYOUT_* constant, so every switch case in
    // getDataBinder is reachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_item_security_time_set, LAYOUT_MAINITEMSECURITYTIMESET);
  }

  /**
   * Builds the binding for a single-root layout. Example: layoutId R.layout.main_item_plant gives
   * local number 41. Case LAYOUT_MAINITEMPLANT then checks that the view's tag equals
   * "layout/main_item_plant_0" and returns a new MainItemPlantBindingImpl on component and view. A
   * layoutId not in the table gives 0 and ends in return null, which signals that this mapper does
   * not know the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // 0 here means the layout is not one of this module's, because the table never holds 0 as a
    // value.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the lookup hits, so views of layouts this mapper does not know
      // never need to carry one.
      final Object tag = view.getTag();
      // A missing tag is rejected here with its own message. Otherwise it would reach the equals
      // checks and surface as an IllegalArgumentException saying "Received: null".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every constant from 1 to 45 has a case, and each case either returns a binding or throws,
      // so for a known layout the switch never falls through to the final return null.
      switch(localizedLayoutId) {
        // Each case follows the same pattern. The literal is on the left of equals, so a tag of
        // any other type simply fails the match. Only the exact "_0" form is accepted, and the
        // thrown message names the layout and echoes the tag it received.
        case  LAYOUT_MAINACTIVITYALARMLOG: {
          if ("layout/main_activity_alarm_log_0".equals(tag)) {
            return new MainActivityAlarmLogBindingImpl(component, view);
          }
          // Throwing instead of returning null keeps a layout/tag mismatch from looking like an
          // unknown layout. For instance, a view tagged "layout/main_activity_log_0" passed with
          // R.layout.main_activity_alarm_log ends here.
          throw new IllegalArgumentException("The tag for main_activity_alarm_log is invalid. Received: " + tag);
        }
        // Each case block is wrapped in braces, so its code is scoped to that case. No case relies
        // on falling into the next one, because every path ends in return or throw.
        case  LAYOUT_MAINACTIVITYCONFIGBLE: {
          if ("layout/main_activity_config_ble_0".equals(tag)) {
            return new MainActivityConfigBleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_config_ble is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYCONFIGSUCCESS: {
          if ("layout/main_activity_config_success_0".equals(tag)) {
            return new MainActivityConfigSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_config_success is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYCONFIGWIFI: {
          if ("layout/main_activity_config_wifi_0".equals(tag)) {
            return new MainActivityConfigWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_config_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYCREATEPLANT: {
          if ("layout/main_activity_create_plant_0".equals(tag)) {
            return new MainActivityCreatePlantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_create_plant is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYINPUTSN: {
          if ("layout/main_activity_input_sn_0".equals(tag)) {
            return new MainActivityInputSnBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_input_sn is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYINVERTERSETTING: {
          if ("layout/main_activity_inverter_setting_0".equals(tag)) {
            return new MainActivityInverterSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_inverter_setting is invalid. Received: " + tag);
        }
        // main_activity_log and main_item_log are separate cases with separate tags, so a view
        // inflated from one cannot be bound as the other.
        case  LAYOUT_MAINACTIVITYLOG: {
          if ("layout/main_activity_log_0".equals(tag)) {
            return new MainActivityLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_log is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYMAIN: {
          if ("layout/main_activity_main_0".equals(tag)) {
            return new MainActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYOTA: {
          if ("layout/main_activity_ota_0".equals(tag)) {
            return new MainActivityOtaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_ota is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINACTIVITYPLANTEDIT: {
          if ("layout/main_activity_plant_edit_0".equals(tag)) {
            return new MainActivityPlantEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_activity_plant_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINCAMERASCAN: {
          if ("layout/main_camera_scan_0".equals(tag)) {
            return new MainCameraScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_camera_scan is invalid. Received: " + tag);
        }
        // Cases 13 to 32 cover the main_fragment_* layouts. They are checked exactly like the
        // activity layouts, because the mapper sees only a root view and its tag.
        case  LAYOUT_MAINFRAGMENTALARMDETAIL: {
          if ("layout/main_fragment_alarm_detail_0".equals(tag)) {
            return new MainFragmentAlarmDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_alarm_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTBACKUPLOAD: {
          if ("layout/main_fragment_backup_load_0".equals(tag)) {
            return new MainFragmentBackupLoadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_backup_load is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTBATTERYLIST: {
          if ("layout/main_fragment_battery_list_0".equals(tag)) {
            return new MainFragmentBatteryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_battery_list is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTBATTERYSET: {
          if ("layout/main_fragment_battery_set_0".equals(tag)) {
            return new MainFragmentBatterySetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_battery_set is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTGENERATORSET: {
          if ("layout/main_fragment_generator_set_0".equals(tag)) {
            return new MainFragmentGeneratorSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_generator_set is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTGRIDPARAMETERS: {
          if ("layout/main_fragment_grid_parameters_0".equals(tag)) {
            return new MainFragmentGridParametersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_grid_parameters is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTHOME: {
          if ("layout/main_fragment_home_0".equals(tag)) {
            return new MainFragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTMAINTANCE: {
          if ("layout/main_fragment_maintance_0".equals(tag)) {
            return new MainFragmentMaintanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_maintance is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTOTHERSET: {
          if ("layout/main_fragment_other_set_0".equals(tag)) {
            return new MainFragmentOtherSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_other_set is invalid. Received: " + tag);
        }
        // main_fragment_plant and the four main_fragment_plant_* layouts after it each need their
        // full tag. "layout/main_fragment_plant_0" does not match
        // "layout/main_fragment_plant_data_0", because equals compares whole strings, not
        // prefixes.
        case  LAYOUT_MAINFRAGMENTPLANT: {
          if ("layout/main_fragment_plant_0".equals(tag)) {
            return new MainFragmentPlantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_plant is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTPLANTDATA: {
          if ("layout/main_fragment_plant_data_0".equals(tag)) {
            return new MainFragmentPlantDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_plant_data is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTPLANTDEVICE: {
          if ("layout/main_fragment_plant_device_0".equals(tag)) {
            return new MainFragmentPlantDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_plant_device is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTPLANTMODE: {
          if ("layout/main_fragment_plant_mode_0".equals(tag)) {
            return new MainFragmentPlantModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_plant_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTPLANTSET: {
          if ("layout/main_fragment_plant_set_0".equals(tag)) {
            return new MainFragmentPlantSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_plant_set is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTPOWERLIMIT: {
          if ("layout/main_fragment_power_limit_0".equals(tag)) {
            return new MainFragmentPowerLimitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_power_limit is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTSECURITYALERT: {
          if ("layout/main_fragment_security_alert_0".equals(tag)) {
            return new MainFragmentSecurityAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_security_alert is invalid. Received: " + tag);
        }
        // main_fragment_security_guard and main_item_security_guard are different layouts with
        // different constants (29 and 43) and different binding classes. The layoutId picks the
        // case and the tag must then agree with it.
        case  LAYOUT_MAINFRAGMENTSECURITYGUARD: {
          if ("layout/main_fragment_security_guard_0".equals(tag)) {
            return new MainFragmentSecurityGuardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_security_guard is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTSECURITYSET: {
          if ("layout/main_fragment_security_set_0".equals(tag)) {
            return new MainFragmentSecuritySetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_security_set is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTTIMEBASEDCONTROL: {
          if ("layout/main_fragment_timebased_control_0".equals(tag)) {
            return new MainFragmentTimebasedControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_timebased_control is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENTTIMEBASEDSET: {
          if ("layout/main_fragment_timebased_set_0".equals(tag)) {
            return new MainFragmentTimebasedSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment_timebased_set is invalid. Received: " + tag);
        }
        // When an include layout is bound through this method, its root must carry its own "_0"
        // tag, the same as a top-level layout.
        case  LAYOUT_MAININCLUDEBATTERY: {
          if ("layout/main_include_battery_0".equals(tag)) {
            return new MainIncludeBatteryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_include_battery is invalid. Received: " + tag);
        }
        case  LAYOUT_MAININCLUDEPOWERLIMIT: {
          if ("layout/main_include_power_limit_0".equals(tag)) {
            return new MainIncludePowerLimitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_include_power_limit is invalid. Received: " + tag);
        }
        // Cases 35 to 45 are the main_item_* layouts. Every call constructs a new binding
        // instance, so two item views never share one binding object.
        case  LAYOUT_MAINITEMALARMLOG: {
          if ("layout/main_item_alarm_log_0".equals(tag)) {
            return new MainItemAlarmLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_item_alarm_log is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINITEMBATTERY: {
          if ("layout/main_item_battery_0".equals(tag)) {
            return new MainItemBatteryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_item_battery is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINITEMCHARTMARK: {
          if ("layout/main_item_chart_mark_0".equals(tag)) {
            return new MainItemChartMarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_item_chart_mark is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINITEMDEVICE: {
          if ("layout/main_item_device_0".equals(tag)) {
            return new MainItemDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_item_device is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINITEMLOG: {
          if ("layout/main_item_log_0".equals(tag)) {
            return new MainItemLogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_item_log is invalid. Received: " + tag);
        }
        // The name main_item_log_opration appears identically in the constant, the tag literal,
        // the message and InnerLayoutIdLookup, so renaming the layout means changing all four
        // together.
        case  LAYOUT_MAINITEMLOGOPRATION: {
          if ("layout/main_item_log_opration_0".equals(tag)) {
            return new MainItemLogOprationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_item_log_opration is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINITEMPLANT: {
          if ("layout/main_item_plant_0".equals(tag)) {
            return new MainItemPlantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_item_plant is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINITEMPLANTMODE: {
          if ("layout/main_item_plant_mode_0".equals(tag)) {
            return new MainItemPlantModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_item_plant_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINITEMSECURITYGUARD: {
          if ("layout/main_item_security_guard_0".equals(tag)) {
            return new MainItemSecurityGuardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_item_security_guard is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINITEMSECURITYPOWERSET: {
          if ("layout/main_item_security_power_set_0".equals(tag)) {
            return new MainItemSecurityPowerSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_item_security_power_set is invalid. Received: " + tag);
        }
        // Last case, constant 45. A layout added after it also needs a put in the static block
        // above, or this switch is never reached for it.
        case  LAYOUT_MAINITEMSECURITYTIMESET: {
          if ("layout/main_item_security_time_set_0".equals(tag)) {
            return new MainItemSecurityTimeSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main_item_security_time_set is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, that is, for layouts this module does not own.
    return null;
  }

  /**
   * Multi-root variant. It returns null for a null or empty array and for a layoutId not in the
   * table. For one of this module's layouts, it requires views[0] to have a tag and then also
   * returns null, since no switch follows. None of the 45 layouts yields a binding through this
   * method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length check comes before views[0] is read, so an empty array cannot cause an index
    // error.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the rest of the array is not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag checks in getDataBinder: "layout/main_fragment_home_0" gives
   * R.layout.main_fragment_home. A null tag returns 0 without touching the map, and an unknown tag
   * also gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here is what first initialises that nested class, so its
    // 45 strings are built only when a tag lookup is actually made.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an unknown tag, and unboxing that null would throw a
    // NullPointerException, so the ternary maps it to 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks localId up in InnerBrLookup. Ids 0 to 3 give "_all", "data", "pop" and "viewModel", and
   * any other id gives null, as SparseArray.get does for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call, holding one newly created mapper per dependency module, four
   * in all, which matches the initial capacity. This class itself only answers for the 45 layouts
   * in its own tables.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.obbetia.lib_base.DataBinderMapperImpl());
    result.add(new com.obbetia.lib_ble.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so the table is built on first use by convertBrIdToString rather than
   * when the outer class is initialised.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Keys are dense from 0, and "_all" takes id 0 ahead of the three named entries.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "pop");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * Maps each tag string to its R.layout constant, one entry per layout, 45 in all. Each key is
   * the same literal the matching switch case in getDataBinder compares against, so the two must
   * be edited together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(45);

    static {
      // Every key has the form "layout/" + layout name + "_0". Any tag not in this map makes
      // getLayoutId return 0.
      sKeys.put("layout/main_activity_alarm_log_0", R.layout.main_activity_alarm_log);
      sKeys.put("layout/main_activity_config_ble_0", R.layout.main_activity_config_ble);
      sKeys.put("layout/main_activity_config_success_0", R.layout.main_activity_config_success);
      sKeys.put("layout/main_activity_config_wifi_0", R.layout.main_activity_config_wifi);
      sKeys.put("layout/main_activity_create_plant_0", R.layout.main_activity_create_plant);
      sKeys.put("layout/main_activity_input_sn_0", R.layout.main_activity_input_sn);
      sKeys.put("layout/main_activity_inverter_setting_0", R.layout.main_activity_inverter_setting);
      sKeys.put("layout/main_activity_log_0", R.layout.main_activity_log);
      sKeys.put("layout/main_activity_main_0", R.layout.main_activity_main);
      sKeys.put("layout/main_activity_ota_0", R.layout.main_activity_ota);
      sKeys.put("layout/main_activity_plant_edit_0", R.layout.main_activity_plant_edit);
      sKeys.put("layout/main_camera_scan_0", R.layout.main_camera_scan);
      sKeys.put("layout/main_fragment_alarm_detail_0", R.layout.main_fragment_alarm_detail);
      sKeys.put("layout/main_fragment_backup_load_0", R.layout.main_fragment_backup_load);
      sKeys.put("layout/main_fragment_battery_list_0", R.layout.main_fragment_battery_list);
      sKeys.put("layout/main_fragment_battery_set_0", R.layout.main_fragment_battery_set);
      sKeys.put("layout/main_fragment_generator_set_0", R.layout.main_fragment_generator_set);
      sKeys.put("layout/main_fragment_grid_parameters_0", R.layout.main_fragment_grid_parameters);
      sKeys.put("layout/main_fragment_home_0", R.layout.main_fragment_home);
      sKeys.put("layout/main_fragment_maintance_0", R.layout.main_fragment_maintance);
      sKeys.put("layout/main_fragment_other_set_0", R.layout.main_fragment_other_set);
      sKeys.put("layout/main_fragment_plant_0", R.layout.main_fragment_plant);
      sKeys.put("layout/main_fragment_plant_data_0", R.layout.main_fragment_plant_data);
      sKeys.put("layout/main_fragment_plant_device_0", R.layout.main_fragment_plant_device);
      sKeys.put("layout/main_fragment_plant_mode_0", R.layout.main_fragment_plant_mode);
      sKeys.put("layout/main_fragment_plant_set_0", R.layout.main_fragment_plant_set);
      sKeys.put("layout/main_fragment_power_limit_0", R.layout.main_fragment_power_limit);
      sKeys.put("layout/main_fragment_security_alert_0", R.layout.main_fragment_security_alert);
      sKeys.put("layout/main_fragment_security_guard_0", R.layout.main_fragment_security_guard);
      sKeys.put("layout/main_fragment_security_set_0", R.layout.main_fragment_security_set);
      sKeys.put("layout/main_fragment_timebased_control_0", R.layout.main_fragment_timebased_control);
      sKeys.put("layout/main_fragment_timebased_set_0", R.layout.main_fragment_timebased_set);
      sKeys.put("layout/main_include_battery_0", R.layout.main_include_battery);
      sKeys.put("layout/main_include_power_limit_0", R.layout.main_include_power_limit);
      sKeys.put("layout/main_item_alarm_log_0", R.layout.main_item_alarm_log);
      sKeys.put("layout/main_item_battery_0", R.layout.main_item_battery);
      sKeys.put("layout/main_item_chart_mark_0", R.layout.main_item_chart_mark);
      sKeys.put("layout/main_item_device_0", R.layout.main_item_device);
      sKeys.put("layout/main_item_log_0", R.layout.main_item_log);
      sKeys.put("layout/main_item_log_opration_0", R.layout.main_item_log_opration);
      sKeys.put("layout/main_item_plant_0", R.layout.main_item_plant);
      sKeys.put("layout/main_item_plant_mode_0", R.layout.main_item_plant_mode);
      sKeys.put("layout/main_item_security_guard_0", R.layout.main_item_security_guard);
      sKeys.put("layout/main_item_security_power_set_0", R.layout.main_item_security_power_set);
      // Last of the 45 entries. This list, the INTERNAL_LAYOUT_ID_LOOKUP block and the switch must
      // keep covering the same layouts, or a tag resolved here could name a layout that
      // getDataBinder returns null for.
      sKeys.put("layout/main_item_security_time_set_0", R.layout.main_item_security_time_set);
    }
  }
}
