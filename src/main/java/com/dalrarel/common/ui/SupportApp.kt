/*
 * Sets up the application process at startup. onCreate runs onConfig and then onReleaseConfig.
 * onConfig fills the ServiceLocator, registers the data-sync adapters and initializes the manager,
 * requests the push token and registers the locale-change receiver, in that order. Subclasses
 * change this setup by overriding the open hooks, and getMetaDataByKey reads manifest meta-data
 * for any caller holding the IApplicationAware interface.
 */
package com.dalrarel.common.ui

import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import com.facebook.stetho.Stetho
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.dalrarel.common.domain.interactor.user.session.UserSessionAwareImpl
import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.models.brand.BrandsUrlConfigure
import com.dalrarel.common.models.brand.IBrandsUrlConfigure
import com.dalrarel.common.models.user.IUserSessionAware
import com.dalrarel.common.ui.core.datasync.DataSyncManager
import com.dalrarel.common.ui.core.datasync.adapter.IDataSyncAdapter
import com.dalrarel.common.ui.core.datasync.adapter.impl.LanguagesSyncAdapter
import com.dalrarel.common.ui.receivers.ActionLocaleChangedBroadcastReceiver
import com.dalrarel.common.utils.ServiceLocator

abstract class SupportApp : Application(), IApplicationAware {

    /**
     * Stays null until the push token request completes successfully.
     */
    var pushId: String? = null

    override fun onCreate() {
        super.onCreate()
        // onConfig runs before onReleaseConfig, so the Crashlytics flag is set after the services
        // and receivers are in place.
        onConfig()
        onReleaseConfig()
    }

    open fun onConfig() {
        onFillServiceLocator()
        configureDataSyncManager()
        configureFirebase()
        onRegisterReceivers()
    }

    open fun onDebugConfig() {
        Stetho.initializeWithDefaults(this)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }

    open fun onReleaseConfig() {
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }

    /**
     * Subclasses can add or replace adapters. The list passed in starts empty and holds whatever
     * this hook leaves in it.
     */
    open fun onConfigureDataSyncManagerAdapters(adapterList: MutableList<IDataSyncAdapter>) {
        adapterList.add(LanguagesSyncAdapter())
    }

    /**
     * Keys are the interface class's toString() text, so a lookup must build its key the same way.
     */
    open fun onFillServiceLocator() {
        ServiceLocator.add(
            IBrandsUrlConfigure::class.toString(),
            BrandsUrlConfigure
        )
        ServiceLocator.add(
            IUserSessionAware::class.toString(),
            UserSessionAwareImpl
        )
    }

    open fun onRegisterReceivers() {
        registerReceiver(
            ActionLocaleChangedBroadcastReceiver(),
            IntentFilter(Intent.ACTION_LOCALE_CHANGED)
        )
    }

    /**
     * Reads the meta-data value and returns defaultValue when the key has no value. The cast to T
     * is unchecked because T is erased, so a type mismatch shows up only where the caller uses the
     * value.
     */
    override fun <T> getMetaDataByKey(key: String, defaultValue: T): T {
        val ai = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        val id = ai.metaData[key]
        return id?.let { it as T } ?: defaultValue
    }

    private fun configureDataSyncManager() {
        DataSyncManager.apply {
            // The adapter list is filled through the overridable hook before init is called with
            // baseContext.
            addAdapter(
                ArrayList<IDataSyncAdapter>()
                    .also {
                        onConfigureDataSyncManagerAdapters(it)
                    })
            init(baseContext)
        }
    }

    private fun configureFirebase() {
        // The token arrives asynchronously. A failed task leaves pushId unchanged, so it keeps
        // whatever value it had before.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) return@addOnCompleteListener
            pushId = task.result
        }
    }
}
