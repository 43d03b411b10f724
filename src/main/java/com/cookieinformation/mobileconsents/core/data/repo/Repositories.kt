// Stand-in for part of the cookie-consent SDK (com.cookieinformation:mobileconsents), written from the app's calls.
package com.cookieinformation.mobileconsents.core.data.repo

import com.cookieinformation.mobileconsents.core.data.cache.DatabaseInterface
import com.cookieinformation.mobileconsents.core.data.network.ConsentsApiInterface
import com.cookieinformation.mobileconsents.core.data.network.SaveConsentsRequest
import com.cookieinformation.mobileconsents.core.domain.entities.ConsentItem
import com.cookieinformation.mobileconsents.core.domain.entities.ConsentItemOption
import java.util.UUID

interface SessionRepository {
    /** Deletes the user's saved consents and pending save requests; without a user also the device identifier. */
    fun destroyUserData(userId: String?): Result<Unit>

    /** The app's user id, or this device's identifier (created once) when there is no user. */
    fun userOrDeviceId(userId: String?): String
}

class SessionRepositoryImpl(private val db: DatabaseInterface) : SessionRepository {
    override fun destroyUserData(userId: String?) = runCatching {
        db.deleteUserData(userOrDeviceId(userId))
        if (userId == null) db.setDeviceId(null)
    }

    override fun userOrDeviceId(userId: String?) =
        userId ?: db.getDeviceId() ?: UUID.randomUUID().toString().also { db.setDeviceId(it) }
}

interface ConsentsRepository {
    /**
     * Saves the user's answers to the cached latest solution (required items are always accepted) and returns its
     * items with the user's choice. When the server cannot be reached the request is kept for
     * [resendAllFailedSaveConsentsRequests] and the choice is still stored and returned as a success.
     */
    suspend fun saveUserConsentItems(
        consentSolutionId: String, userId: String?, languageCode: String,
        packageName: String, applicationName: String, accepted: List<ConsentItemOption>,
    ): Result<List<ConsentItem>>

    suspend fun cacheLatestConsentSolution(consentSolutionId: String): Result<Unit>
    fun getLatestUserConsentItems(consentSolutionId: String, userId: String?, languageCode: String): Result<List<ConsentItem>>
    suspend fun resendAllFailedSaveConsentsRequests(languageCode: String, packageName: String, applicationName: String)
}

class ConsentsRepositoryImpl(
    private val session: SessionRepository,
    private val db: DatabaseInterface,
    private val api: ConsentsApiInterface,
) : ConsentsRepository {

    override suspend fun saveUserConsentItems(
        consentSolutionId: String, userId: String?, languageCode: String,
        packageName: String, applicationName: String, accepted: List<ConsentItemOption>,
    ) = runCatching {
        val solution = db.getSolution(consentSolutionId) ?: error("Consent solution $consentSolutionId is not cached")
        val items = solution.items.map { item -> item.copy(accepted = item.required || accepted.any { it.id == item.id && it.accepted }) }
        val user = session.userOrDeviceId(userId)
        val request = SaveConsentsRequest(consentSolutionId, solution.versionId, user,
            items.map { ConsentItemOption(it.id, it.accepted) }, languageCode, packageName, applicationName)
        runCatching { api.saveConsents(request) }.onFailure { db.addFailedRequest(request) }
        db.saveUserItems(consentSolutionId, user, languageCode, items)
        items
    }

    override suspend fun cacheLatestConsentSolution(consentSolutionId: String) = runCatching {
        db.saveSolution(api.getLatestConsentSolution(consentSolutionId))
    }

    override fun getLatestUserConsentItems(consentSolutionId: String, userId: String?, languageCode: String) = runCatching {
        db.getUserItems(consentSolutionId, session.userOrDeviceId(userId), languageCode)
    }

    /** Sends each kept request again (with the current language and app names); a delivered one is dropped. */
    override suspend fun resendAllFailedSaveConsentsRequests(languageCode: String, packageName: String, applicationName: String) {
        db.getFailedRequests().forEach { (id, request) ->
            runCatching { api.saveConsents(request.copy(languageCode = languageCode, packageName = packageName, applicationName = applicationName)) }
                .onSuccess { db.deleteFailedRequest(id) }
        }
    }
}
