/*
 * Subclasses FirebaseMessagingService with an empty body, so every behaviour comes from the
 * Firebase base class.
 */
package com.dalrarel.sbs.services

import com.google.firebase.messaging.FirebaseMessagingService

class RemoteNotificationService : FirebaseMessagingService()
