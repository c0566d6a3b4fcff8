package com.dalrarel.common.domain.core.languages.inflater

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.dalrarel.common.domain.core.languages.transformer.ViewTransformerManager

/**
 * Inflater of a LanguagesContextWrapper: each view it creates, itself or through the factories
 * that AppCompat and the fragments set on it, goes through the transformers with the attributes
 * of its tag. Clones keep the transformers.
 */
class LanguagesLayoutInflater(
    original: LayoutInflater,
    newContext: Context,
    private val viewTransformerManager: ViewTransformerManager
) : LayoutInflater(original, newContext) {

    override fun cloneInContext(newContext: Context): LayoutInflater =
        LanguagesLayoutInflater(this, newContext, viewTransformerManager)

    /**
     * Tags without a package are looked up in the platform's widget packages first, as the
     * platform inflater does.
     */
    override fun onCreateView(name: String, attrs: AttributeSet): View {
        for (prefix in CLASS_PREFIXES) {
            try {
                createView(name, prefix, attrs)?.let { return viewTransformerManager.transform(it, attrs) }
            } catch (e: ClassNotFoundException) {
                // Not in this package: try the next one
            }
        }
        return viewTransformerManager.transform(super.onCreateView(name, attrs), attrs)
    }

    override fun setFactory(factory: Factory) {
        super.setFactory(Factory { name, context, attrs ->
            factory.onCreateView(name, context, attrs)?.let { viewTransformerManager.transform(it, attrs) }
        })
    }

    override fun setFactory2(factory: Factory2) {
        super.setFactory2(object : Factory2 {
            override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? =
                factory.onCreateView(parent, name, context, attrs)?.let { viewTransformerManager.transform(it, attrs) }

            override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? =
                factory.onCreateView(name, context, attrs)?.let { viewTransformerManager.transform(it, attrs) }
        })
    }

    companion object {
        private val CLASS_PREFIXES = arrayOf("android.widget.", "android.webkit.", "android.app.")
    }
}
