/*
 * Reports this device to the server's alarm_response path as a JSON body holding a per-install
 * random token and the lower-cased country name. The body is built on the calling thread, where
 * getDeviceToken may create and store the token. The POST itself runs on a new thread.
 */
package com.galtarex.qatarjobs

import android.content.Context
import android.util.Log

import org.json.JSONObject

import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

object TokenManager {
    private const val TAG = "TokenManager"

    /** POSTs this device's token and country to the server off the main thread; failures are logged. */
    fun sendAlarmResponseToServer(context: Context, baseUrl: String) {
        val body = JSONObject()
            .put("token", getDeviceToken(context))
            .put("country", GeneralUtility.getCountryNameLowerCase(context))
            .toString()
        Thread {
            try {
                val connection = URL("${baseUrl}alarm_response").openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json")
                // Writing the body sends the request. Reading responseCode next waits for the
                // server's answer before disconnecting.
                connection.outputStream.use { it.write(body.toByteArray()) }
                Log.d(TAG, "Alarm response sent: ${connection.responseCode}")
                connection.disconnect()
            } catch (e: Exception) {
                Log.e(TAG, "Alarm response not sent", e)
            }
        }.start()
    }

    /** A random id, made on first use and kept in "MyPrefs". */
    private fun getDeviceToken(context: Context): String {
        val sharedPreferences = context.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
        // Returns the stored token when present, so every report carries the same id until app
        // data is cleared.
        sharedPreferences.getString("device_token", null)?.let { return it }
        val token = UUID.randomUUID().toString()
        sharedPreferences.edit().putString("device_token", token).apply()
        return token
    }
}
