/*
 * Checks three parts of the app that sit under the screens, each using a splash activity built by
 * Robolectric: every generated view binding must inflate, the splash view model must pick its
 * destination from the stored username, and two observer adapters around one function must count
 * as a single LiveData observer. The splash activity supplies a themed layout inflater and a
 * ViewModelStoreOwner.
 */
package com.belvetec.ang

import android.view.LayoutInflater
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.belvetec.ang.ui.ObserverFunctionAdapter
import com.belvetec.ang.ui.SplashActivity
import com.belvetec.ang.ui.splah.SplashViewModel
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

class LibraryPartsTest : AppTest() {
    private fun splash() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    @Test
    fun everyBindingInflatesItsLayout() {
        val inflater = splash().layoutInflater
        // Reads the generated binding sources from disk, so the test must run from the module
        // directory. The list is sorted so failures print in a fixed order.
        val failed = File("src/main/java/com/belvetec/ang/databinding").list()!!.sorted().filter { file ->
            runCatching {
                // Each binding's static inflate(LayoutInflater) is called through reflection,
                // which is why the receiver is null. A failure prints its cause, since invoke
                // wraps the real error.
                val binding = Class.forName("com.belvetec.ang.databinding." + file.removeSuffix(".java"))
                    .getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
                binding.root
            }.onFailure { println("$file: ${it.cause ?: it}") }.isFailure
        }
        assertEquals(emptyList<String>(), failed)
    }

    @Test
    fun splashViewModelFollowsStoredUsername() {
        // Every call builds a new activity and so gets a new view model. It then waits until
        // destination leaves its empty start value: login with no username stored, home once one
        // is.
        fun destination() = ViewModelProvider(splash())[SplashViewModel::class.java].uiState.also { s -> waitUntil { s.value.destination != "" } }.value.destination
        assertEquals("login", destination())
        runBlocking { store.putString("username", "alice") }
        assertEquals("home", destination())
    }

    @Test
    fun observerAdaptersOfOneFunctionAreOneObserver() {
        val got = mutableListOf<Any?>()
        val f: (Any?) -> Unit = { got += it }
        val live = MutableLiveData<Any?>()
        // Two separate adapter instances wrap f, yet 7 must arrive only once, and removing a third
        // instance must leave no observers. Both checks pass only if adapters are equal when their
        // wrapped function is.
        live.observeForever(ObserverFunctionAdapter(f))
        live.observeForever(ObserverFunctionAdapter(f))
        live.value = 7
        assertEquals(listOf<Any?>(7), got)
        live.removeObserver(ObserverFunctionAdapter(f))
        assertEquals(false, live.hasObservers())
    }
}
