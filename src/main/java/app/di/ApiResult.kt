/*
 * Success carries only data, Error only message and Loading neither, so readers check the subclass
 * before reading a field.
 */
package app.di

/**
 * The config request's state: loading, its data, or an error message.
 */
sealed class ApiResult<T>(val data: T? = null, val message: String? = null) {
    class Success<T>(data: T) : ApiResult<T>(data)
    class Error<T>(message: String) : ApiResult<T>(message = message)
    class Loading<T> : ApiResult<T>()
}
