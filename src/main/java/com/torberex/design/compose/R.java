package com.torberex.design.compose;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static int ic_close = 0x7f0801df;
  }

  public static final class font {
    private font() {}

    public static int font_regular = 0x7f090000;

    public static int pretendard_regular = 0x7f090001;
  }
}
