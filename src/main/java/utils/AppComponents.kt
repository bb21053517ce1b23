package utils

import app.di.AppComponent
import app.util.ViewUtils

/** The app's component, for the view rows that reach it without a context (the notification rows). */
fun getAppComponent(): AppComponent = ViewUtils.getAppComponent()
