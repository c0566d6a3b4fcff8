/*
 * Marker exception with no message or cause; only its type carries meaning.
 */
package com.dalrarel.common.models.exception.coding

class FirmwareSmartAssistNotEnabledException: Exception()
