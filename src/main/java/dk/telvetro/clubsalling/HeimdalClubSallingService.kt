/*
 * Declares the club backend's HTTP API for Retrofit, which turns each annotated method into one
 * request: the annotation gives the verb and path, and the Path, Query, Body, Field and Header
 * parameters fill in the rest. Many reads come in pairs on the same path. One form returns a Call
 * that sends nothing until the caller executes or enqueues it. The other is a suspend function
 * that returns the decoded body directly and throws on a non-2xx status. Signed-in and guest reads
 * differ only in the query flags written into the path. Apart from one header on
 * setUserInfoAfterIDPLogin, no method sets credentials, so authentication has to come from the
 * HTTP client this interface is built on.
 */
package dk.telvetro.clubsalling

import dk.telvetro.clubsalling.data.AppInstalledRequest
import dk.telvetro.clubsalling.data.BenefitActivationRequest
import dk.telvetro.clubsalling.data.BenefitDeactivationRequest
import dk.telvetro.clubsalling.data.CPAttachedCard
import dk.telvetro.clubsalling.data.CPLinkCardUrl
import dk.telvetro.clubsalling.data.DataCollectionScreens
import dk.telvetro.clubsalling.data.GeneralContentResponse
import dk.telvetro.clubsalling.data.GetTimeResult
import dk.telvetro.clubsalling.data.HeimdalBenefitPeriod
import dk.telvetro.clubsalling.data.HeimdalBookRequest
import dk.telvetro.clubsalling.data.HeimdalBooking
import dk.telvetro.clubsalling.data.HeimdalBrandCard
import dk.telvetro.clubsalling.data.HeimdalBrandInfo
import dk.telvetro.clubsalling.data.HeimdalConsumeBenefitReqiest
import dk.telvetro.clubsalling.data.HeimdalEvent
import dk.telvetro.clubsalling.data.HeimdalFeature
import dk.telvetro.clubsalling.data.HeimdalGenericBrand
import dk.telvetro.clubsalling.data.HeimdalGeofenceEnterRequest
import dk.telvetro.clubsalling.data.HeimdalInfoCard
import dk.telvetro.clubsalling.data.HeimdalMembershipInformation
import dk.telvetro.clubsalling.data.HeimdalPeriod
import dk.telvetro.clubsalling.data.HeimdalReceipt
import dk.telvetro.clubsalling.data.HeimdalSystemInfo
import dk.telvetro.clubsalling.data.LoginRequest
import dk.telvetro.clubsalling.data.LoginResult
import dk.telvetro.clubsalling.data.LogoutCounter
import dk.telvetro.clubsalling.data.MySurprise
import dk.telvetro.clubsalling.data.MySurpriseActivationRequest
import dk.telvetro.clubsalling.data.PingStatus
import dk.telvetro.clubsalling.data.SallingStore
import dk.telvetro.clubsalling.data.SelectableSallingStore
import dk.telvetro.clubsalling.data.SetTimeRequest
import dk.telvetro.clubsalling.data.StoreboxCardsConfig
import dk.telvetro.clubsalling.data.TokenCheckResult
import dk.telvetro.clubsalling.data.UserInfo
import dk.telvetro.clubsalling.data.UserInfoChangeRequest
import dk.telvetro.clubsalling.data.ZenDeskWorkingHours

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Interface for service logic
 */
interface HeimdalClubSallingService {
    /**
     * Takes no parameters and decodes the reply into PingStatus; as a Call it needs execute or
     * enqueue before anything is sent. The path has no leading slash, so Retrofit resolves it
     * relative to the base URL's path. Paths that start with a slash, used by many methods below,
     * replace that path entirely. Both kinds reach the same endpoints only when the base URL ends
     * at the host root.
     */
    @GET("api/dbPing")
    fun ping(): Call<PingStatus>

    /**
     * Get benefits
     */
    @GET("api/clubSalling/benefitPeriod?q=active&includeBenefits=true&includeUsedBenefits=true&includeReservedBenefits=true")
    fun getBenefits(): Call<List<HeimdalBenefitPeriod>>

    /**
     * Get benefits
     */
    @GET("api/clubSalling/benefitPeriod?q=active&includeBenefits=true&includeUsedBenefits=true&includeReservedBenefits=true")
    suspend fun getBenefitsAsync(): List<HeimdalBenefitPeriod>

    /**
     * Get stores
     */
    @GET("api/clubSalling/store")
    fun getStores(): Call<List<SallingStore>>

    /**
     * Get stores
     */
    @GET("api/clubSalling/store")
    suspend fun getStoresAsync(): List<SallingStore>

