/*
 * Declares a top-level Int constant that Java code can reach as a static member of the
 * UserSessionKt class.
 */
@file:JvmName("UserSessionKt")

package com.dalrarel.common.models.user

val USER_SESSION_SIZE: Int = 1029
