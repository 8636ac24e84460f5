/*
 * Receives RestApiManager outcomes: parsed body, server error text, or transport failure.
 */
package com.lansatec.ecargar.rest

interface ApiResponseCallback {
    fun onSuccess(response: Any)

    fun onError(message: String)

    fun onFailure(message: String)
}
