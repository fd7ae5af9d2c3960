package com.norlavio.reader.bookcategory;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.norlavio.reader.bookcategory";
  public static final String BUILD_TYPE = "release";
}
