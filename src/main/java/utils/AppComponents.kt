package utils

import app.di.AppComponent
import holder.ComponentHolder

/** The app's component, for the view holders that reach it statically (see holder.ComponentHolder). */
fun getAppComponent(): AppComponent = ComponentHolder.component
