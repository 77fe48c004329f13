package com.pelvavex.course_details;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pelvavex.course_details";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "WangXiao4";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  public static final boolean COLLECT_IS_SHOW = false;
  public static final boolean USE_CANARY = true;
  public static final String shareUrl = "http://share.example/course/courseinfo/id/";
  public static final boolean isShareOpen = false;
  public static final boolean isGroupChatOpen = false;
  public static final boolean IS_BUILD_MODULE = false;
}
