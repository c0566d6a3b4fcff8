/*
 * Wraps MonitorFragmentBinding.inflate as a function value that takes the inflater, the nullable
 * parent and the attach flag and passes them straight through.
 */
package com.dalrarel.sbs.ui.features.main.monitor

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalrarel.sbs.databinding.MonitorFragmentBinding

object MonitorFragmentBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> MonitorFragmentBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): MonitorFragmentBinding {
        return MonitorFragmentBinding.inflate(p1, p2, p3)
    }
}
