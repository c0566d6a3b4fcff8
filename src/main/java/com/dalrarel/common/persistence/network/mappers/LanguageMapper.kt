/*
 * Turns LanguageDTO values, which carry a language's id, local name, default flag and locale
 * formatting settings, into Language models, either singly or across a list.
 */
package com.dalrarel.common.persistence.network.mappers

import com.dalrarel.common.models.language.Language
import com.dalrarel.common.persistence.network.models.response.LanguageDTO

object LanguageMapper {
    fun dtoToModel(languageDto: LanguageDTO): Language = with(languageDto) {
        // The date, time, separator and grouping values pass
        // through unchanged, with no validation here.
        Language(
                id = id,
                localName = localName,
                isDefault = isDefault,
                dateFormat = dateFormat,
                timeFormat = timeFormat,
                fullTimeFormat = fullTimeFormat,
                firstDayWeek = firstDayWeek,
                decimalSeparator = decimalSeparator,
                digitGrouping = digitGrouping
        )
    }

    /**
     * Each DTO goes through dtoToModel in turn, so the result has the same size and order as the
     * input.
     */
    fun dtoListToModelList(languageDtoList: List<LanguageDTO>): List<Language> =
            languageDtoList.map {
                dtoToModel(it)
            }.toList()
}
