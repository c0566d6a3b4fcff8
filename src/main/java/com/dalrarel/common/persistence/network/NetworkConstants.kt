package com.dalrarel.common.persistence.network

/**
 * Header names used to send the app, platform and version.
 */
const val REQUEST_HEADER_ANDROID_APPLICATION_APP_KEY = "X-App"
const val REQUEST_HEADER_ANDROID_APPLICATION_PLATFORM_KEY = "X-Platform"
const val REQUEST_HEADER_ANDROID_APPLICATION_VERSION_KEY = "X-Version"
