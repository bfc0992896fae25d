// Stand-in for the MVVM base kit (me.hgj.mvvmhelper), which no registry here serves.
package me.hgj.mvvmhelper.base

import android.app.Application

/** The application, set once at start by the Application class. */
lateinit var appContext: Application
