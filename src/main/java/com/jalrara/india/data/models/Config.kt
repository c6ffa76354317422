/*
 * Groups settings as plain immutable fields: link and text strings, an integer app_version, flags
 * and ids for two ad sources, each with its own interval count, banner fields and an is_popa flag.
 */
package com.jalrara.india.data.models

/**
 * As a data class, it gets equals, hashCode, toString and copy over every field listed.
 */
data class Config(
    val copyright: String,
    val message: String,
    val message_link: String,
    val more_apps: String,
    val privecy_policy: String,
    val telegram: String,
    val updateLink: String,
    val app_version: Int,
    val updateSize: String,
    val update_web: String,
    val live_score: String,
    val is_show_unity_ad:Boolean,
    val is_show_start_ad: Boolean,
    val unity_test_mode: Boolean,
    val unity_ad_id: String,
    val startapp_ad_id: String,
    val unity_interval: Int,
    val startapp_interval: Int,
    val banner_ad: String,
    val banner_url: String,
    val live_logo: String,
    val share_text: String,
    val is_popa: Boolean
)
