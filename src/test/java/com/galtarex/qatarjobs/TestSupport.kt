/*
 * Test helpers for the application context, the "MyPrefs" preferences the app reads and writes,
 * and a polling wait.
 */
package com.galtarex.qatarjobs

import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

fun appContext(): Context = ApplicationProvider.getApplicationContext()

fun prefs(): SharedPreferences = appContext().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)

/** Runs the main looper until the condition holds, while other threads do their work. */
fun waitUntil(condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!condition()) {
        // Sleeping lets background threads progress, and idling then runs what they posted to the
        // main looper. After 10 seconds the check fails with "timed out".
        assertTrue("timed out", System.currentTimeMillis() < deadline)
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idle()
    }
}
