/*
 * Declares a Room entity kept in the table named Category, one row per Data value.
 */
package com.jalrara.india.data.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only id is the primary key; the other fields, including the nullable logo, are plain columns.
 */
@Entity(tableName = "Category")
data class Data(
    val created_at:String,
    @PrimaryKey
    val id: Int,
    val order: Int,
    val parent_id: Int,
    val published: Int,
    val title: String,
    val logo: String?,
    val updated_at: String
)
