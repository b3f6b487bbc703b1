/*
 * Persists subscriptions and server configs as Gson JSON strings in two key-value stores, opening
 * a fresh SubStorageProvider or MainStorageProvider on each call. Server writes keep the guid list
 * under ANG_CONFIGS in step with the per-guid entries. Removals cascade: dropping a subscription
 * removes each of its servers, and removing the selected server also clears the selection. Readers
 * return an empty list or null when keys are absent.
 */
package com.belvetec.ang.util

import com.belvetec.ang.dto.ServerConfig
import com.belvetec.ang.dto.SubscriptionItem
import com.belvetec.ang.ui.MainStorageProvider
import com.belvetec.ang.ui.SubStorageProvider
import com.google.gson.Gson

/**
 * SUB holds subscription id -> SubscriptionItem, MAIN holds server guid -> ServerConfig plus the
 * guid list (import order) and the current server and subscription.
 */
object MmkvManager {
    private const val KEY_ANG_CONFIGS = "ANG_CONFIGS"
    private const val KEY_SELECTED_SERVER = "SELECTED_SERVER"
    private const val KEY_SELECTED_SUB = "SELECTED_SUB"
    private val gson = Gson()

    /**
     * Every key in the subscription store is taken as a subscription id. Null values are skipped,
     * and the result is sorted by addedTime with the oldest first.
     */
    fun decodeSubscriptions(): List<Pair<String, SubscriptionItem>> = SubStorageProvider().let { store ->
        store.allKeys().orEmpty().mapNotNull { id ->
            store.decodeString(id)?.let { id to gson.fromJson(it, SubscriptionItem::class.java) }
        }.sortedBy { it.second.addedTime }
    }

    fun encodeSubscription(subId: String, item: SubscriptionItem) {
        SubStorageProvider().encode(subId, gson.toJson(item))
    }

    fun removeSubscription(subId: String) {
        SubStorageProvider().removeValueForKey(subId)
        // The subscription entry goes first, then each server whose config names it goes through
        // removeServer. That call also rewrites the guid list and clears the selection when
        // needed.
        decodeServerList().filter { decodeServerConfig(it)?.subscriptionId == subId }.forEach(::removeServer)
    }

    fun decodeServerList(): MutableList<String> =
        MainStorageProvider().decodeString(KEY_ANG_CONFIGS)?.let { gson.fromJson(it, Array<String>::class.java).toMutableList() }
            ?: mutableListOf()

    fun decodeServerConfig(guid: String): ServerConfig? =
        MainStorageProvider().decodeString(guid)?.let { gson.fromJson(it, ServerConfig::class.java) }

    fun encodeServerConfig(guid: String, config: ServerConfig) {
        MainStorageProvider().encode(guid, gson.toJson(config))
        val guids = decodeServerList()
        // A guid already in the list is not appended again, so it keeps its place. With [a, b],
        // encoding c gives [a, b, c], while encoding a leaves the list unchanged.
        if (guid !in guids) MainStorageProvider().encode(KEY_ANG_CONFIGS, gson.toJson(guids + guid))
    }

    fun removeServer(guid: String) {
        MainStorageProvider().removeValueForKey(guid)
        // The list is rewritten even when the guid is absent, in which case it comes back
        // unchanged.
        MainStorageProvider().encode(KEY_ANG_CONFIGS, gson.toJson(decodeServerList() - guid))
        if (selectedServer() == guid) MainStorageProvider().removeValueForKey(KEY_SELECTED_SERVER)
    }

    fun selectedServer(): String? = MainStorageProvider().decodeString(KEY_SELECTED_SERVER)

    fun setSelectedServer(guid: String) {
        MainStorageProvider().encode(KEY_SELECTED_SERVER, guid)
    }

    fun selectedSub(): String? = MainStorageProvider().decodeString(KEY_SELECTED_SUB)

    fun setSelectedSub(subId: String) {
        MainStorageProvider().encode(KEY_SELECTED_SUB, subId)
    }
}
