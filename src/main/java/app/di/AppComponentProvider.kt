/*
 * Lets a holder, such as the application, hand out the one app component, by property or by call.
 */
package app.di

/** Whatever holds the app's component (the application): by property or by call. */
interface AppComponentProvider {

    val appComponent: AppComponent

    fun appComponent(): AppComponent
}
