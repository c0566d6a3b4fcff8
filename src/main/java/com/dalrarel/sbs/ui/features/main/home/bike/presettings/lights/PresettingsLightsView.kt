/*
 * Shows three light presetting choices (auto, off, on) as option views and keeps one of them
 * highlighted to match the bike's coding. configureUI must run first: it stores the listener and
 * builds the option views. updateUI then stores the coding and selects the option its two flags
 * describe. A tap moves the highlight, derives new flags from the stored coding and hands the
 * result to the listener. Until updateUI has supplied a coding, taps change only the highlight and
 * send nothing.
 */
package com.dalrarel.sbs.ui.features.main.home.bike.presettings.lights

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dalrarel.common.coding.CodingDomain
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.ui.utils.CustomViewBinding
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.PresettingsLightsViewBinding
import com.dalrarel.sbs.ui.features.main.home.bike.presettings.PresettingsBikeUpdateValuesListener
import com.dalrarel.sbs.ui.features.main.home.bike.presettings.option.OnPresettingsOptionClickListener
import com.dalrarel.sbs.ui.features.main.home.bike.presettings.option.PresettingsLightsOptionTypeEnum
import com.dalrarel.sbs.ui.features.main.home.bike.presettings.option.PresettingsOptionTypeEnum
import com.dalrarel.sbs.ui.features.main.home.bike.presettings.option.PresettingsOptionView

/**
 * View class for Prettings Lights Tab
 * */
class PresettingsLightsView: LinearLayout, CustomViewBinding<PresettingsLightsViewBinding>, OnPresettingsOptionClickListener {

    // ViewBinding
    override val binding: PresettingsLightsViewBinding = PresettingsLightsViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Filled by setUI in the order auto, off, on; updateUI and the selection helpers only walk
     * this list, so they do nothing before configureUI has run.
     */
    private var optionViewList: MutableList<PresettingsOptionView> = mutableListOf()
    /**
     * Latest coding, replaced by updateUI and by each tap; while it is null, setValueToEbike
     * builds nothing and the listener is not called.
     */
    private var codingDomain: CodingDomain? = null
    private var updateCodingListener:PresettingsBikeUpdateValuesListener? = null

    /**
     * The shorter constructors pass a null attribute set and a zero default style down to the
     * LinearLayout constructor.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    constructor(context: Context, set: AttributeSet?, defStyle: Int) : super(context, set, defStyle)

    /**
     * Each call appends three more option views to both the layout and the list, so a second call
     * shows every option twice.
     */
    fun configureUI(updateCodingListener: PresettingsBikeUpdateValuesListener) {
        this.updateCodingListener = updateCodingListener
        setUI()
    }

    /**
     * Exactly one option ends up selected for any pair of flags. With auto dimming on, auto is
     * selected whatever the switch flag is. With dimming off, a switch flag of true selects on and
     * false selects off.
     */
    fun updateUI(codingDomain: CodingDomain) {
        this.codingDomain = codingDomain
        optionViewList.forEach {
            when (it.optionType) {
                PresettingsLightsOptionTypeEnum.AUTO_REGULATE -> it.optionISelected = codingDomain.isAutoDimmingON
                PresettingsLightsOptionTypeEnum.OFF -> it.optionISelected = !codingDomain.isAutoDimmingON && !codingDomain.isAutoSwitchON
                PresettingsLightsOptionTypeEnum.ON -> it.optionISelected = !codingDomain.isAutoDimmingON && codingDomain.isAutoSwitchON
            }
        }
    }

    private fun setUI() {
        with(binding) {
            // Title
            presettingsLightsTitle.text = getTranslation(context, R.id.presettings_lights_presetting_title_text)
            presettingsLightsSubtitle.text = getTranslation(context, R.id.presettings_lights_presetting_description_text)

            // Options
            val autoOptionView = PresettingsOptionView(
                context,
                PresettingsLightsOptionTypeEnum.AUTO_REGULATE,
                this@PresettingsLightsView,
                getTranslation(context, R.id.presettings_lights_presetting_auto_button_title),
                R.drawable.ic_lights_auto
            )
            val offOptionView = PresettingsOptionView(
                context,
                PresettingsLightsOptionTypeEnum.OFF,
                this@PresettingsLightsView,
                getTranslation(context, R.id.presettings_lights_presetting_off_button_title),
                R.drawable.ic_lights_off
            )
            val onOptionView = PresettingsOptionView(
                context,
                PresettingsLightsOptionTypeEnum.ON,
                this@PresettingsLightsView,
                getTranslation(context, R.id.presettings_lights_presetting_on_button_title),
                R.drawable.ic_lights_on
            )

            // Views go into the layout and into optionViewList in the same order, so the list
            // mirrors what is on screen.
            presettingsLightsContentOptions.addView(autoOptionView)
            presettingsLightsContentOptions.addView(offOptionView)
            presettingsLightsContentOptions.addView(onOptionView)
            optionViewList.add(autoOptionView)
            optionViewList.add(offOptionView)
            optionViewList.add(onOptionView)
        }
    }

    /**
     * Option views call this only for an option that is not already selected. Clearing every
     * option before selecting the tapped one leaves exactly one highlighted, and the coding is
     * sent only after the highlight has moved.
     */
    override fun onClickOptionListener(type: PresettingsOptionTypeEnum) {
        unselectAllOptions()
        selectOption(type)
        setValueToEbike(type)
    }

    /**
     * Each branch sets the flags for its option and keeps the returned coding, so the next tap starts from it.
     * Types from other option enums match no branch and send nothing.
     */
    private fun setValueToEbike(type: PresettingsOptionTypeEnum) {
        when (type) {
             // Auto changes only the dimming flag and keeps the switch flag as it was; updateUI
             // ignores the switch flag while dimming is on.
             PresettingsLightsOptionTypeEnum.AUTO_REGULATE -> {
                codingDomain = codingDomain?.changeAutoDimmingON(true)
                 codingDomain?.let {
                     updateCodingListener?.updateCoding(it)
                 }
            }
            PresettingsLightsOptionTypeEnum.OFF -> {
                // Example: a coding with dimming on and switch on becomes dimming off and switch
                // off, and updateUI would then select off.
                codingDomain = codingDomain?.changeAutoDimmingON(false)?.changeAutoSwitchON(false)
                codingDomain?.let {
                    updateCodingListener?.updateCoding(it)
                }
            }
            PresettingsLightsOptionTypeEnum.ON -> {
                codingDomain = codingDomain?.changeAutoDimmingON(false)?.changeAutoSwitchON(true)
                codingDomain?.let {
                    updateCodingListener?.updateCoding(it)
                }
            }
        }
    }

    /**
     * Matches by enum identity; a type that is not in the list selects nothing.
     */
    private fun selectOption(type: PresettingsOptionTypeEnum) {
        optionViewList.firstOrNull { it.optionType == type }?.apply {
            optionISelected = true
        }
    }

    private fun unselectAllOptions() {
        optionViewList.forEach {
            it.optionISelected = false
        }
    }
}
