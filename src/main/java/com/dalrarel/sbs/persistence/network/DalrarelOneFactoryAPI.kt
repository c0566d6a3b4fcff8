/*
 * Exposes one process-wide object that hands out the backend's network repositories, each wrapping
 * a service obtained through the inherited getService together with the inherited moshi instance.
 * Callers first pass ApiSettings through invoke, which stores them on the shared object. The
 * httpClient getter then reads their clientSettings to choose a production or debug client. Every
 * repository is a computed property or a function, so each access builds a fresh wrapper rather
 * than returning a cached one.
 */
package com.dalrarel.sbs.persistence.network

import com.dalrarel.common.models.settings.ApiSettings
import com.dalrarel.common.models.settings.DefaultClientSettings
import com.dalrarel.common.models.settings.ProductionClientSettings
import com.dalrarel.common.persistence.network.AbstractFactoryAPI
import com.dalrarel.common.persistence.network.client.FactoryHttpClient
import com.dalrarel.common.persistence.network.repository.IAppConfigurationNetwork
import com.dalrarel.common.persistence.network.repository.IBrandNetwork
import com.dalrarel.common.persistence.network.repository.ICountriesNetwork
import com.dalrarel.common.persistence.network.repository.IDeviceNetwork
import com.dalrarel.common.persistence.network.repository.ILanguageNetwork
import com.dalrarel.common.persistence.network.repository.ILanguageStringNetwork
import com.dalrarel.common.persistence.network.repository.IManualContentsNetwork
import com.dalrarel.common.persistence.network.repository.INewContentsNetwork
import com.dalrarel.common.persistence.network.repository.IObjectErrorCodesManagementNetwork
import com.dalrarel.common.persistence.network.repository.IPreferenceNetwork
import com.dalrarel.common.persistence.network.repository.ITutorialContentsNetwork
import com.dalrarel.common.persistence.network.repository.IUserNetwork
import com.dalrarel.common.persistence.network.repository.impl.AppConfigurationNetworkImpl
import com.dalrarel.common.persistence.network.repository.impl.BrandNetworkImpl
import com.dalrarel.common.persistence.network.repository.impl.CountriesNetworkImpl
import com.dalrarel.common.persistence.network.repository.impl.DeviceNetworkImpl
import com.dalrarel.common.persistence.network.repository.impl.LanguageNetworkImpl
import com.dalrarel.common.persistence.network.repository.impl.LanguageStringNetworkImpl
import com.dalrarel.common.persistence.network.repository.impl.ManualContentsNetworkImpl
import com.dalrarel.common.persistence.network.repository.impl.NewContentsNetworkImpl
import com.dalrarel.common.persistence.network.repository.impl.ObjectErrorCodesManagementNetworkImpl
import com.dalrarel.common.persistence.network.repository.impl.PreferenceNetworkImpl
import com.dalrarel.common.persistence.network.repository.impl.TutorialContentsNetworkImpl
import com.dalrarel.common.persistence.network.repository.impl.UserNetworkImpl
import com.dalrarel.common.persistence.network.service.IAppConfigurationService
import com.dalrarel.common.persistence.network.service.IBrandsService
import com.dalrarel.common.persistence.network.service.ICountriesService
import com.dalrarel.common.persistence.network.service.IDeviceService
import com.dalrarel.common.persistence.network.service.ILanguagesService
import com.dalrarel.common.persistence.network.service.IManualContentsService
import com.dalrarel.common.persistence.network.service.INewsContentsService
import com.dalrarel.common.persistence.network.service.IObjectErrorCodesManagementService
import com.dalrarel.common.persistence.network.service.IPreferenceService
import com.dalrarel.common.persistence.network.service.ITutorialContentsService
import com.dalrarel.common.persistence.network.service.IUserService
import com.dalrarel.sbs.persistence.network.repository.IActivityNetwork
import com.dalrarel.sbs.persistence.network.repository.IRouteNetwork
import com.dalrarel.sbs.persistence.network.repository.IUserObjectErrorCodesNetwork
import com.dalrarel.sbs.persistence.network.repository.IUserObjectNetwork
import com.dalrarel.sbs.persistence.network.repository.impl.ActivityNetworkImpl
import com.dalrarel.sbs.persistence.network.repository.impl.RouteNetworkImpl
import com.dalrarel.sbs.persistence.network.repository.impl.UserObjectErrorCodesNetworkImpl
import com.dalrarel.sbs.persistence.network.repository.impl.UserObjectNetworkImpl
import com.dalrarel.sbs.persistence.network.service.IActivityService
import com.dalrarel.sbs.persistence.network.service.IRouteService
import com.dalrarel.sbs.persistence.network.service.IUserObjectErrorCodesService
import com.dalrarel.sbs.persistence.network.service.IUserObjectsService
import java.io.IOException
import okhttp3.OkHttpClient

