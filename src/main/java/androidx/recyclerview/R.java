package androidx.recyclerview;

public final class R {

  private R() {}

  public static final class dimen {
    public static int item_touch_helper_swipe_escape_max_velocity = 2131165406;
    public static int item_touch_helper_swipe_escape_velocity = 2131165407;
    public static int item_touch_helper_max_drag_scroll_per_frame = 2131165405;
    public static int fastscroll_minimum_range = 2131165373;
    public static int fastscroll_margin = 2131165372;
    public static int fastscroll_default_thickness = 2131165371;

    private dimen() { }
  }

  public static final class styleable {
    public static int[] RecyclerView = {
          android.R.attr.orientation, android.R.attr.clipToPadding,
          android.R.attr.descendantFocusability,
          2130772534, 2130772535,
          2130772536,
          2130772537, 2130772538,
          2130772704, 2130773059, 2130773128, 2130773143 };
    public static int RecyclerView_android_orientation = 0;
    public static int RecyclerView_android_clipToPadding = 1;
    public static int RecyclerView_android_descendantFocusability = 2;
    public static int RecyclerView_fastScrollEnabled = 3;
    public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
    public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
    public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
    public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
    public static int RecyclerView_layoutManager = 8;
    public static int RecyclerView_reverseLayout = 9;
    public static int RecyclerView_spanCount = 10;
    public static int RecyclerView_stackFromEnd = 11;

    private styleable() { }
  }

  public static final class attr {
    public static int layoutManager = 2130772704;
    public static int spanCount = 2130773128;
    public static int reverseLayout = 2130773059;
    public static int stackFromEnd = 2130773143;
    public static int fastScrollEnabled = 2130772534;
    public static int fastScrollHorizontalThumbDrawable = 2130772535;
    public static int fastScrollHorizontalTrackDrawable = 2130772536;
    public static int fastScrollVerticalThumbDrawable = 2130772537;
    public static int fastScrollVerticalTrackDrawable = 2130772538;
    public static int recyclerViewStyle = 2130773052;

    private attr() { }
  }

  public static final class id {
    public static int item_touch_helper_previous_elevation = 2131362588;

    private id() { }
  }
}
