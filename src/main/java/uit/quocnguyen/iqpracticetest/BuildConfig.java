package uit.quocnguyen.iqpracticetest;

public final class BuildConfig {
  public static final String APPLICATION_ID = "uit.quocnguyen.iqpracticetest";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final int VERSION_CODE = 92;
  public static final String VERSION_NAME = "1.8.7";
}
