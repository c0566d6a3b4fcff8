/*
 * Shows the home card for one bike, chosen by the serial passed in the fragment arguments. The
 * card holds the alias, image and brand gradient, the connect button, the lock switch, the FOTA
 * and presettings cards, news, and indicator child fragments. It reads the shared Ebike object for
 * the live connection, diagnosis and current model, and it reads activity-scoped view models for
 * stored objects, connection events and firmware. Pressing connect shows a loading state and
 * starts either a MAC connection or a sync. Connection-state updates then go through
 * onUpdateConnectionState, which redraws the card as connected or disconnected and clears the
 * loading state. Most observers are added in onResume and removed in onPause. Lock and news
 * observers restart with the STARTED state, and two countdown timers bound the connection wait and
 * the add-bike scan.
 */
package com.dalrarel.sbs.ui.features.main.home.bike

import android.bluetooth.le.ScanResult
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.dalrarel.common.android.permissions.PermissionBLE
import com.dalrarel.common.android.permissions.PermissionsManager
import com.dalrarel.common.domain.core.actions.connect.ConnectHelper
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.domain.core.extension.observeOnce
import com.dalrarel.common.models.UIResult
import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.models.contents.NewsContent
import com.dalrarel.common.models.objects.ConnectableObjectModel
import com.dalrarel.common.models.objects.ConnectionState
import com.dalrarel.common.models.objects.ObjectInstance
import com.dalrarel.common.models.objects.ObjectInstanceDriveSystemEnum
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.onSuccess
import com.dalrarel.common.protocol.ProtocolVersions
import com.dalrarel.common.ui.core.dialog.Dialogs
import com.dalrarel.common.ui.core.extension.getPrimaryColor
import com.dalrarel.common.ui.core.extension.getPrimaryColorText
import com.dalrarel.common.ui.core.extension.isNightMode
import com.dalrarel.common.ui.core.extension.loadFromCacheIfExists
import com.dalrarel.common.ui.core.extension.mapToMessage
import com.dalrarel.common.ui.core.extension.navigate
import com.dalrarel.common.ui.core.extension.setTintColor
import com.dalrarel.common.ui.core.extension.snackError
import com.dalrarel.common.ui.core.helpers.ThemeHelper
import com.dalrarel.common.ui.core.platform.LoadOperationResultEnum
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.core.platform.component.material.MaterialEditTextDialog
import com.dalrarel.common.ui.features.main.premiumpack.PremiumPackBikeFragment
import com.dalrarel.common.ui.features.main.premiumpack.PremiumPackFragment
import com.dalrarel.common.ui.viewmodels.ebike.ConnectionError
import com.dalrarel.common.ui.viewmodels.ebike.EbikeConnectionViewModel
import com.dalrarel.common.ui.viewmodels.ebike.EbikeDataViewModel
import com.dalrarel.common.ui.viewmodels.user.UserSessionGlobalViewModel
import com.dalrarel.common.utils.RxBus
import com.dalrarel.common.utils.ServiceLocator
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.HomeBikeFragmentBinding
import com.dalrarel.sbs.managers.bikelock.BikeLockDialogsHelper
import com.dalrarel.sbs.managers.bikelock.BikeLockManager
import com.dalrarel.sbs.managers.bikelock.BikeLockStatus
import com.dalrarel.sbs.managers.reconnect.EbikeReconnectManager
import com.dalrarel.sbs.models.location.NewLocation
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.features.main.MainActivity
import com.dalrarel.sbs.ui.features.main.MainViewModel
import com.dalrarel.sbs.ui.features.main.home.HomeBikesFragmentDirections
import com.dalrarel.sbs.ui.features.main.home.add_bike.HomeAddBikeViewModel
import com.dalrarel.sbs.ui.features.main.home.bike.presettings.widget.PresettingsWidgetFragment
import com.dalrarel.sbs.ui.features.main.home.indicators.InfoEbikeErrorIndicatorFragment
import com.dalrarel.sbs.ui.features.main.home.indicators.InfoEbikeIndicatorFragment
import com.dalrarel.sbs.ui.features.main.home.indicators.InfoEbikeMillageIndicatorFragment
import com.dalrarel.sbs.ui.features.main.home.outdatedBtAlert.UpgradeAlertActivity
import com.dalrarel.sbs.ui.features.main.home.stravaIntegration.StravaIntegrationFragment
import com.dalrarel.sbs.ui.features.main.news.NewsListView
import com.dalrarel.sbs.ui.features.main.you.menu.integrations.strava_integration.strava.StravaAuthorizationCodeFlowViewModel
import com.dalrarel.sbs.ui.viewmodels.ebike.FotaViewModel
import com.dalrarel.sbs.ui.viewmodels.ebike.MyObjectsViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Date
import kotlinx.coroutines.launch
import com.dalrarel.common.ui.R as CommonUIR

/**
 * Needs the arguments built by newInstance; onViewCreated throws when the serial is absent.
 */
class HomeBikeFragment : SupportFragment<HomeBikeFragmentBinding>() {

    private val TAG = "HOME_BIKE"
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance. The
     * lazy delegate defers requireActivity until first use, which must come after the fragment is
     * attached.
     */
    private val ebikeDataViewModel: EbikeDataViewModel by lazy {
        ViewModelProvider(requireActivity()).get(
            EbikeDataViewModel::class.java
        )
    }
    internal val ebikeConnViewModel: EbikeConnectionViewModel by lazy {
        ViewModelProvider(requireActivity()).get(
            EbikeConnectionViewModel::class.java
        )
    }
    internal val myObjectsViewModel: MyObjectsViewModel by lazy {
        ViewModelProvider(requireActivity()).get(
            MyObjectsViewModel::class.java
        )
    }
    private val fotaViewModel: FotaViewModel by lazy {
        ViewModelProvider(requireActivity()).get(FotaViewModel::class.java)
    }
    private val addBikeViewModel: HomeAddBikeViewModel by lazy {
        ViewModelProvider(
            requireActivity()
        ).get(HomeAddBikeViewModel::class.java)
    }

