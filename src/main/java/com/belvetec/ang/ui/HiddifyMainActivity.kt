/*
 * Main screen of the client. It first paints account values cached in the DataStore and then
 * refreshes them from the panel. It also manages the subscriptions and servers kept in MMKV; the
 * selected server is the one V2RayServiceManager later starts. In onCreate, a single coroutine
 * runs the intro, the segments, the info request, the update check, the pushed-version sync and
 * the topic subscription in that order. Subscriptions are built from the stored sublink,
 * downloaded, and split into servers by importBatchConfig. A receiver that other apps cannot reach
 * reacts to the two companion actions.
 */
package com.belvetec.ang.ui

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.preference.PreferenceManager
import android.provider.Settings
import android.util.Base64
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Chronometer
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.pm.PackageInfoCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvetec.ang.R
import com.belvetec.ang.data.database.DataStoreRepository
import com.belvetec.ang.data.model.CommonPayload
import com.belvetec.ang.data.model.CountryItem
import com.belvetec.ang.data.model.LoginPayload
import com.belvetec.ang.data.model.Resource
import com.belvetec.ang.data.model.UserDeviceInfo
import com.belvetec.ang.databinding.ActivityVnetMainBinding
import com.belvetec.ang.dto.ServerConfig
import com.belvetec.ang.dto.SubscriptionItem
import com.belvetec.ang.extension.click
import com.belvetec.ang.repository.HomeRepository
import com.belvetec.ang.repository.InfoRepository
import com.belvetec.ang.ui.bottomsheets.AddConfigBottomSheet
import com.belvetec.ang.ui.bottomsheets.BottomSheetPresenter
import com.belvetec.ang.ui.login.LoginViewModel
import com.belvetec.ang.util.MmkvManager
import com.belvetec.ang.util.Utils
import com.belvetec.ang.util.VnetUtils
import com.belvetec.ang.viewmodel.VnetPlusMainViewModel
import com.google.android.material.textfield.TextInputEditText
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.rallanex.ang.downloader.MixedDownloader
import dagger.hilt.android.AndroidEntryPoint
import java.net.URI
import java.util.UUID
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint(AppCompatActivity::class)
class HiddifyMainActivity : Hilt_HiddifyMainActivity() {
    /**
     * Public because GetInfoSuccessCoroutine writes account values through
     * activity.dataStoreRepository.
     */
    @Inject
    lateinit var dataStoreRepository: DataStoreRepository

    @Inject
    lateinit var homeRepository: HomeRepository

    @Inject
    lateinit var infoRepository: InfoRepository

    /**
     * Assigned at the start of onCreate; GetInfoSuccessCoroutine and the helper classes reach
     * views through it, so nothing may touch it earlier.
     */
    lateinit var binding: ActivityVnetMainBinding

    val vnetPlusMainViewModel: VnetPlusMainViewModel by ViewModelLazy(
        VnetPlusMainViewModel::class, ViewModelStoreProvider(this), ViewModelFactoryProvider(this),
        ViewModelCreationExtrasProvider(null, this),
    )

    /**
     * Lazy because binding exists only after onCreate inflates it; reading the lateinit earlier
     * would throw UninitializedPropertyAccessException.
     */
    val chronometerPersist by lazy { ChronometerPersist(binding.chronometerView) }

    /**
     * Looked up again on each read rather than cached.
     */
    val defaultSharedPreferences: SharedPreferences get() = PreferenceManager.getDefaultSharedPreferences(this)

    /**
     * Set by showNetStatus once the IP check answered.
     */
    var internet = false

    /**
     * The account has no credit or days left (setExpiration); the switch does not connect then.
     */
    var expired = false

