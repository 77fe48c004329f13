package com.pelvavex.mini;

public final class BuildConfig {
	public static final boolean DEBUG = false;
	public static final String APPLICATION_ID = "com.pelvavex.mini.institution";
	public static final String BUILD_TYPE = "release";
	public static final String FLAVOR = "institution";
	public static final int VERSION_CODE = 202207251;
	public static final String VERSION_NAME = "1.0.8";
}
