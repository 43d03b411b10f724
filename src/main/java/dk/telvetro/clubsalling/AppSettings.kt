/*
 * Keeps the app's persistent settings in three SharedPreferences stores opened by init: a main
 * store that clear wipes, an install store for per-install values such as the install id and
 * canary flags, and a content store for caches and consents that survive a clear. Each property
 * reads its key on every get and writes it with apply on every set, so only the three handles are
 * held in memory. Before init succeeds, every getter returns its default and every setter does
 * nothing. loginUser and both clear methods change the identity, then call
 * updateExternalIdentityConsumers to pass it to Zendesk support and chat.
 */
package dk.telvetro.clubsalling

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dk.telvetro.clubsalling.data.CanaryStatusChangedEvent
import dk.telvetro.clubsalling.data.MyDay
import dk.telvetro.clubsalling.data.SallingStore
import dk.telvetro.clubsalling.data.SelectedGender
import dk.telvetro.clubsalling.data.ZenDeskWorkingHours
import dk.telvetro.clubsalling.ui.MyDayPeridosListView
import dk.telvetro.clubsalling.util.SallingClock
import dk.telvetro.clubsalling.util.StringUtils
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SignatureAlgorithm
import java.nio.charset.StandardCharsets
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import zendesk.chat.Chat
import zendesk.chat.VisitorInfo
import zendesk.core.AnonymousIdentity
import zendesk.core.JwtIdentity
import zendesk.core.Zendesk

/**
 * Do not store data inside this object directly - instead make a setter/getter and use a
 * key (SharedPreferences is a key/value storage) - check how it's done for [userId]
 */
object AppSettings {
	/**
	 * Null until init runs. Every accessor uses safe calls on it, so reads fall back to their
	 * defaults and writes are silently dropped while it is null.
	 */
	var prefs: SharedPreferences? = null
	var prefsInstallVault: SharedPreferences? = null
	var prefsPermanentContentVault: SharedPreferences? = null
	
	/**
	 * The prefs == null check makes later calls no-ops once the main store is open. runCatching
	 * swallows any failure while opening, keeping the handles assigned before it. A later call
	 * retries only if prefs itself was never assigned.
	 */
	fun init(context: Context?) {
		if(context != null && prefs == null) {
			kotlin.runCatching {
				prefs =
					context.getSharedPreferences(context.applicationContext.packageName + ".v3", Context.MODE_PRIVATE)
				
				prefsInstallVault = context.getSharedPreferences(
					context.applicationContext.packageName + "-install", Context.MODE_PRIVATE
				)
				
				prefsPermanentContentVault = context.getSharedPreferences(
					context.applicationContext.packageName + "-content", Context.MODE_PRIVATE
				)
			}
		}
	}
	
	/**
	 * Only the main store is wiped; the install and content stores keep their values.
	 * smsLoginOldToken lives in the main store, so it is read before the wipe and written back
	 * after it. Writing it earlier would let the clear erase it.
	 */
	fun clear() {
		val oldToken = smsLoginOldToken
		prefs?.edit()?.clear()?.apply()
		smsLoginOldToken = oldToken
		updateExternalIdentityConsumers()
	}
	
	fun clearByTokenInvalidation() {
		// we want to save the old token, just in case...
		val oldToken = smsLoginOldToken
		prefs?.edit()?.clear()?.apply()
		smsLoginOldToken = oldToken
		// Set after the wipe so the clear cannot erase it. A plain clear() resets this flag to
		// false, because it lives in the main store.
		tokenInvalidated = true
		updateExternalIdentityConsumers()
	}
	
	/**
	 * Reads the cal-<bookingId> flag, which is false if the booking was never marked. Returns null
	 * when prefs is not initialized.
	 */
	fun isBookingAlreadyAddedToCalendar(day: MyDay): Boolean? {
		return if(day.bookingId.isBlank()) {
			// BookingID is blank - we cannot know - so we return true as default
			true
		} else {
			prefs?.getBoolean("cal-${day.bookingId}", false)
		}
	}
	
