/*
 * A contract for whatever exposes the app's AppComponent through a read-only component property.
 */
package application

import app.di.AppComponent

/** What owns the app's component: the application (CkApplication). */
interface ComponentOwner {

    val component: AppComponent
}
