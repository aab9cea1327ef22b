package telsano.pravah1.allchannels1;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "telsano.pravah1.allchannels1";
  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.2";
}
