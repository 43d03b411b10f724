/*
 * Sends the app's Firebase Analytics events and keeps a few user-scoped values in private shared
 * preferences, which are attached to every event. Public send methods build a Bundle for one
 * offer, card or link, sometimes with a private builder that fills the item fields. They then pass
 * it to a view-list, view-item, select-item or external-click helper, which adds fixed keys and
 * picks the event name. Every path ends in logEvent. It requires init to have run, drops the event
 * when the local switch or the device feature toggle is off, and otherwise appends identity and
 * user-scoped keys before logging. init must be called once with a Context before any send, clear
 * or property access.
 */
package dk.telvetro.clubsalling

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log

import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

import dk.telvetro.clubsalling.data.HeimdalBenefit
import dk.telvetro.clubsalling.data.HeimdalBrandCard
import dk.telvetro.clubsalling.data.HeimdalEvent
import dk.telvetro.clubsalling.data.HeimdalInfoCard
import dk.telvetro.clubsalling.data.MyDayPeriod
import dk.telvetro.clubsalling.data.MySurprise

object CSGoogleAnalytics {

    /**
     * Set once by init and checked by ensureInitialized, so that sends and clears fail with a
     * clear message instead of touching the lateinit preferences.
     */
    private var initialized = false
    /**
     * Assigned only in init. Reading or writing any preference-backed property below before init
     * throws UninitializedPropertyAccessException, because their accessors do not call
     * ensureInitialized.
     */
    private lateinit var preferences: SharedPreferences
    /**
     * Obtained when the object is first accessed, independent of init.
     */
    private val firebaseAnalytics = Firebase.analytics

    private const val loggerTag = "CSGoogleAnalytics"
    /**
     * Both constants are appended to every logged event as customer_type and format.
     */
    private const val customerType = "b2c"
    private const val format = "clubsalling"

    /**
     * Of these keys, SEND_EVENTS is the only one clearUserScopedValues leaves in place, so a
     * user's opt-out survives a clear.
     */
    private const val SHARED_PREFS_NAME = "CSGoogleAnalyticsPrefs"
    private const val SHARED_PREFS_KEY_PAYMENT_CARD_STATUS = "payment_card_status"
    private const val SHARED_PREFS_KEY_MYGIFT_EARNINGS = "mygift_earnings"
    private const val SHARED_PREFS_KEY_MYGIFT_AVAILABLE = "mygift_available"
    private const val SHARED_PREFS_KEY_SEND_EVENTS = "send_firebase_analytics"

    var paymentCardStatus: PaymentCardStatus
        get() {
            // When nothing is stored, "None" is passed to valueOf, so that text must name a
            // constant. That fallback is what events report after clearUserScopedValues. A stored
            // name matching no constant makes valueOf throw, and logEvent reads this on every
            // send.
            val value = preferences.getString(SHARED_PREFS_KEY_PAYMENT_CARD_STATUS, "None") ?: "None"
            return PaymentCardStatus.valueOf(value)
        }
        set(value) {
            // Stores value.name, which is the form valueOf in the getter expects back.
            preferences.edit()
                .putString(SHARED_PREFS_KEY_PAYMENT_CARD_STATUS, value.name)
                .apply()
        }

    /**
     * Stored as free text and sent unchanged as mygift_earnings. An empty string is sent when
     * nothing is stored.
     */
    var myGiftEarnings: String
        get() = preferences.getString(SHARED_PREFS_KEY_MYGIFT_EARNINGS, "") ?: ""
        set(value) {
            preferences.edit()
                .putString(SHARED_PREFS_KEY_MYGIFT_EARNINGS, value)
                .apply()
        }

    /**
     * Sent as mygift_available, with the same empty-string fallback as myGiftEarnings.
     */
    var myGiftAvailable: String
        get() = preferences.getString(SHARED_PREFS_KEY_MYGIFT_AVAILABLE, "") ?: ""
        set(value) {
            preferences.edit()
                .putString(SHARED_PREFS_KEY_MYGIFT_AVAILABLE, value)
                .apply()
        }

