package com.dalrotia.exercise;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.dalrotia.exercise";
  public static final String BUILD_TYPE = "release";
  public static final String API_DEBUG_URL = "http://tiku.t.example/apiv3/";
  public static final boolean IS_DEBUG = false;
  public static final String API_RELEASE_URL = "https://tiku.example/apiv3/";
  public static final String SERCRET = "YOUR_SECRET_HERE";
  public static final String REQUEST_FORMAT = "form";
  public static final String API_NWN_DEBUG_URL = "http://iip.t.example/v1/";
  public static final String API_NWN_RELEASE_URL = "https://iip.example/v1/";
  public static final int VERSION_CODE = 41410;
  public static final String VERSION_NAME = "4.14.1";
}
