/*
 * In onCreate it first applies the settings that RemoteConfigSettingsInit builds, then starts
 * fetchAndActivate at once without waiting for those settings. What happens next is left to the
 * listeners. Completion goes to SplashConfigListener with the same instance, while failure and
 * cancellation each get their own handler. Every listener is given this activity.
 */
package com.jalrara.india.ui.activities

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.di.ApiResult
import app.listeners.InjectableSplashActivity
import app.listeners.RemoteConfigSettingsInit
import app.listeners.SplashConfigListener
import app.listeners.SplashFailureHandler
import app.listeners.SplashFetchFailureCallback
import app.listeners.SplashFetchFailureListener
import com.ghdlive.app.R
import com.jalrara.india.data.models.BaseUrlHolder
import com.jalrara.india.data.models.Config
import com.jalrara.india.ui.viewmodels.MainViewModel
import ub.h_2
import ub.m_2

/**
 * Reads the backend's base URL from Remote Config, then asks the backend for the config;
 * SplashConfigListener and ConfigResultHandler choose the next screen.
 */
class SplashActivity : InjectableSplashActivity() {
    lateinit var baseUrlHolder: BaseUrlHolder
    val viewModel: MainViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        val remoteConfig = h_2.getInstance()
        remoteConfig.setConfigSettingsAsync(m_2.a_2().apply(RemoteConfigSettingsInit).build())
            .addOnFailureListener(this, SplashFailureHandler(this))
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(this, SplashConfigListener(remoteConfig, this))
            .addOnFailureListener(this, SplashFetchFailureListener(this))
            .addOnCanceledListener(this, SplashFetchFailureCallback(this))
    }

    /**
     * Adapts a plain function to a LiveData Observer, so a lambda can handle the config result.
     * Every value goes straight to handler.
     */
    class SplashViewModelObserverWrapper(private val handler: (ApiResult<Config>) -> Unit) : Observer<ApiResult<Config>> {
        override fun onChanged(value: ApiResult<Config>) = handler(value)
    }
}
