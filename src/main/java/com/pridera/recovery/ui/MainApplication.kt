package com.pridera.recovery.ui

import android.app.Application
import android.content.Context
import app.di.DaggerAppComponent
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

/**
 * Builds the app's component and hands each activity its injector. The context is kept for
 * AppModule and FileManager.
 */
class MainApplication : Application(), HasAndroidInjector {

    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onCreate() {
        super.onCreate()
        context = this
        DaggerAppComponent.builder().build().inject(this)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    companion object {
        var context: Context? = null
            private set
    }
}
