package com.jalrara.india.data.models

/**
 * logo is the only nullable property, so callers must handle a Data without one. created_at and
 * updated_at stay unparsed Strings.
 */
data class Data(
    val created_at:String,
    val id: Int,
    val order: Int,
    val parent_id: Int,
    val published: Int,
    val title: String,
    val logo: String?,
    val updated_at: String
)
