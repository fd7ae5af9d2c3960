package com.norlavio.reader.bookreader;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.norlavio.reader.bookreader";
  public static final String BUILD_TYPE = "release";
}
