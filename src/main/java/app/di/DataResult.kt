/*
 * Pairs a Status with optional data, error and message.
 */
package app.di

/**
 * A list request's state; observers branch on the status ordinal: 0 list, 1 message, 2 progress.
 */
enum class Status { SUCCESS, ERROR, LOADING }

data class DataResult<T>(
    @JvmField val status: Status,
    @JvmField val data: T?,
    @JvmField val error: Any? = null,
    @JvmField val message: String? = null
) {
    companion object {
        /**
         * A starting value: the loading state with no data, error or message.
         */
        fun <T> empty() = DataResult<T>(Status.LOADING, null)
    }
}