	fun markBookingAddedToCalendar(day: MyDay) {
		// Uses the same cal-<bookingId> key the check reads. Blank ids are never stored, matching
		// the check's blank-id case.
		if(!day.bookingId.isBlank()) {
			prefs?.edit()?.putBoolean("cal-${day.bookingId}", true)?.apply()
		}
	}
	
	/**
	 * User details
	 */
	fun isDevSupportShouldBeAvailable(): Boolean {
		return false
	}
	
	var tokenInvalidated
		get() = prefs?.getBoolean("tokenInvalidated", false) ?: false
		set(value) {
			prefs?.edit()?.putBoolean("tokenInvalidated", value)?.apply()
		}
	
	/**
	 * Created on first read as "CT-" plus StringUtils.random(5) uppercased, then saved in the
	 * install store so clear() leaves it alone. The install analytics event is logged only by the
	 * read that creates the id.
	 */
	val installId: String
		get() {
			var id = prefsInstallVault?.getString("ctid2", "") ?: ""
			if(id.isBlank()) {
				id = "CT-${StringUtils.random(5).uppercase(Locale.getDefault())}"
				prefsInstallVault?.edit()?.putString("ctid2", id)?.apply()
				CSAnalytics.logEvent(CSAppInstallEvent())
			}
			return id
		}
	
	/**
	 * Unlike most string settings here, this one and the next two default to null rather than "",
	 * so callers must handle null when nothing is stored.
	 */
	var pkcsRefreshToken
		get() = prefs?.getString("pkcs_rt", null)
		set(value) {
			prefs?.edit()?.putString("pkcs_rt", value)?.apply()
		}
	
	var pkcsAccessToken
		get() = prefs?.getString("pkcs_at", null)
		set(value) {
			prefs?.edit()?.putString("pkcs_at", value)?.apply()
		}
	
	var pkcsVerifier
		get() = prefs?.getString("pkcs_vr", null)
		set(value) {
			prefs?.edit()?.putString("pkcs_vr", value)?.apply()
		}
	
	// if in this context, the user is a guest, we locally mark this
	var isGuestModeActive
		get() = prefs?.getBoolean("gma", false) ?: false
		set(value) {
			prefs?.edit()?.putBoolean("gma", value)?.apply()
		}
	
	/**
	 * Kept in the install store, so it survives clear(). Every set posts CanaryStatusChangedEvent,
	 * even when the value does not change.
	 */
	var isCanaryUser
		get() = prefsInstallVault?.getBoolean("canary", false) ?: false
		set(value) {
			prefsInstallVault?.edit()?.putBoolean("canary", value)?.apply()
			App.postEvent(CanaryStatusChangedEvent())
		}
	
	var canaryCommitId
		get() = prefsInstallVault?.getString("canaryCommitId", "") ?: ""
		set(value) {
			prefsInstallVault?.edit()?.putString("canaryCommitId", value)?.apply()
		}
	
	var canaryDeployTime
		get() = prefsInstallVault?.getString("canaryDeployTime", "") ?: ""
		set(value) {
			prefsInstallVault?.edit()?.putString("canaryDeployTime", value)?.apply()
		}
	
	/**
	 * In the install store, so logging out through clear() does not reset it.
	 */
	var isFirstLoginMade
		get() = prefsInstallVault?.getBoolean("flog", false) ?: false
		set(value) {
			prefsInstallVault?.edit()?.putBoolean("flog", value)?.apply()
		}
	
	var userId
		get() = prefs?.getString("uid2", "") ?: ""
		set(value) {
			prefs?.edit()?.putString("uid2", value)?.apply()
		}
	
	var smsLoginOldToken
		get() = prefs?.getString("token2", "") ?: ""
		set(value) {
			prefs?.edit()?.putString("token2", value)?.apply()
		}
	
