/*
 * Carries the profile fields for an update. Every field is nullable, mutable and null by default,
 * so an instance can be built empty and filled one field at a time.
 */
package com.dalrarel.common.models.user

import java.util.Date

/**
 * As a data class, its equality and copy() cover all fourteen fields.
 */
data class UpdateUserProfile(
    var firstName: String? = null,
    var surName: String? = null,
    var gender: String? = null,
    var birthday: Date? = null,
    var phonePrefix: String? = null,
    var phoneNumber: String? = null,
    var userLanguage: String? = null,
    var countryCode: String? = null,
    var weight: Float? = null,
    var height: Float? = null,
    var acceptMail: Boolean? = null,
    var acceptMailBrands: Boolean? = null,
    var acceptShare: Boolean? = null,
    var acceptHealth: Boolean? = null,
)
