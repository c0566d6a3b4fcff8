/*
 * Serializable data holder that pairs an id and language with a title, description, path and
 * modification date.
 */
package com.dalrarel.common.models

import java.io.Serializable
import java.util.Date

data class LegalContent(
    val id: Int,
    val language: String,
    val title: String,
    val description: String,
    val semanticPath: String,
    val modified: Date
) : Serializable
