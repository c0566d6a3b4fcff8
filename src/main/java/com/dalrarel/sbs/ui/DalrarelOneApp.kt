/*
 * Sets up the Android application at startup and supplies app-wide settings and identity values.
 * onCreate stores the instance in a static field and then hands control to SupportApp. onConfig
 * sets the brand URL tokens, and onFillServiceLocator registers repositories and a close-session
 * interactor in ServiceLocator, each keyed by the interface's KClass.toString(). The overridden
 * properties implement IDalrarelOneApplicationAware: lazily built API settings, fixed app identity
 * strings, device details read on demand, and fixed help content ids. Several literals must match
 * each other across these members.
 */
package com.dalrarel.sbs.ui

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log

import com.dalrarel.common.domain.core.languages.LanguageResourcesManager
import com.dalrarel.common.domain.interactor.languages.SyncLanguagesStringInteract
import com.dalrarel.common.domain.interactor.user.session.ICloseSessionInteract
import com.dalrarel.common.domain.interactor.user.session.SyncCurrentSessionLanguageInteract
import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.models.app.helpers.ISharedPreferencesHelper
import com.dalrarel.common.models.brand.BrandsUrlConfigure
import com.dalrarel.common.models.settings.ApiSettings
import com.dalrarel.common.models.settings.DefaultClientSettings
import com.dalrarel.common.models.settings.OpenWeatherClientSettings
import com.dalrarel.common.persistence.api.brand.IBrandRepo
import com.dalrarel.common.persistence.api.configuration.IAppConfigurationRepo
import com.dalrarel.common.persistence.api.contents.IManualContentsRepo
import com.dalrarel.common.persistence.api.contents.INewContentsRepo
import com.dalrarel.common.persistence.api.contents.ITutorialContentsRepo
import com.dalrarel.common.persistence.api.countries.ICountriesRepo
import com.dalrarel.common.persistence.api.device.IDeviceRepo
import com.dalrarel.common.persistence.api.errorcodes.IObjectErrorCodesManagementRepo
import com.dalrarel.common.persistence.api.language.ILanguageRepo
import com.dalrarel.common.persistence.api.languagestring.ILanguageStringRepo
import com.dalrarel.common.persistence.api.preferences.IPreferencesRepo
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.persistence.cache.bikelock.impl.LockedBikesCacheImpl
import com.dalrarel.common.persistence.cache.bikelock.impl.OfflineUnlockedBikesCacheImpl
import com.dalrarel.common.persistence.sharedpreferences.SharedPreferencesHelper
import com.dalrarel.common.ui.SupportApp
import com.dalrarel.common.ui.core.extension.getMobileLanguage
import com.dalrarel.common.ui.core.extension.isNightMode
import com.dalrarel.common.utils.NetworkConnectivityManager
import com.dalrarel.common.utils.ServiceLocator
import com.dalrarel.sbs.R
import com.dalrarel.sbs.models.app.IDalrarelOneApplicationAware
import com.dalrarel.sbs.persistence.api.errorcodes.IUserObjectErrorCodesRepo
import com.dalrarel.sbs.persistence.api.objects.IUserObjectRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryAppConfigurationRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryBrandRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryCountriesRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryDeviceRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryLanguageRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryLanguageStringsRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryManualContentsRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryNewContentsRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryObjectErrorCodesManagementRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryObjectErrorCodesRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryObjectRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryPreferencesRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryTutorialContentsRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryUserRepo
import com.dalrarel.sbs.ui.features.main.monitor.navigation.NavigationConstants
import com.dalrarel.sbs.ui.interactor.user.DalrarelOneCloseSessionInteract

class DalrarelOneApp : SupportApp(), IDalrarelOneApplicationAware
{
    // @JvmStatic gives Java callers static accessors for both lateinit fields, and reading either
    // before onCreate assigns it throws UninitializedPropertyAccessException.
    companion object
    {
        @JvmStatic
        lateinit var INSTANCE: DalrarelOneApp
        @JvmStatic
        lateinit var navigationConstants: NavigationConstants
    }

