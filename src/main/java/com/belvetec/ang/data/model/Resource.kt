/*
 * Three-state result wrapper. Error and Loading are typed with Nothing, so with out T they fit any
 * Resource<T>.
 */
package com.belvetec.ang.data.model

sealed class Resource<out T> {
    data class Success<out T>(val data: T) : Resource<T>()
    data class Error(val message: String) : Resource<Nothing>()
    object Loading : Resource<Nothing>()
}
