/*
 * Shows a row of selectable initial-assistance options, keeps their selection in step with a
 * CodingDomain, and passes each user choice back as a new CodingDomain. configureUI must run
 * first: it stores the listener and builds the option views, adding each one both to the layout
 * container and to optionViewList. updateUI then stores the coding object and marks each listed
 * option according to its matching query. A click clears every option, selects the clicked one,
 * derives a new CodingDomain from the stored one and sends it to the listener. If updateUI has not
 * run yet, the selection still changes on screen but nothing is sent.
 */
package com.dalrarel.sbs.ui.features.main.home.bike.presettings.assistance

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dalrarel.common.coding.CodingDomain
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.protocol.ProtocolVersions
import com.dalrarel.common.ui.utils.CustomViewBinding
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.PresettingsAssistanceViewBinding
import com.dalrarel.sbs.ui.features.main.home.bike.presettings.PresettingsBikeUpdateValuesListener
import com.dalrarel.sbs.ui.features.main.home.bike.presettings.option.OnPresettingsOptionClickListener
import com.dalrarel.sbs.ui.features.main.home.bike.presettings.option.PresettingsAssistanceOptionTypeEnum
import com.dalrarel.sbs.ui.features.main.home.bike.presettings.option.PresettingsOptionTypeEnum
import com.dalrarel.sbs.ui.features.main.home.bike.presettings.option.PresettingsOptionView

/**
 * The view passes itself to every option it creates, so all option clicks come back to
 * onClickOptionListener here.
 */
