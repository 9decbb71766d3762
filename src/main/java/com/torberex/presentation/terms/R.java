package com.torberex.presentation.terms;

public final class R {
  private R() {}

  public static final class id {
    private id() {}

    public static int nav_terms = 0x7f0a04e9;

    public static int pb_loading = 0x7f0a053d;

    public static int terms = 0x7f0a067a;

    public static int toolbar = 0x7f0a0699;

    public static int webview = 0x7f0a087c;
  }

  public static final class layout {
    private layout() {}

    public static int fragment_terms = 0x7f0d00bb;
  }

  public static final class navigation {
    private navigation() {}

    public static int nav_terms = 0x7f110014;
  }
}
