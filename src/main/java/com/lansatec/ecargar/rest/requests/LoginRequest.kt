package com.lansatec.ecargar.rest.requests

import com.google.gson.annotations.SerializedName

/**
 * Sent as the JSON body of the login POST, keyed "email" and "password".
 */
data class LoginRequest(
    @SerializedName("email") var email: String,
    @SerializedName("password") var password: String
)