    /**
     * Reads a different path from getStores and decodes into SelectableSallingStore rather than
     * SallingStore, so the two store lists are not interchangeable types. Unlike the store and
     * benefit reads, it has no suspend twin, so coroutine callers must wrap the Call themselves,
     * for example with Retrofit's await extension.
     */
    @GET("api/clubSalling/storeSelection")
    fun getStoresForStoreSelectionList(): Call<List<SelectableSallingStore>>

    /**
     * Get current my surprise
     */
    @GET("/api/clubSalling/mySurprise?status=published")
    suspend fun getMyCurrentSurpriseAsync(): List<MySurprise>

    /**
     * Get current my surprise
     */
    @GET("/api/clubSalling/mySurprise?status=published")
    fun getMyCurrentSurprise(): Call<List<MySurprise>>

    /**
     * Get benefits anonymous
     */
    @GET("api/clubSalling/benefitPeriod?q=active&includeBenefits=true")
    suspend fun getBenefitsGuestModeAsync(): List<HeimdalBenefitPeriod>

    /**
     * Call twin of getBenefitsGuestModeAsync, with the identical path. Compared with getBenefits,
     * the query keeps q=active and includeBenefits=true but drops includeUsedBenefits and
     * includeReservedBenefits. Both replies are still decoded into the same HeimdalBenefitPeriod
     * list type even though the requests differ.
     */
    @GET("api/clubSalling/benefitPeriod?q=active&includeBenefits=true")
    fun getBenefitsGuestMode(): Call<List<HeimdalBenefitPeriod>>

    /**
     * Get current my surprise anonymous
     */
    @GET("/api/clubSalling/mySurprise?status=published")
    suspend fun getMyCurrentSurpriseGuestModeAsync(): List<MySurprise>

    /**
     * Get current my surprise anonymous
     */
    @GET("/api/clubSalling/mySurprise?status=published")
    fun getMyCurrentSurpriseGuestMode(): Call<List<MySurprise>>

    /**
     * Activate my surprise
     */
    @POST("/api/clubSalling/mySurprise/{pmrId}/_activate")
    fun activateMySurprise(@Path("pmrId") pmrId: String, @Body request: MySurpriseActivationRequest): Call<Void>

    /**
     * Deactivate my surprise
     */
    @POST("/api/clubSalling/mySurprise/{pmrId}/_deactivate")
    fun deactivateMySurprise(@Path("pmrId") pmrId: String, @Body request: MySurpriseActivationRequest): Call<Void>

    /**
     * Activate game reward
     */
    @POST("/api/clubSalling/punchCards/{pmrId}/_activate")
    fun activateGameReward(@Path("pmrId") pmrId: String, @Body request: MySurpriseActivationRequest): Call<Void>

    /**
     * Deactivate game reward
     */
    @POST("/api/clubSalling/punchCards/{pmrId}/_deactivate")
    fun deactivateGameReward(@Path("pmrId") pmrId: String, @Body request: MySurpriseActivationRequest): Call<Void>

    /**
     * Get time
     */
    @GET("api/timeMachine")
    fun getTime(): Call<GetTimeResult>

    /**
     * Set time
     */
    @POST("api/timeMachine")
    fun setTime(
            @Body request: SetTimeRequest
    ): Call<GetTimeResult>

    /**
     * Get periods
     */
    @GET("api/clubSalling/myDayPeriod?q=active&includeBookedMyDays=true")
    fun getPeriods(): Call<List<HeimdalPeriod>>

    /**
     * Get periods
     */
    @GET("api/clubSalling/myDayPeriod?q=active&includeBookedMyDays=true")
    suspend fun getPeriodsAsync(): List<HeimdalPeriod>

    /**
     * Get periods anonymous
     */
    @GET("api/clubSalling/myDayPeriod?q=active")
    fun getPeriodsGuestMode(): Call<List<HeimdalPeriod>>

    /**
     * Get periods anonymous
     */
    @GET("api/clubSalling/myDayPeriod?q=active")
    suspend fun getPeriodsGuestModeAsync(): List<HeimdalPeriod>

    /**
     * Book
     */
    @POST("api/clubSalling/myDayBooking")
    fun makeBooking(@Body request: HeimdalBookRequest): Call<HeimdalBooking>

    /**
     * Request to cancel a booking
     */
    @DELETE("api/clubSalling/myDayBooking/{id}")
    fun cancelBooking(@Path("id") myDayPeriodId: String, @Query("selectedDate") selectedDate: String): Call<Void>

    /**
     * Set heimdal user
     */
    @PUT("/api/appUser")
    fun setUserInfoAfterIDPLogin(@Header("x-old-authorization-token") smsLoginAuthToken: String): Call<UserInfo>

    /**
     * Get heimdal user
     */
    @GET("/api/appUser/{id}")
    fun getUserInfo(@Path("id") userId: String): Call<UserInfo>

