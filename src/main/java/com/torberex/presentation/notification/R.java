package com.torberex.presentation.notification;

public final class R {
  private R() {
  }

  public static final class id {
    public static int nav_notification = 2131363040;

    public static int notifications = 2131363081;

    private id() {
    }
  }

  public static final class navigation {
    public static int nav_notification = 2131820555;

    private navigation() {
    }
  }
}
