/*
 * Defines two channel kinds, WIFI and BLE, with no extra state.
 */
package com.lansatec.ecargar

enum class CHANNEL_TYPE {
    WIFI,
    BLE;
}
