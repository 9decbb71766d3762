package com.torberex.presentation.emergency;

public final class R {
  private R() {
  }

  public static final class id {
    public static int emergencyCheckFragment = 2131362391;

    public static int nav_emergency = 2131363032;

    private id() {
    }
  }

  public static final class navigation {
    public static int nav_emergency_check = 2131820548;

    private navigation() {
    }
  }
}
