package com.torberex.presentation.splash;

public final class R {
  private R() {
  }

  public static final class anim {
    public static int fade_in_splash_logo = 2130968606;

    public static int fade_in_splash_symbol = 2130968607;

    public static int slide_arcade_fade_in = 2130968631;

    public static int splash_logo_move_down = 2130968636;

    private anim() {
    }
  }

  public static final class drawable {
    public static int ic_splash_logotype = 2131231454;

    public static int ic_splash_symbol = 2131231455;

    private drawable() {
    }
  }

  public static final class id {
    public static int nav_splash = 2131363047;

    public static int splash = 2131363387;

    private id() {
    }
  }

  public static final class layout {
    public static int fragment_splash = 2131558585;

    private layout() {
    }
  }

  public static final class navigation {
    public static int nav_splash = 2131820562;

    private navigation() {
    }
  }
}
