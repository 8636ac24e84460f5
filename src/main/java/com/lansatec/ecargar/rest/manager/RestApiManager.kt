/*
 * Sends one of the three account requests asynchronously and turns the Retrofit outcome into
 * ApiResponseCallback calls. callApi gets the matching Call from getWebServiceCall and enqueues
 * it. A 2xx body goes to onSuccess. An HTTP error's message field goes to onError. A transport
 * failure goes to onFailure after a connectivity check.
 */
package com.lansatec.ecargar.rest.manager

import android.content.Context
import com.jalsarel.utils.InternetUtils
import com.lansatec.ecargar.R
import com.lansatec.ecargar.rest.ApiClient
import com.lansatec.ecargar.rest.ApiInterface
import com.lansatec.ecargar.rest.ApiResponseCallback
import com.lansatec.ecargar.rest.requests.ChangePasswordRequest
import com.lansatec.ecargar.rest.requests.ForgotPasswordRequest
import com.lansatec.ecargar.rest.requests.LoginRequest
import com.lansatec.ecargar.rest.response.MasterResponse
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * One shared instance comes from getInstance, and it keeps the application Context of the first
 * caller for ApiClient and string lookups.
 */
class RestApiManager private constructor(private val context: Context) {
    private val apiClient: ApiClient = ApiClient(context)

    /**
     * request must be the class that matches webService, such as LoginRequest for LOGIN. Otherwise
     * the cast in getWebServiceCall throws, the outer catch only prints it, and no callback method
     * runs.
     */
    fun callApi(webService: WebService, request: Any, responseCallback: ApiResponseCallback){
        try {
            getWebServiceCall(webService, request).enqueue(object : Callback<MasterResponse> {
                override fun onResponse(call: Call<MasterResponse>, response: Response<MasterResponse>) {
                    if(response.isSuccessful){
                        if(response.body()!=null) {
                            response.body()?.let { responseCallback.onSuccess(it) }
                        } else {
                            // A successful reply has no error body; its status text is passed.
                            responseCallback.onError(response.errorBody()?.string() ?: response.message())
                        }

                    }else{
                        // Expects an error body like {"message":"Wrong password"}, which gives
                        // onError("Wrong password"). A missing body, non-JSON text or absent
                        // message key throws here, and the exception's text goes to onError
                        // instead.
                        try {
                            val errorJson = JSONObject(response.errorBody()!!.string())
                            responseCallback.onError(errorJson.getString("message"))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            responseCallback.onError(e.localizedMessage)
                        }
                    }
                }

                override fun onFailure(
                    call: Call<MasterResponse>,
                    throwable: Throwable
                ) {
                    // The failure text depends on the reported connectivity status: when
                    // disconnected, a localized resource string replaces the throwable's message.
                    InternetUtils(object : InternetUtils.OnConnectivityStatus{
                        override fun onStatus(isConnected: Boolean) {
                            if (!isConnected) {
                                responseCallback.onFailure(
                                    context.getString(R.string.error_internet_connectivity)
                                )
                            } else {
                                responseCallback.onFailure(throwable.localizedMessage)
                            }
                        }

                    })
                }

            } )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getWebServiceCall(webService: WebService, request: Any): Call<MasterResponse> {
        return when(webService){
            // Only CHANGE_PASSWORD is built through getAuthAdapter; login and forgot password use
            // getAdapter. A new ApiInterface proxy is created on each call.
            WebService.LOGIN                ->  apiClient.getAdapter().create(ApiInterface::class.java).loginRequest(request as LoginRequest)
            WebService.FORGOT_PASSWORD      ->  apiClient.getAdapter().create(ApiInterface::class.java).forgotPasswordRequest(request as ForgotPasswordRequest)
            WebService.CHANGE_PASSWORD      ->  apiClient.getAuthAdapter().create(ApiInterface::class.java).changePasswordRequest(request as ChangePasswordRequest)
        }
    }

    companion object {
        private var instance : RestApiManager? = null
        fun getInstance(context: Context): RestApiManager {
            if (instance == null) {
                instance = RestApiManager(context.applicationContext)
            }
            return instance!!
        }
    }
}
