package com.torberex.presentation.billing;

public final class R {
  private R() {}

  public static final class id {
    public static int billing = 2131362065;

    public static int btn_alipay = 0x7f0a1900;

    public static int btn_close = 0x7f0a0135;

    public static int btn_wechatpay = 0x7f0a1901;

    public static int nav_billing = 2131363029;

    public static int tv_select_payment = 0x7f0a1902;

    private id() {}
  }

  public static final class layout {
    public static int dialog_billing_selector = 0x7f0d1900;

    private layout() {}
  }

  public static final class navigation {
    public static int nav_billing = 2131820547;

    private navigation() {}
  }

  public static final class string {
    public static int alipay = 2132017179;

    public static int wechatpay = 2132017562;

    private string() {}
  }

  public static final class style {
    public static int Theme_Transparent = 2132083488;

    private style() {}
  }
}
