/*
 * Shows a label above a value whose text color reflects a status code. The XML attributes are
 * applied once, in init, through the same property setters that code uses later. Each setter
 * pushes its value straight into the inflated layout. valueText is read back from the text view
 * rather than from a stored field.
 */
package com.dalrarel.common.ui.core.platform.component.material

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.dalrarel.common.domain.core.extension.getTextOrNull
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.ui.R
import com.dalrarel.common.ui.databinding.MaterialLabelValueLayoutBinding
import com.dalrarel.common.ui.utils.CustomViewBinding

/**
 * A view which always has a main label and a value with a specific color based on value type
 *
 */
class MaterialLabelValue @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle),
    CustomViewBinding<MaterialLabelValueLayoutBinding> {

    companion object {
        const val DEFAULT_NO_RESOURCE_ID = -1
        const val DEFAULT_NO_INT_VALUE = -1
        /**
         * Status codes accepted by valueType. The valueType attribute supplies them as integers,
         * and -1 means no status.
         */
        const val VALUE_TYPE_OK = 0
        const val VALUE_TYPE_WARNING = 1
        const val VALUE_TYPE_ERROR = 2
    }

    override val binding: MaterialLabelValueLayoutBinding = MaterialLabelValueLayoutBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Sets the label text but leaves its visibility alone. A label hidden because the attribute
     * was missing stays gone unless a caller makes it visible.
     */
    var labelText: String? = null
        set(value) {
            field = value
            binding.labelTextView.text = value
        }

    /**
     * The getter returns whatever the text view currently shows, through getTextOrNull. The
     * backing field is written but never read.
     */
    var valueText: String? = null
        get() = binding.valueTextView.getTextOrNull()
        set(value) {
            field = value
            binding.valueTextView.text = value
        }

    /**
     * Only 0, 1 and 2 change the color. For null or any other number the when has no branch, so
     * the previous text color stays.
     */
    var valueType: Int? = null
        set(value) {
            field = value
            when (value) {
                VALUE_TYPE_OK -> binding.valueTextView.setTextColor(
                    ContextCompat.getColor(context, com.dalrarel.common.ui.R.color.colorAppSuccess)
                )
                VALUE_TYPE_WARNING -> binding.valueTextView.setTextColor(
                    ContextCompat.getColor(context, com.dalrarel.common.ui.R.color.colorAppWarning)
                )
                VALUE_TYPE_ERROR -> binding.valueTextView.setTextColor(
                    ContextCompat.getColor(context, com.dalrarel.common.ui.R.color.colorAppError)
                )
            }
        }

    /**
     * obtainStyledAttributes resolves the XML attributes, then the default style. setAttributes
     * must finish before recycle, because a recycled TypedArray must not be read.
     */
    init {
        val attributesArray: TypedArray = context.theme
            .obtainStyledAttributes(attrs, R.styleable.MaterialLabelValue, defStyle, 0)
        setAttributes(attributesArray)
        attributesArray.recycle()
    }

    private fun setAttributes(typedArray: TypedArray) {

        val labelTextId = typedArray.getResourceId(
            R.styleable.MaterialLabelValue_labelText,
            DEFAULT_NO_RESOURCE_ID
        )
        if (labelTextId != DEFAULT_NO_RESOURCE_ID) {
            labelText = getTranslation(context, labelTextId)
        } else {
            // Without a labelText attribute the label takes up no space at all.
            binding.labelTextView.visibility = View.GONE
        }

        val valueTextId = typedArray.getResourceId(
            R.styleable.MaterialLabelValue_valueText,
            DEFAULT_NO_RESOURCE_ID
        )

        if (valueTextId != DEFAULT_NO_RESOURCE_ID) {
            valueText = getTranslation(context, valueTextId)
        }

        val valueType =
            typedArray.getInt(R.styleable.MaterialLabelValue_valueType, DEFAULT_NO_INT_VALUE)

        // The -1 default marks a missing attribute. For example, attribute 1 becomes
        // VALUE_TYPE_WARNING and sets the warning color. A missing attribute reads as -1, is
        // stored as null, and leaves the layout's own color in place.
        this.valueType = if (valueType != DEFAULT_NO_INT_VALUE) valueType else null
    }
}
