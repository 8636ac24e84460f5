/*
 * JSON body for the change password PUT; Gson writes each field under its SerializedName key.
 */
package com.lansatec.ecargar.rest.requests

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequest(
  @SerializedName("confirmNewPassword") var confirmNewPassword: String,
  @SerializedName("newPassword") var newPassword : String,
  @SerializedName("oldPassword") var oldPassword : String
)
