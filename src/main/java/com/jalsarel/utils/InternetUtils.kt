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
                val url = URL("https://google.com")
                val urlc = url.openConnection() as HttpURLConnection
                urlc.connectTimeout = 10000
                urlc.readTimeout = 10000
                urlc.connect()
                val isConnected = urlc.responseCode == HttpURLConnection.HTTP_OK
                urlc.disconnect()
                callback.onStatus(isConnected)
            } catch (e: Exception) {
                e.printStackTrace()
                callback.onStatus(false)
            }
        }.start()
    }

}
