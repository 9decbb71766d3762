package com.torberex.data;

public final class R {

  private R() { }

  public static final class raw {
    public static int stt_credential = 2131951623;

    private raw() { }
  }

}
