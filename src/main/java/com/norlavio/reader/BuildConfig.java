package com.norlavio.reader;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.norlavio.reader";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 220816;
  public static final String VERSION_NAME = "3.4.4";
  // Fields from build type: release
  public static final String BASE_URL = "https://client-api.example";
}
