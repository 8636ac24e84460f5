/*
 * Wraps one private SharedPreferences file in a lazily created singleton offering typed get, set
 * and remove calls. Writes use apply, so they reach memory at once and disk in the background. The
 * Context passed on the first getInstance call opens the file; later contexts are ignored.
 */
package com.lansatec.ecargar.util

import android.content.Context
import android.content.SharedPreferences

/**
 * Private so instances come only from getInstance.
 */
class SharedPreferenceUtility private constructor(context: Context) {
    private var sharedPreferences: SharedPreferences? = null
    private val PREF_NAME = "eCargar_pref"

    /**
     * Opens the file only when not yet loaded, so repeated calls keep the first handle.
     */
    private fun loadPreferences(context: Context) {
        if (sharedPreferences == null) sharedPreferences =
            context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Returns defValue when the key is absent.
     */
    fun getStringPref(key: String, defValue: String): String? {
        return sharedPreferences!!.getString(key, defValue)
    }

    fun setStringPref(key: String, value: String) {
        sharedPreferences!!.edit().putString(key, value).apply()
    }

    fun getIntPref(key: String, defValue: Int): Int {
        return sharedPreferences!!.getInt(key, defValue)
    }

    fun setIntPref(key: String, value: Int) {
        sharedPreferences!!.edit().putInt(key, value).apply()
    }

    fun setBooleanPref(key: String, value: Boolean) {
        sharedPreferences!!.edit().putBoolean(key, value).apply()
    }

    fun getBooleanPref(key: String, defaultValue: Boolean): Boolean? {
        return sharedPreferences!!.getBoolean(key, defaultValue)
    }

    fun removePref(key: String) {
        sharedPreferences!!.edit().remove(key).apply()
    }

    companion object {
        private var preferenceUtility: SharedPreferenceUtility? = null

        /**
         * Creates the instance on first call and returns the same one afterwards.
         */
        fun getInstance(context: Context): SharedPreferenceUtility {
            if (preferenceUtility == null) preferenceUtility = SharedPreferenceUtility(context)
            return preferenceUtility as SharedPreferenceUtility
        }
    }

    /**
     * Runs at construction, so sharedPreferences is set before any getter or setter uses the !!
     * operator.
     */
    init {
        loadPreferences(context)
    }
}
