/*
 * Holds a thumbnail's base URL, file name and extension as mutable, nullable parts.
 */
package com.dalrarel.sbs.models.app

data class ThumbnailResource(var baseUrl: String? = null, var filename: String? = null, var extension: String? = null)
