/*
 * Lists the user profile values ROOT and QA_TEST as enum constants.
 */
package com.dalrarel.common.models.user

enum class UserProfilesEnum {
    ROOT,
    QA_TEST
}
