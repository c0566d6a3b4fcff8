/*
 * Contract for handling a back press; returns a Boolean result.
 */
package com.dalrarel.common.ui.core.platform.utils

interface IOnBackPressed {
    fun onBackPressed(): Boolean
}
