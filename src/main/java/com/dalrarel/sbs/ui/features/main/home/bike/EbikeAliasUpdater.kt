package com.dalrarel.sbs.ui.features.main.home.bike

import com.dalrarel.common.models.objects.ObjectInstance

/**
 * Updates the E-bike alias when it is changed, falling back to the model name when empty.
 */
class EbikeAliasUpdater(
    private val fragment: HomeBikeFragment,
    private val objectInstance: ObjectInstance
) : (String) -> Unit {
    override fun invoke(alias: String) {
        // An empty alias displays the model name, or an empty string when the model or its name is
        // null.
        val fixedAlias = alias.ifEmpty { objectInstance.objectModel?.modelName ?: "" }
        fragment.ebikeAlias = fixedAlias
        fragment.myObjectsViewModel.updateObjectAlias(objectInstance, alias)
    }
}
