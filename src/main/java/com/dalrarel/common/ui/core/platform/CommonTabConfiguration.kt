/*
 * Pairs a tab title with a factory that builds the fragment for that tab.
 */
package com.dalrarel.common.ui.core.platform

import androidx.fragment.app.Fragment

data class CommonTabConfiguration(
    val title: String,
    val execute: () -> Fragment
)
