/*
 * Runs the start-up screen: it loads the app configuration, then the stored session, and picks the
 * next screen from the results. The configuration observer can show a forced-update dialog or open
 * maintenance mode. Otherwise, on success or on failure, it calls loadSession. The session result
 * observer then chains biometric validation, session refresh, legal-content review and navigation
 * to home or intro. Legal acceptances from the activity-scoped viewer model are fed back into
 * refreshSession, so the result observer can fire several times. For the end-user app alias, the
 * first result also triggers a version check, and every result copies a file opened through an
 * ACTION_VIEW intent.
 */
package com.dalrarel.common.ui.features.splash

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.domain.managers.configuration.AppConfigurationManager
import com.dalrarel.common.models.app.AppConfiguration
import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.models.enums.AppTypeEnum
import com.dalrarel.common.models.user.UserSession
import com.dalrarel.common.persistence.commons.exception.network.NetworkLegalException
import com.dalrarel.common.ui.R as Res
import com.dalrarel.common.ui.core.dialog.Dialogs
import com.dalrarel.common.ui.core.extension.createDestination
import com.dalrarel.common.ui.core.extension.fingerprintValidation
import com.dalrarel.common.ui.core.extension.navigate
import com.dalrarel.common.ui.core.extension.navigateAndFinish
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.databinding.SplashFragmentBinding
import com.dalrarel.common.ui.features.intro.IntroActivity
import com.dalrarel.common.ui.features.legal.LegalContentViewerModeEnum
import com.dalrarel.common.ui.features.legal.LegalContentViewerViewModel
import com.dalrarel.common.ui.features.legal.ParcelableLegalContent
import com.dalrarel.common.ui.viewmodels.configuration.AppConfigurationViewModel
import com.dalrarel.common.utils.ServiceLocator
import com.dalrarel.common.utils.versionToInt