    /**
     * Change userInfo
     */
    @PATCH("/api/appUser/{id}")
    fun setUserInfo(@Path("id") userId: String, @Body request: UserInfoChangeRequest): Call<Void>

    /**
     * Send user data post login to store, for example date of birth
     */
    @PATCH("api/appUser/userData")
    @FormUrlEncoded
    fun sendUserPostLoginBirthday(@Field("dateOfBirth") dateOfBirth: String): Call<Void>

    /**
     * Send user data post login to store, for example date of birth
     */
    @PATCH("api/appUser/userData")
    @FormUrlEncoded
    fun sendUserPostLoginBirthdayWithGender(
            @Field("gender") gender: String,
            @Field("dateOfBirth") dateOfBirth: String
    ): Call<Void>

    /**
     * Request to delete a user
     */
    @DELETE("/api/appUser/{id}")
    fun removeUser(@Path("id") userId: String): Call<Void>

    /**
     * Check token
     */
    @GET("api/identity/checkToken")
    fun checkToken(): Call<TokenCheckResult>

    /**
     * Activate benefit
     */
    @POST("/api/clubSalling/myBenefit/{pmrId}/_activate")
    fun activateBenefit(@Path("pmrId") pmrId: String, @Body request: BenefitActivationRequest): Call<Void>

    /**
     * Deactivate benefit
     */
    @POST("/api/clubSalling/myBenefit/{pmrId}/_deactivate")
    fun deactivateBenefit(@Path("pmrId") pmrId: String, @Body request: BenefitDeactivationRequest): Call<Void>

    /**
     * Consume benefit
     */
    @POST("api/clubSalling/usedBenefit")
    fun consumeBenefit(@Body request: HeimdalConsumeBenefitReqiest): Call<Void>

    /**
     * Get system info
     */
    @GET("/api/common/systemInfo")
    fun getSystemInfo(): Call<HeimdalSystemInfo>

    /**
     * Notify that a first login after an install or update has occurred
     */
    @POST("/api/clubSalling/appInstalled")
    fun notifyFirstLoginAfterInstallOrAppUpdate(@Body request: AppInstalledRequest): Call<Void>

    /**
     * Trigger server error
     */
    @GET("api/common/triggerError")
    fun triggerServerError(): Call<Void>

    /**
     * Generate predefined fake receipts
     */
    @POST("/api/devSupport/generatePredefinedReceipts")
    fun generatePredefinedFakeReceipts(): Call<Void>

    /**
     * Generate fake receipts
     */
    @POST("/api/devSupport/generateReceipt")
    fun generateFakeReceipts(): Call<Void>

    /**
     * Remove receipts
     */
    @DELETE("/api/devSupport/removeReceipts")
    fun deleteReceipts(): Call<Void>

    /**
     * Remove all benefits
     */
    @DELETE("/api/devSupport/deleteAllBenefits")
    fun deleteConsumedBenefits(): Call<Void>

    /**
     * Get receipts
     */
    @GET("/api/clubSalling/receipt")
    fun getReceipts(): Call<List<HeimdalReceipt>>

    /**
     * Get data collection screens
     */
    @GET("/api/appUser/getScreens")
    fun getDataCollectionScreens(): Call<DataCollectionScreens>

    /**
     * Get features
     */
    @GET("/api/featureToggle")
    fun getFeatures(): Call<List<HeimdalFeature>>

    /**
     * Get features
     */
    @GET("/api/featureToggle")
    suspend fun getFeaturesAsync(): List<HeimdalFeature>

    /**
     * Get info cards
     */
    @GET("api/clubSalling/informationCard?q=active")
    fun getInformationCards(): Call<List<HeimdalInfoCard>>

    /**
     * Get info cards
     */
    @GET("api/clubSalling/informationCard?q=active")
    suspend fun getInformationCardsAsync(): List<HeimdalInfoCard>

    /**
     * Get events
     */
    @GET("api/clubSalling/eventOffers")
    suspend fun getEventsAsync(): List<HeimdalEvent>

    /**
     * Get brand cards
     */
    @GET("api/clubSalling/brandCards")
    suspend fun getBrandCardsAsync(): List<HeimdalBrandCard>

    /**
     * Get brands
     */
    @GET("/api/clubSalling/giftOffers/active")
    suspend fun getBrandsAsync(): List<HeimdalBrandInfo>

    /**
     * Get brands
     */
    @GET("/api/clubSalling/giftOffers/active")
    fun getBrands(): Call<List<HeimdalBrandInfo>>

    /**
     * Get generic brand
     */
    @GET("/api/clubSalling/genericBrand")
    fun getGenericBrand(@Query("q") query: String = "active"): Call<HeimdalGenericBrand>

