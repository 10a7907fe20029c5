package com.valmerex.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.valmerex.app";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 102;

  public static final String VERSION_NAME = "2.0.19";

  public static final String[] TRANSLATION_ARRAY = new String[]{"ru","it","in","ja","zh-HK","en","tr","fr","es","nl","de","ko","ar","pt","zh"};
}
