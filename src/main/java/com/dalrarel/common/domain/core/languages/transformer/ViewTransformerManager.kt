/*
 * Runs inflated views through the registered transformers in registration order, each matching
 * transformer receiving the previous one's output, and returns the final view.
 */
package com.dalrarel.common.domain.core.languages.transformer

import android.util.AttributeSet
import android.view.View

class ViewTransformerManager {
    private val transformers = ArrayList<Pair<Class<out View>, Transformer>>()

    fun registerTransformer(transformer: Transformer) {
        transformers.add(Pair(transformer.getViewType(), transformer))
    }

    fun transform(view: View, attrs: AttributeSet): View {
        var result = view

        for ((viewType, transformer) in transformers) {
            // Matching checks the original view's class, not the current result, so a replacement
            // view returned by an earlier transformer does not change which later transformers
            // run.
            if (viewType.isAssignableFrom(view.javaClass)) {
                result = transformer.transform(result, attrs)
            }
        }

        return result
    }

    interface Transformer {
        fun getViewType(): Class<out View>
        fun transform(view: View, attrs: AttributeSet): View
    }
}
