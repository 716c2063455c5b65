/*
 * Keeps the running Application instance in a companion field that is set during onCreate.
 */
package org.pelsalia.software.timecalculator

import android.app.Application

class AndroidApp : Application() {
    override fun onCreate() {
        super.onCreate()
        INSTANCE = this
    }

    companion object {
        lateinit var INSTANCE: AndroidApp
    }
}