    /**
     * Local opt-out switch, checked in logEvent right after the init check. It defaults to true,
     * so events are sent until something writes false.
     */
    var enabled: Boolean
        get() = preferences.getBoolean(SHARED_PREFS_KEY_SEND_EVENTS, true)
        set(value) {
            preferences.edit()
                .putBoolean(SHARED_PREFS_KEY_SEND_EVENTS, value)
                .apply()
        }

    /**
     * These three are read afresh on each event, so a change in AppSettings shows on the next
     * event. trackingId and userId both return membershipId.
     */
    private val anonymousId: String
        get() = AppSettings.installId

    private val trackingId: String
        get() = AppSettings.membershipId

    private val userId: String
        get() = AppSettings.membershipId

    // ---------------------------
    // Init
    // ---------------------------

    fun init(context: Context) {
        // Later calls return at once, so a second Context is ignored and the first preferences
        // handle stays in use.
        if (initialized) return;

        // MODE_PRIVATE keeps the file readable only by this app.
        preferences = context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE)
        initialized = true
    }

    // ---------------------------
    // Public API
    // ---------------------------

    fun clearUserScopedValues() {
        // Throws before touching analytics data if init has not run.
        ensureInitialized()
        Firebase.analytics.resetAnalyticsData()

        // Removes only the three user-scoped keys. Afterwards paymentCardStatus reads back as None
        // and both MyGift values as empty strings until they are set again.
        preferences.edit()
            .remove(SHARED_PREFS_KEY_PAYMENT_CARD_STATUS)
            .remove(SHARED_PREFS_KEY_MYGIFT_EARNINGS)
            .remove(SHARED_PREFS_KEY_MYGIFT_AVAILABLE)
            .apply()
    }

    fun sendPageViewEvent(page: CSPage) {
        // Checked here as well as in logEvent, because setUserProperty runs before logEvent would
        // check.
        ensureInitialized()
        // The page goes in as a user property rather than an event parameter. screen_view itself
        // carries only the common keys that logEvent adds.
        firebaseAnalytics.setUserProperty("page_type", page.toFirebaseValue())
        logEvent("screen_view")
    }

    fun sendLoginEvent() {
        // Login and sign_up both send page_type from CSPage.Login; they differ only in event name.
        val params = Bundle()
        params.putString("page_type", CSPage.Login.toFirebaseValue())
        logEvent("login", params)
    }

    fun sendSignupEvent() {
        val params = Bundle()
        params.putString("page_type", CSPage.Login.toFirebaseValue())
        logEvent("sign_up", params)
    }

    /**
     * Builds a view_item event for one MyDay offer: the offer sits in a one-element items list,
     * and its title comes from the metadata text under S02_Active_Title. Among the view events,
     * only this one adds currency DKK.
     */
    fun sendMyDayViewEvent(item: MyDayPeriod) {
        val itemId = item.backendId
        val itemName = item.metadataInfo.textContent.getContentString("S02_Active_Title")
        // A single Bundle in an array, spread into an ArrayList because putParcelableArrayList
        // takes an ArrayList.
        val items = arrayOf(
            Bundle().apply {
                putString("item_id", itemId)
                putString("item_name", itemName)
                putString("index", "")
                putString("promotion_name", "clubsalling")
                putString("offer_type", "personalized | myday")
            }
        )

        val params = Bundle()
        params.putString("currency", "DKK")
        params.putParcelableArrayList("items", arrayListOf(*items))
        sendViewItemEvent(params)
    }

    /**
     * Same shape as the MyDay view, but it reads id and the S02_BenefitCard_Title text directly
     * from the benefit and sends no currency.
     */
    fun sendMyBenefitViewEvent(item: HeimdalBenefit) {
        val itemId = item.id
        val itemName = item.textContent.getContentString("S02_BenefitCard_Title")
        val items = arrayOf(
            Bundle().apply {
                putString("item_id", itemId)
                putString("item_name", itemName)
                putString("index", "")
                putString("promotion_name", "clubsalling")
                putString("offer_type", "personalized | mybenefit")
            }
        )

        val params = Bundle()
        params.putParcelableArrayList("items", arrayListOf(*items))
        sendViewItemEvent(params)
    }

    fun sendMySurpriseViewEvent(item: MySurprise) {
        val itemId = item.id
        // MySurprise items reuse the benefit card title key.
        val itemName = item.textContent.getContentString("S02_BenefitCard_Title")
        val items = arrayOf(
            Bundle().apply {
                putString("item_id", itemId)
                putString("item_name", itemName)
                putString("index", "")
                putString("promotion_name", "clubsalling")
                putString("offer_type", "personalized | mysurprise")
            }
        )

        val params = Bundle()
        params.putParcelableArrayList("items", arrayListOf(*items))
        sendViewItemEvent(params)
    }

    /**
     * The public list-view and selection variants differ only in the item_list_name they seed into
     * params before the shared private builder adds the items list.
     */
    fun sendMyDayListItemViewFromHomeScreenEvent(item: MyDayPeriod) {
        val params = Bundle()
        params.putString("item_list_name", "home_screen > myday_offers")
        sendMyDayListItemViewEvent(item, params)
    }

    fun sendMyDayListItemViewFromMyDayScreenEvent(item: MyDayPeriod) {
        val params = Bundle()
        params.putString("item_list_name", "myday_offers_list > myday_offers")
        sendMyDayListItemViewEvent(item, params)
    }

    /**
     * Receives a Bundle already holding item_list_name and adds to it. Example:
     * sendMyDayListItemViewFromHomeScreenEvent gives item_list_name "home_screen > myday_offers"
     * and one item with offer_type "personalized | myday". sendListViewEvent then adds five empty
     * keys and logs view_item_list.
     */
    private fun sendMyDayListItemViewEvent(item: MyDayPeriod, params: Bundle) {
        val itemId = item.backendId
        val itemName = item.metadataInfo.textContent.getContentString("S02_Active_Title")
        val items = arrayOf(
            Bundle().apply {
                putString("item_id", itemId)
                putString("item_name", itemName)
                putString("index", "")
                putString("promotion_name", "clubsalling")
                putString("offer_type", "personalized | myday")
            }
        )

        params.putParcelableArrayList("items", arrayListOf(*items))
        sendListViewEvent(params)
    }

    fun sendMyBenefitListItemViewFromHomeScreenEvent(item: HeimdalBenefit) {
        val params = Bundle()
        params.putString("item_list_name", "home_screen > mybenefit_offers")
        sendMyBenefitListItemViewEvent(item, params)
    }

    fun sendMyBenefitListItemViewFromMyBenefitsScreenEvent(item: HeimdalBenefit) {
        val params = Bundle()
        params.putString("item_list_name", "mybenefits_offers_list > mybenefits_offers")
        sendMyBenefitListItemViewEvent(item, params)
    }

    private fun sendMyBenefitListItemViewEvent(item: HeimdalBenefit, params: Bundle) {
        val itemId = item.id
        val itemName = item.textContent.getContentString("S02_BenefitCard_Title")
        val items = arrayOf(
            Bundle().apply {
                putString("item_id", itemId)
                putString("item_name", itemName)
                putString("index", "")
                putString("promotion_name", "clubsalling")
                putString("offer_type", "personalized | mybenefit")
            }
        )

        params.putParcelableArrayList("items", arrayListOf(*items))
        sendListViewEvent(params)
    }

    /**
     * Has a single entry point, so it sets the home-screen list name itself instead of taking a
     * params Bundle.
     */
    fun sendMySurpriseListItemViewEvent(item: MySurprise) {
        val itemId = item.id
        val itemName = item.textContent.getContentString("S02_BenefitCard_Title")
        val params = Bundle()
        params.putString("item_list_name", "home_screen > mysurprise_offers")

        val items = arrayOf(
            Bundle().apply {
                putString("item_id", itemId)
                putString("item_name", itemName)
                putString("index", "")
                putString("promotion_name", "clubsalling")
                putString("offer_type", "personalized | mysurprise")
            }
        )

        params.putParcelableArrayList("items", arrayListOf(*items))
        sendListViewEvent(params)
    }

    fun sendMyDaySelectionFromHomeScreenEvent(item: MyDayPeriod) {
        val params = Bundle()
        params.putString("item_list_name", "home_screen > myday_offers")
        sendMyDaySelectionEvent(item, params)
    }

    fun sendMyDaySelectionFromMyDayScreenEvent(item: MyDayPeriod) {
        val params = Bundle()
        params.putString("item_list_name", "myday_offers_list > myday_offers")
        sendMyDaySelectionEvent(item, params)
    }

    /**
     * A MyDay selection also carries currency DKK; benefit and surprise selections do not.
     */
    private fun sendMyDaySelectionEvent(item: MyDayPeriod, params: Bundle) {
        val itemId = item.backendId
        val itemName = item.metadataInfo.textContent.getContentString("S02_Active_Title")
        params.putString("currency", "DKK")

        val items = arrayOf(
            Bundle().apply {
                putString("item_id", itemId)
                putString("item_name", itemName)
                putString("index", "")
                putString("promotion_name", "clubsalling")
                putString("offer_type", "personalized | myday")
            }
        )

        params.putParcelableArrayList("items", arrayListOf(*items))
        sendSelectItemEvent(params)
    }

    fun sendMyBenefitSelectionFromHomeScreenEvent(item: HeimdalBenefit) {
        val params = Bundle()
        params.putString("item_list_name", "home_screen > mybenefit_offers")
        sendMyBenefitSelectionEvent(item, params)
    }

    fun sendMyBenefitSelectionFromMyBenefitsScreenEvent(item: HeimdalBenefit) {
        val params = Bundle()
        params.putString("item_list_name", "mybenefits_offers_list > mybenefits_offers")
        sendMyBenefitSelectionEvent(item, params)
    }

    private fun sendMyBenefitSelectionEvent(item: HeimdalBenefit, params: Bundle) {
        val itemId = item.id
        val itemName = item.textContent.getContentString("S02_BenefitCard_Title")
        val items = arrayOf(
            Bundle().apply {
                putString("item_id", itemId)
                putString("item_name", itemName)
                putString("index", "")
                putString("promotion_name", "clubsalling")
                putString("offer_type", "personalized | mybenefit")
            }
        )

        params.putParcelableArrayList("items", arrayListOf(*items))
        sendSelectItemEvent(params)
    }

    fun sendMySurpriseSelectionEvent(item: MySurprise) {
        val itemId = item.id
        val itemName = item.textContent.getContentString("S02_BenefitCard_Title")
        val params = Bundle()
        params.putString("item_list_name", "home_screen > mysurprise_offers")

        val items = arrayOf(
            Bundle().apply {
                putString("item_id", itemId)
                putString("item_name", itemName)
                putString("index", "")
                putString("promotion_name", "clubsalling")
                putString("offer_type", "personalized | mysurprise")
            }
        )

        params.putParcelableArrayList("items", arrayListOf(*items))
        sendSelectItemEvent(params)
    }

    /**
     * Activation and deactivation share their params and differ only in event name.
     */
    fun sendMySurpriseActivateCouponEvent(item: MySurprise) {
        val params = buildMySurpriseCouponEventParams(item)
        logEvent("activate_coupon", params)
    }

    fun sendMySurpriseDeactivateCouponEvent(item: MySurprise) {
        val params = buildMySurpriseCouponEventParams(item)
        logEvent("deactivate_coupon", params)
    }

    /**
     * Unlike view and select events, coupon events put the item fields at the top level of params,
     * with no items list. The title here uses S800_Title, not the card title used by the other
     * MySurprise events.
     */
    private fun buildMySurpriseCouponEventParams(item: MySurprise): Bundle {
        val params = Bundle()
        val itemId = item.id
        val itemName = item.textContent.getContentString("S800_Title")
        params.putString("item_list_name", "mysurprise_details_screen > mysurprise_offers")
        params.putString("item_id", itemId)
        params.putString("item_name", itemName)
        params.putString("index", "")
        params.putString("promotion_name", "clubsalling")
        params.putString("offer_type", "personalized | mysurprise")
        return params
    }

    /**
     * The builder leaves item_list_name unset, so each of the four entry points adds it: list or
     * details screen, crossed with activate or deactivate.
     */
    fun sendMyBenefitActivateCouponFromListEvent(item: HeimdalBenefit) {
        val params = buildMyBenefitCouponEventParams(item)
        params.putString("item_list_name", "mybenefits_offers_list > mybenefits_offers")
        logEvent("activate_coupon", params)
    }

    fun sendMyBenefitActivateCouponFromDetailsEvent(item: HeimdalBenefit) {
        val params = buildMyBenefitCouponEventParams(item)
        params.putString("item_list_name", "mybenefits_details_screen > mybenefits_offers")
        logEvent("activate_coupon", params)
    }

    fun sendMyBenefitDeactivateCouponFromListEvent(item: HeimdalBenefit) {
        val params = buildMyBenefitCouponEventParams(item)
        params.putString("item_list_name", "mybenefits_offers_list > mybenefits_offers")
        logEvent("deactivate_coupon", params)
    }

    fun sendMyBenefitDeactivateCouponFromDetailsEvent(item: HeimdalBenefit) {
        val params = buildMyBenefitCouponEventParams(item)
        params.putString("item_list_name", "mybenefits_details_screen > mybenefits_offers")
        logEvent("deactivate_coupon", params)
    }

    private fun buildMyBenefitCouponEventParams(item: HeimdalBenefit): Bundle {
        val params = Bundle()
        val itemId = item.id
        val itemName = item.textContent.getContentString("S02_BenefitCard_Title")
        params.putString("item_id", itemId)
        params.putString("item_name", itemName)
        params.putString("index", "")
        params.putString("promotion_name", "clubsalling")
        params.putString("offer_type", "personalized | mybenefit")
        return params
    }

    /**
     * Booking and cancelling a MyDay offer are reported as activate_coupon and deactivate_coupon,
     * with flat item fields and no item_list_name.
     */
    fun sendMyDayBookedEvent(item: MyDayPeriod) {
        val itemId = item.backendId
        val itemName = item.metadataInfo.textContent.getContentString("S02_Active_Title")
        val params = Bundle()
        params.putString("item_id", itemId)
        params.putString("item_name", itemName)
        params.putString("index", "")
        params.putString("promotion_name", "clubsalling")
        params.putString("offer_type", "personalized | myday")

        logEvent("activate_coupon", params)
    }

    fun sendMyDayCancelBookingEvent(item: MyDayPeriod) {
        val itemId = item.backendId
        val itemName = item.metadataInfo.textContent.getContentString("S02_Active_Title")
        val params = Bundle()
        params.putString("item_id", itemId)
        params.putString("item_name", itemName)
        params.putString("index", "")
        params.putString("promotion_name", "clubsalling")
        params.putString("offer_type", "personalized | myday")

        logEvent("deactivate_coupon", params)
    }

    /**
     * Info card view and selection send identical params and differ only in event name:
     * view_promotion versus select_promotion.
     */
    fun sendInfoCardViewEvent(item: HeimdalInfoCard) {
        val params = Bundle()
        params.putString("item_list_name", "home_screen > infocard")
        params.putString("creative_name", item.textContent.getContentString("S106_events_titleTxt"))
        params.putString("creative_slot", "")
        params.putString("promotion_name", "")
        logEvent("view_promotion", params)
    }

    fun sendInfoCardSelectionEvent(item: HeimdalInfoCard) {
        val params = Bundle()
        params.putString("item_list_name", "home_screen > infocard")
        params.putString("creative_name", item.textContent.getContentString("S106_events_titleTxt"))
        params.putString("creative_slot", "")
        params.putString("promotion_name", "")
        logEvent("select_promotion", params)
    }

    /**
     * External-link events go through the private Bundle overload, which adds page_type webview
     * and logs external_click.
     */
    fun sendInfoCardExternalLinkClickedEvent(item: HeimdalInfoCard) {
        val params = Bundle()
        params.putString("content_name", item.textContent.getContentString("S106_events_titleTxt"))
        params.putString("external_url", item.metaContent.link)
        params.putString("screen_class", "webview")
        sendExternalLinkClickedEvent(params)
    }

    fun sendEventOfferViewEvent(item: HeimdalEvent) {
        val params = Bundle()
        // The list name ends with "Events in " plus the store name, so it varies per store. The
        // selection event below uses a fixed list name instead.
        params.putString("item_list_name", "home_screen > event_offers > ${"Events in " + item.store.name}")
        params.putString("creative_name", item.textContent.getContentString("S106_events_titleTxt"))
        params.putString("creative_slot", "")
        params.putString("promotion_name", "")
        logEvent("view_promotion", params)
    }

    fun sendEventOfferSelectionEvent(item: HeimdalEvent) {
        val params = Bundle()
        params.putString("item_list_name", "home_screen > event_offers")
        params.putString("creative_name", item.textContent.getContentString("S106_events_titleTxt"))
        params.putString("creative_slot", "")
        params.putString("promotion_name", "")
        logEvent("select_promotion", params)
    }

    fun sendEventOfferExternalLinkClickedEvent(item: HeimdalEvent) {
        val params = Bundle()
        params.putString("content_name", item.textContent.getContentString("S106_events_titleTxt"))
        params.putString("external_url", item.metaContent.link)
        params.putString("screen_class", "webview")
        sendExternalLinkClickedEvent(params)
    }

    /**
     * Brand cards read their title from S106_brands_titleTxt instead of the events key.
     */
    fun sendBrandOfferViewEvent(item: HeimdalBrandCard) {
        val params = Bundle()
        params.putString("item_list_name", "home_screen > brand_offers")
        params.putString("creative_name", item.textContent.getContentString("S106_brands_titleTxt"))
        params.putString("creative_slot", "")
        params.putString("promotion_name", "")
        logEvent("view_promotion", params)
    }

    fun sendBrandOfferSelectionEvent(item: HeimdalBrandCard) {
        val params = Bundle()
        params.putString("item_list_name", "home_screen > brand_offers")
        params.putString("creative_name", item.textContent.getContentString("S106_brands_titleTxt"))
        params.putString("creative_slot", "")
        params.putString("promotion_name", "")
        logEvent("select_promotion", params)
    }

    fun sendBrandOfferExternalLinkClickedEvent(item: HeimdalBrandCard) {
        val params = Bundle()
        params.putString("content_name", item.textContent.getContentString("S106_brands_titleTxt"))
        params.putString("external_url", item.metaContent.link)
        params.putString("screen_class", "webview")
        sendExternalLinkClickedEvent(params)
    }

    fun sendWebShopExternalLinkClickedEvent() {
        // The URL comes from a string resource read through App.self, not from an item.
        val url = App.self.getString(R.string.shopping_launch_post_url)
        val params = Bundle()
        params.putString("content_name", "shop")
        params.putString("external_url", url)
        params.putString("screen_class", "webview")
        sendExternalLinkClickedEvent(params)
    }

    fun sendMySurpriseExternalLinkClickedEvent(item: MySurprise) {
        val params = Bundle()
        params.putString("content_name", item.textContent.getContentString("S02_BenefitCard_Title"))
        params.putString("external_url", item.metaContent.link)
        params.putString("screen_class", "webview")
        sendExternalLinkClickedEvent(params)
    }

    /**
     * Public overload for a bare URL, with content_name left empty. The last call resolves to the
     * private Bundle overload because params is a Bundle.
     */
    fun sendExternalLinkClickedEvent(url: String) {
        val params = Bundle()
        params.putString("content_name", "")
        params.putString("external_url", url)
        params.putString("screen_class", "webview")
        sendExternalLinkClickedEvent(params)
    }

    /**
     * Passes any name and params straight to logEvent, so they go through the same gating. A
     * caller's Bundle is modified in place with the common keys, and null becomes a fresh Bundle.
     */
    fun sendCustomEvent(name: String, params: Bundle? = null) {
        logEvent(name, params);
    }

    // ---------------------------
    // Event helpers. All the functions below should be private,
    // being called by the public API above.
    // ---------------------------

    private fun sendListViewEvent(params: Bundle) {
        // Each helper writes its fixed keys after the caller's, so any caller value under one of
        // these keys is replaced with an empty string. Only the list view adds search_term.
        params.putString("rec_model", "")
        params.putString("rec_version", "")
        params.putString("rec_personalized", "")
        params.putString("rec_flags", "")
        params.putString("search_term", "")
        logEvent("view_item_list", params)
    }

    private fun sendViewItemEvent(params: Bundle) {
        params.putString("rec_model", "")
        params.putString("rec_version", "")
        params.putString("rec_personalized", "")
        params.putString("rec_flags", "")
        logEvent("view_item", params)
    }

    private fun sendSelectItemEvent(params: Bundle) {
        params.putString("rec_model", "")
        params.putString("rec_version", "")
        params.putString("rec_personalized", "")
        params.putString("rec_flags", "")
        logEvent("select_item", params)
    }

    private fun sendExternalLinkClickedEvent(params: Bundle) {
        // Overwrites any page_type the caller set.
        params.putString("page_type", "webview")
        logEvent("external_click", params)
    }

    // ---------------------------
    // Misc
    // ---------------------------

    private fun ensureInitialized() {
        // Logs, then throws IllegalStateException. Every send reaches this through logEvent;
        // clearUserScopedValues and sendPageViewEvent also call it directly.
        if (!initialized)
        {
            val message = "CSGoogleAnalytics is not initialized. Call CSGoogleAnalytics.init() first.";
            Log.e(loggerTag, message)
            throw IllegalStateException(message);
        }
    }

    private fun logEvent(eventName: String, params: Bundle? = null) {
        ensureInitialized()

        // The init check comes first and throws. The local switch and then the device toggle each
        // return quietly with only a debug log, so a disabled send still fails loudly if init was
        // skipped.
        if (!enabled) {
            Log.d(loggerTag, "Skipping sending the Firebase Analytics event due to explicitly disabled. Call CSGoogleAnalytics.enable = true to resume.")
            return;
        }

        // Queried on every event, so a change to the toggle applies to the next send.
        val isEnabledOnDevice = AccountManager.isFeatureEnabled("SendFirebaseAnalyticsEvents");
        if (!isEnabledOnDevice) {
            Log.d(loggerTag, "Skipping sending the Firebase Analytics event due to feature toggle.")
            return;
        }

        // The common keys are written last, so they replace any caller value under the same name,
        // such as a user_id passed to sendCustomEvent.
        val finalParams = params ?: Bundle()
        finalParams.putString("anonymous_id", anonymousId)
        finalParams.putString("tracking_id", trackingId)
        finalParams.putString("user_id", userId)
        finalParams.putString("customer_type", customerType)
        finalParams.putString("format", format)
        // Each send reads preferences again for these three values, so a value set just before a
        // send is included in it.
        finalParams.putString("payment_card_status", paymentCardStatus.rawValue)
        finalParams.putString("mygift_earnings", myGiftEarnings)
        finalParams.putString("mygift_available", myGiftAvailable)

        // Printing runs before the Firebase call and cannot stop it, since printDebugEventInfo
        // catches every Throwable.
        printDebugEventInfo(eventName, finalParams);
        firebaseAnalytics.logEvent(eventName, finalParams)
    }

    private fun printDebugEventInfo(eventName: String, params: Bundle) {
        try {
            Log.d(loggerTag, "GA Event: $eventName");
            for (key in params.keySet()) {
                // getString returns null for values that are not strings, so the items list prints
                // as null here.
                Log.d(loggerTag, "GA Event ATTR  $key: ${params.getString(key)}");
            }
        }
        // Debug output must never break event sending
        catch (ex: Throwable) { }
    }
}
