/*
 * Wraps a list of live entries with a message and an ip.
 */
package com.jalrara.india.data.models.live

data class Live(
    val `data`: List<Data>,
    val message: String,
    val ip: String
)
