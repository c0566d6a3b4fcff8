/*
 * Hosts the main navigation graph with a bottom bar and ties the e-bike, heart-rate, location and
 * activity-recording machinery to this screen's lifecycle. onCreate draws edge to edge, registers
 * the Bluetooth, GPS-provider, screen on/off and network receivers, starts the reconnect managers
 * and subscribes to view-model LiveData streams. Those streams react to bike connection,
 * diagnosis, location, recording state and sync results, mostly by sending bike commands or
 * syncing the object. onResume re-checks the location permission, resumes a Play update and
 * restarts GPS quality checks while a recording is active; onStop cancels them. onDestroy either
 * keeps everything alive for an ongoing recording or tears it all down, and queues a worker to
 * disconnect a bike that is still connected.
 */
package com.dalrarel.sbs.ui.features.main

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActivityNavigator
import androidx.navigation.ui.setupWithNavController
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.dalrarel.common.android.permissions.PermissionsManager
import com.dalrarel.common.android.permissions.IPermissionFineLocationListener
import com.dalrarel.common.domain.core.actions.connect.ConnectHelper
import com.dalrarel.common.domain.core.extension.command
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.domain.core.extension.observeOnce
import com.dalrarel.common.models.enums.BleDeviceTypeEnum
import com.dalrarel.common.models.objects.ConnectionState
import com.dalrarel.common.models.objects.ObjectInstance
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.user.UserSession
import com.dalrarel.common.persistence.api.languagestring.ILanguageStringRepo
import com.dalrarel.common.persistence.sharedpreferences.SharedPreferencesHelper
import com.dalrarel.common.ui.core.dialog.Dialogs
import com.dalrarel.common.ui.core.extension.createDestination
import com.dalrarel.common.ui.core.extension.isNightMode
import com.dalrarel.common.ui.core.extension.navController
import com.dalrarel.common.ui.core.extension.navigateAndFinish
import com.dalrarel.common.ui.core.extension.primaryColor
import com.dalrarel.common.ui.core.extension.snackError
import com.dalrarel.common.ui.core.helpers.ThemeHelper
import com.dalrarel.common.ui.core.platform.SupportActivity
import com.dalrarel.common.ui.features.intro.IntroActivity
import com.dalrarel.common.ui.features.splash.SplashScreenActivity
import com.dalrarel.common.ui.viewmodels.ebike.EbikeConnectionViewModel
import com.dalrarel.common.ui.viewmodels.ebike.EbikeDataViewModel
import com.dalrarel.common.ui.viewmodels.user.UserSessionGlobalViewModel
import com.dalrarel.common.utils.ServiceLocator
import com.dalrarel.common.domain.core.languages.LanguageResourcesManager
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.MainActivityBinding
import com.dalrarel.sbs.managers.AppBackgroundStateManager
import com.dalrarel.sbs.managers.LocationServiceManager
import com.dalrarel.sbs.managers.activity.ActivityManager
import com.dalrarel.sbs.managers.gps.GpsQaChecker
import com.dalrarel.sbs.managers.gps.GpsQaConf
import com.dalrarel.sbs.managers.heartRate.HeartRateManager
import com.dalrarel.sbs.managers.rating.RatingManager
import com.dalrarel.sbs.managers.reconnect.EbikeReconnectManager
import com.dalrarel.sbs.managers.reconnect.HeartRateReconnectManager
import com.dalrarel.sbs.models.activity.ActivityState
import com.dalrarel.sbs.models.kine.KmPacesData
import com.dalrarel.sbs.models.location.NewLocation
import com.dalrarel.sbs.receivers.BLEBroadcastReceiver
import com.dalrarel.sbs.receivers.GPSBroadcastReceiver
import com.dalrarel.sbs.receivers.ScreenOnOffBroadcastReceiver
import com.dalrarel.sbs.receivers.network.IConnectivityListener
import com.dalrarel.sbs.receivers.network.NetworkMonitoringUtil
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.core.extension.updateIfNecessary
import com.dalrarel.sbs.ui.features.main.common.RatingDialogHelper
import com.dalrarel.sbs.ui.features.main.monitor.MonitorFragmentDirections
import com.dalrarel.sbs.ui.features.main.routes.create.CreateRouteFragmentDirections
import com.dalrarel.sbs.ui.features.main.profile.PendingActivitiesState
import com.dalrarel.sbs.ui.features.main.profile.ClosedSessionViewModel
import com.dalrarel.sbs.ui.viewmodels.activity.ActivityStateViewModel
import com.dalrarel.sbs.ui.viewmodels.activity.ActivitySyncState
import com.dalrarel.sbs.ui.viewmodels.activity.ActivitySyncStateViewModel
import com.dalrarel.sbs.ui.viewmodels.autoassist.AutoAssistViewModel
import com.dalrarel.sbs.ui.viewmodels.ebike.MyObjectsViewModel
import com.dalrarel.sbs.ui.viewmodels.hr.HrViewModel
import com.dalrarel.sbs.ui.viewmodels.kine.KineViewModel
import com.dalrarel.sbs.ui.viewmodels.location.NewLocationViewModel
import com.dalrarel.sbs.worker.DisconnectBikeWork
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class MainActivity : SupportActivity<MainActivityBinding>(), IPermissionFineLocationListener {

	/**
	 * Request code passed to startUpdateFlowForResult for flexible Play updates; onActivityResult
	 * has no branch for it, so those results only reach the base class and the forwarding to child
	 * fragments.
	 */
	private val REQUEST_CODE = 100

	/**
	 * Members here are static, so they are shared by every instance of the activity and survive
	 * its recreation.
	 */
	companion object {
		@JvmStatic
		fun createDestination(activity: Activity): ActivityNavigator.Destination =
			activity.createDestination(MainActivity::class.java)

		var userSession: UserSession? = null
		const val NOTIFICATION_ACTION_ID_KEY = "action"
		/**
		 * These two upgrade-alert flags outlast a single activity instance; this class only resets
		 * them, both to false, in the teardown branch of onDestroy.
		 */
		var isUpgradeAlertShowing: Boolean = false
		var hasUpgradeAlertShown: Boolean = false
		/**
		 * Preferences file and key that the CONNECTED_VALIDATED branch sets to true;
		 * isNotifyUserToUpdateFirmwareNeeded reads the key, with false when it was never written.
		 */
		const val PREFS_NAME = "APP"
		const val PREFS_APP_NOTIFY_UPDATE_FIRMWARE_NEEDED = "update_firmware_needed"
		/**
		 * Matched in onActivityResult, where RESULT_OK leads to onSoftUpdateSuccessfully and any
		 * other result code leads to onSoftUpdateFail.
		 */
		private const val REQUEST_SOFT_UPDATE_CODE = 5647
	}

	/**
	 * Each view model is created on first use from a provider scoped to this activity, so it
	 * outlives configuration changes, and any caller using this activity as owner gets the same
	 * instance.
	 */
	private val userSessionViewModel: UserSessionGlobalViewModel by lazy {
		ViewModelProvider(this).get(UserSessionGlobalViewModel::class.java)
	}

	private val autoAssistViewModel: AutoAssistViewModel by lazy {
		ViewModelProvider(this)[AutoAssistViewModel::class.java]
	}

	private val ebikeConnectionViewModel: EbikeConnectionViewModel by lazy {
		ViewModelProvider(this)[EbikeConnectionViewModel::class.java]
	}

	private val ebikeDataViewModel: EbikeDataViewModel by lazy {
		ViewModelProvider(this)[EbikeDataViewModel::class.java]
	}

	private val kineViewModel: KineViewModel by lazy {
		ViewModelProvider(this)[KineViewModel::class.java]
	}

	private val activitySyncStateViewModel: ActivitySyncStateViewModel by lazy {
		ViewModelProvider(this)[ActivitySyncStateViewModel::class.java]
	}

	private val mainViewModel: MainViewModel by lazy {
		ViewModelProvider(this)[MainViewModel::class.java]
	}

	private val activityStateViewModel: ActivityStateViewModel by lazy {
		ViewModelProvider(this)[ActivityStateViewModel::class.java]
	}

	private val hrViewModel: HrViewModel by lazy {
		ViewModelProvider(this)[HrViewModel::class.java]
	}

	private val closedSessionViewModel: ClosedSessionViewModel by lazy {
		ViewModelProvider(this)[ClosedSessionViewModel::class.java]
	}


	/**
	 * Filled by registerBroadcastReceivers; unregisterBroadcastReceivers skips any that are still
	 * null.
	 */
	private var bleBroadcastReceiver: BLEBroadcastReceiver? = null
	private var locationBroadcastReceiver: GPSBroadcastReceiver? = null
	private var screenOnOffReceiver: ScreenOnOffBroadcastReceiver? = null
	private var mNetworkMonitoringUtil: NetworkMonitoringUtil? = null

	private var deniedFineLocationPermanentlyDialog: AlertDialog? = null

	/**
	 * Holds the no-internet snackbar while it is shown; hideSnackBarConnectivity dismisses it and
	 * sets it back to null.
	 */
	var snackBarConnectivity: Snackbar? = null


	override val bindingInflater: (LayoutInflater) -> MainActivityBinding = MainActivityBindingInflate@{
		MainActivityBinding.inflate(it)
	}

	/**
	 * Sends the user to the splash screen and finishes this activity.
	 */
	override fun navigateAndFinishIfWasRestarted() {
		navigateAndFinish(SplashScreenActivity.createDestination(this))
	}

	/**
	 * Wraps the incoming context so text comes from the language repository registered in
	 * ServiceLocator under the class's toString key.
	 */
	override fun attachBaseContext(newBase: Context) {
		val override = Configuration(newBase.resources?.configuration)
		// Forcing the font scale to 1.0 stops the system font size setting from enlarging text in
		// this activity; the override is applied before super.attachBaseContext, ahead of any
		// resource access.
		override.fontScale = 1.0f

		applyOverrideConfiguration(override)
		super.attachBaseContext(
			LanguageResourcesManager
				.getInstance(
					ServiceLocator.get(
						ILanguageStringRepo::class.toString()
					) as ILanguageStringRepo
				)
				.wrapContext(newBase)
		)
	}

	override fun navHostId(): Int = R.id.mainNavHostContainer

	override fun onCreate(savedInstanceState: Bundle?) {
		// The window draws behind the system bars, so the insets listener below has to pad the
		// layout itself; the status bar setup runs before super.onCreate as well.
		WindowCompat.setDecorFitsSystemWindows(window, false)

		setStatusBarColor()
		super.onCreate(savedInstanceState)
		val activity = this

		// Left, right and bottom system-bar insets become root padding; for example, a 48 px
		// navigation bar gives 48 px of bottom padding. Top padding depends on the destination and
		// goes through updateTopPadding. Returning CONSUMED stops the insets from being dispatched
		// to child views.
		ViewCompat.setOnApplyWindowInsetsListener(binding.mainActivityLayout) { v, insets ->
			val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
			v.updatePadding(
				left = systemBarInsets.left,
				right = systemBarInsets.right,
				bottom = systemBarInsets.bottom
			)

			navController(navHostId())?.let {
				activity.updateTopPadding(destinationId = it.currentDestination?.id)
			}

			WindowInsetsCompat.CONSUMED
		}

		Log.d("VMM :: ${this.javaClass.simpleName} => ", "MAIN LOAD Activity STATE = " + activityStateViewModel.activityStateData.value?.state?.name)

		// The load result arrives through sessionStateLiveData, which observeLiveData subscribes
		// to.
		userSessionViewModel.load()

		// When the activity is already finishing, none of the setup below runs: no receivers,
		// managers or observers are started. The notification and bundle handling after this block
		// still run.
		if (!isFinishing) {
			ThemeHelper().loadCurrentTheme(activity)
			setBottomNavigationItemColor()

			registerBroadcastReceivers()
			observeLiveData()

			// These managers are started on every creation; the teardown branch of onDestroy stops
			// them, and EbikeReconnectManager is also stopped once a bike is validated.
			HeartRateManager.start()
			EbikeReconnectManager.start()
			HeartRateReconnectManager.start()

			// Bottom navigation setup
			navController(navHostId())?.let { navController ->
				binding.bottomNavigation.setupWithNavController(navController)
				// setupWithNavController links menu items to destinations; the listener below
				// decides when the bar is shown and whether its activity actions are on.
				binding.bottomNavigation.run {
					navController.addOnDestinationChangedListener { _, destination, _ ->
						when (destination.id) {
							// Top-level tab screens show the bar with activity actions off. The
							// monitor screen shows it with actions on and asks for fine location
							// first. Every other destination hides the bar.
							R.id.homeFragment,
							R.id.homeBikesFragment,
							R.id.homeAddBikeFragment,
							R.id.routesListFragment,
							R.id.youFragment,
							R.id.newsFragment,
							->
							{
								visibility = View.VISIBLE
								enabledActivityActions = false
							}
							R.id.monitorFragment -> {
								// Fine location is checked on every arrival at the monitor screen,
								// with this activity acting as both host and result listener.
								PermissionsManager.permissionFineLocation
									.checkPermissionAndRequestIfNotGranted(this@MainActivity, activity)

								visibility = View.VISIBLE
								enabledActivityActions = true
							}
							else -> {
								visibility = View.GONE
								enabledActivityActions = false
							}
						}
						// Top padding is recomputed on every destination change because the home
						// bikes screen is laid out without a status-bar gap.
						activity.updateTopPadding(destinationId = destination.id)

					}
				}
			}

			checkUpdateInAppGooglePlay()
			// If the connection view model already holds a device address, the app tries to
			// reconnect to that MAC as an e-bike; an empty address skips the attempt.
			ebikeConnectionViewModel.ebikeConnectionData.value?.run {
				if (deviceAddress.isNotEmpty())
					ConnectHelper
						.findAndConnectWithMac(this@MainActivity, BleDeviceTypeEnum.EBIKE, deviceAddress)

			}

			removeAssistPercentageInSharePreferences()

			// The outcome is reported through pendingActivitiesState, which observeLiveData logs
			// and turns into a toast on success.
			closedSessionViewModel.tryToSyncActivities()
		}

		// The notification action is read on every creation and again in onNewIntent; the fileName
		// extra is only read here.
		checkActionFromNotification(intent)

		manageBundleArgs(intent)

	}

	/**
	 * A null destination leaves the padding unchanged. The home bikes screen gets 0 top padding so
	 * it draws under the status bar; any other screen gets the current status-bar inset. If the
	 * decor view has no root insets yet, nothing changes.
	 */
	private fun updateTopPadding(destinationId: Int?) {
		destinationId?.let {
			if (it == R.id.homeBikesFragment) {
				binding.mainNavHostContainer.updatePadding(top = 0)
			} else {
				window.decorView.rootWindowInsets?.let {
					binding.mainNavHostContainer.updatePadding(top = it.systemWindowInsetTop)
				}
			}
		}
	}



	private fun setBottomNavigationItemColor() {
		// ColorStateList takes the first state set that matches, so the empty default set must
		// stay last. Checked and pressed items use the primary color; for example, an item that is
		// neither checked nor pressed falls through to the inactive navbar color.
		val states = arrayOf(
			intArrayOf(android.R.attr.state_checked), // checked
			intArrayOf(android.R.attr.state_pressed), // pressed
			intArrayOf()                  // default
		)
		val colors = intArrayOf(
			primaryColor,
			primaryColor,
			ContextCompat.getColor(this, com.dalrarel.common.ui.R.color.item_navbar_color_inactive)
		)
		val colorStateList = ColorStateList(states, colors)

		binding.bottomNavigation.run {
			itemIconTintList = colorStateList
			itemTextColor = colorStateList
		}
	}

	/**
	 * Clearing the translucent flag and enabling system bar backgrounds lets statusBarColor take
	 * effect. On API 30 and up, the insets controller sets or clears only the light-status-bar
	 * appearance, depending on night mode. Below that, only the legacy flags apply, and they
	 * include the light-status-bar flag whatever the theme.
	 */
	private fun setStatusBarColor() {
		with(window) {
			clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
			addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

			decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
				View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
				View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
			statusBarColor = ContextCompat.getColor(this@MainActivity, com.dalrarel.common.ui.R.color.colorAppSurface)

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				decorView.windowInsetsController?.setSystemBarsAppearance(
					if (isNightMode()) 0 else WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
					WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
				)
			}
		}
	}

	/**
	 * Only a non-empty "fileName" extra does anything: it opens the create-route screen through
	 * the global action with that name. A missing intent, missing extras, or a null or empty name
	 * returns silently.
	 */
	private fun manageBundleArgs(intent: Intent?) {
		intent ?: return
		val bundle = intent.extras ?: return
		val fileName = bundle.getString("fileName", null)
		if (fileName.isNullOrEmpty()) return
		navController(navHostId())?.let {
			val action = CreateRouteFragmentDirections.actionGlobalCreateRouteFragment(fileName)
			it.navigate(action)

		}
	}

	/**
	 * A new update manager is created and stored in appUpdate on each call. If an update is
	 * available and flexible updates are allowed, the flexible flow starts with REQUEST_CODE;
	 * otherwise an update already downloaded is installed with completeUpdate. The try block only
	 * covers getting the info task and registering the listener, because the listener runs later,
	 * outside it.
	 */
	private fun checkUpdateInAppGooglePlay() {
		// Creates instance of the manager.
		appUpdate = AppUpdateManagerFactory.create(this)

		appUpdate?.run {
			try {
				val appUpdateInfoTask = appUpdateInfo ?: return

				// Checks that a flexible update is available and allowed.
				appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
					if (
						appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
						&& appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
					) {
						appUpdate?.startUpdateFlowForResult(
							// Pass the intent that is returned by 'getAppUpdateInfo()'.
							appUpdateInfo,
							AppUpdateType.FLEXIBLE,
							// The current activity making the update request.
							this@MainActivity,
							// Include a request code to later monitor this update request.
							REQUEST_CODE
						)
					} else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
						appUpdate?.completeUpdate()
					}
				}
			} catch (e: Exception) {
				FirebaseCrashlytics.getInstance().recordException(e)
			}

		}
	}

	/**
	 * Called from onResume, so each return to the screen re-checks the update. A flexible flow the
	 * app already started is reopened, and an update already downloaded is completed; any other
	 * state does nothing.
	 */
	private fun inProgressUpdateInAppGooglePlay() {
		// Creates instance of the manager.
		appUpdate = AppUpdateManagerFactory.create(this)

		appUpdate?.run {
			try {
				val appUpdateInfoTask = appUpdateInfo ?: return
				// Resumes an update that is already in progress.
				appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->
					if (
						appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
					) {
						appUpdate?.startUpdateFlowForResult(
							// Pass the intent that is returned by 'getAppUpdateInfo()'.
							appUpdateInfo,
							AppUpdateType.FLEXIBLE,
							// The current activity making the update request.
							this@MainActivity,
							// Include a request code to later monitor this update request.
							REQUEST_CODE
						)
					} else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
						appUpdate?.completeUpdate()
					}
				}
			} catch (e: Exception) {
				FirebaseCrashlytics.getInstance().recordException(e)
			}

		}
	}

	/**
	 * Replaced on every update check; pending success listeners read this field when they fire, so
	 * they act on the most recently created manager.
	 */
	private var appUpdate: AppUpdateManager? = null

	/**
	 * An intent delivered to the existing instance only has its notification action handled here.
	 */
	override fun onNewIntent(intent: Intent) {
		super.onNewIntent(intent)

		checkActionFromNotification(intent)
	}



	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// What a screen with screens of its own started through this activity (the profile's gallery and camera)
		// answers to that screen, which the base class passes over for its children
		supportFragmentManager.findFragmentById(R.id.mainNavHostContainer)?.childFragmentManager?.fragments
			?.filter { it.childFragmentManager.fragments.isNotEmpty() }?.forEach { it.onActivityResult(requestCode, resultCode, data) }
		// Both soft-update outcomes only log; other request codes are left to the base class and
		// the forwarding above.
		when (requestCode) {
			REQUEST_SOFT_UPDATE_CODE -> if (resultCode != Activity.RESULT_OK) onSoftUpdateFail() else onSoftUpdateSuccessfully()
		}
	}

	override fun onStop() {
		// The background-state manager is told about the stop before super.onStop. GPS quality
		// checks are cancelled only while a recording is playing, paused or auto-paused; onResume
		// starts them again in those same states.
		AppBackgroundStateManager.onStopMainActivity()
		if(ActivityManager.getRealTimeActivityState().state == ActivityState.PLAYING || ActivityManager.getRealTimeActivityState().state == ActivityState.PAUSED || ActivityManager.getRealTimeActivityState().state == ActivityState.AUTOPAUSED ){
			GpsQaChecker.cancelChecking()
		}
		super.onStop()
	}

	override fun onResume() {

		// The background-state manager is notified before super.onResume, in the opposite order to
		// onStop.
		AppBackgroundStateManager.onResumeMainActivity()

		super.onResume()
		this.inProgressUpdateInAppGooglePlay()
		this.hrViewModel.updateHrConnectionData()


		// While this dialog is showing, the permission request is skipped so the user is not
		// prompted again behind it.
		if (deniedFineLocationPermanentlyDialog != null && deniedFineLocationPermanentlyDialog!!.isShowing) {
			// Do nothing..
			// waiting to close dialog by user
		} else {
			PermissionsManager.permissionFineLocation
				.checkPermissionAndRequestIfNotGranted(this, this)
		}

		// During an active recording, GPS quality checking restarts with a default configuration,
		// and paused or auto-paused recordings also reload their paused data. With no recording
		// started, the app checks for an interrupted one. Any other state does nothing here.
		if(ActivityManager.getRealTimeActivityState().state == ActivityState.PLAYING || ActivityManager.getRealTimeActivityState().state == ActivityState.PAUSED || ActivityManager.getRealTimeActivityState().state == ActivityState.AUTOPAUSED ){
			GpsQaChecker.startChecking(GpsQaConf())
			if(ActivityManager.getRealTimeActivityState().state == ActivityState.PAUSED || ActivityManager.getRealTimeActivityState().state == ActivityState.AUTOPAUSED ) {
				ActivityManager.loadPausedData()
			}
		}else {
			if(ActivityManager.getRealTimeActivityState().state == ActivityState.NOT_STARTED) {
				ActivityManager.checkIfThereIsAnActivityInterrupted()
			}
		}

		// Re-checks connectivity on every resume, because onPause hides the snackbar; the check
		// can show it again.
		mNetworkMonitoringUtil?.checkNetworkState(this)


	}

	override fun onPause() {
		super.onPause()
		hideSnackBarConnectivity()
	}

	override fun deniedFineLocation(activity: Activity) {
		// Nothing to do here
	}

	/**
	 * Starts the location service with the application context so it is not bound to this
	 * activity. If location services are off, the GPS-disabled dialog is shown and no service is
	 * started.
	 */
	override fun grantedFineLocation(activity: Activity) {
		// check if GPS is enabled and start LocationService
		val isLocationOn: Boolean = PermissionsManager.permissionFineLocation.isLocationEnable(activity)
		if (isLocationOn) {
			LocationServiceManager.startServiceIfNotAlreadyRunning(DalrarelOneApp.INSTANCE.appContext)
		} else {
			Dialogs.showDialogLocationGPSNotEnabled(activity)

		}
	}

	override fun deniedFineLocationPermanently(activity: Activity) {
		// Nothing to do here
	}

	/**
	 * A still-connected bike gets a one-time DisconnectBikeWork request carrying its serial and
	 * MAC as input data, so the disconnect can run after the activity is gone. This check is
	 * independent of the recording state below, so it applies on every destroy with a connected
	 * bike.
	 */
	override fun onDestroy() {
		if (Ebike.connection.isConnected) {
			// Start DisconnectBikeWork worker when activity is closed.
			val serial = userSessionViewModel.objectInstanceSerial
			val mac = userSessionViewModel.macAddress
			val worker = OneTimeWorkRequest.Builder(DisconnectBikeWork::class.java)
				.setInputData(
					Data.Builder()
						.putString("serial", serial)
						.putString("macAddress", mac)
						.build()
				)
				.build()
			WorkManager.getInstance(this).enqueue(worker)
		}

		// While a recording is playing or paused, reconnect managers, receivers, the location
		// service and BLE connections are all kept alive so the recording goes on; receivers are
		// only released when the activity is being recreated, since the new one registers its own.
		// Only otherwise are they torn down and the upgrade-alert flags reset.
		if(ActivityManager.isPlaying() || ActivityManager.isPaused()) {
			if (isChangingConfigurations) unregisterBroadcastReceivers()
		}else { // Otherwise, if an activity is NOT stopped or paused or after a stopped or paused activity "sync" the activity, i can turn off heartrate
			EbikeReconnectManager.stop()
			HeartRateReconnectManager.stop()
			unregisterBroadcastReceivers()

			LocationServiceManager.stopService(DalrarelOneApp.INSTANCE.appContext)
			// Teardown resets the recording state, stops heart rate, disconnects every BLE
			// connection and cancels GPS checks; the upgrade-alert flags are cleared so a later
			// launch starts without them.
			ActivityManager.reset()
			HeartRateManager.stop()
			ConnectHelper.disconnectAll()
			GpsQaChecker.cancelChecking()
			hasUpgradeAlertShown = false
			isUpgradeAlertShowing = false
		}

		super.onDestroy()
	}

	/**
	 * Each request code is routed to the last listener of one PermissionsManager entry, and only
	 * the first grant result decides the outcome. An empty result array counts as a denial; for
	 * example, [] under 301 calls deniedBLE.
	 */
	override fun onRequestPermissionsResult(
		requestCode: Int,
		permissions: Array<String>,
		grantResults: IntArray
	) {
		when (requestCode) {
			301 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
				PermissionsManager.permissionBLE.lastListener?.grantedBLE()
			else
				PermissionsManager.permissionBLE.lastListener?.deniedBLE()
			// For fine location, a denial is split into permanent or ordinary by asking
			// PermissionsManager whether the permission was permanently denied.
			302 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
				PermissionsManager.permissionFineLocation.lastListener?.grantedFineLocation(this)
			else
				if (PermissionsManager.permissionFineLocation.checkIfHasDeniedPermissionPermanently(this))
					PermissionsManager.permissionFineLocation.lastListener?.deniedFineLocationPermanently(this)
				else
					PermissionsManager.permissionFineLocation.lastListener?.deniedFineLocation(this)
			303 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
				PermissionsManager.permissionStorage.lastListener?.grantedStorage()
			else
				PermissionsManager.permissionStorage.lastListener?.deniedStorage()
			304 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
				PermissionsManager.permissionReadPhoneState.lastListener?.grantedReadPhoneState()
			else
				PermissionsManager.permissionReadPhoneState.lastListener?.deniedReadPhoneState()
			305 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
				PermissionsManager.permissionBiometric.lastListener?.grantedBiometric()
			else
				PermissionsManager.permissionBiometric.lastListener?.deniedBiometric()
			306 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
				PermissionsManager.permissionCamera.lastListener?.grantedCamera()
			else
				PermissionsManager.permissionCamera.lastListener?.deniedCamera()

			// The notifications result is dispatched only on API 33 and up; on older devices this
			// code triggers no listener.
			420 ->
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
					if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
						PermissionsManager.permissionNotifications.lastListener?.grantedNotifications()
					else
						PermissionsManager.permissionNotifications.lastListener?.deniedNotifications()
				}
		}

		// super runs after the dispatch, so the app's listeners are called before the base class
		// sees the result.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
	}

	/**
	 * Sends the VIN read command. It is issued on CONNECTED_NOT_VALIDATED and on every battery
	 * update while the diagnosis has no data.
	 */
	private fun askForPartNumber() {
		Log.i("LOG1010", "asking for part number")
		Ebike.command().readVin()
	}

	/**
	 * Does nothing when the bike is not connected; otherwise the engine-maps state is updated
	 * before the read command for map 0 goes out.
	 */
	private fun askForEngineMaps() {
		Log.i("LOG1114", "Asking for motor maps from MainActivity after connected")
		if (Ebike.connection.isConnected) {
			// This is done to set the state to SENDING_MOTOR_MAPS
			Ebike.engineMapsConf.onSendingReadCommand()
			Ebike.command().readEngineMaps(0)
		}
	}

	@Throws(Exception::class)
	private fun sentTime() {
		// Sends the current epoch time in milliseconds; the declared exception lets callers handle
		// a failing command.
		Ebike.command().sendTime(System.currentTimeMillis())
	}

	/**
	 * When the action extra is present, its int value opens the monitor screen through the global
	 * action; getIntExtra returns -1 if the value cannot be read as an int.
	 */
	private fun checkActionFromNotification(intent: Intent?) {
		intent ?: return

		if (intent.hasExtra(NOTIFICATION_ACTION_ID_KEY)) {
			val actionId = intent.getIntExtra(NOTIFICATION_ACTION_ID_KEY, -1)
			navController(navHostId())?.let {
				val action =
					MonitorFragmentDirections.actionGlobalToMonitorFragment(actionId)
				it.navigate(action)
			}
		}
	}

	/**
	 * Runs the suspend session load in the given view model's scope, so it is cancelled when that
	 * view model is cleared rather than when this activity is destroyed.
	 */
	private fun tryLoadCurrentSession(viewModel: ViewModel): Job =
		viewModel.viewModelScope.launch { tryLoadCurrentSession() }

	/**
	 * Every observer here is bound to this activity's lifecycle, so updates stop after onStop and
	 * the observers are removed on destroy.
	 */
	private fun observeLiveData() {

		// The provider returns the same activity-scoped instance as the lazy property of the same
		// name.
		val ebikeConnectionViewModel =
			ViewModelProvider(this)[EbikeConnectionViewModel::class.java]

		ebikeConnectionViewModel.ebikeConnectionData.observe(this, { ebikeConnectionData ->
			Handler(Looper.getMainLooper()).post {
				when (ebikeConnectionData.connectionState) {
					// On an unvalidated connection, the VIN is requested and the assist levels are
					// loaded once, on the first motor data update after this point.
					ConnectionState.CONNECTED_NOT_VALIDATED -> {
						autoAssistViewModel.apply {
							askForPartNumber()
							// Loads instantly AA level data
							ebikeDataViewModel.motorData.observeOnce(this@MainActivity) {
								Log.d("DEBUG_ASSIST_LEVEL", "autoAssistViewModel.loadAssistLevelsData CALLED")
								loadAssistLevelsData()
							}
						}
					}

					ConnectionState.CONNECTED_VALIDATED -> {
						// A validated connection sets the firmware-update notice flag and stops
						// the bike reconnect manager.
						getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
							.edit()
							.apply {
								putBoolean(PREFS_APP_NOTIFY_UPDATE_FIRMWARE_NEEDED, true)
							}
							.apply()
						EbikeReconnectManager.stop()
					}
					ConnectionState.DISCONNECTED -> {
						// The diagnosis is reset on disconnect; the battery observer below keeps
						// asking for the part number whenever diagnosis has no data.
						Ebike.diagnosis.reset()
					}

					else -> {}
				}
			}
		})



		tryLoadCurrentSession(ebikeConnectionViewModel)

		val myObjectsViewModel = ViewModelProvider(this)[MyObjectsViewModel::class.java]
		myObjectsViewModel.syncState.observe(this, ObjectSyncStateChecker(myObjectsViewModel)::invoke)

		// Each change of the object list reloads the theme from the first object, or null for an
		// empty list, and hands the whole list to the reconnect manager.
		val observerMyObjects =
			Observer<List<ObjectInstance>> {
				val themeHelper = ThemeHelper()
				themeHelper.reloadTheme(it.firstOrNull(), this)
				EbikeReconnectManager.reconnectOnStart(it)
			}

		myObjectsViewModel.myObjectsLiveData.observe(this, observerMyObjects)

		ebikeDataViewModel.battPrimaryData.observe(this) {
			// Every battery update repeats the VIN request until diagnosis data exists.
			if (!Ebike.diagnosis.hasData())
				askForPartNumber()
		}

		ebikeDataViewModel.diagnosisData.observe(this) {
			// A valid diagnosis without a protocol triggers the protocol-version load, whose
			// observer below syncs the object; an invalid diagnosis marks the VIN as invalid
			// instead.
			if (it.isValid) {
				if (it.protocol == null) {
					mainViewModel.loadProtocolVersion()
				}
			} else {
				Ebike.objectModel.notifyVinInvalid()
			}
		}

		ebikeDataViewModel.ebmStatusData.observe(this) {
			val diagnosisData = Ebike.diagnosis.diagnosisData
			// Error codes are published only when the stored diagnosis exists and is valid, tagged
			// with its VIN.
			if (diagnosisData != null && diagnosisData.isValid) {
				Log.d(
					"VMM :: ${this.javaClass.simpleName} => ",
					"send error codes from ebikeDataViewModel.getEbmStatusData"
				)
				myObjectsViewModel.publishErrorCodesStatus(
					applicationContext,
					diagnosisData.vinNumber,
					it,
					diagnosisData
				)
			}
		}

		myObjectsViewModel.notifyFirmwareNeedsUpdate.observe(this) { result ->
			if (result.isSuccess) {
				Dialogs.showDialogButtonPositive(
					this@MainActivity,
					getTranslation(R.id.alert_firmware_needs_to_be_updated_title_text),
					getTranslation(R.id.alert_firmware_needs_to_be_updated_message_text),
					getTranslation(R.id.alert_firmware_needs_to_be_updated_button_text)
				) {}
			}
		}

		mainViewModel.protocolVersion.observe(this) {
			val diagnosisData = Ebike.diagnosis.diagnosisData

			// Here i sync the object, because part Number has been obtained (if not, cant sync)

			if (diagnosisData != null) {
				if (diagnosisData.isValid) {
					Log.d(
						"VMM :: ${this.javaClass.simpleName} => ",
						"Sync object after getting protocol version"
					)
					myObjectsViewModel.syncObject(
						diagnosisData.vinNumber,
						Ebike.connection.connectionData.deviceAddress,
						NewLocation.locationData?.latitude,
						NewLocation.locationData?.longitude,
						NewLocation.locationData?.time?.let { Date(it) }
					)
				}
			}
		}

		val newLocationViewModel = ViewModelProvider(this)[NewLocationViewModel::class.java]

		// The first location after connecting triggers a sync only when the bike is connected, the
		// diagnosis is valid, the object is known by that VIN and it has no last position date
		// yet.
		newLocationViewModel.getFirstLocationAfterConnectionData().observe(this) {
			if (Ebike.connection.isConnected) {
				// Here i sync the object if the bike is connected, but object is not
				// synced yet. If i don't have position yet, i will have it after connecting
				val diagnosisData = Ebike.diagnosis.diagnosisData
				if (diagnosisData != null) {
					if (diagnosisData.isValid) {
						val obj = myObjectsViewModel.getObjectBySerial(diagnosisData.vinNumber)
						if (obj != null) {
							if (obj.lastPositionDate == null) {
								Log.d(
									"VMM :: ${this.javaClass.simpleName} => ",
									"syncObject from observerLastLocationData"
								)
								myObjectsViewModel.syncObject(
									diagnosisData.vinNumber,
									Ebike.connection.connectionData.deviceAddress,
									NewLocation.locationData?.latitude,
									NewLocation.locationData?.longitude,
									NewLocation.locationData?.time?.let { Date(it) }
								)
							}
						}
					}
				}
			}
		}
		Log.i("LOG608", "Observing FirstLocationAfterConn")

		activityStateViewModel.activityStateData.observe(this) {
			Log.d(
				"VMM :: ${this.javaClass.simpleName} => ",
				"MAIN observe Activity STATE = " + it.state.name
			)

			// Starting or stopping a recording with a connected bike and a valid diagnosis syncs
			// the object, passing true as the extra flag.
			if ((it.state == ActivityState.PLAYING || it.state == ActivityState.STOPPED) && Ebike.connection.isConnected) {
				val diagnosisData = Ebike.diagnosis.diagnosisData
				if (diagnosisData != null && diagnosisData.isValid) {
					Log.d(
						"VMM :: ${this.javaClass.simpleName} => ",
						"syncObject from observerRouteState"
					)

					myObjectsViewModel.syncObject(
						diagnosisData.vinNumber,
						Ebike.connection.connectionData.deviceAddress,
						NewLocation.locationData?.latitude,
						NewLocation.locationData?.longitude,
						NewLocation.locationData?.time?.let { Date(it) },
						true
					)
				}
			}
		}

		activitySyncStateViewModel.activitySyncState.observe(this) {
			// Each sync outcome shows a translated snackbar. Success also adds the synced-activity
			// action and may open the rating prompt if RatingManager allows it.
			when (it) {
				is ActivitySyncState.OnActivitySyncedSuccessfullyState -> {
					binding.mainActivityLayout.snackError(
						message = getTranslation(R.id.alert_route_synced_successfully_message),
						onConfigureActions = ActivitySyncedSnackbarAction(it, this@MainActivity)
					)

					//Show Rate Us popup when activities was synced
					if (RatingManager.shouldShowRateUsDialog(true)) {
						navController(navHostId())?.let {
							RatingDialogHelper(this, it).showRatingPromptDialog()
						}
					}

				}
				is ActivitySyncState.OnActivitySyncScheduledState -> {
					binding.mainActivityLayout.snackError(
						getTranslation(R.id.alert_route_sync_scheduled_message)
					)
				}
				is ActivitySyncState.OnActivitySyncFailedAndRetryState -> {
					binding.mainActivityLayout.snackError(
						getTranslation(R.id.alert_route_sync_failed_and_retry_message)
					)
				}
				is ActivitySyncState.OnActivitySyncFailedState -> {
					binding.mainActivityLayout.snackError(
						getTranslation(R.id.alert_route_sync_failed_message)
					)
				}
			}
		}

		val tenKmsLiveData = kineViewModel.getTenKmsPaceData()

		// Each ten-km pace update syncs the object under the same connected and valid-diagnosis
		// conditions, also passing true.
		val observerTenKms: Observer<KmPacesData> = Observer {
			if (Ebike.connection.isConnected) {
				val diagnosisData = Ebike.diagnosis.diagnosisData
				if (diagnosisData != null && diagnosisData.isValid) {
					Log.d(
						"VMM :: ${this.javaClass.simpleName} => ",
						"syncObject from observerTenKms"
					)
					myObjectsViewModel.syncObject(
						diagnosisData.vinNumber,
						Ebike.connection.connectionData.deviceAddress,
						NewLocation.locationData?.latitude,
						NewLocation.locationData?.longitude,
						NewLocation.locationData?.time?.let { Date(it) },
						true
					)
				}
			}
		}

		tenKmsLiveData.observe(this, observerTenKms)

		userSessionViewModel.sessionStateLiveData.observe(this) {
			when (it) {
				is UserSessionGlobalViewModel.SessionState.CloseState -> {
					navigateAndFinish(IntroActivity.createDestination(this@MainActivity))
				}
				is UserSessionGlobalViewModel.SessionState.LoadSuccessState -> {
					autoAssistViewModel.configureHealthMetrics(it.user, it.preferences)
				}
				else -> {}
			}
		}

		closedSessionViewModel.pendingActivitiesState.observe(this@MainActivity) { state ->
			val message = when (state) {
				is PendingActivitiesState.OnActivitiesHaveBeenSynced -> {
					onRoutesHaveBeenSynced()
					"Pending Finished activities has been synced"
				}
				is PendingActivitiesState.OnAllActivitiesHasBeenSynced, is PendingActivitiesState.OnErrorOccurredWhenCheckPendingActivities -> "All activities has been synced or error occurred when checking pending activities"
				is PendingActivitiesState.OnErrorOccurredWhenSyncActivities -> "Error syncing pending Finished activities: ${state.ex}"
				is PendingActivitiesState.OnHasActivitiesToBeSyncs -> "Has activities to be synced"
			}
			Log.d("MainActivity", "pendingRoutesState::  $message")
		}
	}
	private fun onRoutesHaveBeenSynced() {
		Toast.makeText(this, getTranslation(com.dalrarel.common.ui.R.id.settings_dialog_routes_have_been_synced), Toast.LENGTH_LONG).show()
	}

	/**
	 * Receivers are registered once in onCreate. They are unregistered in onDestroy when no
	 * recording is playing or paused, or when the activity is being recreated.
	 */
	private fun registerBroadcastReceivers() {
		println("LOGLOC - MainActivity.registerBroadcastReceivers()")
		//Register broadcast receiver for bluetooth state changes
		bleBroadcastReceiver = BLEBroadcastReceiver()
		bleBroadcastReceiver!!.setMainActivity(this)
		registerReceiver(
			bleBroadcastReceiver, IntentFilter(
				BluetoothAdapter.ACTION_STATE_CHANGED
			)
		)
		// GPS BroadCastReceiver
		locationBroadcastReceiver = GPSBroadcastReceiver()
		registerReceiver(
			locationBroadcastReceiver, IntentFilter(
				LocationManager.PROVIDERS_CHANGED_ACTION
			)
		)
		// Screen on and off broadcasts are only delivered to receivers registered at runtime,
		// which is why this one is registered here.
		screenOnOffReceiver = ScreenOnOffBroadcastReceiver()
		val intentFilter = IntentFilter()
		intentFilter.addAction(Intent.ACTION_SCREEN_ON)
		intentFilter.addAction(Intent.ACTION_SCREEN_OFF)
		registerReceiver(screenOnOffReceiver, intentFilter)
		registerNetworkMonitoring()
	}

	/**
	 * Listener callbacks are posted to the main looper so the snackbar is shown or hidden on the
	 * UI thread, whichever thread calls them. The state is checked right after registering so the
	 * snackbar reflects the current network at once.
	 */
	private fun registerNetworkMonitoring() {
		mNetworkMonitoringUtil = NetworkMonitoringUtil(this, object : IConnectivityListener {
			override fun onConnected() {
				Handler(Looper.getMainLooper()).post { hideSnackBarConnectivity() }
			}

			override fun onDisconnected() {
				Handler(Looper.getMainLooper()).post { showSnackBarConnectivity() }
			}
		})
		mNetworkMonitoringUtil?.registerNetworkCallbackEvents()

		// Check network state
		mNetworkMonitoringUtil?.checkNetworkState(this)
	}

	/**
	 * Shows a snackbar telling that there is no internet connection, with a close button.
	 */
	private fun showSnackBarConnectivity() {
		// Returns early while a snackbar is already on screen so only one is shown. The new one
		// stays until it is hidden, sits above the bottom bar, and its close button calls the same
		// hide path.
		if (snackBarConnectivity != null && snackBarConnectivity!!.isShown) return

		snackBarConnectivity =
			Snackbar.make(binding.mainActivityLayout,
				getTranslation(R.id.no_internet_connection_message),
				Snackbar.LENGTH_INDEFINITE).apply {
				setAnchorView(binding.bottomNavigation)
				setAction(
					context.getTranslation(com.dalrarel.common.ui.R.id.generic_error_button_close_title)
				) { hideSnackBarConnectivity() }
				show()
			}
	}

	private fun hideSnackBarConnectivity() {
		// Clearing the field after dismissing lets the next disconnect build a new snackbar.
		snackBarConnectivity?.dismiss()
		snackBarConnectivity = null
	}

	private fun unregisterBroadcastReceivers() {
		// Each receiver is unregistered only if registerBroadcastReceivers created it; network
		// callbacks are released last.
		if (bleBroadcastReceiver != null) {
			unregisterReceiver(bleBroadcastReceiver)
		}
		if (locationBroadcastReceiver != null) {
			unregisterReceiver(locationBroadcastReceiver)
		}
		if (screenOnOffReceiver != null) {
			unregisterReceiver(screenOnOffReceiver)
		}
		mNetworkMonitoringUtil?.unregisterNetworkCallbackEvents()
	}

	private fun checkIfSoftUpdateIsRequired(
		onUpdate: () -> Unit = {},
		onNoUpdate: () -> Unit = {},
	) {
		// The failure callback also routes to onNoUpdate, so a failed check is handled the same as
		// no update.
		FakeAppUpdateManager(this).updateIfNecessary(
			this,
			REQUEST_SOFT_UPDATE_CODE,
			onUpdate,
			onNoUpdate
		) { onNoUpdate() }
	}

	/**
	 * Returns false until a validated connection has written the flag.
	 */
	private fun isNotifyUserToUpdateFirmwareNeeded(): Boolean =
		getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
			.getBoolean(PREFS_APP_NOTIFY_UPDATE_FIRMWARE_NEEDED, false)


	private fun onSoftUpdateSuccessfully() {
		Log.d("FORCE_UPDATE", "on Soft Update Successfully")
	}

	private fun onSoftUpdateFail() {
		Log.d("FORCE_UPDATE", "on Soft Update Fail")
	}

	/**
	 * The smart-assist percentage preference is removed on every creation if it exists.
	 */
	private fun removeAssistPercentageInSharePreferences() {
		val sharedPreferencesHelper = SharedPreferencesHelper.getInstance(application)
		if (sharedPreferencesHelper.containsKey("smart_assist_percentage")) {
			sharedPreferencesHelper.removeKey("smart_assist_percentage")
		}
	}

}
