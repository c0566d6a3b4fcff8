/*
 * Declares a response model that has no properties or behaviour.
 */
package com.dalrarel.common.persistence.network.models.response

class VoidDTO
