/*
 * Feeds the shared status-description screen its ebike object and error list from the fragment's
 * arguments Bundle, and chooses which detail rows it renders. newInstance writes both values under
 * OBJECT_INSTANCE_ARG and OBJECT_ERROR_ARG, and the two getters read the same keys back, so the
 * keys must stay in step. showEbikeDetail builds an EbikeDetailMaterialView inside the given
 * parent and shows last sync, model and VIN, in that order.
 */
package com.dalrarel.sbs.ui.features.main.home.bike.options.status

import android.os.Bundle
import android.view.ViewGroup
import com.dalrarel.common.models.objects.ObjectError
import com.dalrarel.common.models.objects.ObjectInstance
import com.dalrarel.common.ui.core.platform.component.EbikeDetailMaterialView
import com.dalrarel.common.ui.features.main.ebike_status.SupportEbikeStatusDescriptionFragment
import java.util.Locale

class EbikeStatusDescriptionAppFragment: SupportEbikeStatusDescriptionFragment() {

   override fun getMyObject(): ObjectInstance? {
        return arguments?.getSerializable(OBJECT_INSTANCE_ARG) as ObjectInstance?
    }

    override fun getMyObjectErrors(): List<ObjectError>? {
        return arguments?.getSerializable(OBJECT_ERROR_ARG) as List<ObjectError>?
    }

    override fun showEbikeDetail(objectInstance: ObjectInstance, locale: Locale, viewParent: ViewGroup) {
        // requireContext throws if the fragment is not attached, so this may only run while it is
        // attached.
        val ebikeMaterialDetail = EbikeDetailMaterialView(requireContext(), objectInstance, viewParent)
        ebikeMaterialDetail.showLastSync(locale)
        ebikeMaterialDetail.showModel(locale)
        ebikeMaterialDetail.showVin()
    }

    companion object {

        @JvmStatic
        val OBJECT_INSTANCE_ARG = "OBJECT_INSTANCE_ARG"
        val OBJECT_ERROR_ARG = "OBJECT_ERROR_ARG"

        @JvmStatic
        fun newInstance(myObject: ObjectInstance?, myErrors: List<ObjectError>? = null): EbikeStatusDescriptionAppFragment {
            val fragment = EbikeStatusDescriptionAppFragment()
            val args = Bundle()
            args.putSerializable(OBJECT_INSTANCE_ARG, myObject)
            // An empty error list is stored as null
            args.putSerializable(OBJECT_ERROR_ARG, if (myErrors.isNullOrEmpty()) {
                null
            } else {
                // Copied into an ArrayList because putSerializable needs a Serializable, and the
                // List interface does not guarantee one.
                ArrayList(myErrors)
            })
            fragment.arguments = args
            return fragment
        }

    }


}
