/*
 * Lets the user pick a body weight on a decimal number picker, in kg or lb according to the user's
 * unit preference, and saves it through WeightSmartAssistViewModel. The picked value lives in
 * weightSelected and survives recreation through the saved-state bundle. Saving shows a loading
 * dialog and calls updateWeight, and the view model's state LiveData then decides the outcome. On
 * success, and also when the error's cause is NetworkNoInternetException, the activity finishes
 * with RESULT_OK and puts the weight under EXTRA_WEIGHT_RESULT; any other error shows a snackbar
 * and keeps the screen open.
 */
package com.dalrarel.sbs.ui.features.main.monitor.output_power.smartassist

import android.app.Activity
import android.content.Context
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.domain.core.languages.LanguageResourcesManager
import com.dalrarel.common.domain.interactor.preferences.GetPreferencesInteract
import com.dalrarel.common.models.user.UnitWeightEnum
import com.dalrarel.common.persistence.api.languagestring.ILanguageStringRepo
import com.dalrarel.common.persistence.commons.exception.network.NetworkNoInternetException
import com.dalrarel.common.ui.core.MeasuresManager
import com.dalrarel.common.ui.core.dialog.Dialogs
import com.dalrarel.common.ui.core.extension.snackError
import com.dalrarel.common.ui.core.helpers.ThemeHelper
import com.dalrarel.common.ui.utils.DefaultViewBinding
import com.dalrarel.common.ui.utils.HasViewBinding
import com.dalrarel.common.utils.ServiceLocator
import com.dalrarel.sbs.R
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryPreferencesRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryUserRepo
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.databinding.ActivityWeightSmartAssistBinding

import java.util.Locale

class WeightSmartAssistActivity : AppCompatActivity(), HasViewBinding<ActivityWeightSmartAssistBinding> {

    /**
     * At most one loading dialog is referenced: showLoading dismisses any existing one before
     * showing a new one, and hideLoading clears the reference.
     */
    private var loadingDialog : AlertDialog? = null
    private val weightSmartAssistViewModel by lazy {
        ViewModelProvider(this).get(WeightSmartAssistViewModel::class.java)
    }

