/*
 * A list row that can show an icon, a label, a value, help text and an action button, all from one
 * inflated layout. Properties write straight into their views. Setting the label or help text
 * shows that view, and the icon frame is shown or hidden depending on whether the drawable is
 * null. The action button stays hidden until addAction is called. Color resources are resolved
 * against the current enabled state, and setEnabled recolors the value text from the stored
 * resource id.
 */
package com.dalrarel.common.ui.core.platform.component.material

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.dalrarel.common.domain.core.extension.getTextOrNull
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.core.extension.getDisabledColor
import com.dalrarel.common.ui.core.extension.setTintColor
import com.dalrarel.common.ui.databinding.MaterialListItemLayoutBinding
import com.dalrarel.common.ui.utils.CustomViewBinding

class MaterialListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle),
    CustomViewBinding<MaterialListItemLayoutBinding> {

    companion object {
        const val DEFAULT_NO_RESOURCE_ID = -1
    }

    override val binding: MaterialListItemLayoutBinding = MaterialListItemLayoutBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    var actionText: String? = null
        set(value) {
            field = value
            binding.actionButton.text = value
        }

    /**
     * Setting this shows the help view even for null text. It is only hidden by the
     * missing-attribute branch in setAttributes.
     */
    var helpText: String? = null
        set(value) {
            field = value
            binding.helpTextView.text = value
            binding.helpTextView.visibility = View.VISIBLE
        }

    /**
     * A null drawable hides the whole icon frame and clears the image.
     */
    var iconDrawable: Drawable? = null
        set(value) {
            field = value
            if (value != null) {
                binding.iconImageFrameLayout.visibility = View.VISIBLE
                binding.iconImageView.setImageDrawable(value)
            } else {
                binding.iconImageFrameLayout.visibility = View.GONE
                binding.iconImageView.setImageDrawable(value)
            }
        }

    var labelText: String? = null
        set(value) {
            field = value
            binding.labelTextView.apply {
                text = value
                visibility = View.VISIBLE
            }
        }

    /**
     * The JvmName gives this function a distinct JVM name, so it does not clash with the
     * property's generated setLabelText. It just forwards to the property setter.
     */
    @JvmName("changeLabelText") fun setLabelText(labelText: String?) { this.labelText = labelText }

    /**
     * Reads back the text view's current content. The backing field is not used for reads.
     */
    var valueText: String? = null
        get() = binding.valueTextView.getTextOrNull()
        set(value) {
            field = value
            binding.valueTextView.text = value
        }

    @JvmName("changeValueText") fun setValueText(valueText: String?) { this.valueText = valueText }

    /**
     * Holds a color resource id, not a color int: it is resolved through ContextCompat.getColor or
     * getDisabledColor. Whichever applies is picked from isEnabled at the moment of assignment.
     * null leaves the current color.
     */
    var valueTextColor: Int? = null
        set(value) {
            field = value
            value?.let {
                if (!isEnabled) {
                    binding.valueTextView.setTextColor(
                        context.getDisabledColor(it)
                    )
                } else {
                    binding.valueTextView.setTextColor(
                        ContextCompat.getColor(context, it)
                    )
                }
            }
        }

    var iconRes: Int = DEFAULT_NO_RESOURCE_ID
        set(value) {
            field = value
            // Assigning -1 is ignored, so an icon already shown stays. Any other id is loaded and
            // goes through iconDrawable, which also shows the frame.
            if (value != DEFAULT_NO_RESOURCE_ID) iconDrawable =
                ContextCompat.getDrawable(context, value)
        }

    /**
     * The tint is chosen once, from the enabled state at assignment. setEnabled changes only the
     * icon alpha, not this tint.
     */
    var iconColorRes: Int = DEFAULT_NO_RESOURCE_ID
        set(value) {
            field = value
            if (value != DEFAULT_NO_RESOURCE_ID) {
                if (!isEnabled) {
                    binding.iconImageView.imageTintList =
                        ColorStateList.valueOf(context.getDisabledColor(value))
                } else {
                    binding.iconImageView.setTintColor(value)
                }
            }
        }

    @JvmName("changeIconColorRes") fun setIconColorRes(iconColorRes: Int) { this.iconColorRes = iconColorRes }

    init {
        val attributesArray: TypedArray = context.theme
            .obtainStyledAttributes(attrs, R.styleable.MaterialListItem, defStyle, 0)
        setAttributes(attributesArray)
        attributesArray.recycle()
    }

    /**
     * Branches on the enabled parameter rather than isEnabled, because super.setEnabled runs last
     * and isEnabled still holds the old value here.
     */
    override fun setEnabled(enabled: Boolean) {
        binding.labelTextView.isEnabled = enabled
        binding.valueTextView.isEnabled = enabled
        binding.helpTextView.isEnabled = enabled
        if (enabled) {
            binding.iconImageView.alpha = 1f
            valueTextColor?.let {
                binding.valueTextView.setTextColor(
                    ContextCompat.getColor(context, it)
                )
            }
        } else {
            // A disabled icon is dimmed to 40% opacity. Enabling restores full opacity.
            binding.iconImageView.alpha = 0.4f
            valueTextColor?.let {
                binding.valueTextView.setTextColor(
                    context.getDisabledColor(it)
                )
            }
        }
        super.setEnabled(enabled)
    }

    /**
     * Replaces any earlier click listener. The default no-op action makes the button visible but
     * inert.
     */
    fun addAction(action: () -> Unit = {}) {
        binding.actionButton.apply {
            visibility = View.VISIBLE
            setOnClickListener {
                action.invoke()
            }
        }
    }

    /**
     * Label and help views are shown through their setters when their attributes are present, and
     * hidden otherwise. The value view keeps its layout visibility either way.
     */
    private fun setAttributes(typedArray: TypedArray) {

        val labelTextId =
            typedArray.getResourceId(R.styleable.MaterialListItem_labelText, DEFAULT_NO_RESOURCE_ID)
        if (labelTextId != DEFAULT_NO_RESOURCE_ID) {
            labelText = getTranslation(context, labelTextId)
        } else {
            binding.labelTextView.visibility = View.GONE
        }

        val valueTextId =
            typedArray.getResourceId(R.styleable.MaterialListItem_valueText, DEFAULT_NO_RESOURCE_ID)
        if (valueTextId != DEFAULT_NO_RESOURCE_ID) {
            valueText = getTranslation(context, valueTextId)
        }

        val helpTextId =
            typedArray.getResourceId(R.styleable.MaterialListItem_helpText, DEFAULT_NO_RESOURCE_ID)
        if (helpTextId != DEFAULT_NO_RESOURCE_ID) {
            helpText = getTranslation(context, helpTextId)
        } else {
            binding.helpTextView.visibility = View.GONE
        }

        val actionTextId =
            typedArray.getResourceId(
                R.styleable.MaterialListItem_actionText,
                DEFAULT_NO_RESOURCE_ID
            )
        if (actionTextId != DEFAULT_NO_RESOURCE_ID) {
            actionText = getTranslation(context, actionTextId)
        }
        // The action text is applied, but the button is hidden regardless; only addAction reveals
        // it.
        binding.actionButton.visibility = View.GONE

        val iconRes =
            typedArray.getResourceId(R.styleable.MaterialListItem_iconRes, DEFAULT_NO_RESOURCE_ID)
        // The -1 check keeps a missing attribute from loading a drawable, so the icon frame keeps
        // its layout visibility.
        if (iconRes != DEFAULT_NO_RESOURCE_ID) {
            this.iconRes = iconRes
        }
    }
}
