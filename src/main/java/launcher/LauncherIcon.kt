/*
 * Lists the launcher aliases and turns one into a ComponentName. The package comes from the
 * running context and the class name is a fixed prefix plus the alias, so PREMIUM1 ends in
 * ".Premium1" under any package.
 */
package launcher

import android.content.ComponentName
import android.content.Context

/**
 * The app's launcher icons. Each is an activity-alias of MainActivity in the manifest
 * (com.sytazo.app.<alias>); exactly one of them is enabled, DefaultIcon unless the user picked a
 * premium icon in LauncherIconSheet.
 */
enum class LauncherIcon(val alias: String) {
    DEFAULT("DefaultIcon"),
    PREMIUM1("Premium1"),
    PREMIUM2("Premium2");

    /** the alias component; its class name is fixed, whatever the application id */
    fun componentName(context: Context): ComponentName =
        ComponentName(context.packageName, "com.sytazo.app.$alias")
}
