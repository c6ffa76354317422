/*
 * Wraps a list of highlight entities with a message and ip string.
 */
package com.jalrara.india.data.models.highLight

data class Highlight(
    val data: List<HighLightModel>,
    val message: String,
    val ip : String,
)
