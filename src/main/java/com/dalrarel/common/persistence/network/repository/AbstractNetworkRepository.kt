/*
 * Converts failures of suspending network calls into the app's own network exceptions, so
 * subclasses wrap each request in wrapNetworkCall and get one consistent error type. Connectivity
 * failures are handled first. Coroutine cancellation passes through unchanged. Any other throwable
 * is turned into a RetrofitException, and when that is not a network-kind failure, onApiException
 * maps its HTTP status code to a specific exception. For some statuses it builds the exception
 * from the error body, which it parses with Moshi adapters created lazily from the shared Moshi
 * instance.
 */
package com.dalrarel.common.persistence.network.repository

import com.dalrarel.common.persistence.commons.exception.network.NetworkActivityExistsException
import com.dalrarel.common.persistence.commons.exception.network.NetworkBadRequestException
import com.dalrarel.common.persistence.commons.exception.network.NetworkConnectException
import com.dalrarel.common.persistence.commons.exception.network.NetworkErrorException
import com.dalrarel.common.persistence.commons.exception.network.NetworkForbiddenException
import com.dalrarel.common.persistence.commons.exception.network.NetworkLegalException
import com.dalrarel.common.persistence.commons.exception.network.NetworkLoginAttemptsExceededException
import com.dalrarel.common.persistence.commons.exception.network.NetworkMaintenanceException
import com.dalrarel.common.persistence.commons.exception.network.NetworkNoInternetException
import com.dalrarel.common.persistence.commons.exception.network.NetworkNoResultException
import com.dalrarel.common.persistence.commons.exception.network.NetworkUnauthorizedException
import com.dalrarel.common.persistence.commons.exception.network.NetworkUnverifiedAccountException
import com.dalrarel.common.persistence.network.BAD_REQUEST_CODE
import com.dalrarel.common.persistence.network.CONFLICT_ERROR_CODE
import com.dalrarel.common.persistence.network.FORBIDDEN_CODE
import com.dalrarel.common.persistence.network.INTERNAL_SERVER_ERROR_CODE
import com.dalrarel.common.persistence.network.INTERNAL_SERVER_MAINTENANCE_CODE
import com.dalrarel.common.persistence.network.NOT_FOUND_CODE
import com.dalrarel.common.persistence.network.UNAUTHORIZED_CODE
import com.dalrarel.common.persistence.network.UNAVAILABLE_FOR_LEGAL_REASONS_CODE
import com.dalrarel.common.persistence.network.exception.RetrofitException
import com.dalrarel.common.persistence.network.mappers.APIFieldErrorMapper
import com.dalrarel.common.persistence.network.mappers.LegalContentMapper
import com.dalrarel.common.persistence.network.models.response.APIErrorData
import com.dalrarel.common.persistence.network.models.response.APIFieldErrorDTO
import com.dalrarel.common.persistence.network.models.response.ContentDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import java.net.ConnectException
import kotlin.coroutines.cancellation.CancellationException

abstract class AbstractNetworkRepository(private val moshi: Moshi) {

    /**
     * Moshi needs the full generic type APIErrorData<APIFieldErrorDTO>, because type erasure would
     * lose the argument, so the type is built with Types and the adapter is created once on first
     * use.
     */
    private val apiFieldErrorAdapter: JsonAdapter<APIErrorData<APIFieldErrorDTO>> by lazy {
        val type = Types.newParameterizedType(APIErrorData::class.java, APIFieldErrorDTO::class.java)
        moshi.adapter<APIErrorData<APIFieldErrorDTO>>(type)
    }

    /**
     * This is the same pattern as the field-error adapter, but the payload is ContentDTO, which
     * only the unavailable-for-legal-reasons branch reads.
     */
    private val legalReasonErrorAdapter: JsonAdapter<APIErrorData<ContentDTO>> by lazy {
        val type = Types.newParameterizedType(APIErrorData::class.java, ContentDTO::class.java)
        moshi.adapter<APIErrorData<ContentDTO>>(type)
    }

