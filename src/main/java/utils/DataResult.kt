package utils

import app.di.ApiResult2

/** The view model's name for a list result: the same class as ApiResult2. */
typealias DataResult<T> = ApiResult2<T>
