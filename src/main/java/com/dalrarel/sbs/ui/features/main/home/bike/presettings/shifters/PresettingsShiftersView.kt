/*
 * Shows two shifter-orientation options and keeps the bike's coding in step with the one the user
 * picks. configureUI stores the update listener and builds both option rows, each calling back
 * into this view when tapped. updateUI stores the latest CodingDomain and marks the option
 * matching its shifter position. A tap clears every mark and marks the tapped option, then derives
 * a new coding from the stored one and hands it to the listener.
 */
package com.dalrarel.sbs.ui.features.main.home.bike.presettings.shifters

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dalrarel.common.coding.CodingDomain
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.ui.utils.CustomViewBinding
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.PresettingsShiftersViewBinding
import com.dalrarel.sbs.ui.features.main.home.bike.presettings.PresettingsBikeUpdateValuesListener
import com.dalrarel.sbs.ui.features.main.home.bike.presettings.option.OnPresettingsOptionClickListener
import com.dalrarel.sbs.ui.features.main.home.bike.presettings.option.PresettingsOptionTypeEnum
import com.dalrarel.sbs.ui.features.main.home.bike.presettings.option.PresettingsOptionView
import com.dalrarel.sbs.ui.features.main.home.bike.presettings.option.PresettingsShiftersOptionTypeEnum

/**
 * View for the shifters settings option.
 */
class PresettingsShiftersView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle),
    CustomViewBinding<PresettingsShiftersViewBinding>, OnPresettingsOptionClickListener {

    override val binding: PresettingsShiftersViewBinding =
        PresettingsShiftersViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var updateCodingListener: PresettingsBikeUpdateValuesListener? = null
    /**
     * Holds the option views built in setUI so their marks can be set later; it stays empty until
     * configureUI runs, so an earlier updateUI marks nothing.
     */
    private val optionViewList: MutableList<PresettingsOptionView> = mutableListOf()
    /**
     * Latest coding from updateUI, replaced by each change made here; null until updateUI is first
     * called.
     */
    private var codingDomain: CodingDomain? = null


    /*****************/
    /** Initial UI **/
    /****************/

    fun configureUI(updateCodingListener: PresettingsBikeUpdateValuesListener) {
        this.updateCodingListener = updateCodingListener
        this.setUI()
    }

    private fun setUI() = with(binding) {
        presettingsShiftersTitle.text = getTranslation(
            context,
            R.id.presettings_eshifters_presetting_title_text
        )
        presettingsShiftersSubtitle.text = getTranslation(
            context,
            R.id.presettings_eshifters_presetting_description_text
        )

        /**
         * Options list.
         */
        val upRightOption = PresettingsOptionView(
            context,
            PresettingsShiftersOptionTypeEnum.UP_RIGHT,
            this@PresettingsShiftersView,
            getTranslation(
                context,
                R.id.presettings_eshifters_presetting_level_up_right_button_title
            ),
            R.drawable.ic_eshifters_default_position
        )
        val upLeftOption = PresettingsOptionView(
            context,
            PresettingsShiftersOptionTypeEnum.UP_LEFT,
            this@PresettingsShiftersView,
            getTranslation(
                context,
                R.id.presettings_eshifters_presetting_level_up_left_button_title
            ),
            R.drawable.ic_reverse_eshifters_position
        )

        // Each option goes both into the layout and into optionViewList, so it appears on screen
        // and can be found by type when marks change.
        presettingsShiftersContentOptions.addView(upRightOption)
        presettingsShiftersContentOptions.addView(upLeftOption)

        optionViewList.add(upRightOption)
        optionViewList.add(upLeftOption)
    }


    /*********************/
    /** Callback method **/
    /*********************/

    override fun onClickOptionListener(type: PresettingsOptionTypeEnum) {
        // Clearing first and then marking the tapped type leaves only that option marked, whatever
        // was marked before.
        unselectAllOptions()
        selectOption(type)

        setValueToEbike(type)
    }

    /**
     * Sets the option selected values in the bike.
     */
    private fun setValueToEbike(type: PresettingsOptionTypeEnum) {
        // Without a stored coding, no change is built or sent, though the UI mark has already
        // moved.
        codingDomain?.let {

            it.let { coding ->
                if (type == PresettingsShiftersOptionTypeEnum.UP_RIGHT) {
                    // The stored coding is replaced by the changed one, so a later tap builds on
                    // this result rather than on the last value from updateUI.
                    codingDomain = coding.changeShiftersToRightPosition()
                } else if (type == PresettingsShiftersOptionTypeEnum.UP_LEFT) {
                    codingDomain = coding.changeShiftersToLeftPosition()
                }

                // For a type matching neither shifter option, the stored coding is sent unchanged.
                updateCodingListener?.updateCoding(codingDomain!!)
            }
        }
    }


    /*************/
    /** UI Data **/
    /*************/

    fun updateUI(codingDomain: CodingDomain) {
        this.codingDomain = codingDomain

        optionViewList.forEach {
            when (it.optionType) {
                PresettingsShiftersOptionTypeEnum.UP_RIGHT -> {
                    // The two options read the same flag in opposite sense:
                    // isShiftersInRightPosition true marks up-right and clears up-left, while
                    // false does the reverse.
                    it.setOptionISelected(codingDomain.isShiftersInRightPosition)
                }

                PresettingsShiftersOptionTypeEnum.UP_LEFT -> {
                    it.setOptionISelected(!codingDomain.isShiftersInRightPosition)
                }

                else -> {}
            }
        }
    }

    /**
     * Marks an option as selected in the UI.
     */
    private fun selectOption(type: PresettingsOptionTypeEnum) {
        // find takes the first view with this type; if none matches, no view is marked.
        optionViewList.find { it.optionType == type }?.setOptionISelected(true)
    }

    /**
     * Marks each option as not selected in the UI.
     */
    private fun unselectAllOptions() {
        optionViewList.forEach { it.setOptionISelected(false) }
    }
}
