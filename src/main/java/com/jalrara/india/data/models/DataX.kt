package com.jalrara.india.data.models

/**
 * Equality and hashing compare all nine fields, including both timestamp strings.
 */
data class DataX(
    val category_id: Int,
    val created_at: String,
    val id: Int,
    val ordering: Int,
    val published: Int,
    val thumbnail: String,
    val title: String,
    val updated_at: String,
    val url: String
)