/**
 * As an object there is a single instance, so the settings given to invoke are shared by every
 * caller and the latest call wins.
 */
object DalrarelOneFactoryAPI : AbstractFactoryAPI() {
    /**
     * Allows the constructor-like call DalrarelOneFactoryAPI(settings); it returns this same
     * singleton with its settings replaced, not a new instance.
     */
    operator fun invoke(settings: ApiSettings) : DalrarelOneFactoryAPI {
        this.settings = settings
        return this
    }

    /**
     * Computed on every read instead of stored, so a change of settings through invoke affects the
     * client chosen on the next access, including the one clearCache uses.
     */
    override val httpClient : OkHttpClient get() {
        // Production settings get the production client, anything else the debug one
        return if (settings.clientSettings is ProductionClientSettings) {
            FactoryHttpClient.getFactoryForProductionEnvironment((settings.clientSettings as ProductionClientSettings)).httpClient
        } else {
            // Any clientSettings that is not ProductionClientSettings must be
            // DefaultClientSettings; any other subtype makes this cast throw ClassCastException.
            FactoryHttpClient.getFactoryForDebugEnvironment((settings.clientSettings as DefaultClientSettings)).httpClient
        }
    }

    /**
     * Declares the IOException that evictAll may raise, so Java callers must handle it.
     */
    @Throws(IOException::class)
    fun clearCache() {
        // Reads httpClient through the getter, so it acts on the client picked by the current
        // settings; when that client has no cache, the call does nothing.
        httpClient.cache?.evictAll()
    }

    /**
     * Like the other repository properties, this getter creates a new UserNetworkImpl on each
     * read, so keep the result to reuse one instance.
     */
    val userNetwork : IUserNetwork get() = UserNetworkImpl(getService(IUserService::class.java), moshi)

    val preferenceNetwork : IPreferenceNetwork get() = PreferenceNetworkImpl(getService(IPreferenceService::class.java), moshi)

    val languageNetwork : ILanguageNetwork get() = LanguageNetworkImpl(getService(ILanguagesService::class.java), moshi)

    /**
     * This is a function rather than a property because it takes a category. It uses the same
     * ILanguagesService as languageNetwork and hands the category to the wrapper, so each category
     * gets its own repository over that service.
     */
    fun getLanguageStringsNetwork(category: String) : ILanguageStringNetwork = LanguageStringNetworkImpl(getService(ILanguagesService::class.java), category, moshi)

    val deviceNetwork : IDeviceNetwork get() = DeviceNetworkImpl(getService(IDeviceService::class.java), moshi)

    val brandNetwork : IBrandNetwork get() = BrandNetworkImpl(getService(IBrandsService::class.java), moshi)

    val countriesNetwork : ICountriesNetwork get() = CountriesNetworkImpl(getService(ICountriesService::class.java), moshi)

    /**
     * Activity, route, user object and user object error code repositories come from this module's
     * packages and the rest from the common package, but all are built the same way.
     */
    val activityNetwork : IActivityNetwork get() = ActivityNetworkImpl(getService(IActivityService::class.java), moshi)

    val routeNetwork : IRouteNetwork get() = RouteNetworkImpl(getService(IRouteService::class.java), moshi)

    val userObjectNetwork : IUserObjectNetwork get() = UserObjectNetworkImpl(getService(IUserObjectsService::class.java), moshi)

    val userObjectErrorCodesNetwork : IUserObjectErrorCodesNetwork get() = UserObjectErrorCodesNetworkImpl(getService(IUserObjectErrorCodesService::class.java), moshi)

    /**
     * As with the others, nothing is cached: every read calls getService again.
     */
    val appConfigurationNetwork : IAppConfigurationNetwork get() = AppConfigurationNetworkImpl(getService(IAppConfigurationService::class.java), moshi)

    val tutorialContentsNetwork : ITutorialContentsNetwork get() = TutorialContentsNetworkImpl(getService(ITutorialContentsService::class.java), moshi)

    val newContentsNetwork : INewContentsNetwork get() = NewContentsNetworkImpl(getService(INewsContentsService::class.java), moshi)

    val objectErrorCodesManagementNetwork : IObjectErrorCodesManagementNetwork get() = ObjectErrorCodesManagementNetworkImpl(getService(IObjectErrorCodesManagementService::class.java), moshi)

    val manualContentsNetwork : IManualContentsNetwork get() = ManualContentsNetworkImpl(getService(IManualContentsService::class.java), moshi)
}