    /**
     * Get generic brand
     */
    @GET("/api/clubSalling/genericBrand")
    suspend fun getGenericBrandAsync(@Query("q") query: String = "active"): HeimdalGenericBrand

    // IDP logins
    @POST("api/identity/authorize")
    fun beginLogin(@Body request: LoginRequest): Call<Void>

    /**
     * Second half of the sign-in pair. beginLogin posts a LoginRequest to authorize and gets back
     * only a status. This method posts the same request type to verify and is the one that decodes
     * a LoginResult. The interface does not link the two calls, so any state carried between them
     * is up to the caller.
     */
    @POST("api/identity/verify")
    fun confirmLogin(@Body request: LoginRequest): Call<LoginResult>

    /**
     * Sync cards
     */
    @POST("/api/user/cards/addExisting")
    fun syncCards(): Call<Void>

    /**
     * Get attached cards data
     */
    @GET("/api/user/cards")
    fun getAttachedBankningCards(): Call<List<CPAttachedCard>>

    /**
     * Get view config data
     */
    @GET("/api/user/cards/showScreen")
    fun getAttachedCardsConfig(): Call<StoreboxCardsConfig>

    /**
     * Remove the specified card
     */
    @DELETE("/api/user/cards/{id}")
    fun deleteAttachedBankingCard(@Path("id") cardId: String): Call<Void>

    /**
     * Get the URL for adding a card
     */
    @GET("/api/user/addcardurl")
    fun getAddCardUrl(): Call<CPLinkCardUrl>

    /**
     * Tell server that a card has been updated
     */
    @POST("/api/user/cards/{id}")
    fun notifyAttachedCardUpdated(@Path("id") cardId: String): Call<Void>

    /**
     * Get logout counter
     */
    @GET("/api/settings/logoutCounter")
    fun getLogoutCounter(): Call<LogoutCounter>

    /**
     * Plain GET with no parameters whose reply decodes into its own working-hours type. Like
     * getLogoutCounter above, it exists only in Call form.
     */
    @GET("/api/common/zendeskWorkingHours")
    fun getZenDeskWorkingHours(): Call<ZenDeskWorkingHours>

    /**
     * Get general content
     */
    @GET("/api/clubSalling/generalContent?q=active")
    fun getGeneralContent(): Call<GeneralContentResponse>

    /**
     * Get general content
     */
    @GET("/api/clubSalling/generalContent?q=active")
    suspend fun getGeneralContentAsync(): GeneralContentResponse

    /**
     * Redeem a brand gift
     */
    @POST("/api/clubSalling/giftOffers/{id}/redeem")
    fun redeemBrandGift(@Path("id") giftId: String): Call<Void>

    /**
     * Report a geofence enter event
     */
    @POST("/api/emarsys/triggerEvent")
    fun reportGeofenceEnter(@Body request: HeimdalGeofenceEnterRequest): Call<Void>

    /**
     * Get membership number for loyalty card
     */
    @GET("/api/appUser/membershipNumber")
    fun getMembershipCardNumber(): Call<HeimdalMembershipInformation>

    /**
     * Splits one event across two places. Each queryData entry becomes a URL query parameter,
     * which Retrofit percent-encodes. The data map goes into the body through whatever converter
     * the Retrofit instance was built with, since this method is not form-encoded. An empty
     * queryData adds no parameters. The relative path resolves under the base URL path, unlike the
     * slash-prefixed card and user paths.
     */
    @POST("api/cp/sendUserEvent")
    fun logCP(@QueryMap queryData: Map<String, String>, @Body data: Map<String, String>): Call<Void>

    /**
     * Sends its map as an application/x-www-form-urlencoded body, one field per entry, to
     * api/sendUserEvent instead of the cp path used by logCP. Retrofit rejects a form-encoded
     * method that lacks a Field or FieldMap parameter, and it rejects null map keys or values,
     * which the non-null Map type already rules out.
     */
    @FormUrlEncoded
    @POST("api/sendUserEvent")
    fun log(@FieldMap data: Map<String, String>): Call<Void>

    /**
     * Empty POST with no path id, query or body, unlike the appUser/{id} methods, so only headers
     * added outside this interface can tell users apart. The Void result means success or failure
     * is known only from the response status.
     */
    @POST("/api/appUser/memberId")
    fun syncStoreboxAccountLink(): Call<Void>

    /**
     * Another empty POST, but with a relative path, so unlike memberId above it resolves under the
     * base URL path. As a Call it is not sent until executed or enqueued, and its Void body is
     * never decoded.
     */
    @POST("api/clubSalling/appUser/ensureOnStellar")
    fun ensureOnStellar(): Call<Void>
}
