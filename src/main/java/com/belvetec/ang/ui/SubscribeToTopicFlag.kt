/*
 * Stores a true "subscribe_to_api_link" flag in the activity's data store.
 */
package com.belvetec.ang.ui

suspend fun HiddifyMainActivity.subscribeToTopicFlag(){
    dataStoreRepository.putBoolean(
        "subscribe_to_api_link",
        true
    )
}
