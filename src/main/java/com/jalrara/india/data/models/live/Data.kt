/*
 * Describes one live listing, with two teams and their logos, a tournament, a time and a url,
 * stored as one Room row.
 */
package com.jalrara.india.data.models.live

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows are keyed by id, so each id appears at most once in the table.
 */
@Entity(tableName = "Live")
data class Data(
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
