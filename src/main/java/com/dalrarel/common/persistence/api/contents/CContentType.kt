/*
 * Lists the content kinds, each carrying a string value equal to its constant name.
 */
package com.dalrarel.common.persistence.api.contents

enum class CContentType(val value: String) {
    CONTENT_TEXT("CONTENT_TEXT"),
    TECHNICAL_TEXT("TECHNICAL_TEXT"),
    LEGAL_TEXT_GLOBAL("LEGAL_TEXT_GLOBAL"),
    LEGAL_TEXT_APP("LEGAL_TEXT_APP")
}