    // Built once, on first read, by lazy. appContext returns INSTANCE, so reading this before
    // onCreate has run throws instead of building the settings.
    val commonApiSettings: ApiSettings
        by lazy {
            // The host "brand_placeholder" must equal the token given to urlPlaceholder in
            // onConfig. With Build.VERSION.RELEASE "14", the user agent becomes "ONE/2.3.3
            // (com.dalrarel.sbs; build: 517; ANDROID 14)". The "2.3.3", 517 and "ENDUSER" literals
            // repeat getAppVersionName, getVersionCode and getAppAlias, so change them together.
            ApiSettings(
                "https://brand_placeholder/api/v1/",
                DefaultClientSettings(
                    appContext,
                    userAgent = String.format(
                        "ONE/%s (%s; build: %s; ANDROID %s)"
                        , "2.3.3"
                        , "com.dalrarel.sbs"
                        , 517
                        , Build.VERSION.RELEASE
                    ),
                    appName = "ENDUSER",
                    appVersionName = "2.3.3",
                    cacheDirLocation = cacheDir.absolutePath
                )
            )
        }

    // Built once, on first read, like commonApiSettings, and handed out through
    // openWeatherApiSettings.
    val weatherSettings : ApiSettings
        by lazy {
            ApiSettings("http://api.openweathermap.org/data/2.5/", OpenWeatherClientSettings(appContext))
        }

    override fun onCreate()
    {
        // Assigned before super.onCreate(), so anything that call triggers can already read
        // INSTANCE and navigationConstants without the lateinit read throwing.
        INSTANCE = this
        navigationConstants = NavigationConstants()
        super.onCreate()
        // Runs only after super.onCreate() has returned, so monitoring starts after the superclass
        // setup.
        NetworkConnectivityManager.startNetworkMonitoring(this)
    }

    override fun onConfig()
    {
        // The assignments below come after super.onConfig(), so they replace any values the
        // superclass sets for these fields.
        super.onConfig()
        Log.d("****", "smartbike.example")
        BrandsUrlConfigure.urlPlaceholder = "brand_placeholder"
        // Same host as webViewAssetsBaseUrl; change both together.
        BrandsUrlConfigure.defaultUrlPlaceholder = "smartbike.example"
    }

    // Every key is the interface's KClass.toString(), so a lookup must build its key the same way
    // (for example ILanguageStringRepo::class.toString()) to find the entry.
    override fun onFillServiceLocator()
    {
        super.onFillServiceLocator()
        ServiceLocator.add(IApplicationAware::class.toString(), INSTANCE)
        ServiceLocator.add(IUserRepo::class.toString(), DalrarelOneFactoryUserRepo.getUserRepo(INSTANCE))
        ServiceLocator.add(IBrandRepo::class.toString(), DalrarelOneFactoryBrandRepo.getBrandRepo(INSTANCE))
        ServiceLocator.add(ILanguageRepo::class.toString(), DalrarelOneFactoryLanguageRepo.getLanguageRepo(INSTANCE))
        ServiceLocator.add(ILanguageStringRepo::class.toString(), DalrarelOneFactoryLanguageStringsRepo.getLanguageStringRepo(INSTANCE))
        ServiceLocator.add(IPreferencesRepo::class.toString(), DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(INSTANCE))
        ServiceLocator.add(IDeviceRepo::class.toString(), DalrarelOneFactoryDeviceRepo.getDeviceRepo(INSTANCE))
        ServiceLocator.add(ICountriesRepo::class.toString(), DalrarelOneFactoryCountriesRepo.getCountriesRepo(INSTANCE))
        ServiceLocator.add(IUserObjectRepo::class.toString(), DalrarelOneFactoryObjectRepo.getObjectRepo(INSTANCE))
        ServiceLocator.add(IUserObjectErrorCodesRepo::class.toString(), DalrarelOneFactoryObjectErrorCodesRepo.getRepo(INSTANCE))
        ServiceLocator.add(IAppConfigurationRepo::class.toString(), DalrarelOneFactoryAppConfigurationRepo.getRepo(INSTANCE))
        ServiceLocator.add(ITutorialContentsRepo::class.toString(), DalrarelOneFactoryTutorialContentsRepo.getRepo(INSTANCE))
        ServiceLocator.add(IManualContentsRepo::class.toString(), DalrarelOneFactoryManualContentsRepo.getRepo(INSTANCE))
        ServiceLocator.add(INewContentsRepo::class.toString(), DalrarelOneFactoryNewContentsRepo.getRepo(INSTANCE))
        // The ILanguageStringRepo used here is read back from ServiceLocator, so the registration
        // of that repo above must stay before this call. If that entry is missing or of another
        // type, the cast throws. The other dependencies come straight from their factory getters.
        ServiceLocator.add(
            name = ICloseSessionInteract::class.toString(),
            instance = DalrarelOneCloseSessionInteract.getInstance(
                appAware = INSTANCE,
                userRepo = DalrarelOneFactoryUserRepo.getUserRepo(INSTANCE),
                preferenceRepo = DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(INSTANCE),
                syncCurrentSessionLanguageInteract = SyncCurrentSessionLanguageInteract.getInstance(
                    app = INSTANCE,
                    userRepo = DalrarelOneFactoryUserRepo.getUserRepo(INSTANCE),
                    syncLanguagesStringInteract =
                    SyncLanguagesStringInteract.getInstance(
                        languageResourcesManager = LanguageResourcesManager.getInstance(
                            DalrarelOneFactoryLanguageStringsRepo.getLanguageStringRepo(INSTANCE))),
                    languageResourcesManager = LanguageResourcesManager.getInstance(ServiceLocator.get(ILanguageStringRepo::class.toString()) as ILanguageStringRepo)),
                lockedBikesCache = LockedBikesCacheImpl(SharedPreferencesHelper.getInstance(context = this)),
                offlineUnlockedBikesCache = OfflineUnlockedBikesCacheImpl(SharedPreferencesHelper.getInstance(context = this))))
        ServiceLocator.add(IObjectErrorCodesManagementRepo::class.toString(), DalrarelOneFactoryObjectErrorCodesManagementRepo.getRepo(INSTANCE))
        // Uses the same SharedPreferencesHelper.getInstance(context = this) call that feeds the
        // two bike caches above.
        ServiceLocator.add(ISharedPreferencesHelper::class.toString(), SharedPreferencesHelper.getInstance(context = this))
    }

