package com.dalrarel.common.domain.core.languages.transformer.impl

import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import com.dalrarel.common.domain.core.extension.getStringOrTranslation
import com.dalrarel.common.domain.core.languages.transformer.ViewTransformerManager

/**
 * Gives a TextView (and so a Button, EditText...) the text and hint its tag refers to: a string
 * resource keeps its value, an id resource ("false" as a value) takes the language string keyed by
 * its entry name.
 */
class TextViewTransformer : ViewTransformerManager.Transformer {

    override fun getViewType(): Class<out View> = TextView::class.java

    override fun transform(view: View, attrs: AttributeSet): View {
        val textView = view as TextView
        for (index in 0 until attrs.attributeCount) {
            val resourceId = attrs.getAttributeResourceValue(index, 0)
            if (resourceId == 0) continue
            when (attrs.getAttributeNameResource(index)) {
                android.R.attr.text -> textView.text = view.context.getStringOrTranslation(resourceId)
                android.R.attr.hint -> textView.hint = view.context.getStringOrTranslation(resourceId)
            }
        }
        return view
    }
}