	/**
	 * The current identity token. isAccountLinked tests whether it is non-blank, and
	 * updateExternalIdentityConsumers hands it to Zendesk as a JwtIdentity.
	 */
	var token
		get() = prefs?.getString("tokenIdp", "") ?: ""
		set(value) {
			prefs?.edit()?.putString("tokenIdp", value)?.apply()
		}
	
	var sessionInfoLoginToken
		get() = prefs?.getString("sessionInfoLoginToken", "") ?: ""
		set(value) {
			prefs?.edit()?.putString("sessionInfoLoginToken", value)?.apply()
		}
	
	var userName
		get() = prefs?.getString("uname3", "") ?: ""
		set(value) {
			prefs?.edit()?.putString("uname3", value)?.apply()
		}
	
	var firstName
		get() = prefs?.getString("firstName", "") ?: ""
		set(value) {
			prefs?.edit()?.putString("firstName", value)?.apply()
		}
	
	var lastName
		get() = prefs?.getString("lastName", "") ?: ""
		set(value) {
			prefs?.edit()?.putString("lastName", value)?.apply()
		}
	
	var phone
		get() = prefs?.getString("phone", "") ?: ""
		set(value) {
			prefs?.edit()?.putString("phone", value)?.apply()
		}
	
	var membershipCardNumber
		get() = prefs?.getString("membershipCardNumber2", "") ?: ""
		set(value) {
			prefs?.edit()?.putString("membershipCardNumber2", value)?.apply()
		}
	
	var membershipId
		get() = prefs?.getString("membershipId", "") ?: ""
		set(value) {
			prefs?.edit()?.putString("membershipId", value)?.apply()
		}
	
	var shoppingListShareId
		get() = prefs?.getString("shoppingListShareId", "") ?: ""
		set(value) {
			prefs?.edit()?.putString("shoppingListShareId", value)?.apply()
		}
	
	var gigyaUid
		get() = prefs?.getString("gigyaUidSw", "") ?: ""
		set(value) {
			prefs?.edit()?.putString("gigyaUidSw", value)?.apply()
		}
	
	/**
	 * In the main store, so every clear() resets it to false.
	 */
	var postLoginTasksCompleted
		get() = prefs?.getBoolean("postLoginTasksCompleted", false) ?: false
		set(value) {
			prefs?.edit()?.putBoolean("postLoginTasksCompleted", value)?.apply()
		}
	
	/**
	 * Stored as the enum name, with "xxx" meaning no value. valueOf throws for "xxx" or any
	 * unknown name, and the getter turns that into null. Setting null writes "xxx".
	 */
	var gender
		get() = try {
			SelectedGender.valueOf(prefs?.getString("gender", "xxx") ?: "xxx")
		} catch(e: Throwable) {
			null
		}
		set(value) {
			prefs?.edit()?.putString("gender", value?.name ?: "xxx")?.apply()
		}
	
	var favoriteStoreId
		get() = prefs?.getString("favoriteStoreId", "") ?: ""
		set(value) {
			prefs?.edit()?.putString("favoriteStoreId", value)?.apply()
		}
	
	var favoriteStoreName
		get() = prefs?.getString("favoriteStoreName", "") ?: ""
		set(value) {
			prefs?.edit()?.putString("favoriteStoreName", value)?.apply()
		}
	
	/**
	 * Stored as epoch milliseconds, with 0 meaning unset. A stored 0 reads back as null, as does
	 * any read while prefs is uninitialized.
	 */
	var userBirthday
		get() = prefs?.getLong("userBirthday", 0L)?.let {
			if(it == 0L) {
				null
			} else {
				Date(it)
			}
		}
		set(value) {
			prefs?.edit()?.putLong("userBirthday", value?.time ?: 0L)?.apply()
		}
	
