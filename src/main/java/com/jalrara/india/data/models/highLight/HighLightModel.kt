/*
 * Room persists each highlight as one row of the highlight table keyed by id, holding both teams'
 * names and logos alongside tournament, time, type, url and string timestamps.
 */
package com.jalrara.india.data.models.highLight

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "highlight")
data class HighLightModel(
    val category_id: Int,
    val created_at: String,
    val highlight: Int,
    @PrimaryKey
    val id: Int,
    val order: Int,
    val published: Int,
    val team_a_logo: String,
    val team_a_name: String,
    val team_b_logo: String,
    val team_b_name: String,
    val time: String,
    val tournament_name: String,
    val type: String,
    val updated_at: String,
    val url: String
)
