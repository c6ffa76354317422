/*
 * Each suspend call fetches one JSON document and returns the whole Retrofit Response. Callers
 * check isSuccessful and body() themselves: HTTP errors do not throw, but network failures do. The
 * paths are relative, so the base URL must end in "/".
 */
package com.jalrara.india.data.api

import com.jalrara.india.data.models.Category
import com.jalrara.india.data.models.Channel
import com.jalrara.india.data.models.Config
import com.jalrara.india.data.models.highLight.Highlight
import com.jalrara.india.data.models.live.Live
import retrofit2.Response
import retrofit2.http.GET

/**
 * The backend's five documents, relative to the base URL.
 */
interface ApiService {
    @GET("config.json")
    suspend fun fetchConfig(): Response<Config>

    @GET("live.json")
    suspend fun getLive(): Response<Live>

    @GET("highlights.json")
    suspend fun getHighlight(): Response<Highlight>

    @GET("categories.json")
    suspend fun getCategories(): Response<Category>

    @GET("channels.json")
    suspend fun getChannels(): Response<Channel>
}
