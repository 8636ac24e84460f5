package com.lansatec.ecargar.rest

/**
 * Endpoint paths have no leading slash, so Retrofit resolves them under BASE_URL, whose trailing
 * slash must stay.
 */
object ApiWarehouse {
    //    base url
    const val BASE_URL = "https://api.example/api/v1/"

    //Request content type values
    const val AUTH_CONTENT = "application/x-www-form-urlencoded"
    /**
     * This is the Content-Type value that ApiInterface sends.
     */
    const val AUTH_CONTENT_AUTH = "application/json"

    //Authorization header name
    const val AUTHERIZATION = "Authorization"

    //Request content values
    const val CONTENT_TYPE = "Content-Type"

    //  login WebService url
    const val LOGIN_URL = "auth/mobile/login"

    //  forgot password WebService url
    const val FORGOT_PASSWORD = "user/mobile/forgot-password"

    //  change password WebService url
    const val CHANGE_PASSWORD = "user/change-password"

}
