/*
 * Turns an exception into a user-facing message, choosing translated or resource text by the
 * exception type and its cause, and falling back to the exception's own text.
 */
package com.dalrarel.common.ui.core.extension

import android.content.Context
import android.database.sqlite.SQLiteConstraintException
import android.util.Log

import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.persistence.commons.exception.database.DBNoResultException
import com.dalrarel.common.persistence.commons.exception.network.NetworkConnectException
import com.dalrarel.common.persistence.commons.exception.network.NetworkErrorException
import com.dalrarel.common.persistence.commons.exception.network.NetworkMaintenanceException
import com.dalrarel.common.persistence.commons.exception.network.NetworkNoInternetException
import com.dalrarel.common.persistence.commons.exception.repository.RepoErrorException
import com.dalrarel.common.ui.R

import java.net.UnknownHostException

/**
 * Branches are checked in order and the first match wins. A null receiver returns the
 * unknown-error translation without logging.
 */
fun Exception?.mapToMessage(context: Context): String {
    return this?.let {
        Log.i("LOG964", "Exception in mapToMessage $this")
        when {
            this is RepoErrorException && cause is NetworkNoInternetException -> context.getTranslation(R.id.alert_error_connection_no_internet)
            this is RepoErrorException && cause is NetworkMaintenanceException -> context.resources.getString(R.string.key_not_dynamic_ios_android_maintenance_message)
            (this is RepoErrorException && cause is NetworkErrorException) || cause is NetworkConnectException || cause is UnknownHostException || cause is DBNoResultException -> context.getTranslation(R.id.generic_error_connection_fail_text)
            // A constraint violation wrapped in RepoErrorException yields an empty message.
            // Anything left uses the cause's message, then the exception's own, then the
            // unknown-error translation.
            this is RepoErrorException && this.cause is SQLiteConstraintException -> ""
            else -> cause?.message ?: message ?: context.getTranslation(R.id.generic_error_textview_unknown)
        }
    } ?: context.getTranslation(R.id.generic_error_textview_unknown)
}
