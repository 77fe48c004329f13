package com.pelvavex.downloadvideo;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pelvavex.downloadvideo";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "WangXiao4";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  public static final boolean USE_DOWN_SERVICE = true;
}