    /**
     * Built on first use from the app-wide user and preferences repositories; it supplies the
     * weight unit and decimal separator for the picker.
     */
    private val measureManager: MeasuresManager by lazy {
        MeasuresManager.getInstance(
            GetPreferencesInteract.getInstance(
                DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE),
                DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE))
        )
    }

    companion object {
        /**
         * Key for the Float weight extra in the result intent, read by the caller after RESULT_OK.
         */
        const val EXTRA_WEIGHT_RESULT = "extra_weight_result"
        private const val STATE_WEIGHT_SELECTED = "state_weight_selected"
        /**
         * Picker limits for each unit; the pound limits are close to the kilogram limits converted
         * (25 kg is about 55 lb, and 180 kg is about 396.8 lb).
         */
        private const val MIN_WEIGHT_VALUE_METRIC   = 25f
        private const val MIN_WEIGHT_VALUE_IMPERIAL = 55f
        private const val MAX_WEIGHT_VALUE_METRIC   = 180f
        private const val MAX_WEIGHT_VALUE_IMPERIAL = 396.8f
    }

    /**
     * Stays null until the picker reports a change, so Save does nothing before the user has moved
     * the value.
     */
    private var weightSelected : Float? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The containsKey check is needed because getFloat returns 0 for a missing key, which
        // would turn "nothing picked" into a weight of 0.
        if (savedInstanceState?.containsKey(STATE_WEIGHT_SELECTED) == true) {
            weightSelected = savedInstanceState.getFloat(STATE_WEIGHT_SELECTED)
        }
        // The theme is applied before the layout is inflated so the views are created with the
        // current theme.
        ThemeHelper().loadCurrentTheme(this)
        setBindingAndGetView(ActivityWeightSmartAssistBinding.inflate(layoutInflater))
        setContentView(binding.root)
        setObservers()
        setLayout()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        weightSelected?.let { outState.putFloat(STATE_WEIGHT_SELECTED, it) }
    }

    override fun onDestroy() {
        // Dismisses a dialog that is still open so it does not outlive the activity's window.
        hideLoading()
        super.onDestroy()
    }

    override fun attachBaseContext(newBase: Context) {
        // Passes the base context through LanguageResourcesManager before the activity uses it, so
        // this screen's resources go through that manager's wrapped context.
        super.attachBaseContext(LanguageResourcesManager.getInstance(ServiceLocator.get(ILanguageStringRepo::class.toString())).wrapContext(newBase))
    }

    private fun setObservers() {
        weightSmartAssistViewModel.state.observe(this, Observer {
            when(it){
                is WeightSmartAssistViewModel.UpdateProfileOperationState.UpdateProfileSuccessOperationState -> onUpdateSuccess()
                is WeightSmartAssistViewModel.UpdateProfileOperationState.UpdateProfileErrorOperationState   -> onErrorOccurred(it.err)
            }
        })
    }

    private fun setLayout() {
        /** Set correct strings and values (unit is Kg or Lbs)*/
        val weightUnit = measureManager.getUnitForWeight()
        binding.inputNumberPickerView.apply {
            setLabelText(this@WeightSmartAssistActivity.getTranslation(R.id.smart_assist_weight_view_textview_title_text))
            setUnitText(weightUnit.name.lowercase(Locale.getDefault()))
            setCurrentMinValue  (if (weightUnit == UnitWeightEnum.KG) MIN_WEIGHT_VALUE_METRIC    else MIN_WEIGHT_VALUE_IMPERIAL )
            setCurrentMaxValue  (if (weightUnit == UnitWeightEnum.KG) MAX_WEIGHT_VALUE_METRIC    else MAX_WEIGHT_VALUE_IMPERIAL )
            isDecimal = true
            setDecimalSeparator (measureManager.decimalSeparator)

            // Any change records the picked value, enables the Save button and makes it fully
            // opaque; the button's starting state comes from the layout.
            addChangedAction {
                weightSelected = currentValue
                this@WeightSmartAssistActivity.binding.saveButton.apply {
                    isEnabled = true
                    alpha = 1f
                }
            }
        }

        /** Action listeners */
        binding.apply {
            closeButton.setOnClickListener { finish() }
            saveButton.setOnClickListener {
                // Nothing is sent and no dialog is shown while no value has been picked.
                weightSelected?.let {
                    showLoading()
                    weightSmartAssistViewModel.updateWeight(it)
                }
            }
        }
    }

    private fun onErrorOccurred(it: Exception) {
        hideLoading()

        // Checks the wrapped cause rather than the exception itself: a missing connection ends the
        // screen like a success and still returns the picked weight.
        when(it.cause){
            is NetworkNoInternetException -> {
                intent.putExtra(EXTRA_WEIGHT_RESULT, weightSelected)
                setResult(Activity.RESULT_OK, intent); finish()
            }
            else -> binding.weightSmartAssistActivityLayout.snackError(it)
        }
    }

    private fun onUpdateSuccess() {
        hideLoading()
        // Reuses the intent that started this activity as the result intent, with the picked
        // weight added.
        intent.putExtra(EXTRA_WEIGHT_RESULT, weightSelected)
        setResult(Activity.RESULT_OK, intent); finish()
    }

    private fun showLoading() {
        loadingDialog?.dismiss()
        loadingDialog = Dialogs.showDialogLoading(this, true)
    }

    private fun hideLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    /**
     * HasViewBinding implementation
     */
    private val defaultViewBinding = DefaultViewBinding<ActivityWeightSmartAssistBinding>()
    override var binding: ActivityWeightSmartAssistBinding
        get() = defaultViewBinding.binding
        set(value) { this.defaultViewBinding.binding = value }
    override fun setBindingAndGetView(viewBinding: ActivityWeightSmartAssistBinding) = defaultViewBinding.setBindingAndGetView(viewBinding)
}
