/*
 * Declares suspend lookups of active error details for an object identified by its serial.
 */
package com.dalrarel.sbs.persistence.api.errorcodes

import com.dalrarel.common.models.objects.ObjectError

interface IUserObjectErrorCodesRepo {

    suspend fun getActiveAllErrorsDetails(serial: String): List<ObjectError>

    suspend fun getActiveErrorCodeDetail(serial: String, errorCode: Int): ObjectError

}
