package com.synelin.weezchat;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean(null);
    public static final String APPLICATION_ID = "com.synelin.tchat.weezchat";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "weezchat";
    public static final int VERSION_CODE = 102;
    public static final String VERSION_NAME = "2.1";
    public static final String BASE_URL = "https://chat-api-new.service-one.example";
    public static final String BASE_URL_CONFIG = "https://smartconfig.service-one.example";
    public static final String CONFIG_APP_LOGIN = "demo_config_user";
    public static final String CONFIG_APP_PASSWORD = "YOUR_CONFIG_APP_PASSWORD";
    public static final String build_app_name = "Weezchat";
    public static final String CONFIG_APP_ID = "YOUR_CONFIG_APP_ID";
    public static final String TUNE_ID = "id";
    public static final String TUNE_KEY = "key";
    public static final String COUNTRY_LOGIN = "demo_country_user";
    public static final String COUNTRY_PASSWORD = "YOUR_COUNTRY_PASSWORD";
    public static final String BASE_URL_GET_COUNTRY = "https://api.service-one.example";
    public static final String BASE_URL_BILLING = "https://billing.service-two.example";
}
