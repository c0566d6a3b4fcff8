/*
 * Path templates for the object error-code endpoints; braces mark the segments that @Path
 * arguments fill.
 */
package com.dalrarel.common.persistence.network.service

internal const val GET_ACTIVE_ERROR_CODE_DETAIL_SERVICE = "errorcodes/object/{serial}/{error_code}"
internal const val GET_ACTIVE_ALL_ERRORS_DETAILS_SERVICE = "errorcodes/object/{serial}"
