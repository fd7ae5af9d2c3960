package com.norlavio.reader.bookstore;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.norlavio.reader.bookstore";

  public static final String BUILD_TYPE = "release";
}
