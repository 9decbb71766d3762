package com.torberex.presentation.webview;

public final class R {
  private R() {
  }

  public static final class id {
    public static int btn_complete = 2131362103;

    public static int cv_complete = 2131362275;

    public static int nav_webview = 2131363051;

    public static int newArcadeWebViewFragment = 2131363067;

    public static int pb_loading = 2131363133;

    public static int toolbar = 2131363481;

    public static int webView = 2131363963;

    public static int webview = 2131363964;

    private id() {
    }
  }

  public static final class layout {
    public static int fragment_new_arcade_webview = 2131558543;

    public static int fragment_webview = 2131558593;

    private layout() {
    }
  }

  public static final class navigation {
    public static int nav_webview = 2131820566;

    private navigation() {
    }
  }
}
