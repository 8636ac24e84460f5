package com.jalsarel.utils

import java.net.HttpURLConnection
import java.net.URL

class InternetUtils(callback: OnConnectivityStatus) {

    interface OnConnectivityStatus {
        fun onStatus(isConnected : Boolean)
    }

    /**
     * Probes on a new thread, so onStatus runs off the main thread. Any non-200 code, exception or
     * reply slower than 10 s reports false.
     */
    init {
        Thread {
            try {
                val connection = URL("https://google.com").openConnection() as HttpURLConnection
                connection.connectTimeout = 10000
                connection.readTimeout = 10000
                connection.connect()
                val isConnected = connection.responseCode == HttpURLConnection.HTTP_OK
                connection.disconnect()
                callback.onStatus(isConnected)
            } catch (e: Exception) {
                e.printStackTrace()
                callback.onStatus(false)
            }
        }.start()
    }

}
