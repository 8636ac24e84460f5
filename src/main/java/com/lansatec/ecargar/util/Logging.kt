package com.lansatec.ecargar.util

import android.util.Log

/**
 * App-wide logger, reached as Logging.instance or Logging.getInstance(). No caller hands it a
 * Context, so it has no files dir to write to: logToFile writes the titled text to logcat, which
 * stamps each line with its time.
 */
class Logging private constructor() {

    fun logToFile(title: String, text: String) {
        Log.i(TAG, "$title: $text")
    }

    fun v(tag: String, message: String) {
        Log.v(tag, message)
    }

    companion object {
        private const val TAG = "Logging"

        @JvmField
        val instance = Logging()

        fun getInstance() = instance
    }
}
