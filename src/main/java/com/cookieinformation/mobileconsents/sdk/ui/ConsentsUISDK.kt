// Stand-in for part of the cookie-consent SDK (com.cookieinformation:mobileconsents), written from the app's calls.
package com.cookieinformation.mobileconsents.sdk.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.cookieinformation.mobileconsents.core.ConsentsSDK
import com.cookieinformation.mobileconsents.core.cache.LocalDatabase
import com.cookieinformation.mobileconsents.core.data.cache.DatabaseDriverFactory
import com.cookieinformation.mobileconsents.core.data.cache.DatabaseImpl
import com.cookieinformation.mobileconsents.core.domain.entities.ConsentItem
import com.cookieinformation.mobileconsents.core.domain.entities.ConsentItemOption
import com.cookieinformation.mobileconsents.core.domain.entities.ConsentSolution
import com.cookieinformation.mobileconsents.core.data.network.ConsentsApi
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.withContext

enum class UIConsentType { NECESSARY, FUNCTIONAL, STATISTICS, MARKETING, CUSTOM }

data class UIConsentItem(val type: UIConsentType, val accepted: Boolean)

/** The consents SDK with its privacy popup ([ConsentsActivity]). */
object ConsentsUISDK {
    lateinit var sdk: ConsentsSDK
        private set

    /** Reads the cached consent solution the popup shows. */
    private lateinit var cache: DatabaseImpl

    /** The popup being shown: its solution, the user's earlier choice and where the new choice goes (null = closed). */
    internal class Popup(val solution: ConsentSolution, val saved: List<ConsentItem>, val choice: CompletableDeferred<List<ConsentItemOption>?>)
    internal var popup: Popup? = null

    private val changes = MutableSharedFlow<Result<List<UIConsentItem>>>(extraBufferCapacity = 16)

    /**
     * Sets the SDK up for the consent solution [solutionId] of the client [clientId]/[clientSecret], saving with
     * [languageCode], against the consent server at [baseUrl].
     */
    fun init(context: Context, clientId: String, clientSecret: String, solutionId: String, languageCode: String, baseUrl: String) {
        val app = context.applicationContext
        ConsentsApi.baseUrl = baseUrl
        sdk = object : ConsentsSDK(clientId, clientSecret, solutionId, languageCode) {
            override val factory = DatabaseDriverFactory(app)
            override val applicationName = app.applicationInfo.loadLabel(app.packageManager).toString()
            override val packageName: String = app.packageName
        }.apply { init().getOrThrow() }
        cache = DatabaseImpl(LocalDatabase(DatabaseDriverFactory(app).createDriver()))
    }

    /** The saved items now, then after every saved change. */
    val savedItemsAsFlow: Flow<Result<List<UIConsentItem>>>
        get() = changes.onSubscription { emit(withContext(Dispatchers.IO) { sdk.getLatestSavedUserConsents().map { it.map(::toUI) } }) }

    /**
     * Refreshes the solution (the cached one is used offline) and resends failed saves, shows the popup, saves the
     * user's choice and emits it once (a failure when the popup is closed without a choice).
     */
    fun showPrivacyPopup(activity: Activity): Flow<Result<List<UIConsentItem>>> = flow {
        val (solution, saved) = withContext(Dispatchers.IO) {
            if (sdk.cacheLatestConsentSolution().isSuccess) sdk.resendAllFailedSaveConsentsRequests()
            cache.getSolution(sdk.solutionId) to sdk.getLatestSavedUserConsents().getOrDefault(emptyList())
        }
        if (solution == null) return@flow emit(Result.failure(IllegalStateException("No consent solution available")))
        val choice = CompletableDeferred<List<ConsentItemOption>?>()
        popup = Popup(solution, saved, choice)
        activity.startActivity(Intent(activity, ConsentsActivity::class.java))
        val options = choice.await() ?: return@flow emit(Result.failure(IllegalStateException("Privacy popup closed")))
        val result = withContext(Dispatchers.IO) { sdk.saveConsents(consentItems = options) }.map { it.map(::toUI) }
        if (result.isSuccess) changes.emit(result)
        emit(result)
    }

    private fun toUI(item: ConsentItem) =
        UIConsentItem(UIConsentType.entries.find { it.name == item.type } ?: UIConsentType.CUSTOM, item.accepted)
}