    private val mainViewModel: MainViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MainViewModel::class.java)
    }

    /**
     * Created on first access by the BikeLockManagerProvider initializer; the lock switch touch
     * handler uses it to start each lock or unlock flow.
     */
    internal val bikeLockManager: BikeLockManager by lazy(BikeLockManagerProvider)

    /**
     * The activity-scoped session receives this bike's serial and MAC address whenever the header
     * is filled for an instance that has a MAC.
     */
    private val userSessionViewModel: UserSessionGlobalViewModel by activityViewModels()
    /**
     * Scoped to this fragment, unlike the view models above, so each bike page keeps its own news
     * state.
     */
    internal val newsViewModel: HomeNewsViewModel by viewModels()

    /**
     * Decides whether an expired connection timer reports a failure. showLoading sets it to true
     * only when no bike is connected, and showAliasLoading sets it to false.
     */
    private var isConnection: Boolean = true

    /**
     * An 8-second timeout whose ticks do nothing; only onFinish matters. hideLoading cancels it,
     * so it fires only when no connection-state change or alias result arrived in time.
     */
    private val timer = object : CountDownTimer(8000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // empty
        }

        override fun onFinish() {
            ebikeConnViewModel.resetConnectionError()
            if (isConnection) {
                // The timer can outlive the view, so context and view are null-checked before
                // showing the snackbar.
                context?.let { ctx ->
                    view?.snackError(
                        getTranslation(
                            ctx,
                            CommonUIR.id.generic_error_textview_connection_fail_text
                        )
                    )
                }
            }
            // Redraws from the current global state. Any state other than CONNECTED_VALIDATED ends
            // in updateUIForDisconnected, which also clears the loading dialog.
            onUpdateConnectionState(Ebike.connection.connectionData.connectionState)
        }
    }

    /**
     * A 15-second limit on the add-bike scan started by connectToFirst. If neither scan results
     * nor an error arrive, the user is still taken to the add-bike screen.
     */
    private val timerLink = object : CountDownTimer(15000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // empty
        }

        override fun onFinish() {
            cancel()
            showLinkInitialState()
            Log.d(TAG, "Timer onFInish(): scan_results")
            navigate(
                this@HomeBikeFragment,
                R.id.action_global_addBikeFragment,
                Bundle().apply {
                    // An empty list tells the add-bike screen that no scan results were found.
                    putParcelableArrayList("scan_results", arrayListOf<ScanResult>())
                }
            )
        }
    }

    /**
     * One dialog slot is shared by connection, alias and lock loading. Each show dismisses the
     * previous dialog first, so only one is tracked at a time.
     */
    private var loadingDialog: AlertDialog? = null
    /**
     * Kept apart from loadingDialog so that connection loading and the link flow cannot dismiss
     * each other's dialog.
     */
    private var loadingLinkDialog: AlertDialog? = null
    /**
     * Created in setObservers on each resume and disposed in onPause.
     */
    private var observeDisposable: Disposable? = null
    /**
     * Created in onViewCreated and disposed in onDestroyView, so it lives as long as the view.
     */
    private var observeDisposableStrava: Disposable? = null
    /**
     * The alias last shown in the header. It pre-fills the edit dialog and is written back to the
     * header when an alias update succeeds.
     */
    internal var ebikeAlias: String = ""

    /**
     * Set in onViewCreated from the arguments. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var objectInstanceSerial: String

    /**
     * Read only for the outline colour of the connect button in its disconnected style: primary
     * when true, grey otherwise.
     */
    private var isFirstObject = false

    /**
     * Assigned only from an RxBus model event whose serial matches this page. Until then it is
     * null, and onResume and updateUIForConnected skip the work that depends on it.
     */
    private var objectInstance: ObjectInstance? = null

    /**
     * Stays null until a protocol is learned from diagnosis data or from the protocolVersion
     * result. While it is null, tapping the presettings card does nothing.
     */
    private var objectProtocol: String? = null

    private var newsListView: NewsListView? = null


    /**
     * Supplies the generated binding's inflate function, used to create the view.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> HomeBikeFragmentBinding
        get() = HomeBikeFragmentBinding::inflate

    companion object {
        /**
         * Argument keys shared by newInstance and onViewCreated.
         */
        @JvmStatic
        val OBJECT_INSTANCE_ARG_KEY = "OBJECT_INSTANCE_KEY"

        @JvmStatic
        val OBJECT_IS_MAIN_ARG_KEY = "OBJECT_IS_MAIN_KEY"

        @JvmStatic
        fun newInstance(
            objectSerial: String,
            isMainObject: Boolean
        ): HomeBikeFragment {
            // The serial argument is required, while the main-object flag falls back to false when
            // absent.
            return HomeBikeFragment().apply {
                arguments = bundleOf(
                    OBJECT_INSTANCE_ARG_KEY to objectSerial,
                    OBJECT_IS_MAIN_ARG_KEY to isMainObject
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the layout is inflated, so the loaded theme applies to this fragment's
        // views.
        ThemeHelper().loadCurrentTheme(requireActivity())

        // Observed with the fragment itself as owner, so delivery starts only once the fragment is
        // started, after onViewCreated has set the serial and binding. Only the three settled
        // states redraw the card. Intermediate states leave the loading spinner as it is.
        ebikeConnViewModel.ebikeConnectionData.observe(this) {
            when (it.connectionState) {
                ConnectionState.CONNECTED_VALIDATED,
                ConnectionState.DISCONNECTED,
                ConnectionState.RECONNECTING -> onUpdateConnectionState(it.connectionState)

                else -> {
                    // Do nothing
                }
            }
        }

        // Drives the alias edit flow started from the header dialog.
        myObjectsViewModel.updateObjectAliasOperationResult.observe(this) { result ->
            when (result) {
                LoadOperationResultEnum.ERROR, LoadOperationResultEnum.SUCCESS_EMPTY -> {
                    hideLoadingError()
                    // On failure the header still shows the previous alias. Copying it back keeps
                    // ebikeAlias in step with what is displayed.
                    ebikeAlias = binding.textBikeBrand.text.toString()
                    // Posting null clears the activity-scoped result so that a later observer does
                    // not replay it. The null then reaches the else branch, which only hides the
                    // loading state.
                    myObjectsViewModel.updateObjectAliasOperationResult.postValue(null)
                }

                LoadOperationResultEnum.SUCCESS_DATA -> {
                    hideLoadingSuccess()
                    binding.textBikeBrand.text = ebikeAlias
                    myObjectsViewModel.updateObjectAliasOperationResult.postValue(null)
                }

                LoadOperationResultEnum.LOADING -> {
                    // Starts the 8-second timer with isConnection false, so a stalled alias update
                    // ends silently rather than with a connection error.
                    showAliasLoading()
                }

                else -> {
                    hideLoading()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws when the fragment was created without arguments.
        requireArguments().apply {
            objectInstanceSerial =
                getString(OBJECT_INSTANCE_ARG_KEY)
                    ?: throw IllegalArgumentException("A Object Instance Serial is required")
            isFirstObject = getBoolean(OBJECT_IS_MAIN_ARG_KEY)
        }
        // This local value shadows the objectInstance field, which is left untouched here. It
        // resolves through the fallback chain in getObjectInstance.
        val objectInstance = getObjectInstance()

        // replace, rather than add, keeps a re-created view from stacking duplicate children in
        // each container. commitAllowingStateLoss lets the commit proceed after state is saved, at
        // the risk of losing the transaction on restore.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.premiumPackContainer,
                PremiumPackBikeFragment.newInstance(objectInstance),
                PremiumPackBikeFragment.TAG
            )
            .replace(
                R.id.infoEbikeIndicator,
                InfoEbikeIndicatorFragment.newInstance(objectInstanceSerial),
                InfoEbikeIndicatorFragment.TAG
            )
            .replace(
                R.id.infoEbikeErrorIndicatorContainer,
                InfoEbikeErrorIndicatorFragment.newInstance(objectInstanceSerial),
                InfoEbikeErrorIndicatorFragment.TAG
            )
            .replace(
                R.id.infoEbikeMillageIndicator,
                InfoEbikeMillageIndicatorFragment.newInstance(objectInstanceSerial),
                InfoEbikeMillageIndicatorFragment.TAG
            )
            .replace(
                R.id.stravaIntegrationContainer,
                StravaIntegrationFragment.newInstance(),
                StravaIntegrationFragment.TAG
            )
        .commitAllowingStateLoss()

        // Click listeners are wired first, then the header and connection area are filled, and
        // only then are the lock and news observers started.
        setLayout()
        onUpdateUI()
        updateUILockSwitch()
        observeLockState()
        observeNewsContent()
        // Switched to the main thread because the handler changes view visibility. A linked Strava
        // account hides the promotion card, an unlinked one shows it again, and other events are
        // ignored.
        observeDisposableStrava = RxBus.listen(StravaAuthorizationCodeFlowViewModel.StravaEvents::class.java)
            .observeOn(AndroidSchedulers.mainThread()).subscribe { event ->
                when (event) {
                    StravaAuthorizationCodeFlowViewModel.StravaEvents.ACCOUNT_LINKED -> {binding.stravaIntegrationCardView.visibility = View.GONE}
                    StravaAuthorizationCodeFlowViewModel.StravaEvents.ACCOUNT_UNLINKED -> {binding.stravaIntegrationCardView.visibility = View.VISIBLE}
                    else -> Unit
                }
            }

    }

    private fun setLayout() {
        with(binding.addNewBikeButton) {
            text =
                getTranslation(requireContext(), R.id.my_ebike_button_add_new_bike)
            // Starts the find-first-bike flow, which is bounded by timerLink.
            setOnClickListener { connectToFirst() }
        }

        binding.presettingsCardView.setOnClickListener {
            // Does nothing until the protocol is known, either from diagnosis data or from
            // protocolVersion. DALRAREL_V100 bikes get the upgrade alert instead of presettings.
            objectProtocol?.let { protocol ->
                if (protocol == ProtocolVersions.DALRAREL_V100.value) {
                    val i = Intent(requireActivity(), UpgradeAlertActivity::class.java)
                    requireActivity().startActivity(i)
                } else navigate(
                    this,
                    HomeBikesFragmentDirections.actionHomeFragmentToPresettingsBikeFragment(
                        objectInstanceSerial,
                        protocol
                    )
                )
            }
        }

        // Runs only on ACTION_DOWN. When the switch is not activated, meaning the bike is
        // disconnected, the event is consumed and the switch stays put. Otherwise the flow starts
        // and false is returned, so the switch still handles the touch and toggles.
        binding.switchBikeLock.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // isActivated mirrors the connected flag set by updateLockSwitch.
                if (!view.isActivated) {
                    BikeLockDialogsHelper.showNoBikeConnectionDialog(requireActivity())
                    true
                } else {
                    val objectInstance = getObjectInstance()
                    // X20 on DALRAREL_V100 cannot lock. The switch is made non-clickable and the
                    // parent row shows the alert from then on. Nothing here restores clickability.
                    if (objectInstance.objectModel?.driveSystem == ObjectInstanceDriveSystemEnum.X20
                        && Ebike.diagnosis.diagnosisData?.protocol == ProtocolVersions.DALRAREL_V100.value) {
                        binding.switchBikeLock.isClickable = false
                        binding.switchBikeLockParent.setOnClickListener { showLockingX20Sop1AlertDialog() }
                        return@setOnTouchListener false
                    }
                    // The state before the toggle. The requested state is its inverse; for
                    // example, an unlocked switch (false) asks the manager to lock (true).
                    val currentLockState = binding.switchBikeLock.isChecked
                    // Disabled so that repeated touches cannot start overlapping lock flows while
                    // this one runs.
                    binding.switchBikeLock.isEnabled = false
                    val data = bikeLockManager.startBikeLockFlow(
                        objectInstanceSerial,
                        !currentLockState,
                        this@HomeBikeFragment
                    )
                    // Observed with the view lifecycle, so the callback stops when the view is
                    // destroyed. It receives the previous state along with the fragment.
                    data.observe(viewLifecycleOwner, BikeLockSwitchCallback(this, currentLockState))
                    false
                }
            } else {
                false
            }
        }
    }

    /**
     * Shows a single-button alert with an empty title. The button runs
     * lockingX20Sop1AlertDialogAction.
     */
    private fun showLockingX20Sop1AlertDialog() {
        val context = requireContext()
        Dialogs.showDialogButtonPositive(
            context,
            "",
            getTranslation(
                context,
                R.id.alert_map_motor_not_enable_x20_message_text
            ),
            getTranslation(
                context,
                R.id.alert_map_motor_not_enable_x20_button_text
            ),
            lockingX20Sop1AlertDialogAction
        )
    }

    /*
        - If the object is X20, X30 or X35, it shows the switcher, if the object is other, it doesn't show it.
    */
    private fun updateUILockSwitch() {
        // A missing model or drive system matches none of the three values, so the switch is
        // hidden in that case.
        binding.switchBikeLock.isVisible =
            getObjectInstance().objectModel?.driveSystem.let { driveSystem ->
                driveSystem == ObjectInstanceDriveSystemEnum.X20 || driveSystem == ObjectInstanceDriveSystemEnum.X30 || driveSystem == ObjectInstanceDriveSystemEnum.X35
            }
    }

    /**
     * repeatOnLifecycle cancels each block when the view drops below STARTED and relaunches it on
     * the next start. Separate launches let the two observe calls run side by side instead of one
     * waiting for the other.
     */
    private fun observeLockState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { LockStateObserver(this@HomeBikeFragment).observe() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { LoadingStateObserver(this@HomeBikeFragment).observe() }
        }
    }

    private fun observeNewsContent() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Restarts the news observer with each start of the view, as with the lock observers.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { NewsContentObserver(this@HomeBikeFragment).observe() }
        }
    }

    /**
     * Builds a new NewsListView on every call and replaces whatever the news container held
     * before, so repeated calls never stack lists.
     */
    internal fun inflateAndUpdateNewsSection(newsContents: List<NewsContent>) {
        val context = requireContext()
        // Null attributes and a zero style use the view's defaults. The translated title and
        // subtitle, the user's locale and this fragment are passed in.
        val view = NewsListView(
            context,
            null,
            0,
            getTranslation(context,R.id.news_screen_title),
            getTranslation(context,R.id.news_screen_subtitle),
            userSessionViewModel.userLocale,
            this
        )
        view.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        with (view.binding) {
            // Strips the list's own toolbar background and padding, and lets its height wrap, so
            // it sits inside the home card.
            toolBar.background = null
            toolBar.setPadding(0,0,0,0)
            val layoutParams = toolBar.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            toolBar.layoutParams = layoutParams

            newsTitle.setPadding(0,0,0,0)
            val subtitle = newsSubtitle
            val params = subtitle.layoutParams as ConstraintLayout.LayoutParams
            // getDimension returns pixels as a float, and toInt truncates it. The subtitle gets
            // that margin on the left and right only.
            params.setMargins(
                subtitle.resources.getDimension(R.dimen.common_margin).toInt(),
                0,
                subtitle.resources.getDimension(R.dimen.common_margin).toInt(),
                0
            )
            subtitle.layoutParams = params
        }
        newsListView = view
        binding.newsSection.apply {
            removeAllViews()
            addView(view)
            visibility = View.VISIBLE
        }
        // The field was assigned just above, so it is not null at this point.
        newsListView?.onNewData(newsContents)
    }

    /**
     * Called on every onResume and paired with onPause, which disposes the RxBus subscription and
     * removes the observers registered here.
     */
    private fun setObservers() {
        // Only events accepted by ObjectModelUpdatedFilter reach the subscriber, and they are
        // handled on the main thread.
        observeDisposable = RxBus.listen(ConnectableObjectModel.Events::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .filter { event: ConnectableObjectModel.Events -> ObjectModelUpdatedFilter(event) }
            .subscribe {
                // The cached instance, header and lock switch change only when the event's model is
                // this fragment's bike.
                Ebike.objectModel.model?.let { connectable: ObjectInstance ->
                    if (connectable.serial == objectInstanceSerial) {
                        objectInstance = connectable
                        onUpdateObjectModel(connectable)
                        updateUILockSwitch()
                    }
                }
                // News is reloaded for every accepted event, whether or not the model belongs to
                // this bike.
                newsViewModel.getHomeNews()
            }

                // Registered with the fragment as owner, matching the removeObservers call in
                // onPause. Only the two MAC-strategy scan outcomes are handled here; the link-flow
                // errors are handled in setObserveAddEbikeLiveData.
                ebikeConnViewModel.ebikeConnectionError.observe(this) {
                    when (it) {
                        ConnectionError.ERROR_DURING_SCAN_MAC_STRATEGY -> onErrorDuringScan()
                        ConnectionError.NO_SCAN_RESULTS_MAC_STRATEGY -> {
                            onFinishScanNoResults()
                        }
                        else -> {
                            // Do nothing
                        }
                    }
                }

                // The FOTA card is hidden unless a bike is connected, the current model is this
                // bike, and the diagnosis is valid. For example, while another bike is connected
                // the serials differ and the card is hidden. When all three hold, visibility is
                // left to the FOTA result callbacks.
                ebikeDataViewModel.diagnosisDeviceTreeData.observe(this) {
                    var needsToUpdate = false
                    if (Ebike.connection.isConnected) {
                        Ebike.objectModel.model?.let { connectable: ObjectInstance ->
                            if (connectable.serial == objectInstanceSerial) {
                                Ebike.diagnosis.diagnosisData?.let {
                                    if (it.isValid) {
                                        fotaViewModel.manageUpdateFirmware()
                                        needsToUpdate = true
                                    }
                                }
                            }
                        }
                    }

                    if (!needsToUpdate) {
                        binding.fotaCardView.visibility = View.GONE
                    }
                }

                // Both FOTA observers use the view lifecycle owner, which onPause passes to
                // removeObservers.
                fotaViewModel.updateFinished.observe(viewLifecycleOwner) {
                    it.onSuccess(FotaCardVisibilityCallback(this))
                }

                fotaViewModel.fotaUpdateNeeded.observe(viewLifecycleOwner) {
                    it.onSuccess(FotaFirmwareCallback(this))
                }

                // Receives the result requested by showHelpContent. An empty result shows a
                // generic error, and a failure shows its mapped message. Success opens the
                // tutorial with its description and title.
                addBikeViewModel.helpContents.observeOnce(viewLifecycleOwner) {
                    hideLoading()
                    when (it) {
                        is HomeAddBikeViewModel.HelpContentStatus.HelpContentEmpty -> requireView().snackError(
                            getTranslation(
                                requireContext(),
                                CommonUIR.id.generic_error_textview_unknown
                            )
                        )
                        is HomeAddBikeViewModel.HelpContentStatus.HelpContentFail -> {
                            requireView().snackError(it.ex.mapToMessage(requireContext()))
                        }

                        is HomeAddBikeViewModel.HelpContentStatus.HelpContentSuccess -> {
                            navigate(this, R.id.action_global_tutorialDetailFragment, bundleOf(
                                "content" to it.tutorialContents.description,
                                "title" to it.tutorialContents.title
                            ))
                        }

                        else -> {
                            // Do nothing
                        }
                    }
                }

                // Answers loadProtocolVersion, which onUpdateConnectionState requests when no
                // protocol is known. Success stores the protocol and shows the presettings widget.
                // Failure is only logged.
                mainViewModel.protocolVersion.observe(this) {
                    Log.d(TAG, "objectProtocol: it:  $it")
                    if (it is UIResult.Success) {
                        Log.d(TAG, "objectProtocol: it.data: ${it.data}")
                        showPresettingsWidget(it.data)
                    } else {
                        Log.d(TAG, "objectProtocol: it: ERROR!")
                    }
                }
    }

    /**
     * Observers are re-added on every resume because onPause removes them. The gradient is redrawn
     * only when a matching model event has already cached objectInstance.
     */
    override fun onResume() {
        super.onResume()
        Log.d(TAG, "HomeBikeFragment $objectInstanceSerial -> onResume")
        setObservers()
        onUpdateUI()
        objectInstance?.let { updateUI(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses any loading dialog and cancels the connection timer so that neither outlives
        // the view.
        hideLoading()
        observeDisposableStrava?.let {
            if (!it.isDisposed)
                it.dispose()
        }
        // Cancels timerLink so it cannot navigate after the view is gone.
        showLinkInitialState()
    }

    /**
     * Undoes setObservers, removing each observer with the same owner it was registered with.
     */
    override fun onPause() {
        super.onPause()
        Log.d(TAG, "HomeBikeFragment $objectInstanceSerial -> onPause")
        observeDisposable?.let {
            if (!it.isDisposed)
                it.dispose()
        }
        ebikeConnViewModel.ebikeConnectionError.removeObservers(this)
        ebikeDataViewModel.diagnosisDeviceTreeData.removeObservers(this)
        mainViewModel.protocolVersion.removeObservers(this)
        fotaViewModel.updateFinished.removeObservers(viewLifecycleOwner)
        fotaViewModel.fotaUpdateNeeded.removeObservers(viewLifecycleOwner)
        addBikeViewModel.helpContents.removeObservers(viewLifecycleOwner)
    }


    /**
     * pauseTimer here is matched by continueTimer in hideLoading. The spinner takes the button's
     * place; INVISIBLE keeps the button's layout space, so nothing shifts.
     */
    private fun showLoading() {
        EbikeReconnectManager.pauseTimer()
        // True only when no bike is connected, so on the sync path, where a bike is already
        // connected, the timeout stays silent.
        isConnection = !Ebike.connection.isConnected
        timer.start()
        loadingDialog?.dismiss()
        loadingDialog = Dialogs.showDialogLoading(requireContext(), false)
        binding.connectionButton.visibility = View.INVISIBLE
        binding.ebikeConnectionProgressBar.visibility = View.VISIBLE
    }

    /**
     * Reuses the shared dialog slot without starting the timeout or touching the connect button.
     * hideBikeLockLoading undoes only the dialog.
     */
    internal fun showBikeLockLoading() {
        loadingDialog?.dismiss()
        loadingDialog = Dialogs.showDialogLoading(requireContext(), true)
    }

    private fun showAliasLoading() {
        isConnection = false
        timer.start()
        loadingDialog?.dismiss()
        loadingDialog = Dialogs.showDialogLoading(requireContext(), true)
    }

    /**
     * Dismissal sits inside try because the dialog's window may already be gone. The finally block
     * clears the reference in every case.
     */
    private fun hideLoading() {
        EbikeReconnectManager.continueTimer()
        timer.cancel()
        loadingDialog?.let {
            try {
                if (it.isShowing) {
                    it.dismiss()
                }
            } catch (e: Exception) {
                //Nothing
            } finally {
                loadingDialog = null
            }
        }
        binding.connectionButton.visibility = View.VISIBLE
        binding.ebikeConnectionProgressBar.visibility = View.INVISIBLE
    }

    internal fun hideBikeLockLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    private fun hideLoadingError() {
        hideLoading()
        Toast.makeText(
            requireContext(),
            getTranslation(
                requireContext(),
                CommonUIR.id.edit_alias_error
            ),
            Toast.LENGTH_LONG
        ).show()
    }

    private fun hideLoadingSuccess() {
        hideLoading()
        Toast.makeText(
            requireContext(),
            getTranslation(
                requireContext(),
                CommonUIR.id.edit_alias_success
            ),
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Fills the header from the best-known model, then the connection area from the live global
     * state.
     */
    private fun onUpdateUI() {
        onUpdateObjectModel(getObjectInstance())
        onUpdateConnectionState(Ebike.connection.connectionData.connectionState)
    }

    /**
     * Checks the stored objects by serial first. Next it takes whatever model Ebike currently
     * holds, without comparing that model's serial here. Last it builds a bare instance that
     * carries only the serial.
     */
    private fun getObjectInstance(): ObjectInstance {
        return myObjectsViewModel.getObjectBySerial(objectInstanceSerial) ?: Ebike.objectModel.model
        ?: ObjectInstance(serial = objectInstanceSerial)
    }

    private fun onUpdateObjectModel(objectInstance: ObjectInstance) {
        updateUI(objectInstance)
        // For example, a null alias with model name "X" shows "X". With neither value the header
        // is empty.
        val connectableObjectFinalAlias =
            objectInstance.alias ?: objectInstance.objectModel?.modelName ?: ""
        binding.textBikeBrand.text = connectableObjectFinalAlias
        ebikeAlias = connectableObjectFinalAlias

        // The listener is replaced on every call, so it always uses the latest instance.
        // EbikeAliasUpdater handles the dialog's positive button for that instance.
        binding.textBikeBrand.setOnClickListener {
            val dialog = MaterialEditTextDialog(requireContext())
                .apply {
                    title =
                        getTranslation(
                            requireContext(),
                            CommonUIR.id.edit_alias_title
                        )
                    valueText = ebikeAlias
                    onPositiveButtonClick(EbikeAliasUpdater(this@HomeBikeFragment, objectInstance))
                }
            dialog.show()
        }

        // Uses the model's own image first, then its object type's image.
        val imageResource =
            objectInstance.objectModel?.resource ?: objectInstance.objectModel?.objectType?.resource

        if (imageResource != null) {
            binding.ivBike.run {
                // The tint is cleared so that a loaded image keeps its own colours. Only the
                // default icon is tinted.
                imageTintList = null
                loadFromCacheIfExists(imageResource, R.drawable.ic_bike_default)
                scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
        } else {
            binding.ivBike.run {
                setTintColor(this, CommonUIR.color.colorAppDefaultTint)
                setImageResource(R.drawable.ic_bike_default)
                scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
        }

        (childFragmentManager.findFragmentByTag(PremiumPackFragment.TAG) as? PremiumPackFragment)?.refreshIfNeeded(
            objectInstance
        )

        // With a MAC address, both buttons are wired and the method returns early. Without one,
        // the options button is hidden and this call sets no connect listener.
        objectInstance.macAddress?.let { macAddress ->
            userSessionViewModel.objectInstanceSerial = objectInstanceSerial
            userSessionViewModel.macAddress = macAddress
            binding.connectionButton.setOnClickListener {
                // Returns false when a precondition is not yet met, after asking for whatever is
                // missing.
                if (PermissionsManager.checkConnectionPreconditionsAndRequestIfNotGranted(
                        requireActivity(),
                        this,
                        requireActivity() as MainActivity
                    )
                ) {
                    // Connects when the instance has no id, no bike is connected, or a different
                    // bike is connected. For example, with bike B connected on bike A's page, the
                    // second condition lets A's MAC be used. Otherwise this bike is already
                    // connected, and the tap syncs it instead.
                    if (objectInstance.id == null || !Ebike.connection.isConnected
                        || Ebike.objectModel.model?.serial != objectInstanceSerial
                    ) {
                        showLoading()
                        if (!Ebike.connection.isConnected) {
                            ConnectHelper.resetConnectionInfo()
                        }
                        ebikeConnViewModel.connectToEbikeWithMac(macAddress, requireContext())
                    } else {
                        showLoading()

                        Log.d(
                            "VMM :: " + binding.connectionButton.javaClass.simpleName + " => ",
                            "syncObject from bOnOff.setOnClickListener"
                        )

                        // Location fields are null when NewLocation has no data. The time is read
                        // as epoch milliseconds into a Date. The completion callback ends the
                        // loading state this tap started.
                        myObjectsViewModel.syncObject(
                            objectInstanceSerial,
                            macAddress,
                            NewLocation.locationData?.latitude,
                            NewLocation.locationData?.longitude,
                            NewLocation.locationData?.time?.let { Date(it) }
                        ) {
                            hideLoading()
                        }
                    }
                } else {
                    if (PermissionBLE().checkPermission(requireContext())) Dialogs.showDialogAfterPermissionBluetoothDenied(
                        requireActivity()
                    )
                }
            }
            binding.ebikeOptionsImageButton.setOnClickListener {
                navigate(
                    this,
                    HomeBikesFragmentDirections.actionHomeFragmentToOptionsBikeMenuFragment(
                        objectInstanceSerial,
                        macAddress
                    )
                )
            }
            return
        }

        binding.ebikeOptionsImageButton.visibility = View.INVISIBLE

    }

    /**
     * isChecked reflects the lock and isActivated reflects the connection. The touch handler reads
     * isActivated to decide whether toggling is allowed.
     */
    internal fun updateLockSwitch(status: BikeLockStatus) {
        when (status) {
            BikeLockStatus.LockedConnected -> {
                binding.switchBikeLock.apply {
                    isChecked = true
                    isActivated = true
                }
            }
            BikeLockStatus.LockedDisconnected -> {
                binding.switchBikeLock.apply {
                    isChecked = true
                    isActivated = false
                }
            }
            BikeLockStatus.UnlockedConnected -> {
                binding.switchBikeLock.apply {
                    isChecked = false
                    isActivated = true
                }
            }
            BikeLockStatus.UnlockedDisconnected -> {
                binding.switchBikeLock.apply {
                    isChecked = false
                    isActivated = false
                }
            }
            else -> Unit
        }
        // Recomputed for every status, including ones the when ignores: full opacity when
        // activated, half when not.
        binding.switchBikeLock.alpha = if (binding.switchBikeLock.isActivated) 1F else 0.5F
    }

    internal fun updateLockImage(status: BikeLockStatus) {
        // A locked bike, whether connected or not, shows the lock overlay, dims the bike image and
        // disables the options button.
        if (status == BikeLockStatus.LockedConnected || status == BikeLockStatus.LockedDisconnected) {
            binding.imBikeLock.visibility = View.VISIBLE
            binding.ivBike.alpha = 0.4f
            binding.ebikeOptionsImageButton.apply {
                isEnabled = false
                alpha = 0.4f
            }
        } else {
            binding.imBikeLock.visibility = View.GONE
            binding.ivBike.alpha = 1.0f
            binding.ebikeOptionsImageButton.apply {
                isEnabled = true
                alpha = 1.0f
            }
        }
    }

    internal fun updatePresettingsCard(status: BikeLockStatus) {
        // While locked, the card is set non-clickable so its presettings listener does not run.
        if (status == BikeLockStatus.LockedConnected || status == BikeLockStatus.LockedDisconnected) {
            binding.presettingsCardView.apply {
                isClickable = false
                alpha = 0.5f
            }
        } else {
            binding.presettingsCardView.apply {
                isClickable = true
                alpha = 1.0f
            }
        }
    }

    /**
     * Only CONNECTED_VALIDATED can produce the connected look, and only when the diagnosis VIN
     * equals this page's serial. A null VIN or a different VIN, such as another bike's, draws the
     * disconnected look.
     */
    private fun onUpdateConnectionState(it: ConnectionState?) {
        try {
            if (it == ConnectionState.CONNECTED_VALIDATED) {
                val diagnosisData = Ebike.diagnosis.diagnosisData
                val vinNumber = diagnosisData?.vinNumber
                if (vinNumber == null) updateUIForDisconnected() else {
                    if (vinNumber == objectInstanceSerial) {
                        updateUIForConnected()
                    } else {
                        updateUIForConnectedToAnotherBike()
                    }
                }

                Log.d(TAG, "objectProtocol: onUpdateConnectionState")
                Log.d(TAG, "objectProtocol: onUpdateConnectionState objectProtocol: $objectProtocol")
                Log.d(TAG, "objectProtocol: onUpdateConnectionState diagnosis protocol: ${Ebike.diagnosis.diagnosisData?.protocol}")

                // Fills the protocol once. Diagnosis data is used when present; otherwise
                // protocolVersion is requested, and its observer stores the result and shows the
                // widget. The diagnosis path stores the protocol without showing the widget.
                if (objectProtocol.isNullOrEmpty()) {
                    if (Ebike.diagnosis.diagnosisData?.protocol.isNullOrEmpty()) {
                        Log.d(TAG, "objectProtocol: onUpdateConnectionState LAUNCHED AGAIN")
                        mainViewModel.loadProtocolVersion()
                    } else {
                        Log.d(TAG, "this.objectProtocol = Ebike.diagnosis.diagnosisData?.protocol")
                        objectProtocol = Ebike.diagnosis.diagnosisData?.protocol
                    }
                }

            } else updateUIForDisconnected()
        } catch (e: Exception) {
            // Any exception during the redraw falls back to the disconnected look.
            Log.d(TAG, "Exception updateUIStatus")
            updateUIForDisconnected()
        }
    }

    private fun updateUIForDisconnected() {
        // Clears the loading state, which cancels the 8-second timer, and hides the FOTA and
        // presettings cards.
        toggleButtonPowerOnOff(false)
        removeObserverOnConnected()
        binding.ivBike.alpha = 0.5f
        hideLoading()
        binding.fotaCardView.visibility = View.GONE
        hidePresettingsWidget()
    }

    private fun toggleButtonPowerOnOff(isTurnOn: Boolean) {
        val translation: CharSequence

        // Inside this block, context is the button's own context, which is never null, unlike the
        // fragment's context property.
        with(binding.connectionButton) {
            if (isTurnOn) {
                setBackgroundColor(requireContext().getPrimaryColor())
                setTextColor(requireContext().getPrimaryColorText())
                iconTint = ColorStateList.valueOf(requireContext().getPrimaryColorText())
                // The connected style is a filled primary button with no outline. The disconnected
                // style is background-coloured with a 3-pixel outline.
                strokeWidth = 0
                translation = getTranslation(context, R.id.my_ebike_button_connected)
            } else {
                setBackgroundColor(requireContext().getColor(CommonUIR.color.colorAppBackground))
                setTextColor(requireContext().getColor(CommonUIR.color.colorAppOnBackground))
                iconTint = ColorStateList.valueOf(
                    requireContext().getColor(CommonUIR.color.colorAppOnBackground)
                )
                strokeColor = if (isFirstObject) {
                    ColorStateList.valueOf(context.getPrimaryColor())
                } else {
                    ColorStateList.valueOf(
                        ContextCompat.getColor(
                            requireContext(),
                            CommonUIR.color.greySecondaryBike
                        )
                    )
                }
                strokeWidth = 3
                translation = getTranslation(context, R.id.my_ebike_button_connect)
            }
        }

        // Both styles restore the button and hide the spinner, undoing showLoading.
        binding.connectionButton.apply {
            text = translation
            visibility = View.VISIBLE
        }
        binding.ebikeConnectionProgressBar.visibility = View.INVISIBLE
    }

    /**
     * A connection to another bike looks the same as no connection on this page.
     */
    private fun updateUIForConnectedToAnotherBike() {
        updateUIForDisconnected()
    }

    private fun updateUIForConnected() {
        // The theme is reloaded only once a matching model event has cached objectInstance.
        objectInstance?.let { obj ->
            ThemeHelper().reloadTheme(obj, requireActivity())
        }
        toggleButtonPowerOnOff(true)
        binding.ivBike.alpha = 1f
        hideLoading()
    }

    /**
     * hasObservers counts observers of any owner, but removeObservers removes only those owned by
     * this fragment.
     */
    private fun removeObserverOnConnected() {
        with(ebikeDataViewModel) {
            if (ebmData.hasObservers()) {
                ebmData.removeObservers(this@HomeBikeFragment)
            }
            if (battPrimaryData.hasObservers()) {
                battPrimaryData.removeObservers(this@HomeBikeFragment)
            }
        }
    }

    /**
     * Calls resetConnectionError before reporting, then shows a no-bikes-found snackbar if the
     * view still exists.
     */
    private fun onFinishScanNoResults() {
        updateUIForDisconnected()
        ebikeConnViewModel.resetConnectionError()
        context?.let { ctx ->
            view?.snackError(
                getTranslation(
                    ctx,
                    CommonUIR.id.generic_error_textview_no_bikes_found_text
                )
            )
        }
    }

    private fun onErrorDuringScan() {
        updateUIForDisconnected()
        ebikeConnViewModel.resetConnectionError()
        context?.let { ctx ->
            Dialogs.showDialogTwoOptions(
                requireContext(),
                getTranslation(
                    requireContext(),
                    R.id.error_view_title_text
                ),
                getTranslation(
                    ctx,
                    CommonUIR.id.generic_error_textview_connection_fail_text
                ),
                getTranslation(
                    requireContext(),
                    R.id.alert_power_save_mode_button_accept
                ),
                getTranslation(
                    requireContext(),
                    R.id.error_view_help_button_text
                ),
                ScanErrorDismissAction,
                { showHelpContent() }
            )
        }
    }


    private fun showHelpContent() {
        // The service is looked up by its KClass string. toInt throws NumberFormatException if the
        // content id is not numeric.
        val aware = ServiceLocator.get(IApplicationAware::class.toString()) as IApplicationAware
        addBikeViewModel.getHelpContent(aware.ebikeConnectionContentId.toInt())
    }

    private fun updateUI(it: ObjectInstance) {

        // The gradient colour depends on night mode. The gradient is used only when the brand
        // enables it and that colour is non-empty.
        val endColor = it.objectModel?.brand?.getGradientTopColor(requireContext().isNightMode())
        val hasGradientTopColor = it.objectModel?.brand?.hasGradientBackground() ?: false

        if (hasGradientTopColor && (!endColor.isNullOrEmpty())) {
            handleGradientBackground(endColor)
        } else {
            handleNoGradientBackground()
        }

    }

    private fun handleNoGradientBackground() {
        // Without a gradient, the foreground icons and text use the on-background colour so they
        // contrast with the plain app background.
        binding.gradientBackground.visibility = View.GONE
        val colorRes = CommonUIR.color.colorAppOnBackground

        setTintColor(binding.ebikeOptionsImageButton, colorRes)

        binding.textBikeBrand.apply {
            setTextColor(ContextCompat.getColor(requireContext(), colorRes))
            setIconTintResource(colorRes)
        }
        setTintColor(binding.imBikeLock, colorRes)
    }

    private fun handleGradientBackground(endColor: String) {

        val colorAppBackground = ContextCompat.getColor(
            requireContext(),
            CommonUIR.color.colorAppBackground
        )

        // Color.parseColor throws IllegalArgumentException on a malformed string, and this method
        // does not catch it. A brand colour equal to the app background would make an invisible
        // gradient, so it is handled as no gradient.
        if (colorAppBackground == Color.parseColor(endColor)) {
            handleNoGradientBackground()
        } else {
            binding.gradientBackground.visibility = View.VISIBLE
            // Runs top to bottom from the brand colour to the app background. The solid top view
            // uses the brand colour, so the two parts meet without a seam.
            val gradientBackground = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(
                    Color.parseColor(endColor),
                    ContextCompat.getColor(
                        requireContext(),
                        CommonUIR.color.colorAppBackground
                    )
                )
            )
            gradientBackground.cornerRadius = 0f
            binding.gradientBackgroundTop.setBackgroundColor(Color.parseColor(endColor))
            binding.gradientBackgroundBottom.background = gradientBackground
            binding.gradientBackground.visibility = View.VISIBLE

            // On the gradient, foreground elements take the background colour, and the lock switch
            // uses selectors designed for that backdrop.
            val colorRes = CommonUIR.color.colorAppBackground
            setTintColor(binding.ebikeOptionsImageButton, colorRes)

            binding.textBikeBrand.apply {
                setTextColor(ContextCompat.getColor(requireContext(), colorRes))
                setIconTintResource(colorRes)
            }
            setTintColor(binding.imBikeLock, colorRes)
            binding.switchBikeLock.apply {
                trackTintList = ContextCompat.getColorStateList(
                    context,
                    R.color.selector_bike_lock_border_on_gradient
                )
                thumbTintList =
                    ContextCompat.getColorStateList(
                        context,
                        R.color.selector_bike_lock_icon_on_gradient
                    )
            }

        }
    }

    private fun showPresettingsWidget(
        objectProtocol: String?
    ) {
        // A null protocol still shows the card, but tapping it then does nothing.
        this.objectProtocol = objectProtocol
        binding.presettingsCardView.visibility = View.VISIBLE
        childFragmentManager.beginTransaction().replace(
            R.id.presettingsContainer,
            PresettingsWidgetFragment.newInstance(),
            PresettingsWidgetFragment.TAG
        ).commitAllowingStateLoss()
    }

    private fun hidePresettingsWidget() {
        binding.presettingsCardView.visibility = View.GONE
    }

    override fun onStop() {
        super.onStop()
        // Removes only the connection-data and scan-results observers owned by the view lifecycle.
        detachObserveLiveData()
    }

    private fun detachObserveLiveData() {
        ebikeConnViewModel.ebikeConnectionData.removeObservers(viewLifecycleOwner)
        ebikeConnViewModel.getScanResults().removeObservers(viewLifecycleOwner)
    }

    private fun setObserveAddEbikeLiveData() {

        // Registered with the view lifecycle each time connectToFirst runs. Any of the four
        // link-flow errors ends the flow on the add-bike screen with an empty list.
        ebikeConnViewModel.ebikeConnectionError.observe(viewLifecycleOwner) {
            when (it) {
                ConnectionError.ERROR_DURING_SCAN_MAC_STRATEGY,
                ConnectionError.ERROR_TO_FIRST_STRATEGY,
                ConnectionError.NO_SCAN_RESULTS_MAC_STRATEGY,
                ConnectionError.ERROR_VIN_INVALID -> showLinkConnFailed()
                else -> {
                    // Do nothing
                }
            }
        }

        // Scan results end the link flow, and the results are copied into an ArrayList for the
        // add-bike screen.
        ebikeConnViewModel.getScanResults().observe(viewLifecycleOwner) {
            showLinkInitialState()
            Log.d(TAG, "ebikeConnViewModel.getScanResults(): scan_results: $it")
            navigate(
                this,
                R.id.action_global_addBikeFragment,
                Bundle().apply {
                    putParcelableArrayList(
                        "scan_results",
                        ArrayList<ScanResult>(it.ifEmpty { listOf() })
                    )
                }
            )
        }
    }

    /**
     * After the precondition check, the 15-second timer and dialog are started first, then the
     * observers are added, and only then does the scan begin. The scan is started with the app
     * instance rather than the fragment's context.
     */
    private fun connectToFirst() {
        if (PermissionsManager.checkConnectionPreconditionsAndRequestIfNotGranted(
                requireActivity(),
                this,
                requireActivity() as MainActivity
            )
        ) {
            showLinkInProgress()
            setObserveAddEbikeLiveData()
            ebikeConnViewModel.connectToEbikeToFirst(DalrarelOneApp.INSTANCE)
        } else {
            if (PermissionBLE().checkPermission(requireContext())) {
                Dialogs.showDialogAfterPermissionBluetoothDenied(requireActivity())
            }
        }
    }

    private fun showLinkInProgress() {
        timerLink.start()
        showLinkLoading()
    }

    /**
     * Pauses reconnect attempts for the length of the link flow, and dismisses any older link
     * dialog before showing a new one.
     */
    private fun showLinkLoading() {
        EbikeReconnectManager.pauseTimer()
        loadingLinkDialog?.dismiss()
        loadingLinkDialog = Dialogs.showDialogLoading(requireContext(), true)
    }

    /**
     * Every link error leads to the add-bike screen without results, the same as a scan timeout.
     */
    private fun showLinkConnFailed() {
        showLinkInitialState()
        Log.d(TAG, "showLinkConnFailed(): scan_results")
        navigate(
            this,
            R.id.action_global_addBikeFragment,
            Bundle().apply {
                putParcelableArrayList("scan_results", arrayListOf<ScanResult>())
            }
        )
    }

    /**
     * Cancels timerLink so it cannot also navigate, and clears the dialog reference even if
     * dismiss throws.
     */
    private fun showLinkInitialState() {
        timerLink.cancel()
        loadingLinkDialog?.let {
            try {
                if (it.isShowing) {
                    it.dismiss()
                }
            } catch (e: Exception) {
                //Nothing
            } finally {
                loadingLinkDialog = null
            }
        }
    }
}
