/*
 * Immutable user profile holding identity, body measurements, contact and locale details, consent
 * flags and avatar; as a data class, equality compares every field.
 */
package com.dalrarel.common.models.user

import java.util.Date

/**
 * Only id, publicId, email and avatar lack defaults, so callers must pass them; email still
 * accepts null.
 */
data class User(
  val id: Int,
  val publicId: String,
  val firstName: String? = null,
  val surname: String? = null,
  val birthdate: Date? = null,
  val height: Float? = null,
  val weight: Float? = null,
  val email: String?,
  val userLanguage: String? = null,
  val countryCode: String? = null,
  val countryName: String? = null,
  val phonePrefix: String? = null,
  val phoneNumber: String? = null,
  val gender: UserGenderEnum? = null,
  val acceptMail: Boolean = false,
  val acceptMailBrands: Boolean = false,
  val acceptShare: Boolean = false,
  val acceptHealth: Boolean = false,
  val avatar: String,
  val stravaLinked: Boolean = false,
)
