package com.norlavio.reader.baselib;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.norlavio.reader.baselib";

  public static final String BUILD_TYPE = "release";
}
