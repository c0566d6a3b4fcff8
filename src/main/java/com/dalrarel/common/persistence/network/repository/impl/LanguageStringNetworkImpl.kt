/*
 * Loads the translated strings of one language for a category that is fixed when the instance is
 * built, turning the key-value payload into LanguageString models inside the inherited
 * wrapNetworkCall block.
 */
package com.dalrarel.common.persistence.network.repository.impl

import com.dalrarel.common.models.language.LanguageString
import com.dalrarel.common.persistence.network.repository.AbstractNetworkRepository
import com.dalrarel.common.persistence.network.repository.ILanguageStringNetwork
import com.dalrarel.common.persistence.network.service.ILanguagesService
import com.squareup.moshi.Moshi

internal class LanguageStringNetworkImpl (
    private val languageService: ILanguagesService,
    private val category: String,
    moshi: Moshi
) : AbstractNetworkRepository(moshi), ILanguageStringNetwork {

    override suspend fun getStringsForLanguage(id: String): List<LanguageString> {
        return wrapNetworkCall {
            val response = languageService.strings(id, category)

            // Each map entry becomes one LanguageString tagged with the requested id, so a payload
            // of two entries gives two strings and an empty map gives an empty list.
            response.data.entries.map { mapEntry ->
                LanguageString(mapEntry.key, mapEntry.value, id)
            }
        }
    }
}
