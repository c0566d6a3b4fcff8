/*
 * Pairs a pager page's fragment with an optional drawable resource to show as its tab icon.
 */
package com.dalrarel.sbs.ui.features.main.activities.detail.container

import androidx.fragment.app.Fragment

data class ActivityTabConfiguration(val icon: Int? = null, val fragment: Fragment)
