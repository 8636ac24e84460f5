/*
 * JSON body for the forgot password POST, holding one email.
 */
package com.lansatec.ecargar.rest.requests

import com.google.gson.annotations.SerializedName

data class ForgotPasswordRequest(
    @SerializedName("emailAddress") var emailAddress : String
)
