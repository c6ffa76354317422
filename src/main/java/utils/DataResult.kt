package utils

import app.di.Resource

/** The view model's name for a list result: the same class as Resource. */
typealias DataResult<T> = Resource<T>
