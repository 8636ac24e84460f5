/*
 * Builds a Retrofit instance on each request, with or without a bearer header. Both variants use
 * the one OkHttpClient. The authenticated one derives its client through newBuilder, so it keeps
 * the shared client's connection pool and settings. The token is read when getAuthAdapter is
 * called, so an adapter built earlier keeps the token it was built with.
 */
package com.lansatec.ecargar.rest

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.lansatec.ecargar.rest.response.LoginResponse
import com.lansatec.ecargar.util.CommonUtil
import com.lansatec.ecargar.util.SharedPreferenceUtility
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit adapters with Gson on OkHttp. The base URL is the JVM system property
 * "signin.base_url" when set (read each time an adapter is built), else ApiWarehouse.BASE_URL.
 */
class ApiClient(private val context: Context) {
    private val client = OkHttpClient()

    /**
     * Uses the shared client unchanged, so no Authorization header is added.
     */
    fun getAdapter(): Retrofit = build(client)

    /**
     * Sends "Authorization: Bearer <token>", the token taken from the LoginResponse that
     * LoginActivity stores as JSON under CommonUtil.LOGIN_DATA.
     */
    fun getAuthAdapter(): Retrofit {
        val loginData = SharedPreferenceUtility.getInstance(context).getStringPref(CommonUtil.LOGIN_DATA, "")
        // fromJson may give null, and the ?. handles that case.
        val token = Gson().fromJson(loginData, LoginResponse::class.java)?.token
        // header() replaces any Authorization header already on the request instead of adding a
        // second one.
        return build(client.newBuilder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header(ApiWarehouse.AUTHERIZATION, "Bearer $token").build())
        }.build())
    }

    /**
     * Retrofit's builder throws if the base URL does not end in a slash, whichever source supplied
     * it.
     */
    private fun build(client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("signin.base_url", ApiWarehouse.BASE_URL))
        .client(client)
        // Retrofit answers on the main thread only where it detects Dalvik; the callers touch
        // views and create Handlers in their callbacks, so every host gets the main thread.
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
