package com.pelvavex.itc_wx.live;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.pelvavex.itc_wx.live";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "WangXiao4";
  public static final int VERSION_CODE = 7;
  public static final String VERSION_NAME = "1.2.11";
  public static final Boolean isOfferToOutside = true;
  public static final String CLIENT_FROM = "liveSDK";
}
