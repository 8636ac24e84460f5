package com.lansatec.ecargar.rest.response

import com.google.gson.annotations.SerializedName

/**
 * Body of every endpoint: a message to show, and data that each caller maps to its own type
 * (login: LoginResponse).
 */
data class MasterResponse(
    @SerializedName("message") var message: String,
    @SerializedName("data") var data: Any?
)
