/*
 * Declares the Retrofit endpoints for login, forgot password and change password, each sending a
 * JSON body and expecting a MasterResponse. RestApiManager builds this interface from an ApiClient
 * adapter and picks one method per WebService value. The paths have no leading slash, so they
 * resolve against that adapter's base URL.
 */
package com.lansatec.ecargar.rest

import com.lansatec.ecargar.rest.requests.ChangePasswordRequest
import com.lansatec.ecargar.rest.requests.ForgotPasswordRequest
import com.lansatec.ecargar.rest.requests.LoginRequest
import com.lansatec.ecargar.rest.response.MasterResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * Each header string joins CONTENT_TYPE and AUTH_CONTENT_AUTH into one fixed JSON content type.
 */
interface ApiInterface {
    //    Login Web Service Call
    @Headers(value = ["${ApiWarehouse.CONTENT_TYPE}: ${ApiWarehouse.AUTH_CONTENT_AUTH};charset=UTF-8"])
    @POST(ApiWarehouse.LOGIN_URL)
    fun loginRequest(@Body request: LoginRequest): Call<MasterResponse>

    //    Forgot Password Web Service Call
    @Headers(value = ["${ApiWarehouse.CONTENT_TYPE}: ${ApiWarehouse.AUTH_CONTENT_AUTH};charset=UTF-8"])
    @POST(ApiWarehouse.FORGOT_PASSWORD)
    fun forgotPasswordRequest(@Body request: ForgotPasswordRequest): Call<MasterResponse>

    //    Change Password Web Service Call
    @Headers(value = ["${ApiWarehouse.CONTENT_TYPE}: ${ApiWarehouse.AUTH_CONTENT_AUTH};charset=UTF-8"])
    @PUT(ApiWarehouse.CHANGE_PASSWORD)
    fun changePasswordRequest(@Body request: ChangePasswordRequest): Call<MasterResponse>
}
