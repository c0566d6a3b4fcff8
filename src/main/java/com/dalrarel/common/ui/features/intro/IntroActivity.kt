/*
 * Hosts the intro screen's navigation graph inside a view-bound activity whose base context is
 * wrapped for localized language resources before creation. After creation it colors the status
 * bar and reloads the theme, and when restart handling is triggered it sends the user to the
 * splash screen and finishes itself.
 */
package com.dalrarel.common.ui.features.intro

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.navigation.ActivityNavigator
import com.dalrarel.common.domain.core.languages.LanguageResourcesManager
import com.dalrarel.common.persistence.api.languagestring.ILanguageStringRepo
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.extension.createDestination
import com.dalrarel.common.ui.core.extension.navigateAndFinish
import com.dalrarel.common.ui.core.helpers.ThemeHelper
import com.dalrarel.common.ui.core.platform.SupportActivity
import com.dalrarel.common.ui.databinding.IntroActivityBinding
import com.dalrarel.common.ui.features.splash.SplashScreenActivity
import com.dalrarel.common.utils.ServiceLocator
import kotlin.jvm.JvmStatic

class IntroActivity: SupportActivity<IntroActivityBinding>() {
    override val bindingInflater: (LayoutInflater) -> IntroActivityBinding = IntroActivityBinding::inflate

    companion object {
        /**
         * Builds a navigation destination aimed at this activity class, so other screens can reach
         * it without touching its constructor.
         */
        @JvmStatic
        fun createDestination(activity: Activity): ActivityNavigator.Destination =
            createDestination(activity, IntroActivity::class.java)
    }

    override fun navHostId() = R.id.introNavHostContainer
    override fun navigateAndFinishIfWasRestarted() {
        Log.i("LOG1257", "navigateAndFinishIfWasRestarted android.intent.action.MAIN")
        navigateAndFinish(this, SplashScreenActivity.createDestination(this))
    }

    override fun attachBaseContext(newBase: Context) {
        // The repository is looked up by the string form of its KClass, and the cast fails if the
        // registered object is not an ILanguageStringRepo.
        super.attachBaseContext(
            LanguageResourcesManager.getInstance(
                ServiceLocator.get(ILanguageStringRepo::class.toString()) as ILanguageStringRepo
            ).wrapContext(newBase)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The color is resolved from this activity, whose context was already wrapped in
        // attachBaseContext.
        window.statusBarColor = ContextCompat.getColor(this, R.color.colorAppSurface)
        ThemeHelper().reloadTheme(null, this)
    }
}
