/*
 * Reads app-wide settings from string resources, namely the server base URL and the country name,
 * and returns AlarmManager.INTERVAL_DAY as the alarm interval.
 */
package com.galtarex.qatarjobs

import android.app.AlarmManager
import android.content.Context

object GeneralUtility {
    /** The app's server, ending in a slash: paths are appended to it. */
    fun getBaseUrl(context: Context): String {
        return context.getString(R.string.base_url)
    }

    fun getAlarmInterval(): Long {
        return AlarmManager.INTERVAL_DAY
    }

    fun getCountryNameLowerCase(context: Context): String {
        return context.getString(R.string.mCountry).lowercase()
    }

    fun getCountryNameCapitalized(context: Context): String {
        // Upper-cases only the first character of the lower-cased name, so "QATAR" becomes
        // "Qatar".
        return getCountryNameLowerCase(context).replaceFirstChar { it.uppercase() }
    }
}
