/*
 * Holds a list of DataX items together with a message and an ip string.
 */
package com.jalrara.india.data.models

data class Channel(
    val data: List<DataX>,
    val message: String,
    val ip:String
)
