/*
 * Pairs a list of Data rows with a single message string.
 */
package com.jalrara.india.data.models

data class Category(
    val data: List<Data>,
    val message: String
)
