package com.torberex.presentation.image.camera;

public final class R {
  private R() {}

  public static final class id {
    public static int btn_flash = 0x7f0a0148;

    public static int btn_take_photo = 0x7f0a017d;

    public static int camera_preview = 0x7f0a018d;

    public static int container = 0x7f0a01cc;

    public static int gl_center = 0x7f0a0294;

    public static int iv_swap = 0x7f0a037f;

    public static int iv_thumb = 0x7f0a0380;

    public static int layout_language_selector = 0x7f0a0406;

    public static int ll_from_language = 0x7f0a0479;

    public static int ll_to_language = 0x7f0a047d;

    public static int pb_loading = 0x7f0a053d;

    public static int toolbar = 0x7f0a0699;

    public static int tv_flash = 0x7f0a0735;

    public static int tv_from_language = 0x7f0a0736;

    public static int tv_thumb = 0x7f0a0825;

    public static int tv_to_language = 0x7f0a0832;

    private id() {}
  }

  public static final class layout {
    public static int fragment_camera = 0x7f0d0072;

    public static int layout_actionbar_language_selector = 0x7f0d0123;

    private layout() {}
  }
}
