package data.remote.coroutine

/**
 * The backend's error body: its message replaces the caller's fallback text.
 */
class Error(val message: String? = null)
