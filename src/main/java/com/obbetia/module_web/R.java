package com.obbetia.module_web;

public final class R {
  private R() {}

  public static final class bool {
    public static int allowCleartext=0x7f050002;

    private bool() {}
  }

  public static final class id {
    public static int app_bar=0x7f090059;

    public static int btn_back=0x7f090095;

    public static int btn_dismiss=0x7f09009c;

    public static int btn_forward=0x7f09009e;

    public static int btn_menu=0x7f0900a0;

    public static int cl_root=0x7f0900d0;

    public static int cl_web_root=0x7f0900d1;

    public static int et_web=0x7f090157;

    public static int gl_menu=0x7f090185;

    public static int line=0x7f090224;

    public static int tl_web=0x7f0903bc;

    public static int tv_title=0x7f090499;

    private id() {}
  }

  public static final class layout {
    public static int web_fragment_web=0x7f0c0123;

    public static int web_pop_link=0x7f0c0124;

    public static int web_pop_menu=0x7f0c0125;

    private layout() {}
  }
}
