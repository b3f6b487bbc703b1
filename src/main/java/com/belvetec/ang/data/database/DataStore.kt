/*
 * Gives every Context a Preferences DataStore backed by the "settings" file; the delegate keeps
 * one instance per process.
 */
package com.belvetec.ang.data.database

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")
