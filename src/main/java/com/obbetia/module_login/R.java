package com.obbetia.module_login;

public final class R {
  private R() {}

  public static final class array {
    public static int login_gender_arrays=0x7f030000;

    private array() {}
  }

  public static final class bool {
    public static int allowCleartext=0x7f050002;

    private bool() {}
  }

  public static final class drawable {
    public static int login_ic_logo=0x7f080172;

    public static int login_icon=0x7f080173;

    public static int login_icon_splash_logo=0x7f08017d;

    public static int login_splash_bg=0x7f08017e;

    public static int login_splash_slogan=0x7f08017f;

    private drawable() {}
  }

  public static final class id {
    public static int btnLogin=0x7f090092;

    public static int btn_complete=0x7f090097;

    public static int btn_register=0x7f0900a5;

    public static int cb_agreement=0x7f0900b0;

    public static int cip_phone=0x7f0900c1;

    public static int cl_account=0x7f0900c8;

    public static int cl_layout=0x7f0900cd;

    public static int csc_code=0x7f0900f1;

    public static int et_account=0x7f090143;

    public static int et_confirm_pwd=0x7f090145;

    public static int et_nick_name=0x7f09014b;

    public static int et_phone_pwd=0x7f09014d;

    public static int et_pwd=0x7f090150;

    public static int include_welcome=0x7f0901b6;

    public static int iv_back=0x7f0901f5;

    public static int iv_icon=0x7f090206;

    public static int layout_policy=0x7f09021d;

    public static int ll_bottom=0x7f090232;

    public static int ll_content=0x7f090236;

    public static int ll_language=0x7f09023b;

    public static int tv_code=0x7f0903e6;

    public static int tv_country_code=0x7f0903ec;

    public static int tv_forget_pwd=0x7f090402;

    public static int tv_language=0x7f09041a;

    public static int tv_nick_name=0x7f09043d;

    public static int tv_password=0x7f09044b;

    public static int tv_phone=0x7f09044f;

    public static int tv_phone_num=0x7f090450;

    public static int tv_privacy_policy=0x7f090461;

    public static int tv_register=0x7f090468;

    public static int tv_tip=0x7f090496;

    public static int tv_tip1=0x7f090497;

    public static int tv_tip2=0x7f090498;

    public static int tv_title=0x7f090499;

    public static int tv_user_agreement=0x7f0904a7;

    public static int tv_welcome_energy_hub=0x7f0904ac;

    public static int view_line=0x7f0904c3;

    public static int view_split=0x7f0904c6;

    public static int view_url=0x7f0904cc;

    private id() {}
  }

  public static final class layout {
    public static int login_activity_splash=0x7f0c0079;

    public static int login_fragment_account_setting=0x7f0c007a;

    public static int login_fragment_account_update=0x7f0c007b;

    public static int login_fragment_forgot_pwd=0x7f0c007c;

    public static int login_fragment_login=0x7f0c007d;

    public static int login_fragment_register=0x7f0c007e;

    public static int login_layout_phone=0x7f0c007f;

    public static int login_layout_policy=0x7f0c0080;

    public static int login_welcome=0x7f0c0081;

    private layout() {}
  }

  public static final class string {
    public static int login_account_deletion=0x7f1100eb;

    public static int login_account_empty=0x7f1100ec;

    public static int login_account_or_code_empty=0x7f1100ed;

    public static int login_account_or_pwd_empty=0x7f1100ee;

    public static int login_basic_information=0x7f1100ef;

    public static int login_country_britain=0x7f1100f0;

    public static int login_country_germany=0x7f1100f1;

    public static int login_current_phone=0x7f1100f2;

    public static int login_email_format_error=0x7f1100f3;

    public static int login_email_same=0x7f1100f4;

    public static int login_find_out_now=0x7f1100f5;

    public static int login_first_name=0x7f1100f6;

    public static int login_get_otp=0x7f1100f7;

    public static int login_get_verification_code_success=0x7f1100f8;

    public static int login_in_via_otp=0x7f1100f9;

    public static int login_in_via_password=0x7f1100fa;

    public static int login_in_via_sms=0x7f1100fb;

    public static int login_last_name=0x7f1100fc;

    public static int login_need_input_name=0x7f1100fd;

    public static int login_new_phone=0x7f1100fe;

    public static int login_otp_verification=0x7f1100ff;

    public static int login_phone_same=0x7f110100;

    public static int login_privacy_dialog_tip=0x7f110101;

    public static int login_privacy_dialog_tip2=0x7f110102;

    public static int login_privacy_dialog_title=0x7f110103;

    public static int login_pwd_format_error=0x7f110104;

    public static int login_pwd_not_same=0x7f110105;

    public static int login_read_and_agreement=0x7f110106;

    public static int login_register_success=0x7f110107;

    public static int login_user_dev1=0x7f110108;

    public static int login_user_dev2=0x7f110109;

    public static int login_user_modify_nick_name=0x7f11010a;

    public static int login_user_product=0x7f11010b;

    public static int login_user_test=0x7f11010c;

    public static int login_user_xhj=0x7f11010d;

    public static int login_verification_empty=0x7f11010e;

    private string() {}
  }
}
