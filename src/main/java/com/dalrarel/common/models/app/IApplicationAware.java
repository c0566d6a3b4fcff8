package com.dalrarel.common.models.app;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dalrarel.common.models.settings.ApiSettings;

/**
 * App and device values read through one interface; every property is non-null.
 * Declared in Java so that the app implements the getters and Kotlin callers read them as
 * properties or call them, as each prefers.
 */
public interface IApplicationAware {

    @NonNull String getAppVersionName();

    @NonNull String getVersionCode();

    @NonNull String getApplicationId();

    @NonNull String getPlatformName();

    @NonNull String getDefaultLanguage();

    @NonNull String getDeviceUuid();

    @NonNull String getAppPushId();

    @NonNull String getAppLanguageCategory();

    @NonNull String getDeviceModel();

    @NonNull String getDeviceManufacturer();

    @NonNull String getDeviceCarrierName();

    @NonNull String getWebViewAssetsBaseUrl();

    @NonNull Context getAppContext();

    @NonNull ApiSettings getApiSettings();

    @NonNull String getAppName();

    @NonNull String getAppAlias();

    boolean isNightMode();

    /**
     * The caller fixes T through defaultValue, which also sets the return type.
     */
    <T> T getMetaDataByKey(@NonNull String key, T defaultValue);

    void enableStethoForQA();

    @NonNull String getEbikeConnectionContentId();

    @NonNull String getHeartRateHelpContentId();

    @NonNull String getAssistanceHelpContentId();

    @NonNull String getEbikeFirmwareUpdateHelpContentId();

    @NonNull String getEbikeLockingHelpContentId();
}
