/*
 * A generic single-method callback typed by the row item.
 */
package com.jalrara.india.app.adapter

/**
 * What a list screen does when one of its rows is tapped; every adapter hands the row's item here.
 */
interface DataCallback<T> {
    fun onItemClick(data: T)
}