class PresettingsAssistanceView  @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle),
    CustomViewBinding<PresettingsAssistanceViewBinding>,
    OnPresettingsOptionClickListener{

    /**
     * Holds the latest coding state. It is null until updateUI runs, and is then replaced by each
     * updateUI call and by each click.
     */
    private var codingDomain : CodingDomain? = null
    /**
     * Set by configureUI. While it is null, clicks update the stored coding object but send
     * nothing.
     */
    private var updateCodingListener: PresettingsBikeUpdateValuesListener? = null
    /**
     * Inflating with attachToRoot true makes the layout's contents children of this LinearLayout
     * at construction, before configureUI runs.
     */
    override val binding: PresettingsAssistanceViewBinding =
        PresettingsAssistanceViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Holds only the options actually added, in display order, and is the list that selection
     * lookups search. Each configureUI call appends a fresh set of views without clearing it.
     */
    private val optionViewList : MutableList<PresettingsOptionView> = mutableListOf()

    fun configureUI(updateCodingListener: PresettingsBikeUpdateValuesListener, objectProtocol: String){
        this.updateCodingListener = updateCodingListener
        setUI(objectProtocol)
    }

    /**
     * Options that the protocol left out are not in the list, so their queries are never
     * consulted.
     */
    fun updateUI(codingDomain: CodingDomain){
        this.codingDomain = codingDomain
        optionViewList.forEach { view ->
            when(view.optionType){
                PresettingsAssistanceOptionTypeEnum.LAST -> view.setOptionISelected(codingDomain.isLastInitialAssistLevel())
                PresettingsAssistanceOptionTypeEnum.YOU -> view.setOptionISelected(codingDomain.isYouInitialAssistLevel())
                PresettingsAssistanceOptionTypeEnum.L1 -> view.setOptionISelected(codingDomain.isL1InitialAssistLevel())
                PresettingsAssistanceOptionTypeEnum.L2 -> view.setOptionISelected(codingDomain.isL2InitialAssistLevel())
                PresettingsAssistanceOptionTypeEnum.L3 -> view.setOptionISelected(codingDomain.isL3InitialAssistLevel())
                else -> {}
            }
        }
    }

    /**
     * Builds the views in creation order, but adds them in the display order set below.
     */
    private fun setUI(objectProtocol: String){
        binding.apply {
            presettingsAssistanceTitle.text =
                context.getTranslation(R.id.presettings_assistance_presetting_title_text)
            presettingsAssistanceSubtitle.text =
                context.getTranslation(R.id.presettings_assistance_presetting_description_text)
            // The names are offset by one: level0 holds L1, level1 holds L2 and level2 holds L3.
            // These three pass applySelectedTintColor = false, while YOU and LAST keep the option
            // view's default.
            val level0 =
                PresettingsOptionView(
                    context,
                    PresettingsAssistanceOptionTypeEnum.L1,
                    this@PresettingsAssistanceView,
                    optionText = context.getTranslation(R.id.presettings_assistance_presetting_level_1_button_title),
                    optionIconRes = R.drawable.ic_assistance_level1,
                    optionIconTintColor = com.dalrarel.common.ui.R.color.level_1,
                    applySelectedTintColor = false
                )
            val level1 =
                PresettingsOptionView(
                    context,
                    PresettingsAssistanceOptionTypeEnum.L2,
                    this@PresettingsAssistanceView,
                    optionText = context.getTranslation(R.id.presettings_assistance_presetting_level_2_button_title),
                    optionIconRes = R.drawable.ic_assistance_level2,
                    optionIconTintColor = com.dalrarel.common.ui.R.color.level_2,
                    applySelectedTintColor = false
                )
            val level2 =
                PresettingsOptionView(
                    context,
                    PresettingsAssistanceOptionTypeEnum.L3,
                    this@PresettingsAssistanceView,
                    optionText = context.getTranslation(R.id.presettings_assistance_presetting_level_3_button_title),
                    optionIconRes = R.drawable.ic_assistance_level3,
                    optionIconTintColor = com.dalrarel.common.ui.R.color.level_3,
                    applySelectedTintColor = false
                )

            val yourRiding =
                PresettingsOptionView(
                    context,
                    PresettingsAssistanceOptionTypeEnum.YOU,
                    this@PresettingsAssistanceView,
                    optionText = context.getTranslation(R.id.presettings_assistance_presetting_you_button_title),
                    optionIconRes = R.drawable.ic_assistance_you_level,
                    optionIconTintColor = com.dalrarel.common.ui.R.color.level_0
                )
            val lastRiding =
                PresettingsOptionView(
                    context,
                    PresettingsAssistanceOptionTypeEnum.LAST,
                    this@PresettingsAssistanceView,
                    optionText = context.getTranslation(R.id.presettings_assistance_presetting_last_button_title),
                    optionIconRes = R.drawable.ic_assistance_last_level
                )

            // The add order sets the on-screen order. DALRAREL_V102 shows L1, L2, L3, YOU, LAST, and
            // other protocols show L1, YOU.
            presettingsAssistanceContentOptions.addView(level0)
            // L1 is added unconditionally, so every protocol shows at least L1 and YOU.
            optionViewList.add(level0)

            // Levels 2 and 3 and the "last" option are only offered on DALRAREL_V102
            if(objectProtocol.equals(ProtocolVersions.DALRAREL_V102.value)) {
                presettingsAssistanceContentOptions.addView(level1)
                presettingsAssistanceContentOptions.addView(level2)
                optionViewList.add(level1)
                optionViewList.add(level2)
            }
            presettingsAssistanceContentOptions.addView(yourRiding)
            optionViewList.add(yourRiding)

            // The protocol is checked a second time so that LAST lands after YOU rather than
            // beside L2 and L3.
            if(objectProtocol.equals(ProtocolVersions.DALRAREL_V102.value)) {
                presettingsAssistanceContentOptions.addView(lastRiding)
                optionViewList.add(lastRiding)
            }
        }
    }

    /**
     * Clearing all options before selecting one leaves exactly the clicked option highlighted,
     * provided its type is in the list. The coding update follows the visual change.
     */
    override fun onClickOptionListener(type: PresettingsOptionTypeEnum) {
        unselectAllOptions()
        selectOption(type)
        setValueToEbike(type)
    }

    /**
     * Each setter returns a new CodingDomain, which replaces the stored one so that later clicks
     * build on it. A type outside these five leaves it unchanged.
     */
    private fun setValueToEbike(type: PresettingsOptionTypeEnum){
        codingDomain?.let { codingObject ->
            if(type == PresettingsAssistanceOptionTypeEnum.LAST) codingDomain = codingObject.setInitialAssistLevelToLast()
            else if(type == PresettingsAssistanceOptionTypeEnum.YOU) codingDomain = codingObject.setInitialAssistLevelToYou()
            else if(type == PresettingsAssistanceOptionTypeEnum.L1) codingDomain =  codingObject.setInitialAssistLevelToL1()
            else if(type == PresettingsAssistanceOptionTypeEnum.L2) codingDomain =  codingObject.setInitialAssistLevelToL2()
            else if(type == PresettingsAssistanceOptionTypeEnum.L3) codingDomain =  codingObject.setInitialAssistLevelToL3()
            // Runs for every click while a coding object exists, even when no branch matched, in
            // which case the unchanged object is sent.
            updateCodingListener?.updateCoding(codingDomain!!)
        }
    }

    private fun selectOption(type: PresettingsOptionTypeEnum){
        // find returns the first match. If the type was not added for this protocol, nothing is
        // selected.
        optionViewList.find {
                optionView -> optionView.optionType == type
        }?.setOptionISelected(true)
    }

    /**
     * Used before each selection so that earlier choices do not stay highlighted.
     */
    private fun unselectAllOptions(){
        optionViewList.forEach {
                optionView -> optionView.setOptionISelected(false)
        }
    }

}
