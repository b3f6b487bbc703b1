// Stand-in for com.tencent.mmkv.MMKV (its native library cannot load on the JVM host): a key-value store per id, one JSON file per store.
package com.tencent.mmkv

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.nio.file.Files

class MMKV private constructor(private val file: File) {
    // Values are kept as type-tagged strings: s: String, i: Int, l: Long, b: Boolean, S: JSON array of a string set.
    private val values: MutableMap<String, String> =
        if (file.exists()) gson.fromJson(file.readText(), mapType) else mutableMapOf()

    fun encode(key: String, value: String?): Boolean = put(key, value?.let { "s:$it" })
    fun encode(key: String, value: Int): Boolean = put(key, "i:$value")
    fun encode(key: String, value: Long): Boolean = put(key, "l:$value")
    fun encode(key: String, value: Boolean): Boolean = put(key, "b:$value")
    fun encode(key: String, value: Set<String>?): Boolean = put(key, value?.let { "S:" + gson.toJson(it) })

    fun decodeString(key: String): String? = decodeString(key, null)
    fun decodeString(key: String, defaultValue: String?): String? = get(key, "s:") ?: defaultValue
    fun decodeInt(key: String, defaultValue: Int = 0): Int = get(key, "i:")?.toInt() ?: defaultValue
    fun decodeLong(key: String, defaultValue: Long = 0L): Long = get(key, "l:")?.toLong() ?: defaultValue
    fun decodeBool(key: String, defaultValue: Boolean = false): Boolean = get(key, "b:")?.toBoolean() ?: defaultValue
    fun decodeStringSet(key: String, defaultValue: Set<String>? = null): Set<String>? =
        get(key, "S:")?.let { gson.fromJson<List<String>>(it, listType).toSet() } ?: defaultValue

    @Synchronized fun containsKey(key: String): Boolean = values.containsKey(key)
    @Synchronized fun allKeys(): Array<String>? = values.keys.toTypedArray()
    fun removeValueForKey(key: String) { put(key, null) }
    @Synchronized fun clearAll() { values.clear(); save() }

    @Synchronized private fun get(key: String, tag: String): String? = values[key]?.takeIf { it.startsWith(tag) }?.substring(2)

    @Synchronized private fun put(key: String, tagged: String?): Boolean {
        if (tagged == null) values.remove(key) else values[key] = tagged
        save()
        return true
    }

    private fun save() {
        val tmp = File(file.path + ".tmp")
        tmp.writeText(gson.toJson(values))
        Files.move(tmp.toPath(), file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING)
    }

    companion object {
        private val gson = Gson()
        private val mapType = object : TypeToken<MutableMap<String, String>>() {}.type
        private val listType = object : TypeToken<List<String>>() {}.type
        private val stores = mutableMapOf<String, MMKV>()
        private var root: File? = null

        /** Keeps the stores under context.filesDir/mmkv; returns that directory. */
        @JvmStatic
        @Synchronized
        fun initialize(context: Context): String {
            root = File(context.filesDir, "mmkv").apply { mkdirs() }
            return root!!.absolutePath
        }

        /**
         * The mode argument is ignored in this stub, while MMKV uses it to choose single-process
         * or multi-process access to the store.
         */
        @JvmStatic
        @Synchronized
        fun mmkvWithID(id: String, mode: Int): MMKV {
            // When initialize was not called first, this stub falls back to a new temp directory,
            // unlike MMKV, which throws IllegalStateException.
            val dir = root ?: Files.createTempDirectory("mmkv").toFile().also { root = it }
            val file = File(dir, "$id.json")
            return stores.getOrPut(file.absolutePath) { MMKV(file) }
        }
    }
}
