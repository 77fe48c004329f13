package com.pelvavex.live;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean IS_ENV_DEV = false;
  public static final boolean IS_ENV_TEST = false;
  public static final boolean IS_LOG = true;
  public static final String LIBRARY_PACKAGE_NAME = "com.pelvavex.live";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 2700;
  public static final String VERSION_NAME = "2.7.0";

  public static final String full_sdk_version = "2.8.15";
  public static final String rtc_version = "2.5.0-s44-p2p";
  public static final String player_version = "2.2.0-s73";
  public static final String wb_version = "wb-1.0.58";
  public static final String player_sdk_version = "1.0.0.29";
}
