package com.lansatec.ecargar.rest.response

import com.google.gson.annotations.SerializedName

/**
 * The login's data; its token is sent as the bearer token by ApiClient.getAuthAdapter.
 */
data class LoginResponse(
    @SerializedName("token") var token: String
)
