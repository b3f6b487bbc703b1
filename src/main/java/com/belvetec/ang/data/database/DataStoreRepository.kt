/*
 * Suspending key-value store keyed by string name: typed puts and gets for four value types,
 * nullable gets, and removal of an entry by name.
 */
package com.belvetec.ang.data.database

interface DataStoreRepository {

    suspend fun putString(key: String, value: String)

    suspend fun putInt(key: String, value: Int)

    suspend fun putBoolean(key: String, value: Boolean)

    suspend fun putFloat(key: String, value: Float)

    suspend fun getString(key: String): String?

    suspend fun getInt(key: String): Int?

    suspend fun getBoolean(key: String): Boolean?

    suspend fun getFloat(key: String): Float?

    suspend fun deleteKey(key: String)
}
