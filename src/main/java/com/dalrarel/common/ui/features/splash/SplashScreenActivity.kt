/*
 * Full-screen activity that hosts the splash navigation container. attachBaseContext wraps the
 * base context with the language resource manager, whose string repository comes from the service
 * locator, so the activity's resources go through that wrapper. onCreate hides the system bars in
 * sticky immersive mode. A result with request code 2345 restarts biometric validation on the
 * current SplashFragment. A restart opens a new instance of this activity through
 * createDestination and finishes the current one.
 */
package com.dalrarel.common.ui.features.splash

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.ActivityNavigator
import com.dalrarel.common.domain.core.languages.LanguageResourcesManager
import com.dalrarel.common.persistence.api.languagestring.ILanguageStringRepo
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.extension.createDestination
import com.dalrarel.common.ui.core.extension.navigateAndFinish
import com.dalrarel.common.ui.core.platform.SupportActivity
import com.dalrarel.common.ui.databinding.SplashScreenActivityBinding
import com.dalrarel.common.utils.ServiceLocator

class SplashScreenActivity : SupportActivity<SplashScreenActivityBinding>() {

    override val bindingInflater: (LayoutInflater) -> SplashScreenActivityBinding =
        SplashScreenActivityBinding::inflate

    override fun navHostId(): Int {
        return R.id.splashNavHostContainer
    }

    override fun navigateAndFinishIfWasRestarted() {
        // Builds a destination for this same class, so the restart opens a new instance of this
        // activity and closes the old one.
        navigateAndFinish(this, createDestination(this))
    }

    /**
     * Runs before onCreate, so the wrapped context is in place before any resource lookup; the
     * locator key is the repo's KClass string form and must match the key the repo was registered
     * under.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(
            LanguageResourcesManager.getInstance(ServiceLocator.get(ILanguageStringRepo::class.toString())).wrapContext(newBase)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sticky immersive mode lets a swipe show the bars briefly before they hide again, and the
        // layout flags keep the content from resizing while they show.
        binding.imageBg.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_FULLSCREEN or
            View.SYSTEM_UI_FLAG_LOW_PROFILE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes only reach the base class.
        if (requestCode == 2345) {
            (getCurrentFragment() as SplashFragment?)?.apply {
                startBiometricValidation()
            }
        }
    }

    companion object {
        /**
         * Create a destination to navigate to.
         * Used while restarting this activity.
         *
         * @param activity the [Activity] to navigate from.
         * @returns instance of [ActivityNavigator.Destination]
         */
        @JvmStatic
        fun createDestination(
            activity: Activity
        ): ActivityNavigator.Destination {
            // Delegates to the shared extension, pinning the target class to this activity.
            return createDestination(activity, SplashScreenActivity::class.java)
        }
    }
}
