package com.cookieinformation.mobileconsents.core

import com.cookieinformation.mobileconsents.core.cache.LocalDatabase
import com.cookieinformation.mobileconsents.core.data.cache.DatabaseDriverFactory
import com.cookieinformation.mobileconsents.core.data.cache.DatabaseImpl
import com.cookieinformation.mobileconsents.core.data.cache.DatabaseInterface
import com.cookieinformation.mobileconsents.core.data.network.ConsentsApi
import com.cookieinformation.mobileconsents.core.data.network.ConsentsApiInterface
import com.cookieinformation.mobileconsents.core.data.repo.ConsentsRepository
import com.cookieinformation.mobileconsents.core.data.repo.ConsentsRepositoryImpl
import com.cookieinformation.mobileconsents.core.data.repo.SessionRepository
import com.cookieinformation.mobileconsents.core.data.repo.SessionRepositoryImpl
import com.cookieinformation.mobileconsents.core.domain.entities.ConsentItem
import com.cookieinformation.mobileconsents.core.domain.entities.ConsentItemOption

/**
 * Class responsible for encapsulating [ConsentsRepository] and [SessionRepository].
 */
abstract class ConsentsSDK(
    val clientID: String,
    val clientSecret: String,
    val solutionId: String,
    val languageCode: String,

    ) {
    /**
     * Subclasses supply these. setData reads factory, and every save and resend sends packageName
     * and applicationName.
     */
    internal abstract val factory: DatabaseDriverFactory
    internal abstract val applicationName: String
    internal abstract val packageName: String

    /**
     * These lateinit fields stay unset until setData runs. Any public method called before that
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var sessionRepo: SessionRepository
    private lateinit var consentsRepo: ConsentsRepository

    // Underlying DB
    private lateinit var database: DatabaseImpl

    // HTTP API
    private lateinit var api: ConsentsApiInterface


    /**
     * Wrapper for [SessionRepository.destroyUserData].
     * Delete user session data and related consents.
     *
     * @param userId user's ID from the app
     */
    fun deleteUserData(userId: String?): Result<Unit> {
        return sessionRepo.destroyUserData(userId)
    }


    /**
     * Wrapper for [ConsentsRepository.saveUserConsentItems].
     * Save user's consents for this solution.
     *
     * @param userId        user's ID from the app
     * @param consentItems  consents saved by user
     */
    suspend fun saveConsents(
        userId: String? = null,
        consentItems: List<ConsentItemOption>
    ): Result<List<ConsentItem>> {
        return consentsRepo.saveUserConsentItems(
            consentSolutionId = solutionId,
            userId = userId,
            languageCode = languageCode,
            packageName = packageName,
            applicationName = applicationName,
            accepted = consentItems
        )
    }

    /**
     * Wrapper for [ConsentsRepository.cacheLatestConsentSolution].
     * Caches latest consent solution for further usage.
     */
    suspend fun cacheLatestConsentSolution(): Result<Unit> {
        return consentsRepo.cacheLatestConsentSolution(solutionId)
    }

    /**
     * Wrapper for [ConsentsRepository.getLatestUserConsentItems].
     */
    fun getLatestSavedUserConsents(userId: String? = null): Result<List<ConsentItem>> {
        return consentsRepo.getLatestUserConsentItems(
            consentSolutionId = solutionId,
            userId = userId,
            languageCode = languageCode,
        )
    }

    /**
     * Returns true if user accepted any consent of the latest saved
     * [com.cookieinformation.mobileconsents.core.domain.entities.ConsentSolution]
     * (it's id is assigned to solutionId when initializing this class).
     * Fails if there are no saved consent items.
     */
    fun hasUserRespondedToLatestSavedSolution(userId: String? = null): Result<Boolean> {
        // A repository failure rethrown by getOrThrow and an empty list both end up as a failed
        // Result rather than an exception.
        return runCatching {
            val userConsents = consentsRepo.getLatestUserConsentItems(
                consentSolutionId = solutionId,
                userId = userId,
                languageCode = languageCode
            ).getOrThrow()

            if (userConsents.isEmpty()) {
                // An empty list fails instead of returning false. This lets callers tell "nothing
                // saved" apart from "everything declined".
                error("There are no consent items in the database")
            } else {
                // True if at least one item is accepted. False only when every saved item was
                // declined.
                userConsents.any { it.accepted }
            }
        }
    }

    /**
     * Wrapper for [ConsentsRepository.resendAllFailedSaveConsentsRequests].
     * Synchronizes failed attempts to save user consents.
     */
    suspend fun resendAllFailedSaveConsentsRequests() {
        consentsRepo.resendAllFailedSaveConsentsRequests(
            languageCode = languageCode,
            packageName = packageName,
            applicationName = applicationName
        )
    }

    fun init(): Result<Unit> {
        return runCatching { setData() }
    }

    /**
     * Reads the abstract factory, so it must run after the subclass has initialized its overrides,
     * not from this class's constructor.
     */
    protected fun setData() {
        val db = LocalDatabase(factory.createDriver())
        database = DatabaseImpl(db)
        // Always uses the production HTTP client with this instance's credentials.
        api = ConsentsApi(clientID, clientSecret, ConsentsApi.productionHttpClient)
        // The same DatabaseImpl instance backs both repositories.
        val localDatabase = (database as DatabaseInterface)
        sessionRepo = SessionRepositoryImpl(
            localDatabase
        )
        // Depends on sessionRepo, so sessionRepo must be created first.
        consentsRepo = ConsentsRepositoryImpl(
            sessionRepo,
            localDatabase,
            api
        )
    }
}
