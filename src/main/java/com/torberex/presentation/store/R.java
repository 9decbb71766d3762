package com.torberex.presentation.store;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int icon_normal_arrow_1_left = 2131233536;
    public static int ic_arrow_left = 2131233538;
    public static int ico_back_v2 = 2131233539;
    public static int ic_navigate_back = 2131233540;
    public static int ic_arrow_back_24 = 2131233541;
    public static int fitt_ic_nav_back = 2131233542;
    public static int ic_arrow_left_30_regular = 2131233543;
    public static int ic_list = 2131231308;

    private drawable() {
    }
  }

  public static final class id {
    public static int action_cut_translation_to_language_selector = 2131361892;
    public static int action_cut_translation_to_report = 2131361893;
    public static int action_identity_verification_to_nice_check = 2131361899;
    public static int action_inquiry_to_inquiry_list = 2131361917;
    public static int action_store_details_to_cut_translation = 2131361978;
    public static int action_store_details_to_identity_verification = 2131361979;
    public static int action_store_details_to_inquiry = 2131361980;
    public static int action_store_details_to_store_purchase = 2131361981;
    public static int action_store_order_history_to_store_order_detail = 2131361982;
    public static int action_store_purchase_to_donation_thanks = 2131361983;
    public static int action_store_purchase_to_nice_check = 2131361984;
    public static int cut_translation = 2131362272;
    public static int donation_thanks = 2131362363;
    public static int identity_verification = 2131362534;
    public static int inquiry = 2131362580;
    public static int inquiry_list = 2131362581;
    public static int language_selector = 2131362711;
    public static int nav_store = 2131363048;
    public static int nice_check = 2131363068;
    public static int pb_loading = 2131363133;
    public static int purchase_histories = 2131363172;
    public static int report = 2131363230;
    public static int store = 2131363413;
    public static int store_details = 2131363414;
    public static int store_order_detail = 2131363415;
    public static int store_order_history = 2131363416;
    public static int store_purchase = 2131363417;
    public static int toolbar = 2131363481;
    public static int webview = 2131363964;

    private id() {
    }
  }

  public static final class layout {
    public static int fragment_nice_check = 2131558544;

    private layout() {
    }
  }

  public static final class menu {
    public static int store_inquiry = 2131689495;
    public static int store_item_list = 2131689496;

    private menu() {
    }
  }

  public static final class navigation {
    public static int nav_store = 2131820563;

    private navigation() {
    }
  }

  public static final class string {
    public static int donation_left = 2132017320;
    public static int donation_needs = 2132017321;
    public static int donation_supporters = 2132017322;

    private string() {
    }
  }
}