    /**
     * Catch order matters: IOException is caught before Throwable, so IO failures from the call
     * become NetworkNoInternetException, or NetworkConnectException when the connection fails.
     */
    protected suspend fun <T> wrapNetworkCall(onExecuted: suspend () -> T): T = try {
        onExecuted()
    } catch (exception: IOException) {
        throw if (exception is ConnectException) NetworkConnectException(cause = exception) else NetworkNoInternetException()
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Throwable) {
        val apiException = RetrofitException.asRetrofitException(exception)
        // Failures classified as NETWORK kind are rethrown as connectivity errors directly,
        // without reaching onApiException.
        if (apiException.kind == RetrofitException.Kind.NETWORK) {
            throw if (exception is ConnectException) NetworkConnectException(cause = exception) else NetworkErrorException(cause = exception)
        }
        // onApiException returns the exception rather than throwing it, and it may itself throw
        // IOException while reading the error body; that case is logged and rethrown as a generic
        // NetworkErrorException.
        try {
            throw onApiException(apiException)
        } catch (ioException: IOException) {
            ioException.printStackTrace()
            throw NetworkErrorException(cause = ioException)
        }
    }

    @Throws(IOException::class)
    open fun onApiException(apiException: RetrofitException): Exception {
        // A RetrofitException without an HTTP response has no status to map, so it becomes a
        // generic error with no message.
        val response = apiException.response ?: return NetworkErrorException()
        return when (response.code()) {
            BAD_REQUEST_CODE -> {
                val errorBody = apiException.transformErrorBodyTo(apiFieldErrorAdapter)
                // If the body parses, its field errors are mapped to models; if parsing gives
                // null, the result falls back to a generic error carrying the HTTP status message.
                errorBody?.let { NetworkBadRequestException(response.message(), APIFieldErrorMapper.dtoToModel(it.data)) } ?: NetworkErrorException(response.message())
            }
            UNAUTHORIZED_CODE -> {
                val errorBody = apiException.transformErrorBodyTo(apiFieldErrorAdapter)
                // This takes the msg of the first entry in data, and uses the HTTP status message
                // when the body or that msg is null; the 403 and 404 branches follow the same
                // rule.
                val message = errorBody?.data?.get(0)?.msg ?: response.message()
                NetworkUnauthorizedException(message)
            }
            FORBIDDEN_CODE -> {
                val errorBody = apiException.transformErrorBodyTo(apiFieldErrorAdapter)
                val message = errorBody?.data?.get(0)?.msg ?: response.message()
                NetworkForbiddenException(message)
            }
            NOT_FOUND_CODE -> {
                val errorBody = apiException.transformErrorBodyTo(apiFieldErrorAdapter)
                val message = errorBody?.data?.get(0)?.msg ?: response.message()
                NetworkNoResultException(message)
            }
            CONFLICT_ERROR_CODE -> {
                val errorBody = apiException.transformErrorBodyTo(apiFieldErrorAdapter)
                if (errorBody != null) {
                    // A 409 is told apart by the body's code string; an unknown code or an
                    // unparsable body gives a generic error with the HTTP message.
                    when (errorBody.code) {
                        "PENDING_VERIFY" -> NetworkUnverifiedAccountException(errorBody.data[0].msg)
                        "ACTIVITY_ALREADY_EXISTS" -> NetworkActivityExistsException(errorBody.data[0].msg)
                        "LOGIN_ATTEMPTS_EXCEEDED" -> NetworkLoginAttemptsExceededException(errorBody.data[0].msg)
                        else -> NetworkErrorException(response.message())
                    }
                } else {
                    NetworkErrorException(response.message())
                }
            }
            UNAVAILABLE_FOR_LEGAL_REASONS_CODE -> {
                // This uses the legal-content adapter, since this body's data holds content DTOs
                // that are mapped to legal contents for NetworkLegalException.
                val errorBody = apiException.transformErrorBodyTo(legalReasonErrorAdapter)
                errorBody?.let { NetworkLegalException(response.message(), LegalContentMapper.dtoToModel(it.data)) } ?: NetworkErrorException(response.message())
            }
            INTERNAL_SERVER_ERROR_CODE -> NetworkErrorException(response.message())
            // The maintenance exception is built without any message from the response.
            INTERNAL_SERVER_MAINTENANCE_CODE -> NetworkMaintenanceException()
            else -> {
                // Any status not listed here becomes a generic error with no message.
                NetworkErrorException()
            }
        }
    }

}