class SplashFragment : SupportFragment<SplashFragmentBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> SplashFragmentBinding = SplashFragmentBinding::inflate

    /**
     * Scoped to the activity, so its state is shared with other fragments of the same activity. It
     * is lazy so requireActivity is only called once the fragment is attached.
     */
    private val appConfigurationViewModel: AppConfigurationViewModel by lazy {
        ViewModelProvider(requireActivity()).get(AppConfigurationViewModel::class.java)
    }

    /**
     * Scoped to this fragment alone, so its result and session values live as long as this
     * fragment instance.
     */
    private val viewModel: SplashScreenViewModel by lazy {
        ViewModelProvider(this).get(SplashScreenViewModel::class.java)
    }

    /**
     * Display name of the copied .gpx file, sent to home as the fileName extra. It is null until
     * an intent file is handled, and an empty string when the name was rejected.
     */
    private var fileName: String? = null

    /**
     * Activity-scoped, so an acceptance made in the legal viewer screen reaches the observer
     * registered in onCreate.
     */
    private val legalContentViewViewModel: LegalContentViewerViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LegalContentViewerViewModel::class.java)
    }

    /**
     * Keeps checkAppVersion to one call per fragment instance, because the result observer fires
     * for every session result.
     */
    private var isVersionChecked = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observed with the fragment as owner rather than the view lifecycle, so results are
        // handled from onCreate until onDestroy even without a view.
        viewModel.result.observe(this, Observer { result ->
            when (result) {
                // Requires session to hold a value whenever SESSION_FOUND is posted, because the
                // !! throws on null.
                SessionOperationResult.SESSION_FOUND -> onSessionFound(viewModel.session.value!!)
                SessionOperationResult.SESSION_REFRESH_SUCCESS -> onSessionRefreshSuccess()
                SessionOperationResult.SESSION_REFRESH_FAILED -> onSessionRefreshFailed()
                // The error's cause is cast to NetworkLegalException. If the error or its cause is
                // null, nothing is done for this result.
                SessionOperationResult.LEGAL_CONTENT_PENDING_REVIEW -> {
                    (viewModel.error.value as Exception?)?.cause?.let {
                        onLegalContentPendingReview(it as NetworkLegalException)
                    }
                }
                // After language strings sync, the session is loaded again, which can post another
                // result to this same observer.
                SessionOperationResult.LANGUAGE_STRINGS_SYNC_COMPLETED -> tryLoadSession()
                else -> onSessionNotFound()
            }

            // The service locator is keyed by the KClass string of the interface.
            val applicationAware = ServiceLocator.get(IApplicationAware::class.toString()) as IApplicationAware
            if (applicationAware.appAlias == AppTypeEnum.ENDUSER.value) {
                if (!isVersionChecked) {
                    checkAppVersion()
                }
                // Runs on every result, so the intent file can be copied more than once before the
                // splash navigates away.
                onProcessOpenWithIntent(requireActivity().intent)
            }
        })

        // Only an acceptance is acted on: the accepted ids are turned into strings and the session
        // refresh is retried with them.
        legalContentViewViewModel.state.observe(this, { state ->
            when (state) {
                is LegalContentViewerViewModel.LegalContentViewerState.LegalContentAcceptedState -> {
                    viewModel.refreshSession(state.ids.map { it.toString() })
                }
                else -> {}
            }
        })

        // A null state is ignored. Each non-null state leads to exactly one of the three handlers.
        appConfigurationViewModel.loadConfigurationState.observe(this, { state ->
            if (state != null) {
                when (state) {
                    is AppConfigurationViewModel.LoadConfigurationState.LoadSuccessfullyState -> {
                        onLoadConfigurationSuccess(state.appConfiguration)
                    }
                    is AppConfigurationViewModel.LoadConfigurationState.LoadErrorState -> {
                        onLoadConfigurationFail(state.ex)
                    }
                    is AppConfigurationViewModel.LoadConfigurationState.LoadMaintenanceState -> {
                        onMaintenanceMode()
                    }
                }
            }
        })

        // Starts the chain. Every later step, including the session load, is triggered from the
        // observers registered above.
        loadAppConfiguration()
    }

    /**
     * These companion values are process-wide: they outlive this fragment and are shared with any
     * code that reads them.
     */
    companion object{
        const val PREFS_APP_VERSION = "app_version"
        const val PREFS_NAME = "APP"
        /**
         * Set when the changelog opens. While true, onSessionRefreshSuccess does not navigate to
         * home. Nothing in this class resets it.
         */
        var isChangelogActive = false
        /**
         * Copied from the loaded configuration on success. It keeps its previous value when
         * loading fails.
         */
        var isSOP2UpdateAvailable = false
    }

    /**
     * Copies a .gpx file opened with ACTION_VIEW into app-private storage under its display name.
     * The name is later passed to home.
     */
    private fun onProcessOpenWithIntent(intent: Intent?) {
        // Only an ACTION_VIEW intent with a data URI is handled. Any other intent leaves fileName
        // untouched.
        if (intent != null) {
            if (intent.action == Intent.ACTION_VIEW) {
                if (intent.data != null) {
                    val uri = intent.data

                    // The whole stream is read into one string before the name is looked up. A
                    // null stream skips the copy entirely.
                    requireActivity().contentResolver.openInputStream(uri!!)?.use { stream ->
                        stream.bufferedReader().use { reader ->
                            val file = reader.readText()

                            // The content resolver is queried for the display name, because the
                            // URI itself may not carry a file name.
                            intent.data?.let { returnUri ->
                                requireActivity().contentResolver.query(returnUri, null, null, null, null)
                            }?.use{
                                val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME) // File Name
                                it.moveToFirst()
                                val fileName = it.getString(nameIndex)
                                // Only a .gpx name is taken, as the route import takes it, so no
                                // other file of the app is replaced. Any other or a null display
                                // name is stored as an empty string and nothing is written.
                                this.fileName = fileName?.takeIf { name -> name.endsWith(".gpx") } ?: ""

                                // MODE_PRIVATE replaces an earlier copy with the same name. The
                                // text is written back as UTF-8 bytes.
                                if (this.fileName != "") context?.openFileOutput(this.fileName, Context.MODE_PRIVATE).use {
                                    it?.write(file.toByteArray())
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * On the first run, only the current version is stored. Later, the changelog opens when the
     * current version is higher than the stored one. That branch does not update the stored value;
     * the changelog screen does.
     */
    private fun checkAppVersion() {
        // Set first, so the observer's guard blocks repeat calls even if the preference handling
        // below returns early.
        isVersionChecked = true
        val applicationAware = ServiceLocator.get(IApplicationAware::class.toString()) as IApplicationAware
        requireActivity().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)?.let { prefs ->
            val savedVersion = prefs.getString(PREFS_APP_VERSION, "")
            Log.d("SplashFragment", "APP VERSION - current: " + applicationAware.appVersionName + "  || saved: " + savedVersion)
            Log.d("SplashFragment", "Navigate changelog")
            // Example: with nothing stored and the current version "1.2.0", "1.2.0" is saved and
            // no changelog is shown.
            if (savedVersion.isNullOrEmpty()) {
                val editor = prefs.edit()
                editor.putString(PREFS_APP_VERSION, applicationAware.appVersionName).apply()
            } else if (versionToInt(applicationAware.appVersionName) > versionToInt(savedVersion)
            ) {
                Log.d("SplashFragment", "APP VERSION - Needs show Changelog")
                // Set before navigating, so a session refresh finishing afterwards does not also
                // send the user to home.
                isChangelogActive = true
                navigate(requireActivity().createDestination("dalrarel.app.CHANGELOG_ACTION"))
            }
        }
    }

    /**
     * Biometry is skipped when preferences are missing or biometry is disabled. Both cases go to
     * onBiometricNotAvailable, which refreshes the session directly.
     */
    fun startBiometricValidation() {
        val preferences = viewModel.preferences.value

        if (preferences != null) {
            if (preferences.biometryEnabled) {
                // Of the five callbacks, success and not-available refresh the session. Fail,
                // cancel and error send the user to intro and finish.
                requireActivity().fingerprintValidation(
                    ::onBiometricValidationSuccess,
                    ::onBiometricValidationFail,
                    ::onBiometricNotAvailable,
                    ::onBiometricCanceled,
                    ::onBiometricError
                )
            } else {
                onBiometricNotAvailable()
            }
        } else {
            onBiometricNotAvailable()
        }
    }

    private fun tryLoadSession() {
        viewModel.loadSession()
    }

    private fun onSessionFound(session: UserSession) {
        // The session argument is not read. Finding a session only starts the biometric gate.
        startBiometricValidation()
    }

    private fun onSessionNotFound() {
        Log.d("SplashFragment", "Navigate onSessionNotFound")
        navigateAndFinish(IntroActivity.createDestination(requireActivity()))
    }

    private fun onBiometricValidationSuccess() {
        viewModel.refreshSession()
    }

    private fun onBiometricValidationFail() {
        Log.d("SplashFragment", "Navigate onBiometricValidationFail")
        navigateAndFinish(IntroActivity.createDestination(requireActivity()))
    }

    private fun onBiometricCanceled() {
        Log.d("SplashFragment", "Navigate onBiometricCanceled")
        navigateAndFinish(IntroActivity.createDestination(requireActivity()))
    }

    /**
     * Treated like a successful validation, so a device without biometrics still reaches the
     * session refresh.
     */
    private fun onBiometricNotAvailable() {
        viewModel.refreshSession()
    }

    private fun onBiometricError(errorCode: Int, errString: CharSequence) {
        Log.d("SplashFragment", "Navigate onBiometricError")
        navigateAndFinish(IntroActivity.createDestination(requireActivity()))
    }

    private fun onSessionRefreshSuccess() {
        Log.d("SplashFragment", "Navigate onSessionRefreshSuccess")
        // While the changelog is active, this result causes no navigation.
        if(!isChangelogActive) {
            val bundble = Bundle()
            // The fileName extra can be null (no file handled) or empty (name rejected).
            bundble.putString("fileName", fileName)
            navigateAndFinish(requireActivity().createDestination("dalrarel.app.HOME_ACTION", bundble))
        }
    }

    private fun onSessionRefreshFailed() {
        Log.d("SplashFragment", "Navigate onSessionRefreshFailed")
        // A failed refresh still goes to home, but without the fileName extra.
        navigateAndFinish(requireActivity().createDestination("dalrarel.app.HOME_ACTION"))
    }

    private fun onLegalContentPendingReview(ex: NetworkLegalException) {
        Log.d("SplashFragment", "Navigate onLegalContentPendingReview")
        // Each legal content in the exception is turned into a parcelable id, title and
        // description for the navigation arguments.
        navigate(SplashFragmentDirections.actionGlobalLegalContentViewerFragment(
            LegalContentViewerModeEnum.MANUAL,
            true,
            ex.contents.map { ParcelableLegalContent(it.id, it.title, it.description) }.toTypedArray()
        ))
    }

    private fun loadAppConfiguration() {
        appConfigurationViewModel.loadAppConfiguration()
    }

    private fun onLoadConfigurationSuccess(appConfiguration: AppConfiguration) {
        // Stored before the force-update branch, so it is set on both paths.
        isSOP2UpdateAvailable = appConfiguration.versionConfiguration.isSOP2UpdateAvailable
        if (appConfiguration.versionConfiguration.forceUpdate) {
            // A null update description is shown as an empty message.
            onForceUpdated(appConfiguration.versionConfiguration.updateDescription ?: "")
        } else {
            onNoForceUpdated(appConfiguration)
        }
    }

    private fun onLoadConfigurationFail(ex: Exception) {
        // A configuration failure does not block start-up. The activity minimum distance and speed
        // keep whatever AppConfigurationManager already holds.
        tryLoadSession()
    }

    private fun onNoForceUpdated(appConfiguration: AppConfiguration) {
        val activity = appConfiguration.activityConfiguration
        // The global activity defaults are set before the session loads, so later screens see
        // them.
        AppConfigurationManager.defaultActivityMinDistance = activity.minDistance
        AppConfigurationManager.defaultActivityMinSpeed = activity.minSpeed
        tryLoadSession()
    }

    private fun onForceUpdated(updateMessage: String) {
        // The dialog has only a positive action, and the session is never loaded on this path, so
        // the splash stays until the user leaves for the store.
        Dialogs.showDialogButtonPositive(
            context = requireActivity(),
            message = updateMessage,
            positiveText = requireContext().getTranslation(Res.id.alert_force_update_accept_text),
            onPositive = {
                val applicationAware = ServiceLocator.get(IApplicationAware::class.toString()) as IApplicationAware
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    // The store page opens in its own task, with the task reset and the top
                    // cleared.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    data = Uri.parse("https://play.google.com/store/apps/details?id=" + applicationAware.applicationId)
                }
                startActivity(intent)
            }
        )
    }

    private fun onMaintenanceMode(){
        Log.d("SplashFragment", "Navigate onMaintenanceMode")
        // The session is not loaded in maintenance mode, so no home or intro navigation follows.
        navigate(SplashFragmentDirections.actionGlobalMaintenanceModeFragment())
    }

}
