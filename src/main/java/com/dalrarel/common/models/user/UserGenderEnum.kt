/*
 * Fixed set of gender values that a User profile may optionally hold.
 */
package com.dalrarel.common.models.user

enum class UserGenderEnum {
  MALE, FEMALE, OTHER
}