	var email
		get() = prefs?.getString("email", "") ?: ""
		set(value) {
			prefs?.edit()?.putString("email", value)?.apply()
		}
	
	/**
	 * In the content store, so the remembered email survives logout.
	 */
	var emailRemember
		get() = prefsPermanentContentVault?.getString("emailRemember", "") ?: ""
		set(value) {
			prefsPermanentContentVault?.edit()?.putString("emailRemember", value)?.apply()
		}
	
	/**
	 * loginUser always stores a non-blank token, signing its own JWT if none is given. clear()
	 * empties the token, so this acts as the logged-in test.
	 */
	val isAccountLinked: Boolean
		get() = token.isNotBlank()
	
	/**
	 * Never true when not linked. Otherwise it is true only on Android 13 or later while
	 * POST_NOTIFICATIONS is not granted, and only if exactly two prompts have been counted or 30
	 * days have passed since the last counted one.
	 */
	var shouldPromptForLocalNotificationPermission
		get() = if(!isAccountLinked) {
			false
		} else {
			val usedPermissionSkipCount = if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
				!App.hasPermissions(Manifest.permission.POST_NOTIFICATIONS)
			) {
				1
			} else {
				0
			}
			val counter = prefs?.getInt("shouldPromptForLocalNotificationPermission", 0) ?: 0
			// A missing timestamp defaults to now, so the 30-day branch cannot fire before the
			// first counted prompt. For example, counter 0 with no timestamp gives false.
			val lastPermCheckTs = prefs?.getLong("lastPermissionRequestCheckTs", SallingClock.now().time)
				?: SallingClock.now().time
			// Example on API 33 without the permission: after two true sets the counter is 2, so
			// this is true at once. After a third set it is 3, so it is true only once
			// 2,592,000,000 ms (30 days) have passed since that set.
			usedPermissionSkipCount != 0 && isAccountLinked &&
				(counter == 2 || SallingClock.now().time - lastPermCheckTs >= TimeUnit.DAYS.toMillis(30))
		}
		set(value) {
			// Only setting true while linked counts. Each counted set increments the counter and
			// stamps the current SallingClock time; setting false is ignored.
			if(value && isAccountLinked) {
				var v = prefs?.getInt("shouldPromptForLocalNotificationPermission", 0) ?: 0
				prefs?.edit()?.putInt("shouldPromptForLocalNotificationPermission", ++v)?.apply()
				prefs?.edit()?.putLong("lastPermissionRequestCheckTs", SallingClock.now().time)?.apply()
			}
		}
	
	/**
	 * The id lives in the main store, so clear() drops it and the next read creates a new one.
	 */
	var errorTraceId: String
		get() {
			var id = prefs?.getString("errorTraceId", "") ?: ""
			if(id.isBlank()) {
				// This assignment only triggers generation: the setter builds "ERR-" plus
				// StringUtils.random(5) uppercased, whatever it is passed. apply updates the
				// in-memory map at once, so the reread below sees the new id.
				errorTraceId = ""
				id = prefs?.getString("errorTraceId", "") ?: ""
			}
			return id
		}
		set(value) {
			val traceId = "ERR-${StringUtils.random(5).uppercase(Locale.getDefault())}"
			prefs?.edit()?.putString("errorTraceId", traceId)?.apply()
		}
	
	// a flag that is true when the user is requested to add a card from the home screen
	var wasAddCardOnHomeScreenSuggested
		get() = prefs?.getBoolean("wasAddCardOnHomeScreenSuggested", true) ?: true
		set(value) {
			prefs?.edit()?.putBoolean("wasAddCardOnHomeScreenSuggested", value)?.apply()
		}
	
	// setting this stores the current time; the suggestion is shown again only after a 30-day hold
	var shouldDisplayAddFirstCardSuggestionInProfile: Boolean
		get() {
			// With nothing stored the default 0 makes the elapsed time huge, so this is true until
			// the first set.
			val lastTs = prefs?.getLong("shouldDisplayAddFirstCardSuggestionInProfile4", 0L) ?: 0L
			return SallingClock.now().time - lastTs >= TimeUnit.DAYS.toMillis(30)
		}
		set(value) {
			prefs?.edit()?.putLong("shouldDisplayAddFirstCardSuggestionInProfile4", SallingClock.now().time)?.apply()
		}
	
	// true on the very first startup
	var firstTimeStart
		get() = prefs?.getBoolean("fts3", true) ?: true
		set(value) {
			prefs?.edit()?.putBoolean("fts3", value)?.apply()
		}
	
	// true if the "my day" intro was already shown
	var mydayIntroCompleted
		get() = prefs?.getBoolean("mic", false) ?: false
		set(value) {
			prefs?.edit()?.putBoolean("mic", value)?.apply()
		}
	
	// last time we sent an "app is active" event
	var lastAppActivatedEventSentTs
		get() = prefs?.getLong("aaes_v2", 0L) ?: 0L
		set(value) {
			prefs?.edit()?.putLong("aaes_v2", value)?.apply()
		}
	
	// the last delivered FCM token
	var lastDeliveredFcmToken
		get() = prefs?.getString("fcm", "") ?: ""
		set(value) {
			prefs?.edit()?.putString("fcm", value)?.apply()
		}
	
	// the last app version we upgraded to
	var lastUpgradedToVersion
		get() = prefs?.getString("lastUpgradedToVersion", "") ?: ""
		set(value) {
			prefs?.edit()?.putString("lastUpgradedToVersion", value)?.apply()
		}
	
	/**
	 * Dev settings
	 */
	var customClockShiftTs
		get() = prefs?.getLong("ccs", 0L) ?: 0L
		set(value) {
			prefs?.edit()?.putLong("ccs", value)?.apply()
			prefs?.edit()?.putLong("ccs_realtime", if(value > 0L) System.currentTimeMillis() else 0L)?.apply()
		}
	
	/**
	 * Returns 0 whenever no shift is active, even if an old ccs_realtime value remains; otherwise
	 * returns the real time of the last positive set.
	 */
	fun getCustomClockShiftLastChangedTs(): Long {
		return if(customClockShiftTs <= 0L) {
			0L
		} else {
			prefs?.getLong("ccs_realtime", 0L) ?: 0L
		}
	}
	
	var customApiEnpoint
		get() = prefs?.getString("cai", "") ?: ""
		set(value) {
			prefs?.edit()?.putString("cai", value)?.apply()
		}
	
	var lastUsedCustomApiEndpoint
		get() = prefs?.getString("caid", "") ?: ""
		set(value) {
			prefs?.edit()?.putString("caid", value)?.apply()
		}
	
	var showSuccessfullLoginToastFlag
		get() = prefs?.getBoolean("sls", false) ?: false
		set(value) {
			prefs?.edit()?.putBoolean("sls", value)?.apply()
		}
	
	val isProduction
		get() = true
	
	/**
	 * Other, unsorted / general content, caches
	 */
	var benefitsContainer
		get() = prefs?.getString("benefitsContainer_v3", "") ?: ""
		set(value) {
			prefs?.edit()?.putString("benefitsContainer_v3", value)?.apply()
		}
	
	// general content cache, kept in the permanent content vault so it survives a clear()
	var generalContentContainer
		get() = prefsPermanentContentVault?.getString("generalContentContainer", "") ?: ""
		set(value) {
			prefsPermanentContentVault?.edit()?.putString("generalContentContainer", value)?.apply()
		}
	
	// cached surprises
	var surpriseContainer
		get() = prefs?.getString("surpriseContainer3", "") ?: ""
		set(value) {
			prefs?.edit()?.putString("surpriseContainer3", value)?.apply()
		}
	
	// the user's own surprises
	var mySurprisesContainer
		get() = prefs?.getString("surpriseContainer4", "") ?: ""
		set(value) {
			prefs?.edit()?.putString("surpriseContainer4", value)?.apply()
		}
	
	// all known stores, kept in the permanent content vault
	var storesContainer
		get() = prefsPermanentContentVault?.getString("storesContainer", "") ?: ""
		set(value) {
			prefsPermanentContentVault?.edit()?.putString("storesContainer", value)?.apply()
		}
	
	// cached list of info cards received from the server
	var infoCardsContainer
		get() = prefs?.getString("infoCardsContainer", "") ?: ""
		set(value) {
			prefs?.edit()?.putString("infoCardsContainer", value)?.apply()
		}
	
	// same idea as [infoCardsContainer], but for events
	var eventsContainer
		get() = prefs?.getString("eventsContainer", "") ?: ""
		set(value) {
			prefs?.edit()?.putString("eventsContainer", value)?.apply()
		}
	
	// same idea as [infoCardsContainer]
	var brandCardsContainer
		get() = prefs?.getString("brandCardsContainer", "") ?: ""
		set(value) {
			prefs?.edit()?.putString("brandCardsContainer", value)?.apply()
		}
	
	// cached brands JSON
	var brandsContainerJson
		get() = prefs?.getString("brandsContainerV5", "") ?: ""
		set(value) {
			prefs?.edit()?.putString("brandsContainerV5", value)?.apply()
		}
	
	// number of linked payment cards seen last time
	var lastLinkedPaymentCardsCount
		get() = prefs?.getInt("lastLinkedPaymentCardsCount", 0) ?: 0
		set(value) {
			prefs?.edit()?.putInt("lastLinkedPaymentCardsCount", value)?.apply()
		}
	
	// same as above, but for receipts
	var lastReceiptsCount
		get() = prefs?.getInt("lastReceiptsCount", 0) ?: 0
		set(value) {
			prefs?.edit()?.putInt("lastReceiptsCount", value)?.apply()
		}
	
	/**
	 * Stored as Gson JSON. A missing key parses "{}", giving an instance built from an empty JSON
	 * object, and any parse failure falls back to ZenDeskWorkingHours().
	 */
	var zendeskWorkingHours: ZenDeskWorkingHours
		get() = try {
			Gson().fromJson(prefs?.getString("zdwh", "{}") ?: "{}", ZenDeskWorkingHours::class.java)
		} catch(e: Throwable) {
			ZenDeskWorkingHours()
		}
		set(value) {
			prefs?.edit()?.putString("zdwh", Gson().toJson(value))?.apply()
		}
	
	/**
	 * The three cookie consents live in the content store and survive clear().
	 */
	var cookieConsentAccepted
		get() = prefsPermanentContentVault?.getBoolean("cookieConsentAccepted3", false) ?: false
		set(value) {
			prefsPermanentContentVault?.edit()?.putBoolean("cookieConsentAccepted3", value)?.apply()
		}
	
	var cookieConsentMarketingAccepted
		get() = prefsPermanentContentVault?.getBoolean("cookieConsentMarketingAccepted", false) ?: false
		set(value) {
			prefsPermanentContentVault?.edit()?.putBoolean("cookieConsentMarketingAccepted", value)?.apply()
		}
	
	var cookieConsentStatisticalAccepted
		get() = prefsPermanentContentVault?.getBoolean("cookieConsentStatisticalAccepted", false) ?: false
		set(value) {
			prefsPermanentContentVault?.edit()?.putBoolean("cookieConsentStatisticalAccepted", value)?.apply()
		}
	
	/**
	 * Unlike the cookie consents, this one is in the main store, so clear() resets it to false.
	 */
	var isMarketingConsentGranted
		get() = prefs?.getBoolean("isMarketingConsentGranted", false) ?: false
		set(value) {
			prefs?.edit()?.putBoolean("isMarketingConsentGranted", value)?.apply()
		}
	
	var databaseVersion
		get() = prefsPermanentContentVault?.getString("dbv", "v2.0.2") ?: "v2.0.2"
		set(value) {
			prefsPermanentContentVault?.edit()?.putString("dbv", value)?.apply()
		}
	
	/**
	 * The whole map is stored as one JSON string and rewritten on every set. No entry, or JSON
	 * that parses to null, gives an empty map.
	 */
	var horizontalItemPositions: Map<String, Int>
		get() {
			val json = prefs?.getString("horizontalItemPosition", null)
			if(json != null) {
				return Gson().fromJson<Map<String, Int>>(json, object:TypeToken<Map<String, Int>>() {}.type)
					?: emptyMap()
			}
			return emptyMap()
		}
		set(value) {
			prefs?.edit()?.putString("horizontalItemPosition", Gson().toJson(value))?.apply()
		}
	
	var isDeadswitchEnabled
		get() = prefs?.getBoolean("deadswitchEnabled", false) ?: false
		set(value) {
			prefs?.edit()?.putBoolean("deadswitchEnabled", value)?.apply()
		}
	
	/**
	 * Profile fields are written before the token, and the Zendesk update comes last, because
	 * updateExternalIdentityConsumers reads token, userName, email and phone back from the store.
	 * userName joins first and last name with a space, so two empty names give " ". gigyaUid gets
	 * the same id.
	 */
	fun loginUser(
		id: String,
		firstName: String = "",
		lastName: String = "",
		email: String = "",
		phone: String = "",
		token: String = ""
	) {
		userId = id
		userName = firstName + " " + lastName
		this.firstName = firstName
		this.lastName = lastName
		this.phone = phone
		this.email = email
		gigyaUid = id
		var tokenAsSet = token
		
		if(tokenAsSet.isBlank()) {
			// without a token from the id provider, we sign our own JWT with the API symmetric key
			val apiSymmetricKey = App.self.getString(R.string.NativeApps_ClubSallingApi_SymmetricKey)
			// exp is in seconds since the epoch: now plus 365 days in milliseconds, divided by
			// 1000. For example, now = 1,700,000,000,000 ms gives 1,731,536,000.
			val exp = (System.currentTimeMillis() + TimeUnit.DAYS.toMillis(365)) / (1000)
			val claims: MutableMap<String, Any> = LinkedHashMap()
			// userId was assigned above, so this claim carries the id passed in.
			claims["appUserId"] = userId
			claims["exp"] = exp
			// The key resource string is encoded as UTF-8 bytes and used as the HS256 HMAC key.
			val apiSymmetricKeyBytes = apiSymmetricKey.toByteArray(StandardCharsets.UTF_8)
			tokenAsSet = Jwts.builder()
				.signWith(SignatureAlgorithm.HS256, apiSymmetricKeyBytes)
				.setHeaderParam("typ", "JWT")
				.setClaims(claims)
				.compact()
		}
		
		this.token = tokenAsSet
		
		updateExternalIdentityConsumers()
	}
	
	/**
	 * When linked, it sets a JWT identity and visitor info with the name always, and email and
	 * phone only when non-blank. It then adds the chat tag and sets the department by id and then
	 * by name. When not linked, it switches to an anonymous identity, resets the chat identity,
	 * and re-adds only the tag and the department id. If the providers are null, the safe calls
	 * skip the chat steps but the Zendesk identity is still set.
	 */
	fun updateExternalIdentityConsumers() {
		if(isAccountLinked) {
			Zendesk.INSTANCE.setIdentity(JwtIdentity(token))
			
			val profileProvider = Chat.INSTANCE.providers()?.profileProvider()
			val chatProvider = Chat.INSTANCE.providers()?.chatProvider()
			
			val visitorInfo = VisitorInfo.builder()
				.withName(userName)
			if(email.isNotBlank()) {
				visitorInfo.withEmail(email)
			}
			if(phone.isNotBlank()) {
				visitorInfo.withPhoneNumber(phone)
			}
			
			profileProvider?.setVisitorInfo(visitorInfo.build(), null)
			profileProvider?.addVisitorTags(listOf(App.self.getString(R.string.csconfig_zendesk_chat_tag)), null)
			chatProvider?.setDepartment(App.self.getString(R.string.csconfig_zendesk_chat_department_id).toLong(), null)
			chatProvider?.setDepartment(App.self.getString(R.string.csconfig_zendesk_chat_department_name), null)
		} else {
			Zendesk.INSTANCE.setIdentity(AnonymousIdentity())
			
			Chat.INSTANCE.resetIdentity()
			
			val profileProvider = Chat.INSTANCE.providers()?.profileProvider()
			val chatProvider = Chat.INSTANCE.providers()?.chatProvider()
			
			profileProvider?.addVisitorTags(listOf(App.self.getString(R.string.csconfig_zendesk_chat_tag)), null)
			chatProvider?.setDepartment(App.self.getString(R.string.csconfig_zendesk_chat_department_id).toLong(), null)
		}
	}
	
	/**
	 * Additional methods
	 */
	fun getCachedStore(id: String): SallingStore? {
		// Each store is cached as JSON under store-v2-<id>. A missing or blank entry gives null,
		// and any Gson failure is caught and also gives null.
		return try {
			val json = prefs?.getString("store-v2-${id}", null)
			if(json.isNullOrBlank()) {
				null
			} else {
				return Gson().fromJson(json, SallingStore::class.java)
			}
		} catch(e: Throwable) {
			null
		}
	}
	
	fun setCachedStore(store: SallingStore) {
		// Overwrites any earlier entry for the same store.id. The cache is in the main store, so
		// clear() drops it.
		prefs?.edit()?.putString("store-v2-${store.id}", Gson().toJson(store))?.apply()
	}
	
	/**
	 * local timestamp of when a benefit of a period was consumed
	 */
	fun setBenefitLocalConsumptionTimestamp(periodId: String, benefitId: String) {
		// Uses wall-clock time rather than SallingClock. The key is bcm-<periodId>-<benefitId>.
		prefs?.edit()?.putLong("bcm-${periodId}-${benefitId}", System.currentTimeMillis())?.apply()
	}
	
	fun getBenefitLocalConsumptionTimestamp(periodId: String, benefitId: String): Long {
		// Returns 0 when this period and benefit pair was never marked on this device.
		return prefs?.getLong("bcm-${periodId}-${benefitId}", 0L) ?: 0L
	}
	
	// we store the "logout counter" value received from the server
	fun updateLogoutCounter(logoutCounter: Int): Boolean {
		// -1 marks that no value is stored. The new value is always saved, even when it is lower.
		// Example: stored 3 and 4 received gives true; no stored value and 4 received gives false;
		// stored 4 and 2 received gives false and stores 2. clear() removes it, so the first call
		// after a logout returns false.
		val v = prefs?.getInt("lc", -1) ?: -1
		prefs?.edit()?.putInt("lc", logoutCounter)?.apply()
		
		// we return true if there was a previous value and there is a new one that is higher
		// => means a logout was triggered
		return v != -1 && logoutCounter > v
	}
	
	fun setPeriodHorizontalItemPosition(type: MyDayPeridosListView.PeriodsListItemType, pos: Int) {
		// A read-modify-write of the whole map, keyed by the item type's toString(). Other types'
		// positions are kept.
		val map = horizontalItemPositions.toMutableMap()
		map[type.toString()] = pos
		horizontalItemPositions = map
	}
	
	fun getPeriodHorizontalItemPosition(type: MyDayPeridosListView.PeriodsListItemType): Int {
		val map = horizontalItemPositions
		// Returns 0 for a type whose position was never saved.
		return map[type.toString()] ?: 0
	}
}
