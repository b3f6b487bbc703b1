/*
 * Drives a login screen and keeps a locally stored copy of remote settings in step with a
 * server-side version number. On creation the view model sets the button caption and asks the info
 * repository whether the stored info version is behind; if it is, it fetches the full info and
 * writes its fields to the data store, pushing the fragment, sniffing and insecure flags into
 * VnetUtils. Screen events edit the Compose-backed uiState, and a submit builds a LoginPayload
 * from the trimmed fields and runs login on the IO dispatcher. An accepted login persists
 * credentials and server links, and every finished attempt emits its success flag on loginResult.
 */
package com.belvetec.ang.ui.login

import android.util.Log

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.belvetec.ang.data.database.DataStoreRepository
import com.belvetec.ang.data.model.ApiInfoPayload
import com.belvetec.ang.data.model.ApiInfoResult
import com.belvetec.ang.data.model.LoginPayload
import com.belvetec.ang.data.model.Resource
import com.belvetec.ang.repository.InfoRepository
import com.belvetec.ang.repository.LoginRepository
import com.belvetec.ang.util.Utils
import com.belvetec.ang.util.VnetUtils

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Hilt supplies the login, data store and info repositories through the injected constructor.
 */
@HiltViewModel
class LoginViewModel @Inject constructor(private val loginRepository: LoginRepository, private val dataStoreRepository: DataStoreRepository, private val infoRepository: InfoRepository) :
    ViewModel() {

        /**
         * With the default replay of zero, a collector that subscribes after an emission never
         * sees it, so the screen must already be collecting before a submit finishes.
         */
        private val _loginResult = MutableSharedFlow<Boolean>()
        val loginResult: SharedFlow<Boolean> get() = _loginResult

        private val _loading = MutableStateFlow(false)
        val loading: StateFlow<Boolean> = _loading
        private val _loginMessage = MutableStateFlow(false)
        val loginMessage: StateFlow<Boolean> = _loginMessage

        /**
         * Holds the form text, the loading and success flags, the button caption and the
         * subscription link; it is written both from IO coroutines and from the main thread.
         */
        var _uiState = mutableStateOf(LoginUIState())
    val uiState: State<LoginUIState> = _uiState



    init {
        // The same caption is restored three seconds after each login result.
        _uiState.value = _uiState.value.copy(loginButtonText = "ورود")
        getAPIInfo()
    }

    /**
     * The version is passed through to storeApiInfo and saved only when the fetch succeeds, so a
     * failed fetch leaves the old version and the next check asks again.
     */
    fun getAPIInfoNow(version: Int) = viewModelScope.launch(Dispatchers.IO) { storeApiInfo(dataStoreRepository, infoRepository.getApiInfo(), version) }

    /**
     * Each field is written only when it is non-null and non-empty, so a partial response keeps
     * values stored earlier; isp_info, default_domain and connection_info instead fall back to
     * built-in values. Loading and Error results change nothing.
     */
    companion object { suspend fun storeApiInfo(dataStoreRepository: DataStoreRepository, result: Resource<ApiInfoResult>, version: Int? = null) {
        when (result) {
            is Resource.Success -> {
                var apiLink = result.data.api_links

                if (apiLink!==null && apiLink.isNotEmpty()) {
                    dataStoreRepository.putString("api_links", apiLink)
                }
                var apiLinkCaption = result.data.sub_domains_links_caption

                if (apiLinkCaption!==null && apiLinkCaption.isNotEmpty()) {
                    dataStoreRepository.putString("sub_domains_links_captions", apiLinkCaption)
                }
                var subDomain = result.data.sub_domains_links

                if (subDomain!==null && subDomain.isNotEmpty()) {
                    dataStoreRepository.putString("sub_domains_links", subDomain)
                }

                var isp_info = result.data.isp_info

                if (isp_info!==null && isp_info.isNotEmpty()) {
                    dataStoreRepository.putString("isp_info", isp_info)
                } else {
                    dataStoreRepository.putString("isp_info", "اینترنتت چیه؟ MCI که همون همراه‌اوله و یا MTN که همون ایرانسله. vip هم برای هر دو کار می‌کنه ولی نرخ محاسبه‌ش 1.5 هست.")
                }


                var defaultDomain = result.data.default_domain

                if (defaultDomain !=null && defaultDomain.isNotEmpty()) {
                    dataStoreRepository.putString("default_domain", defaultDomain)
                } else {
                    dataStoreRepository.putString("default_domain", "https://panel.example/")
                }

                val my_ip_api_link = result.data.my_ip_api_link

                if (my_ip_api_link !=null && my_ip_api_link.isNotEmpty()) {
                    dataStoreRepository.putString("my_ip_api_links", my_ip_api_link)
                }

                val connect_mode = result.data.connect_mode_info

                if (connect_mode !=null && connect_mode.isNotEmpty()) {
                    dataStoreRepository.putString("connection_info", connect_mode)
                } else {
                    dataStoreRepository.putString("connection_info", "این گزینه نحوه‌ی ارسال داده رو مشخص می‌کنه. ")
                }

                var user_button_caption = result.data.user_button_caption

                if (user_button_caption !==null && user_button_caption.isNotEmpty()) {
                    dataStoreRepository.putString("user_button_caption", user_button_caption.trim())
                }

                var user_button_link = result.data.user_button_link

                if (user_button_link !==null && user_button_link.isNotEmpty()) {
                    dataStoreRepository.putString("user_button_link", user_button_link.trim())
                }

                val fragment_setting = result.data.fragment_settings

                if (fragment_setting !==null && fragment_setting.isNotEmpty()) {
                    // A value must split into exactly four parts: the first turns fragmenting on
                    // only when it is "1", and the other three are passed as strings, so "1,a,b,c"
                    // gives updateFragment(true, "a", "b", "c"); any other count is ignored.
                    val options = fragment_setting.split(",")

                    if(options.size == 4) {
                        VnetUtils.updateFragment(
                            options[0] == "1",
                            options[1],
                            options[2],
                            options[3],
                        )
                    }
                }

                var enable_sniffing = result.data.enable_sniffing

                if (enable_sniffing !==null && enable_sniffing.isNotEmpty()) {
                    // Any non-empty value other than "1", such as "0", turns sniffing off; the
                    // insecure flag below follows the same rule.
                    VnetUtils.updateSniffing(result.data.enable_sniffing == "1")
                }

                var allow_insecure = result.data.allow_insecure

                if (allow_insecure !==null && allow_insecure.isNotEmpty()) {
                    VnetUtils.updateInsecureField(result.data.allow_insecure == "1")
                }

                // Written last, after every field above, and only when a caller passes a version;
                // a null version leaves api_info_version untouched.
                version?.let { dataStoreRepository.putInt("api_info_version", it) }

            }
            is Resource.Loading -> {}
            is Resource.Error -> {}
        }
    } }

    /**
     * Reads the stored user id and info version and asks the server whether newer info exists.
     */
    fun getAPIInfo() = viewModelScope.launch(Dispatchers.IO) {

        val userId = dataStoreRepository.getString("userid")
        var apiInfoVersion = dataStoreRepository.getInt("api_info_version")
        // Seeds the version with 1 on first run so the check always has a number to compare.
        if (apiInfoVersion===null) {
            dataStoreRepository.putInt("api_info_version", 1)
            apiInfoVersion = 1
        }
        when (val result = infoRepository.checkInfoVersion(
            ApiInfoPayload(
                userId, apiInfoVersion)
        )) {
            is Resource.Success -> {
                Log.v("v2mgmTAG", "request to v2 - ${result.data.v} > ${apiInfoVersion}")

                // For example, a stored 1 and a server value of 3 triggers a fetch that stores
                // version 3, while a server value of 1 fetches nothing.
                if (result.data.v > apiInfoVersion) {
                    // Fetch new info because the stored version is outdated; the fetch stores
                    // the new info version once the info itself is stored
                    getAPIInfoNow(result.data.v)
                    return@launch
                }


                // Fills the default domain only when nothing is stored, so a value saved by an
                // earlier fetch is kept.
                if(dataStoreRepository.getString("default_domain") === null) {
                    dataStoreRepository.putString("default_domain","https://panel.example/")
                }



            }
            is Resource.Loading -> {}
            is Resource.Error -> {}
        }
    }




  /**
   * Field events only copy the new text into uiState; Submit starts the network work.
   */
  fun onEvent(event: LoginUIEvent){
      when(event){

          LoginUIEvent.Submit ->{
              // Submit is ignored when either field is blank after trimming, so a username of
              // spaces never reaches the server.
              if (_uiState.value.username.trim() != "" && _uiState.value.password.trim() != "") {

                  val operator = Utils.getOsInfo()
                  viewModelScope.launch {

                      // The same prefixed OS string is stored here and sent in the payload.
                      dataStoreRepository.putString("os_info", "app::" + operator)

                      // Uses the same seeding as getAPIInfo, so the payload always carries a
                      // version number.
                      var apiInfoVersion = dataStoreRepository.getInt("api_info_version")
                      if (apiInfoVersion===null) {
                          dataStoreRepository.putInt("api_info_version", 1)
                          apiInfoVersion = 1
                      }

                      // Reading uiState happens on the main thread; login then moves its own work
                      // to IO.
                      withContext(Dispatchers.Main) {
                          login(
                              LoginPayload(
                                  _uiState.value.username.trim(), _uiState.value.password.trim(), apiInfoVersion, "app::" + operator, _uiState.value.android_id.trim(),
                              )
                          )
                      }

                  }

              }
          }
          is LoginUIEvent.PasswordChanged -> {
              _uiState.value = _uiState.value.copy(password = event.password)

          }
          is LoginUIEvent.UsernameChanged -> {
              _uiState.value = _uiState.value.copy(username = event.username)
          }
      }
  }

    /**
     * Marks the state as loading, calls the repository, and updates the state and the data store
     * according to the result before emitting the outcome.
     */
    fun login(loginPayload: LoginPayload) = viewModelScope.launch(Dispatchers.IO) {

        _uiState.value = _uiState.value.copy(isLoading = true, isSuccess = false)

        when (val result = loginRepository.login(loginPayload)) {
            is Resource.Success -> {
                // Comparing with true also treats a null result as a rejected login.
                if(result.data.result == true) {

                    // isLoading stays true while the values are saved; the copy after this block
                    // clears it.
                    _uiState.value = _uiState.value.copy(isLoading = true, isSuccess = true, loginButtonText = result.data.message, subLink=result.data.sub_link )


                    dataStoreRepository.putString("userid", result.data.user_id)
                    dataStoreRepository.putString("username", _uiState.value.username.trim())
                    dataStoreRepository.putString("password", _uiState.value.password.trim())
                    dataStoreRepository.putString("startDestination", "home")
                    // The link is read back from the state that was just updated rather than
                    // straight from the response.
                    dataStoreRepository.putString("sublink", _uiState.value.subLink)
                    dataStoreRepository.putString("domains", result.data.domains)
                    dataStoreRepository.putString("sub_key", result.data.sub_key)
                }


                // Runs for accepted and rejected responses alike, so the server's message shows on
                // the button in both cases.
                _uiState.value = _uiState.value.copy(isLoading = false, isSuccess = result.data.result, loginButtonText = result.data.message )


                // switch button texts again to normal
                viewModelScope.launch(Dispatchers.IO) {
                    // A separate coroutine restores the normal caption after three seconds,
                    // without holding back the emission below.
                    delay(3000)
                    _uiState.value =_uiState.value.copy(loginButtonText = "ورود")
                }

            }
            is Resource.Loading -> {
                // A Loading result keeps the spinner on and schedules no caption reset.
                _uiState.value = _uiState.value.copy(isLoading = true, isSuccess = false)
            }
            is Resource.Error -> {
                // A failed request clears loading and shows an error caption, restored three
                // seconds later like the success path.
                _uiState.value = _uiState.value.copy(isLoading = false, isSuccess = false, loginButtonText = "عدم برقراری ارتباط")

                viewModelScope.launch(Dispatchers.IO) {
                    delay(3000)
                    _uiState.value =_uiState.value.copy(loginButtonText = "ورود")
                }
            }
        }

        // Emitted after the state updates, so collectors get the final isSuccess; a Loading or
        // Error result emits false.
        _loginResult.emit(_uiState.value.isSuccess)

    }
}
