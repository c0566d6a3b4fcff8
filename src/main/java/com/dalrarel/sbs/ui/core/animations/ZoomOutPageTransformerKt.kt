/*
 * Lowest scale and opacity ZoomOutPageTransformer gives pages moving off-centre.
 */
package com.dalrarel.sbs.ui.core.animations

internal const val MIN_SCALE = 0.85f

internal const val MIN_ALPHA = 0.5f
