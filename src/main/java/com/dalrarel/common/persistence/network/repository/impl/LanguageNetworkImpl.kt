/*
 * Reads languages from the languages service: the full list, the default language, or one language
 * by id. Each method makes one service call inside the inherited wrapNetworkCall block and maps
 * the response payload with LanguageMapper, using the list mapper for the collection and the
 * single mapper otherwise.
 */
package com.dalrarel.common.persistence.network.repository.impl

import com.dalrarel.common.models.language.Language
import com.dalrarel.common.persistence.network.mappers.LanguageMapper
import com.dalrarel.common.persistence.network.repository.AbstractNetworkRepository
import com.dalrarel.common.persistence.network.repository.ILanguageNetwork
import com.dalrarel.common.persistence.network.service.ILanguagesService
import com.squareup.moshi.Moshi

internal class LanguageNetworkImpl (
    private val languageService: ILanguagesService,
    moshi: Moshi
) : AbstractNetworkRepository(moshi), ILanguageNetwork {

    override suspend fun getAllLanguages(): List<Language> {
        return wrapNetworkCall {
            val response = languageService.all()

            LanguageMapper.dtoListToModelList(response.data)
        }
    }

    override suspend fun getLanguageDefault(): Language {
        return wrapNetworkCall {
            val response = languageService.default()

            LanguageMapper.dtoToModel(response.data)
        }
    }

    /**
     * The id is forwarded to the service unchanged, and no check on its value is made here.
     */
    override suspend fun getLanguage(id: String): Language {
        return wrapNetworkCall {
            val response = languageService.language(id)

            LanguageMapper.dtoToModel(response.data)
        }
    }
}
