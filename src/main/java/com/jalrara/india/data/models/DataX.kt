/*
 * Room persists each channel as one row of the Channel table keyed by id, with timestamps kept as
 * strings.
 */
package com.jalrara.india.data.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "Channel")
data class DataX(
    val category_id: Int,
    val created_at: String,
    @PrimaryKey
    val id: Int,
    val ordering: Int,
    val published: Int,
    val thumbnail: String,
    val title: String,
    val updated_at: String,
    val url: String
)
