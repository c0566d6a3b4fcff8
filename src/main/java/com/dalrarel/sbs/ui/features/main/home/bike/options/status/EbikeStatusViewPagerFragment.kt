/*
 * Shows the status of one e-bike, identified by a serial string in the fragment arguments, as a
 * view pager whose tab content depends on whether that bike has active errors. The activity-scoped
 * MyObjectsViewModel is shared with other screens: loading asks it for the active error detail of
 * the serial, and its error-detail state decides which tab configuration the adapter gets.
 * Observers are registered in onCreate, before the view exists, while the adapter is attached only
 * in onViewCreated. Loads are triggered by the base class through onLoad, by a connection of the
 * same bike, and by any error the view model emits.
 */
package com.dalrarel.sbs.ui.features.main.home.bike.options.status

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.models.objects.ObjectError
import com.dalrarel.common.models.objects.ObjectInstance
import com.dalrarel.common.ui.core.extension.popBackStack
import com.dalrarel.common.ui.core.platform.CommonTabConfiguration
import com.dalrarel.common.ui.core.platform.CommonTabPagerAdapter
import com.dalrarel.common.ui.core.platform.LoadOperationResultEnum
import com.dalrarel.common.ui.core.platform.SupportLCEFragment
import com.dalrarel.sbs.databinding.EbikeStatusViewPagerFragmentLayoutBinding
import com.dalrarel.sbs.ui.viewmodels.ebike.MyObjectsViewModel
import androidx.lifecycle.MutableLiveData

class EbikeStatusViewPagerFragment :
    SupportLCEFragment<EbikeStatusViewPagerFragmentLayoutBinding>() {

  override fun requireForceUpdate(): Boolean {
    return true
  }

  override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> EbikeStatusViewPagerFragmentLayoutBinding =
    EbikeStatusViewPagerFragmentLayoutBinding::inflate

  /**
   * Hands the base class the view model's load-result stream; because the view model is
   * activity-scoped, this is the same instance that other fragments using MyObjectsViewModel
   * observe.
   */
  override fun liveDataLoadOperation(): MutableLiveData<LoadOperationResultEnum> {
    return myObjectsViewModel.loadOperationResult
  }

  override fun onLoad(requestCode: Int?) {
    loadActiveObjectErrorDetail()
  }

  /**
   * Scoped to the activity, so its state outlives this fragment and is shared with sibling
   * screens.
   */
  private val myObjectsViewModel: MyObjectsViewModel by lazy {
    ViewModelProvider(requireActivity())[MyObjectsViewModel::class.java]
  }
  /**
   * Pages are child fragments of this fragment; with this behavior only the visible page is
   * resumed and the others are held at started.
   */
  private val ebikeStatusAdapter: CommonTabPagerAdapter by lazy {
    CommonTabPagerAdapter(childFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Registered once per fragment instance rather than per view, so recreating the view adds no
    // duplicate observers; updates may reach the lazy adapter before setLayout attaches it.
    observeLiveData()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setLayout()
  }

  private fun setLayout() {
    // Needs binding, which exists only after the view has been created.
    binding.ebikeStatusViewPager.adapter = ebikeStatusAdapter
  }

  private fun observeLiveData() {
    myObjectsViewModel.activeObjectErrorDetailStateLiveData.observe(this) {
      // Any other state leaves the current tabs unchanged.
      when (it) {
        is MyObjectsViewModel.ObjectErrorDetailState.ActiveErrorDetailState -> onActiveErrorsDetailFound(it.objectErrors)
        is MyObjectsViewModel.ObjectErrorDetailState.NoActiveErrorDetailState -> onNoActiveErrorDetailFound()
        else -> {}
      }
    }
    // Reloads only when the connected instance has this screen's serial; with no serial argument
    // nothing happens here.
    myObjectsViewModel.objectModelConnected.observe(this) { instance ->
      getMyObjectSerial()?.let { serial ->
        if (instance.serial == serial) {
          loadActiveObjectErrorDetail()
        }
      }
    }
    // Reloads on every error emission, without checking which bike the error belongs to.
    myObjectsViewModel.objectError.observe(this) {
      loadActiveObjectErrorDetail()
    }
  }

  private fun loadActiveObjectErrorDetail() {
    // newInstance(null) stores a null string, so getString yields null and control falls through
    // to the back-stack pop below.
    getMyObjectSerial()?.let { objectSerial ->
      myObjectsViewModel.getActiveErrorDetail(objectSerial)
    } ?: run {
      // no serial argument or no active error detail: leave this screen
      popBackStack()
    }
  }

  private fun getMyObjectSerial(): String? {
    return arguments?.getString(OBJECT_INSTANCE_ARG_KEY)
  }

  private fun getMyObject(): ObjectInstance? {
    // Looked up from the shared view model on each call, so the page gets whatever object the view
    // model holds at that moment.
    return getMyObjectSerial()?.let {
      myObjectsViewModel.getObjectBySerial(it)
    }
  }

  private fun onActiveErrorsDetailFound(objectErrors: List<ObjectError>) {
    Log.d("AEA-1012", "onActiveErrorDetailFound CALLED")
    // Replaces the tab list with a single status tab; the page fragment is built inside a lambda,
    // so getMyObject() is called only when that lambda runs.
    ebikeStatusAdapter.updateTabConfigurations(
      mutableListOf(
        CommonTabConfiguration(getTranslation(
          requireContext(), com.dalrarel.common.ui.R.id.ebike_status_textview_status_tab_text
        ),  execute = { EbikeStatusDescriptionAppFragment.newInstance(getMyObject(), objectErrors) })
      )
    )

  }

  private fun onNoActiveErrorDetailFound() {
    Log.d("AEA-1012", "onNoActiveErrorDetailFound CALLED")
    // Same single tab and title as the error case, but the page is created without an error list.
    ebikeStatusAdapter.updateTabConfigurations(
      mutableListOf(
        CommonTabConfiguration(getTranslation(
          requireContext(), com.dalrarel.common.ui.R.id.ebike_status_textview_status_tab_text
        ), execute =  { EbikeStatusDescriptionAppFragment.newInstance(getMyObject()) })
      )
    )
  }

  companion object {
    @JvmStatic
    val OBJECT_INSTANCE_ARG_KEY = "OBJECT_INSTANCE_KEY"

    /**
     * A null serial is accepted and stored as is, which later makes the screen pop itself on load.
     */
    @JvmStatic
    fun newInstance(objectSerial: String?): EbikeStatusViewPagerFragment {
      val fragment = EbikeStatusViewPagerFragment()
      val arguments = Bundle()
      arguments.putString(OBJECT_INSTANCE_ARG_KEY, objectSerial)
      fragment.arguments = arguments
      return fragment
    }
  }
}
