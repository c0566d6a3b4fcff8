package com.dalrarel.sbs.persistence.network.service

const val GET_ACTIVE_ALL_ERRORS_DETAILS_SERVICE = "errorcodes/me/object/{serial}/active"
const val GET_ACTIVE_ERROR_CODE_DETAIL_SERVICE = "errorcodes/me/object/{serial}/{error_code}"
