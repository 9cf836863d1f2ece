package ru.drametra.app;

public final class BuildConfig {
  public static final String APPLICATION_ID = "ru.drametra.app";

  public static final String BUILD_TYPE = "directRelease";

  public static final String VERSION_NAME = "1.10.0";

  public static final boolean DEBUG = false;

  public static final int VERSION_CODE = 53;

  public static final String WEB_BASE_URL = "https://service.example";

  public static final String BFF_BASE_URL = "https://mobile.service.example/";

  public static final String APPMETRICA_API_KEY = "YOUR_APPMETRICA_API_KEY";

  public static final String GRPC_HOST = "mobile.service.example";

  public static final int GRPC_PORT = 443;

  public static final boolean FEATURE_AUTH = true;

  public static final boolean FEATURE_CREATE_TRACK = true;

  public static final boolean DIRECT_APK_UPDATES = true;

  public static final String DIRECT_APK_METADATA_PUBLIC_KEY = "MIIBojANBgkqhkiG9w0BAQEFAAOCAY8AMIIBigKCAYEA0JXAzm/EhrzMld1fXzd0nHzJwS465bH5MfNz8F+7SUCsPJk2ZJaHku14lZmVIXfHU1nxCHTlq1P5ZfdnKICzKrvjPERZdPk0x4egNrUNjzJ7jx1G1xHw3cUPYaWbbcleyYhOvpEqHYU+dO40CmhdU9NzbLi9LhsMxDt76YM38v2A1Eu3EegHW7URpgtXty5Wy6zgxHQsca/tFwhKNmm1dNfwYHk/EP6eE8qzI6EGJqOIwIA88GzCHy2cHQcrliTm78UuyPckbAp06IHvYHo/F9SJhRSTjCbv2Yep9YFVO3Q5w+DngMS7Zs6x66gBOwcL2eqFeh640qIaqYkGuGSy1X5Bsr7R4e09UUkgW9YyZRwwOqw+WYX4FgPUqxUBpC2HASsvqifYgjmLbxUrSGTzOWO1kvOnsgZKi1OlIXCLHovDBhT6BUuGkCBBzL4VRhYzd8eJ/7rLa2gMgn5TOguiW16mzcY3/fAppgzhJ/4nqel6aE9PJ+viw8l5k6lqZR8LAgMBAAE=";

  public static final boolean FEATURE_INTERNAL_GPS_NMEA = false;

  public static final boolean FEATURE_IMU_RECORDING = false;

  public static final boolean FEATURE_EXTERNAL_PAYMENT_LINK = true;
}
