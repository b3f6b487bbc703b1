/*
 * Reads and writes single typed values in the Preferences DataStore reached through
 * context.dataStore. Each put builds a typed key from the name and writes the value in one edit
 * call. Each get reads the current snapshot of the data flow and looks the key up, returning null
 * when the key is absent or the read fails. All methods share the one store, and no call order is
 * required.
 */
package com.belvetec.ang.data.database

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first

/**
 * The injected Context is used only to reach its dataStore property, so every instance reads and
 * writes the same store.
 */
class DataStoreRepositoryImpl @Inject constructor(private val context: Context) :
    DataStoreRepository {

    override suspend fun putString(key: String, value: String) {
        val dataStoreKey = stringPreferencesKey(key)
        // edit suspends until the change is written, and it replaces any value already held under
        // this name.
        context.dataStore.edit { prefs ->
            prefs[dataStoreKey] = value
        }
    }

    override suspend fun putInt(key: String, value: Int) {
        val dataStoreKey = intPreferencesKey(key)
        context.dataStore.edit { prefs ->
            prefs[dataStoreKey] = value
        }
    }

    override suspend fun putBoolean(key: String, value: Boolean) {
        val dataStoreKey = booleanPreferencesKey(key)
        context.dataStore.edit { prefs ->
            prefs[dataStoreKey] = value
        }
    }

    override suspend fun putFloat(key: String, value: Float) {
        val dataStoreKey = floatPreferencesKey(key)
        context.dataStore.edit { prefs ->
            prefs[dataStoreKey] = value
        }
    }

    override suspend fun getString(key: String): String? {
        try {
            val dataStoreKey = stringPreferencesKey(key)
            // first() takes the current snapshot and stops collecting, so this reads once rather
            // than following later changes; a missing key gives null.
            return context.dataStore.data
                .first()[dataStoreKey]
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // Any read failure, including a value stored under this name with another type, comes
            // back as null. A cancelled caller stays cancelled.
            e.printStackTrace()
            return null
        }
    }

    override suspend fun getInt(key: String): Int? {
        try {
            val dataStoreKey = intPreferencesKey(key)
            return context.dataStore.data
                .first()[dataStoreKey]
        } catch (e: Exception) {
            // Handled the same way as in getString: cancellation is rethrown, and any other
            // failure is printed and becomes null.
            if (e is CancellationException) throw e
            e.printStackTrace()
            return null
        }
    }

    override suspend fun getBoolean(key: String): Boolean? {
        try {
            val dataStoreKey = booleanPreferencesKey(key)
            return context.dataStore.data
                .first()[dataStoreKey]
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            return null
        }
    }

    override suspend fun getFloat(key: String): Float? {
        try {
            val dataStoreKey = floatPreferencesKey(key)
            return context.dataStore.data
                .first()[dataStoreKey]
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            e.printStackTrace()
            return null
        }
    }

    override suspend fun deleteKey(key: String) {
        // Keys are matched by name, so a string key removes an entry of any type
        val dataStoreKey = stringPreferencesKey(key)
        // Removing a name that has no entry leaves the store unchanged.
        context.dataStore.edit { prefs ->
            prefs.remove(dataStoreKey)
        }
    }
}
