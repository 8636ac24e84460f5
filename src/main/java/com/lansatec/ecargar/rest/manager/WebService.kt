/*
 * Selects which endpoint and request type RestApiManager.callApi uses.
 */
package com.lansatec.ecargar.rest.manager

enum class WebService {
    LOGIN,
    FORGOT_PASSWORD,
    CHANGE_PASSWORD,
}
