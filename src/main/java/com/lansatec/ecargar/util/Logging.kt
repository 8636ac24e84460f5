/*
 * One shared logger with two outputs: logToFile appends to a text file, and v forwards to Logcat
 * at verbose level. logToFile is synchronized on the instance, so lines from concurrent callers in
 * this process do not interleave.
 */
package com.lansatec.ecargar.util

import android.util.Log
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * App-wide logger, reached as Logging.instance. No caller hands it a Context, so
 * logToFile keeps its file in the directory that `java.io.tmpdir` names: Android sets
 * it to the app's cache directory (Robolectric to the JVM's temporary directory). Each call appends
 * one line: a time stamp, the title and the text.
 */
class Logging private constructor() {

    private val file = File(System.getProperty("java.io.tmpdir"), "eCargar.log")

    @Synchronized
    fun logToFile(title: String, text: String) {
        // Locale.US keeps the stamp's digits and layout the same on every device locale.
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date())
        try {
            file.appendText("$time $title: $text\n")
        } catch (e: IOException) {
            Log.e(TAG, "Cannot write ${file.path}", e)
        }
    }

    fun v(tag: String, message: String) {
        Log.v(tag, message)
    }

    companion object {
        private const val TAG = "Logging"

        @JvmField
        val instance = Logging()
    }
}
