package com.lansatec.ecargar;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.lansatec.ecargar";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "eCargar";
  public static final int VERSION_CODE = 230010120;
  public static final String VERSION_NAME = "01.01.20";
}
