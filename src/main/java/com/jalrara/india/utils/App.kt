/*
 * Application class that only runs BaseApplication's own startup.
 */
package com.jalrara.india.utils

import app.di.BaseApplication

class App : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
    }
}