    // A no-op, so nothing is set up for this hook.
    override fun enableStethoForQA() = Unit

    // The first read triggers the lazy construction of weatherSettings.
    override val openWeatherApiSettings get() = weatherSettings

    // The first read triggers the lazy construction of commonApiSettings.
    override val apiSettings get() = commonApiSettings

    // Returns the static INSTANCE rather than this, so it carries the same lateinit rule as
    // INSTANCE.
    override val appContext: Context get() = INSTANCE

    override val platformName get() = "ANDROID"

    // Keep this equal to the appName passed to DefaultClientSettings.
    override val appAlias get() = "ENDUSER"

    // Keep this equal to appVersionName and the user-agent version in commonApiSettings.
    override val appVersionName get() = "2.3.3"

    override val appLanguageCategory get() = "app"

    // Looked up from resources on every read, so it follows the current resource configuration.
    override val appName: String get() = resources.getString(R.string.app_name)

    override val deviceCarrierName : String get()
    {
        // The nullable cast lets a null system service pass through, and the Elvis operator then
        // turns it into an empty string.
        val telephonyService = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        return telephonyService?.networkOperatorName ?: ""
    }

    // Computed from baseContext on every read rather than cached.
    override val isNightMode get() = baseContext.isNightMode()

    // Computed from baseContext on every read rather than cached.
    override val defaultLanguage get() = baseContext.getMobileLanguage()

    // Same literal as the package part of the user agent in commonApiSettings; keep both in step.
    override val applicationId get() = "com.dalrarel.sbs"

    // A string here, while the user agent formats the number 517 with %s; both render as "517".
    override val versionCode get() = "517"

    override val deviceModel: String get() = Build.MODEL

    override val deviceManufacturer: String get() = Build.MANUFACTURER

    // Read through INSTANCE's content resolver on each access. On Android 8.0 and later,
    // ANDROID_ID is scoped to the app signing key and the user.
    override val deviceUuid: String get() = Settings.Secure.getString(INSTANCE.contentResolver, Settings.Secure.ANDROID_ID)

    // Returns an empty string while pushId is still null.
    override val appPushId get() = pushId ?: ""

    // Its host and path match defaultUrlPlaceholder and the path of the commonApiSettings base
    // URL.
    override val webViewAssetsBaseUrl get() = "https://smartbike.example/api/v1/"

    // These content ids are fixed strings and are not derived from any other value in this class.
    override val heartRateHelpContentId: String get() = "393"

    override val assistanceHelpContentId: String get() = "394"

    override val ebikeFirmwareUpdateHelpContentId: String get() = "385"

    override val ebikeConnectionContentId: String get() = "384"

    // Returned as a string, like the other help content ids above.
    override val ebikeLockingHelpContentId: String get() = "411"
}
