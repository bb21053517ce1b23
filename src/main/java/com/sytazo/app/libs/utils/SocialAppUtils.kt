/*
 * Maps short app keys to Android package names and display names, and tells whether Instagram is
 * installed. The first isInstagramInstalled call checks each getAppPackageMap entry with
 * isPackageInstalled and caches the matching keys in installedAppPackages, and later calls read
 * only that cache.
 */
package com.sytazo.app.libs.utils

import android.app.Activity
import android.content.pm.ApplicationInfo
import androidx.fragment.app.FragmentActivity

/**
 * Checks whether social apps are installed on the user's device.
 */
object SocialAppUtils {

    /**
     * Holds keys such as "instagram", not package names. An empty list can mean no scan yet or no
     * match, so the scan reruns until something matches.
     */
    private val installedAppPackages: ArrayList<String> = arrayListOf()

    /**
     * Unknown keys, "other" among them, fall back to this app's own package.
     */
    fun getAppPackageName(app: String): String {
        return when (app) {
            "messenger" -> "com.facebook.orca"
            "telegram" -> "org.telegram.messenger"
            "tiktok" -> "com.zhiliaoapp.musically"
            "instagram" -> "com.instagram.android"
            "snapchat" -> "com.snapchat.android"
            "whatsapp" -> "com.whatsapp"
            else -> "com.sytazo.app"
        }
    }

    fun getAppDisplayName(app: String): String {
        return when (app) {
            "messenger" -> "messenger"
            "telegram" -> "telegram"
            "tiktok" -> "TikTok"
            "instagram" -> "instagram"
            "snapchat" -> "snapchat"
            "whatsapp" -> "whatsapp"
            else -> "sytazo"
        }
    }

    /**
     * Built anew on each call. "tiktok" has no entry, so it is never scanned.
     */
    fun getAppPackageMap(): HashMap<String, String> {
        val packageMap = HashMap<String, String>()
        packageMap["whatsapp"] = "com.whatsapp"
        packageMap["instagram"] = "com.instagram.android"
        packageMap["messenger"] = "com.facebook.orca"
        packageMap["snapchat"] = "com.snapchat.android"
        packageMap["telegram"] = "org.telegram.messenger"
        packageMap["other"] = ""
        return packageMap
    }

    fun isInstagramInstalled(activity: FragmentActivity): Boolean {
        if (installedAppPackages.isEmpty()) {
            for (app in getAppPackageMap()) {
                val packageName = app.value
                if (isPackageInstalled(activity, packageName)) {
                    installedAppPackages.add(app.key)
                }
            }
        }
        return installedAppPackages.contains("instagram")
    }

    /**
     * Fetches the whole installed list on every call, so a six-entry scan fetches it six times.
     */
    fun isPackageInstalled(activity: Activity, packageName: String): Boolean {
        val packages: MutableList<ApplicationInfo> =
            activity.packageManager.getInstalledApplications(0)
        for (packageInfo in packages) {
            if (packageInfo.packageName == packageName) return true
        }
        return false
    }


}
