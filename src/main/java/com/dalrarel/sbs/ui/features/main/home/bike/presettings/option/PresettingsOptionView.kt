/*
 * Draws one tappable presetting choice with a text and an icon, and switches its look between
 * selected and unselected. The owning view creates it with an option type and a listener. Tapping
 * an unselected option reports that type to the listener, and the owner then sets optionISelected,
 * whose setter redraws the background, icon tint and text color. An optional tint color replaces
 * the default unselected icon tint, and applySelectedTintColor decides whether the selected state
 * retints the icon.
 */
package com.dalrarel.sbs.ui.features.main.home.bike.presettings.option

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.extension.setTintColor
import com.dalrarel.common.ui.utils.CustomViewBinding
import com.dalrarel.sbs.databinding.PresettingsOptionViewBinding

/**
 * View class for Prettings Tabs Options
 * */
class PresettingsOptionView: LinearLayout, CustomViewBinding<PresettingsOptionViewBinding> {

    // ViewBinding
    override val binding: PresettingsOptionViewBinding = PresettingsOptionViewBinding.inflate(LayoutInflater.from(context), this, true)

    // Attributes
    private var optionIconTintColor: Int? = null
    /**
     * Any value other than true, including null, leaves the icon with its unselected tint while
     * the option is selected.
     */
    private var applySelectedTintColor: Boolean? = true
    var optionType: PresettingsOptionTypeEnum? = null
    /**
     * The setter redraws on every assignment, even when the value does not change. Before the
     * first assignment, neither the selected nor the unselected style has been applied, only the
     * tint set in setUI.
     */
    var optionISelected: Boolean = false
        set(value) {
            field = value
            refreshUI()
        }
    /**
     * The JvmName gives this method a JVM name distinct from the property's generated setter,
     * which has the same signature; it assigns the property and so also redraws.
     */
    @JvmName("changeOptionISelected") fun setOptionISelected(optionISelected: Boolean) { this.optionISelected = optionISelected }

    private var listener: OnPresettingsOptionClickListener? = null

    /**
     * The shorter constructors default the tint color to null and applySelectedTintColor to true.
     */
    constructor(context: Context, optionType: PresettingsOptionTypeEnum, listener: OnPresettingsOptionClickListener, optionText: String, @DrawableRes optionIconRes: Int): this(context, optionType, listener, optionText, optionIconRes, null, true)

    constructor(context: Context, optionType: PresettingsOptionTypeEnum, listener: OnPresettingsOptionClickListener, optionText: String, @DrawableRes optionIconRes: Int, @ColorRes optionIconTintColor: Int?): this(context, optionType, listener, optionText, optionIconRes, optionIconTintColor, true)

    constructor(context: Context, optionType: PresettingsOptionTypeEnum, listener: OnPresettingsOptionClickListener, optionText: String, @DrawableRes optionIconRes: Int, @ColorRes optionIconTintColor: Int?, applySelectedTintColor:Boolean?): super(context) {
        this.optionType = optionType
        this.listener = listener
        this.optionIconTintColor = optionIconTintColor
        this.applySelectedTintColor = applySelectedTintColor
        setUI(optionText, optionIconRes, optionIconTintColor)
    }

    private fun setUI(optionText: String, @DrawableRes optionIconRes: Int, @ColorRes optionIconTintColor: Int?) {
        with(binding) {
            presettingsOptionTV.text = optionText
            presettingsOptionIcon.setImageDrawable(ContextCompat.getDrawable(presettingsOptionIcon.context, optionIconRes))
            if (optionIconTintColor != null) {
                presettingsOptionIcon.setTintColor(optionIconTintColor)
            } else {
                presettingsOptionIcon.setTintColor(R.color.presettings_tint_option)
            }
            // Taps on an already selected option are ignored, so the listener never hears the same
            // choice twice in a row; a null optionType also sends nothing.
            presettingsOptionBtn.setOnClickListener {
                if (!optionISelected) {
                    optionType?.apply {
                        listener?.onClickOptionListener(this)
                    }
                }
            }
        }
    }

    private fun refreshUI() {
        if (optionISelected) {
            showSelectedUI()
        } else {
            showUnselectedUI()
        }
    }

    private fun showUnselectedUI() {
        with(binding) {
            // Colors resolve against the imported common UI resources, while backgrounds are named
            // through the app's own R.
            presettingsOptionBtn.background = ContextCompat.getDrawable(context, com.dalrarel.sbs.R.drawable.background_presettings_option)
            if (optionIconTintColor != null) {
                presettingsOptionIcon.setTintColor(optionIconTintColor!!)
            } else {
                presettingsOptionIcon.setTintColor(R.color.presettings_tint_option)
            }
            presettingsOptionTV.setTextColor(ContextCompat.getColor(context, R.color.presettings_tint_option))
        }
    }

    private fun showSelectedUI() {
        with(binding) {
            presettingsOptionBtn.background = ContextCompat.getDrawable(context, com.dalrarel.sbs.R.drawable.background_presettings_option_selected)
            if (applySelectedTintColor == true) {
                presettingsOptionIcon.setTintColor(R.color.presettings_tint_selected_option)
            }
            presettingsOptionTV.setTextColor(ContextCompat.getColor(context, R.color.colorAppBackground))
        }
    }
}
