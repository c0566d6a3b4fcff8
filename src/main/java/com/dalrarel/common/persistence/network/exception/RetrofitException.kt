package com.dalrarel.common.persistence.network.exception

import com.dalrarel.common.persistence.network.models.response.APIErrorData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import java.io.IOException
import kotlin.jvm.JvmStatic
import retrofit2.HttpException
import retrofit2.Response

class RetrofitException(
    message: String,
    val url: String? = null,
    val response: Response<*>? = null,
    val kind: Kind,
    exception: Throwable? = null) : RuntimeException(message, exception) {

    companion object {

        private const val serialVersionUID: Long = 1L

        @JvmStatic
        fun httpError(url: String, response: Response<*>): RetrofitException {
            // The message is the status code and reason phrase, e.g. "404 Not Found".
            val message = "${response.code()} ${response.message()}"
            return RetrofitException(message, url, response, Kind.HTTP)
        }

        @JvmStatic
        fun networkError(exception: IOException): RetrofitException {
            // A null exception message becomes an empty string. The IOException is passed on
            // as the cause.
            return RetrofitException(exception.message ?: "", kind = Kind.NETWORK, exception = exception)
        }

        @JvmStatic
        fun unexpectedError(exception: Throwable): RetrofitException {
            return RetrofitException(exception.message ?: "", kind = Kind.UNEXPECTED, exception = exception)
        }

        @JvmStatic
        fun asRetrofitException(throwable: Throwable): RetrofitException {
            if (throwable is HttpException) {
                // An HttpException without a response gives no URL or status, so it is reported as
                // UNEXPECTED instead of HTTP.
                throwable.response()?.let {
                    return httpError(it.raw().request.url.toString(), it)
                } ?: run {
                    return unexpectedError(throwable)
                }
            } else if (throwable is IOException) {
                // Any other IOException, including timeouts and offline failures, maps to NETWORK.
                return networkError(throwable)
            } else {
                return unexpectedError(throwable)
            }
        }

    }

    enum class Kind {
        /**
         * An [IOException] occurred while communicating to the server.
         */
        NETWORK,
        /**
         * A non-200 HTTP status code was received from the server.
         */
        HTTP,
        /**
         * An internal error occurred while attempting to execute a request.
         */
        UNEXPECTED
    }

    /**
     * Try to convert the http response body that is related to the exception thrown into a custom error data
     *
     * @return the error converted or null if cant be transformed
     */
    fun <T : Any> transformErrorBodyTo(adapter: JsonAdapter<APIErrorData<T>>): APIErrorData<T>? {
        response?.let {
            // A missing response or error body gives null. A malformed body also
            // gives null. The body source can be read only once.
            return it.errorBody()?.source()?.let { bufferedSource ->
                try {
                    adapter.fromJson(bufferedSource)
                } catch (e: IOException) {
                    null
                } catch (e: JsonDataException) {
                    null
                }
            }
        }
        return null
    }
}
