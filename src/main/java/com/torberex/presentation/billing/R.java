package com.torberex.presentation.billing;

public final class R {
  private R() {}

  public static final class BillingIdRes {
    public static int billing = 2131362065;

    public static int nav_billing = 2131363029;

    private BillingIdRes() {}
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
