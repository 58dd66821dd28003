package com.ixvovo.ads;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int clever_interstitial_gray = 0x7f05004a;

    public static int clever_interstitial_green = 0x7f05004b;

    public static int clever_interstitial_white = 0x7f05004c;
  }

  public static final class drawable {
    private drawable() {}

    public static int clever_interstitial_close_background = 0x7f0700a2;

    public static int clever_interstitial_counter_background = 0x7f0700a3;

    public static int clever_interstitial_install_background = 0x7f0700a4;

    public static int close = 0x7f0700a5;

    public static int download = 0x7f0700bf;

    public static int play_logo = 0x7f070108;
  }

  public static final class id {
    private id() {}

    public static int ad_advertiser = 0x7f090044;

    public static int ad_app_icon = 0x7f090045;

    public static int ad_body = 0x7f090046;

    public static int ad_call_to_action = 0x7f090047;

    public static int ad_headline = 0x7f09004a;

    public static int ad_media = 0x7f09004b;

    public static int ad_price = 0x7f09004d;

    public static int ad_stars = 0x7f09004e;

    public static int ad_store = 0x7f09004f;

    public static int buttonClose = 0x7f090088;

    public static int buttonExitCleverAds = 0x7f090089;

    public static int buttonInstall = 0x7f09008a;

    public static int exit_ad_advertiser = 0x7f0900dc;

    public static int exit_ad_app_icon = 0x7f0900dd;

    public static int exit_ad_body = 0x7f0900de;

    public static int exit_ad_call_to_action = 0x7f0900df;

    public static int exit_ad_headline = 0x7f0900e0;

    public static int exit_ad_media = 0x7f0900e1;

    public static int exit_ad_stars = 0x7f0900e2;

    public static int exit_ad_store = 0x7f0900e3;

    public static int imageViewClose = 0x7f09010b;

    public static int imageViewCover = 0x7f09010c;

    public static int imageViewLogo = 0x7f09010d;

    public static int imageViewPlayStore = 0x7f09010e;

    public static int nativeAdContainer = 0x7f090160;

    public static int shadowViewLogo = 0x7f0901b4;

    public static int textViewAd = 0x7f0901f3;

    public static int textViewPromo = 0x7f0901f6;

    public static int textViewTitle = 0x7f0901f7;
  }

  public static final class layout {
    private layout() {}

    public static int clever_interstitial_activity = 0x7f0c0021;

    public static int exit_dialog_native_ad = 0x7f0c0035;

    public static int native_ad = 0x7f0c0078;

    public static int native_ad_exit_dialog = 0x7f0c0079;
  }

  public static final class string {
    private string() {}

    public static int clever_ads_ad = 0x7f11003a;

    public static int clever_ads_exit_dialog_button = 0x7f11003b;
  }

  public static final class style {
    private style() {}

    public static int Theme_CleverInterstitial = 0x7f1201f3;
  }
}
