package com.dalrarel.sbs;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dalrarel.sbs";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "PRO";
  public static final int VERSION_CODE = 517;
  public static final String VERSION_NAME = "2.3.3";
  public static final String API_URL_BRAND_DEFAULT = "app-backend.example";
  public static final String API_URL_PLACEHOLDER = "brand_placeholder";
  public static final String API_BASE_URL = "https://brand_placeholder/api/v1/";
  public static final String API_WEB_VIEW_ASSETS_BASE_URL = "https://app-backend.example/api/v1/";
  public static final String OPEN_WEATHER_BASE_URL = "http://api.openweathermap.org/data/2.5/";
  public static final String APP_ALIAS = "ENDUSER";
  public static final String LANGUAGE_CATEGORY = "app";
  public static final String PLATFORM_NAME = "ANDROID";
  public static final String EBIKE_LOCKING_HELP_CONTENT_ID = "411";
  public static final String EBIKE_CONNECTION_HELP_CONTENT_ID = "384";
  public static final String EBIKE_FIRMWARE_UPDATE_HELP_CONTENT_ID = "385";
  public static final String HEART_RATE_HELP_CONTENT_ID = "393";
  public static final String ASSISTANCE_HELP_CONTENT_ID = "394";
  public static final String USER_AGENT_STRUCTURE = "ONE/%s (%s; build: %s; ANDROID %s)";
  public static final String STRAVA_CLIENT_ID = "YOUR_STRAVA_CLIENT_ID";
  public static final String STRAVA_AUTHORIZE_URL = "https://www.strava.com/oauth/mobile/authorize";
  public static final String STRAVA_TOKEN_URL = "https://www.strava.com/oauth/token";
  public static final String STRAVA_REDIRECT_URI = "appscheme://app-backend.example/oauth2redirect";
  public static final String STRAVA_REQUESTED_SCOPES = "activity:write,read_all";
}
