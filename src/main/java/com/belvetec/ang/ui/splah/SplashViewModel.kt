/*
 * Picks the splash screen's next route once, at startup. It checks the data store for a saved
 * username and sends the user to "login" if none is found, otherwise to "home". The choice is
 * published through a StateFlow.
 */
package com.belvetec.ang.ui.splah

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belvetec.ang.data.database.DataStoreRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val dataStoreRepository: DataStoreRepository,
) : ViewModel() {

    private val _uiState = MutableStateFlow<SplashUIState>(SplashUIState())

    /**
     * Read-only view of _uiState. Collectors first see the default empty destination and should
     * wait for a non-empty value before navigating.
     */
    val uiState: StateFlow<SplashUIState> = _uiState

    init {
        viewModelScope.launch {
            // A stored username means the user has already logged in
            val destination = if (
                dataStoreRepository.getString("username") == null
            ) {
                "login"
            } else {
                "home"
            }



            // The route is passed positionally to copy, so it lands in destination, which is the
            // state's only field.
            _uiState.value = _uiState.value.copy(
                destination
            )
        }
    }
}
