/*
 * Fragment that only inflates its view from PresettingsWidgetFragmentBinding, with no behaviour of
 * its own beyond what SupportFragment provides.
 */
package com.dalrarel.sbs.ui.features.main.home.bike.presettings.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.sbs.databinding.PresettingsWidgetFragmentBinding

class PresettingsWidgetFragment :
    SupportFragment<PresettingsWidgetFragmentBinding>() {

    companion object {

        @JvmStatic
        val TAG = "PRESETTINGS_WIDGET_FRAG"

        /**
         * Takes no arguments and sets no arguments bundle, so each call returns a fresh,
         * unconfigured fragment.
         */
        @JvmStatic
        fun newInstance(): PresettingsWidgetFragment {
            return PresettingsWidgetFragment()
        }
    }

    /**
     * Method reference to the generated inflate(inflater, parent, attachToParent), matching the
     * three-parameter function type SupportFragment declares.
     */
    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> PresettingsWidgetFragmentBinding = PresettingsWidgetFragmentBinding::inflate
}