    /**
     * Registered during construction, because activity result launchers must exist before the
     * activity reaches STARTED; a scanned result is handled like entered text.
     */
    val scanQRCodeForConfig = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        it.data?.getStringExtra(ScannerActivity.SCAN_RESULT)?.let(::showAlarmIfnotSublink)
    }

    private val bottomSheetPresenter = BottomSheetPresenter()
    /**
     * The list starts empty until refreshCountryList fills it; the adapter's callback value goes
     * straight to MmkvManager.setSelectedServer and restarts nothing.
     */
    private val countriesAdapter = CountriesRecyclerViewAdapter(emptyList()) { MmkvManager.setSelectedServer(it) }
    /**
     * Holds the pending hide of the message bar, so a newer message can cancel the older timer.
     */
    private var messageJob: Job? = null

    private val pushReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            lifecycleScope.launch {
                // NEW_DOMAINS_ACTION rebuilds and imports the subscriptions, restarting a running
                // connection only when the intent's restart extra is true; every other action
                // re-runs syncPushedVersions.
                if (intent.action == NEW_DOMAINS_ACTION) recreateSubs(intent.getBooleanExtra("restart", false), true)
                else syncPushedVersions()
            }
        }
    }

    /**
     * Device id sent with info requests and device reports; since Android 8 it is scoped per
     * signing key and user.
     */
    private val androidId: String
        @SuppressLint("HardwareIds")
        get() = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)

    /**
     * Read from PackageManager on every access and narrowed to Int for comparison with the stored
     * Int versions.
     */
    private val versionCode get() = PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName, 0)).toInt()

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVnetMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.countriesRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.countriesRecyclerView.adapter = countriesAdapter
        // The unchecked cast lets OnCreateBooleanHandler act as the observer of
        // subscriptionsAdded.
        vnetPlusMainViewModel.subscriptionsAdded.observe(this, ObserverFunctionAdapter(OnCreateBooleanHandler as (Any?) -> Unit))
        setupClicks()
        // Not exported, so other apps cannot send these actions to it; onDestroy unregisters it.
        ContextCompat.registerReceiver(
            this, pushReceiver, IntentFilter().apply { addAction(UPDATE_UI_ACTION); addAction(NEW_DOMAINS_ACTION) },
            ContextCompat.RECEIVER_NOT_EXPORTED,
        )
        lifecycleScope.launch {
            // The cached flag is restored before the info request runs, so the switch follows the
            // last known state meanwhile.
            expired = dataStoreRepository.getBoolean("expired") == true
            showCachedInfo()
            // Runs until showIntroduce stores introduce_shown.
            if (dataStoreRepository.getBoolean("introduce_shown") != true) ShowIntroduceAction(this@HiddifyMainActivity)(this)
            showIspSegments()
            showUpdateModes()
            setupSettingSegments()
            getInfo()
            // If the info result left the activity finishing, the update check, the version sync
            // and the topic subscription are skipped.
            if (isFinishing) return@launch
            checkUpdate()
            syncPushedVersions()
            subscribeToTopic()
        }
        // Runs right away: lifecycleScope launches on the main dispatcher immediately, so the
        // coroutine above runs only up to its first suspension before this line.
        setupConnection()
    }

    override fun onDestroy() {
        // Pairs with the registration in onCreate.
        unregisterReceiver(pushReceiver)
        super.onDestroy()
    }

    private fun setupClicks() {
        binding.toolbarMain.menuIcon.click { showDrawer() }
        listOf(binding.profileSection.profileCloseIcon, binding.drawerMenuBack).forEach { v ->
            v.click { setVisible(false, binding.drawerMenu, binding.drawerMenuBack) }
        }
        binding.toolbarMain.setting.click { setVisible(true, binding.settingsLayout, binding.settingsLayoutBack) }
        listOf(binding.settingExitIcon, binding.settingsLayoutBack).forEach { v ->
            v.click { setVisible(false, binding.settingsLayout, binding.settingsLayoutBack) }
        }
        listOf(binding.introduceHideButton, binding.introduceBack).forEach { v ->
            v.click { setVisible(false, binding.introduceLayout, binding.introduceBack) }
        }
        binding.updateButton.click { tryToGetSubsConfigs() }
        binding.profileSection.logoutButton.click { lifecycleScope.launch { logout() } }
        binding.profileSection.supportButton1.click { openStoredLink("support_a_link") }
        binding.profileSection.supportButton2.click { openStoredLink("support_b_link") }
        binding.profileSection.chargeAccountButton.click { openStoredLink("user_button_link") }
        binding.ispInfoIcon.click { showStoredInfo("isp_info") }
        binding.fragmentInfoIcon.click { showStoredInfo("fragment_info") }
        binding.connectionInfoIcon.click { showStoredInfo("connection_info") }
        binding.advanced.click { bottomSheetPresenter.show(supportFragmentManager, AddConfigBottomSheet()) }
        // Reset puts connection mode on the second segment, stored as 2 by the 1-based rule in
        // setupSettingSegments, and fragment on the first, stored as 0, which reapplies the
        // panel's settings.
        binding.resetButton.click {
            binding.connectionSegmented.invoke(ResetSettingsIndexOne)
            binding.fragmentSegmented.invoke(ResetSettingsIndexZero)
            lifecycleScope.launch {
                dataStoreRepository.putInt("connection_mode", 2)
                applyFragment(0)
            }
        }
    }

    /**
     * Uses GONE rather than INVISIBLE, so hidden panels take no layout space.
     */
    private fun setVisible(visible: Boolean, vararg views: View) =
        views.forEach { it.visibility = if (visible) View.VISIBLE else View.GONE }

    private fun showDrawer() = lifecycleScope.launch {
        setVisible(true, binding.drawerMenu, binding.drawerMenuBack)
        // The charge section keeps its caption; it shows only while a caption and a link are stored.
        if (!dataStoreRepository.getString("user_button_caption").isNullOrBlank() &&
            !dataStoreRepository.getString("user_button_link").isNullOrBlank()
        ) showChargeAccountSection() else hideChargeAccountSectionAgain()
    }

    /**
     * Does nothing when the key is unset; a stored value that no app can handle makes
     * startActivity throw ActivityNotFoundException.
     */
    private fun openStoredLink(key: String) = lifecycleScope.launch {
        dataStoreRepository.getString(key)?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }

    /**
     * Shown as a green message for 10 seconds; an unset key shows an empty bar.
     */
    private fun showStoredInfo(key: String) = lifecycleScope.launch {
        showMessage(dataStoreRepository.getString(key).orEmpty(), 0, 10000L)
    }

    /**
     * An errorCode of 1 paints the bar red and any other value paints it green. The previous timer
     * is cancelled, so the bar hides delayTimeMS after the latest message. The job lives in
     * lifecycleScope and ends with the activity. It touches views, so it must be called on the
     * main thread.
     */
    fun showMessage(message: String, errorCode: Int, delayTimeMS: Long) {
        binding.messageText.text = message
        binding.messageLayout.setBackgroundColor(
            getColor(if (errorCode == 1) android.R.color.holo_red_dark else android.R.color.holo_green_dark),
        )
        binding.messageLayout.visibility = View.VISIBLE
        messageJob?.cancel()
        messageJob = lifecycleScope.launch {
            delay(delayTimeMS)
            binding.messageLayout.visibility = View.GONE
        }
    }

    /**
     * Marks the intro as seen, so the check in onCreate skips it on the next launch.
     */
    suspend fun showIntroduce() {
        setVisible(true, binding.introduceLayout, binding.introduceBack)
        dataStoreRepository.putBoolean("introduce_shown", true)
    }

    /**
     * Fills the screen with the values the last successful info request stored, before the network
     * answers. A support button shows only when both its caption and its link are stored and
     * non-blank.
     */
    private suspend fun showCachedInfo() {
        binding.profileSection.remainTraffic.text = dataStoreRepository.getString("credit_value")
        binding.profileSection.remainDays.text = dataStoreRepository.getString("remain_days_value")
        binding.profileSection.userId.text = dataStoreRepository.getString("userid")
        binding.profileSection.userName.text = dataStoreRepository.getString("username")
        if (storedPair("support_a_caption", "support_a_link")) showSupportButton1() else hideSupportButton1()
        if (storedPair("support_b_caption", "support_b_link")) showSupportButton2() else hideSupportButton2()
        if (!dataStoreRepository.getString("user_button_caption").isNullOrBlank()) showStoredChargeAccountButton() else hideChargeAccountButton()
        if (!dataStoreRepository.getString("news_text").isNullOrBlank()) NewsTextLoader(this).run()
        else NewsLayoutHiderOnEmpty(this).run()
    }

    private suspend fun storedPair(caption: String, link: String) =
        !dataStoreRepository.getString(caption).isNullOrBlank() && !dataStoreRepository.getString(link).isNullOrBlank()

    /**
     * Sends the stored credentials, the cached API info version (1 when none is stored), an
     * "app::" OS string and the device id. The version is wrapped in a Ref so
     * GetInfoSuccessCoroutine can compare the server's version with it.
     */
    private suspend fun getInfo() {
        val username = dataStoreRepository.getString("username")
        val infoVer = Ref.ObjectRef<Int>().apply { element = dataStoreRepository.getInt("api_info_version") ?: 1 }
        val result = homeRepository.getInfo(
            LoginPayload(username, dataStoreRepository.getString("password"), infoVer.element, "app::" + Utils.getOsInfo(), androidId),
        )
        if (result is Resource.Success) GetInfoSuccessCoroutine(result, this, username.orEmpty(), infoVer).execute()
        else showNoConnection()
    }

    /**
     * Keeps the field and the stored flag in step, and stops a running connection when the account
     * expires; a false value never starts one.
     */
    suspend fun setExpiration(expired: Boolean) {
        this.expired = expired
        dataStoreRepository.putBoolean("expired", expired)
        if (expired && vnetPlusMainViewModel.isRunning.value == true) Utils.stopVService(this)
    }

    /**
     * Stores the panel's API info as the login screen does, with its [version] if given, then shows or hides the
     * charge button.
     */
    fun getAPIInfoNow(version: Int? = null) = lifecycleScope.launch {
        val result = infoRepository.getApiInfo()
        LoginViewModel.storeApiInfo(dataStoreRepository, result, version)
        if (result is Resource.Success) {
            if (!result.data.user_button_caption.isNullOrBlank()) showChargeAccountButton(result) else hideChargeAccountSection()
        }
        // Fragment mode 1 is applied again after the new info is stored, which keeps fragment off.
        if (dataStoreRepository.getInt("fragment_mode") == 1) applyFragment(1)
        // Rebuilt because the new API info can change the update-mode captions.
        showUpdateModes()
    }

    /**
     * Deletes the credentials, sublink, subscription key and expired flag, and points the start
     * destination at login before leaving; cached values such as credit and support links stay
     * stored.
     */
    suspend fun logout() {
        listOf("userid", "username", "password", "sublink", "sub_key", "expired").forEach { dataStoreRepository.deleteKey(it) }
        dataStoreRepository.putString("startDestination", "login")
        logoutFromMain(this)
    }

    /**
     * Clears the shown country before the request. Only a Success shows the new country, updates
     * the net status, and reports the device together with the IP the panel saw.
     */
    fun getIPNow() = lifecycleScope.launch {
        clearCurrentCountry()
        val userid = dataStoreRepository.getString("userid")
        val result = homeRepository.getIP(CommonPayload(userid))
        if (result is Resource.Success) {
            showCurrentCountry(result)
            showNetStatus()
            homeRepository.setUserDeviceInfo(UserDeviceInfo(userid, "app::" + Utils.getOsInfo(), androidId, result.data.ip))
        }
    }

    /**
     * Each version checkUpdate reports above the cached one is stored as pushed, as a push message would.
     */
    private suspend fun checkUpdate() {
        val result = homeRepository.checkUpdate(CommonPayload(dataStoreRepository.getString("userid")))
        if (result !is Resource.Success) return
        with(result.data) {
            storePushed(bypass_app_version, dataStoreRepository.getInt("bypass_app_version"), "bypass_app_version_pushed")
            storePushed(bypass_domain_version, dataStoreRepository.getInt("bypass_domain_version"), "bypass_domain_version_pushed")
            storePushed(sub_version, dataStoreRepository.getInt("subscription_version"), "subscription_version_pushed")
            // The app version is compared with the installed version code rather than with a
            // stored value.
            storePushed(app_version, versionCode, "app_version_code_pushed")
        }
    }

    /**
     * A missing cached value counts as 0; null versions and versions not above the cache are
     * ignored. Example: version 5 with cached 3 stores 5, while cached 5 stores nothing.
     */
    private suspend fun storePushed(version: Int?, cached: Int?, pushedKey: String) {
        if (version != null && version > (cached ?: 0)) dataStoreRepository.putInt(pushedKey, version)
    }

    /**
     * Each sync runs only when its pushed version differs from the cached one. Subscription items
     * are also re-checked whenever the list is empty, even if nothing was pushed.
     */
    private suspend fun syncPushedVersions() {
        if (pushedDiffers("bypass_domain_version_pushed", "bypass_domain_version")) checkBypassDomainVersion()
        if (pushedDiffers("bypass_app_version_pushed", "bypass_app_version")) syncBypassApps()
        if (pushedDiffers("settings_info_version_pushed", "settings_info_version_cached")) checkSettingsInfoVersion()
        if (pushedDiffers("sub_list_version_pushed", "sub_list_version_cached") || vnetPlusMainViewModel.subscriptions.isEmpty()) {
            checkSubItemsVersion()
        }
        if (pushedDiffers("subscription_version_pushed", "subscription_version")) importSubscriptionDomains()
        // An update is offered only when the pushed code is above the installed one; the Play
        // update flow starts once its update info arrives.
        if ((dataStoreRepository.getInt("app_version_code_pushed") ?: 0) > versionCode) {
            checkDownloadLink()
            val appUpdateManager = AppUpdateManagerFactory.create(this)
            appUpdateManager.appUpdateInfo.addOnSuccessListener(UpdateFlowStarter(appUpdateManager, this))
        }
    }

    /**
     * False when nothing was pushed, while a pushed value with no cached one counts as different.
     * Example: pushed 4 with cached null gives true, and pushed 4 with cached 4 gives false.
     */
    private suspend fun pushedDiffers(pushedKey: String, cachedKey: String) =
        dataStoreRepository.getInt(pushedKey).let { it != null && it != dataStoreRepository.getInt(cachedKey) }

    /**
     * On success it runs subscribeToTopicFlag; until the stored flag is true, the subscription is
     * attempted on every launch.
     */
    private suspend fun subscribeToTopic() {
        // Without a configured push project there is no FirebaseApp to subscribe with.
        if (FirebaseApp.getApps(this).isEmpty() || dataStoreRepository.getBoolean("subscribe_to_api_link") == true) return
        FirebaseMessaging.getInstance().subscribeToTopic("api_link")
            .addOnSuccessListener { lifecycleScope.launch { subscribeToTopicFlag() } }
    }

    private fun reloadSubs() {
        vnetPlusMainViewModel.reloadServerList()
        vnetPlusMainViewModel.reloadSubscriptionsState()
    }

    /**
     * Removes each stored subscription by id, then reloads the view model's server and
     * subscription lists.
     */
    fun remove_subs() {
        MmkvManager.decodeSubscriptions().forEach { MmkvManager.removeSubscription(it.first) }
        reloadSubs()
    }

    /**
     * The stored "sublink" ("name|url,name|url"), each url on the base of sub_domains_links[index]
     * when there is one.
     */
    private suspend fun sublinkUrls(index: Int): Map<String, String> {
        // An index out of range, or -1, gives no base, so urls stay as stored.
        val base = dataStoreRepository.getString("sub_domains_links")?.split(",")?.getOrNull(index)?.trim()?.let { URI(it) }
        // Entries without "|" are dropped, and for a duplicate name associate keeps the last url.
        return dataStoreRepository.getString("sublink").orEmpty().split(",").filter { "|" in it }.associate { entry ->
            val url = URI(entry.substringAfter("|").trim())
            // Only the scheme and authority come from the base; the path and query stay the
            // entry's, and the fragment is dropped. Example: an entry at host A with path /s on a
            // base at host B becomes host B with /s. A malformed url throws URISyntaxException to
            // the caller.
            entry.substringBefore("|").trim() to
                (base?.let { URI(it.scheme, it.authority, url.path, url.query, null).toString() } ?: url.toString())
        }
    }

    /**
     * Rebuilds all subscriptions from the stored sublink on the selected domain base; unlike
     * changeSubDomains, it replaces every id.
     */
    suspend fun recreateSubs(restart: Boolean, import: Boolean) {
        remove_subs()
        val now = System.currentTimeMillis()
        // addedTime is now plus the entry's position, so entries get distinct times that rise in
        // sublink order.
        sublinkUrls(dataStoreRepository.getInt("sub_domains_links_selected") ?: -1).entries.forEachIndexed { i, (name, url) ->
            MmkvManager.encodeSubscription(newId(), SubscriptionItem(remarks = name, url = url, addedTime = now + i))
        }
        reloadSubs()
        // Selects the stored ISP again among the new subscriptions and refreshes the countries.
        showIspSegments()
        if (import) vnetPlusMainViewModel.subscriptions.forEach { importConfigViaSub(it.first) }
        // Restarts only a connection that is already running.
        if (restart && vnetPlusMainViewModel.isRunning.value == true) restartV2Ray()
    }

    /**
     * Moves each subscription whose name appears in the sublink onto the chosen base, keeping its
     * id, and re-imports every subscription, matched or not.
     */
    fun changeSubDomains(index: Int) = lifecycleScope.launch {
        val urls = sublinkUrls(index)
        vnetPlusMainViewModel.subscriptions.forEach { (id, item) ->
            urls[item.remarks]?.let {
                item.url = it
                MmkvManager.encodeSubscription(id, item)
            }
            importConfigViaSub(id)
        }
    }

    /**
     * Returns silently for an unknown id. The download runs on IO; an exception or a status
     * outside 200..299 counts as a failure, and handling resumes on the main thread.
     */
    fun importConfigViaSub(subId: String) {
        val sub = MmkvManager.decodeSubscriptions().firstOrNull { it.first == subId } ?: return
        lifecycleScope.launch {
            val content = withContext(Dispatchers.IO) {
                runCatching { MixedDownloader().download(sub.second.url) }.getOrNull()?.takeIf { it.code in 200..299 }?.body
            }
            if (content != null) ImportConfigViaSubBatchCoroutine(this@HiddifyMainActivity, content, sub).execute()
            else SubContentFailedCoroutine(this@HiddifyMainActivity).execute()
        }
    }

    /**
     * Subscription content (base64 or plain) holds one share link a line; each becomes a server of
     * subId named by the link's #fragment.
     */
    fun importBatchConfig(text: String, subId: String, append: Boolean) {
        // Non-base64 text makes decode throw, and decoded text without "://" is rejected; either
        // way the raw text is parsed as plain links.
        val decoded = runCatching { String(Base64.decode(text.trim(), Base64.DEFAULT)) }.getOrNull()?.takeIf { "://" in it } ?: text
        // Without append, this subscription's servers are removed first; other subscriptions'
        // servers stay.
        if (!append) {
            MmkvManager.decodeServerList().filter { MmkvManager.decodeServerConfig(it)?.subscriptionId == subId }
                .forEach(MmkvManager::removeServer)
        }
        // Lines without "://" are skipped. A link with no "#" gets an empty remark, and percent
        // escapes in the fragment are decoded.
        decoded.lines().map(String::trim).filter { "://" in it }.forEach { link ->
            MmkvManager.encodeServerConfig(newId(), ServerConfig(subId, Uri.decode(link.substringAfter("#", "")), link))
        }
        reloadSubs()
        refreshCountryList()
    }

    /**
     * 32 hex characters: a random UUID without its dashes.
     */
    private fun newId() = UUID.randomUUID().toString().replace("-", "")

    private suspend fun showIspSegments() {
        val isp = vnetPlusMainViewModel.subscriptions.map { it.second.remarks }
        // ispId is 1-based: a stored 1 selects the first subscription's remark, and an
        // out-of-range value selects none. It is passed as a Ref to IspSegmentRebuilder.
        val ispId = Ref.IntRef().apply { element = dataStoreRepository.getInt("ispId") ?: 1 }
        isp.getOrNull(ispId.element - 1)?.let(::onSelectSub)
        IspSegmentRebuilder(this, ispId, isp)(lifecycleScope)
        refreshCountryList()
    }

    /**
     * Matches by remark, so the first of any duplicate names wins; an unknown name only reloads
     * the lists.
     */
    fun onSelectSub(name: String) {
        vnetPlusMainViewModel.subscriptions.firstOrNull { it.second.remarks == name }?.let { MmkvManager.setSelectedSub(it.first) }
        reloadSubs()
    }

    fun refreshCountryList() {
        // Servers whose config fails to decode are skipped; the placeholder shows only when no
        // item is left.
        val items = vnetPlusMainViewModel.serverList.mapNotNull { guid ->
            MmkvManager.decodeServerConfig(guid)?.let { CountryItem(flagOf(it.remarks), it.remarks, guid) }
        }
        countriesAdapter.updateData(items)
        binding.countryListPlaceholder.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        if (items.isEmpty()) binding.countryListPlaceholder.setText(R.string.country_list_placeholder)
    }

    /**
     * The flag drawable named by the remark's country code ("DE-Berlin" gives de).
     */
    private fun flagOf(remarks: String) =
        resources.getIdentifier(remarks.substringBefore("-").lowercase(), "drawable", packageName)
            .takeIf { it != 0 } ?: R.drawable.transparent_image

    /**
     * The index is -1 when no update mode was stored; captions come comma-separated from the
     * stored API info.
     */
    private suspend fun showUpdateModes() = updateModeSegments(
        this,
        Ref.ObjectRef<Int>().apply { element = dataStoreRepository.getInt("sub_domains_links_selected") ?: -1 },
        dataStoreRepository.getString("sub_domains_links_captions")?.split(",").orEmpty(),
    )

    private suspend fun setupSettingSegments() {
        val connectionModes = resources.getStringArray(R.array.connection_modes).toList()
        // With no stored connection mode, setSegmentOne is used instead of the stored index.
        val connectionMode = Ref.ObjectRef<Int?>().apply { element = dataStoreRepository.getInt("connection_mode") }
        binding.connectionSegmented.invoke {
            if (connectionMode.element != null) setSegmentFromMessage(connectionMode) else setSegmentOne()
            initWithItems { connectionModes }
            onSegmentChecked { segment ->
                lifecycleScope.launch {
                    // Stored 1-based: the first segment stores 1, and a text missing from the
                    // array stores 0.
                    dataStoreRepository.putInt("connection_mode", connectionModes.indexOf(segment.text.toString()) + 1)
                }
            }
        }
        val fragmentModes = resources.getStringArray(R.array.fragment_modes).toList()
        // Fragment mode is stored 0-based and defaults to 0.
        val fragmentMode = dataStoreRepository.getInt("fragment_mode") ?: 0
        binding.fragmentSegmented.invoke {
            setInitialCheckedIndex(fragmentMode)
            initWithItems { fragmentModes }
            onSegmentChecked { segment -> lifecycleScope.launch { applyFragment(fragmentModes.indexOf(segment.text.toString())) } }
        }
    }

    /**
     * Fragment mode 0 applies the panel's fragment settings again, 1 turns fragment off.
     */
    private suspend fun applyFragment(index: Int) {
        dataStoreRepository.putInt("fragment_mode", index)
        // Mode 1 passes false with the stored packet, length and interval values, which are empty
        // strings when unset.
        if (index == 0) getAPIInfoNow() else SettingsStorageProvider().run {
            VnetUtils.updateFragment(
                false, decodeString("fragment_packets").orEmpty(), decodeString("fragment_length").orEmpty(),
                decodeString("fragment_interval").orEmpty(),
            )
        }
    }

    /**
     * Trims names and drops blank ones, and the set removes duplicates; V2RayVpnService reads this
     * key when it builds the tunnel.
     */
    fun setBypassApps(list: List<String>) {
        SettingsStorageProvider().encode("bypass_apps", list.map(String::trim).filter(String::isNotEmpty).toSet())
    }

    /**
     * A http(s) text becomes the url of a new or an existing subscription, which is then imported.
     */
    fun showAlarmIfnotSublink(text: String) {
        val link = text.trim()
        // Any text that, after trimming, starts with neither scheme shows a red error for 3
        // seconds.
        if (!link.startsWith("http://") && !link.startsWith("https://")) {
            showMessage(getString(R.string.not_sub_link), 1, 3000L)
            return
        }
        val subs = MmkvManager.decodeSubscriptions()
        // Empty means a new subscription; the spinner listener picks from an id list whose leading
        // "" lines up with the new-subscription row.
        val selectedSubId = Ref.ObjectRef<String>().apply { element = "" }
        val customName = TextInputEditText(this)
        val spinner = Spinner(this).apply {
            adapter = ArrayAdapter(
                context, android.R.layout.simple_spinner_dropdown_item,
                listOf(getString(R.string.new_subscription)) + subs.map { it.second.remarks },
            )
            onItemSelectedListener = SubscriptionSpinnerListener(customName, selectedSubId, listOf("") + subs.map { it.first })
        }
        AlertDialog.Builder(this)
            .setView(LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                addView(spinner)
                addView(customName)
            })
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val subId = selectedSubId.element.ifEmpty { newId() }
                // An existing subscription keeps its remark and gets the new url, while a new one
                // takes the typed name.
                val item = subs.firstOrNull { it.first == subId }?.second ?: SubscriptionItem(remarks = customName.text.toString().trim())
                item.url = link
                MmkvManager.encodeSubscription(subId, item)
                reloadSubs()
                // Rebuilds the ISP segments so a new subscription appears before its import
                // finishes.
                lifecycleScope.launch { showIspSegments() }
                importConfigViaSub(subId)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * The actions the receiver registered in onCreate listens for.
     */
    companion object {
        const val UPDATE_UI_ACTION = "com.rallanex.plus.UPDATE_UI_ACTION"
        const val NEW_DOMAINS_ACTION = "new_domains"
    }
}

/**
 * The connected-time chronometer; its base is kept in the MAIN store so a new activity continues it.
 */
class ChronometerPersist(private val chronometer: Chronometer) {
    fun startChronometer() {
        val store = MainStorageProvider()
        val now = SystemClock.elapsedRealtime()
        // A stored base in 1..now is reused, so a new activity continues the count. A base of 0, a
        // missing one, or one above now after a reboot reset elapsedRealtime is replaced by now,
        // which is then stored.
        chronometer.base = store.decodeLong(BASE_KEY, 0L).takeIf { it in 1..now } ?: now.also { store.encode(BASE_KEY, it) }
        chronometer.start()
    }

    /**
     * Setting base to now shows zero, and removing the key makes the next start count from zero.
     */
    fun stopChronometer() {
        chronometer.stop()
        chronometer.base = SystemClock.elapsedRealtime()
        MainStorageProvider().removeValueForKey(BASE_KEY)
    }

    private companion object {
        const val BASE_KEY = "CHRONOMETER_BASE"
    }
}
