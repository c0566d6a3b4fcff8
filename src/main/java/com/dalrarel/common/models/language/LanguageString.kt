/*
 * Pairs a text key with its text in one language.
 */
package com.dalrarel.common.models.language

data class LanguageString (val key: String, val text: String, val language: String)
