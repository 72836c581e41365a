package com.obbetia.module_user;

public final class R {
  private R() {}

  public static final class array {
    public static int user_list_category=0x7f030002;

    private array() {}
  }

  public static final class bool {
    public static int allowCleartext=0x7f050002;

    private bool() {}
  }

  public static final class color {
    public static int user_e93a3a=0x7f0603b2;

    private color() {}
  }

  public static final class id {
    public static int btnLogOut=0x7f090091;

    public static int btn_call=0x7f090096;

    public static int btn_message=0x7f0900a1;

    public static int cl_layout=0x7f0900cd;

    public static int flow_category=0x7f090179;

    public static int item_about_us=0x7f0901d4;

    public static int item_account_del=0x7f0901d5;

    public static int item_contact=0x7f0901d8;

    public static int item_customer_service=0x7f0901d9;

    public static int item_help=0x7f0901dc;

    public static int item_language=0x7f0901de;

    public static int item_name=0x7f0901e0;

    public static int item_phone=0x7f0901e1;

    public static int item_policy=0x7f0901e3;

    public static int item_privacy_policy=0x7f0901e5;

    public static int item_reset_pwd=0x7f0901e6;

    public static int item_update=0x7f0901e9;

    public static int item_user=0x7f0901ea;

    public static int iv_qr_code=0x7f09020c;

    public static int ll_category=0x7f090234;

    public static int ll_comment=0x7f090235;

    public static int ll_item=0x7f09023a;

    public static int ll_layout=0x7f09023c;

    public static int pdfview=0x7f0902d9;

    public static int rl_user=0x7f09030a;

    public static int tv_account=0x7f0903d2;

    public static int tv_nick_name=0x7f09043d;

    public static int tv_serving_you=0x7f090471;

    public static int version=0x7f0904ba;

    private id() {}
  }

  public static final class layout {
    public static int user_activity_feedback=0x7f0c011b;

    public static int user_fragment_about=0x7f0c011c;

    public static int user_fragment_contact=0x7f0c011d;

    public static int user_fragment_product_policy=0x7f0c011e;

    public static int user_fragment_settings=0x7f0c011f;

    public static int user_fragment_user=0x7f0c0120;

    private layout() {}
  }

  public static final class mipmap {
    public static int user_ic_logo=0x7f0e0005;

    public static int user_icon_about_us=0x7f0e0006;

    public static int user_icon_account=0x7f0e0007;

    public static int user_icon_contact=0x7f0e0008;

    public static int user_icon_customer_service=0x7f0e0009;

    public static int user_icon_help=0x7f0e000a;

    public static int user_icon_language=0x7f0e000b;

    public static int user_icon_message=0x7f0e000c;

    public static int user_icon_phone=0x7f0e000d;

    public static int user_icon_policy=0x7f0e000e;

    public static int user_icon_qr_code=0x7f0e000f;

    private mipmap() {}
  }

  public static final class string {
    public static int user_about_current_version=0x7f110376;

    public static int user_about_privacy_policy=0x7f110377;

    public static int user_about_update=0x7f110378;

    public static int user_about_us=0x7f110379;

    public static int user_about_user=0x7f11037a;

    public static int user_category=0x7f11037b;

    public static int user_comment=0x7f11037c;

    public static int user_contact_us=0x7f11037d;

    public static int user_customer_service=0x7f11037e;

    public static int user_email=0x7f11037f;

    public static int user_error_not_function=0x7f110380;

    public static int user_feedback=0x7f110381;

    public static int user_help=0x7f110382;

    public static int user_info=0x7f110383;

    public static int user_input_name=0x7f110384;

    public static int user_language=0x7f110385;

    public static int user_log_out=0x7f110386;

    public static int user_me=0x7f110387;

    public static int user_not_bound=0x7f110388;

    public static int user_online_service=0x7f110389;

    public static int user_phone_number=0x7f11038a;

    public static int user_product_policy=0x7f11038b;

    public static int user_scan_qr_download_app=0x7f11038c;

    public static int user_service_phone=0x7f11038d;

    public static int user_service_phone_permission=0x7f11038e;

    public static int user_serving_you=0x7f11038f;

    public static int user_submit=0x7f110390;

    private string() {}
  }
}
