/*
 * Keeps the app's local copy of bookable periods, booked days, feature toggles, benefits, stores,
 * cards, events, brands, surprises and general content in step with the backend, and handles
 * booking and benefit actions. Periods, days and features live in an ObjectBox store opened once
 * when the object is created. The other data goes into container objects with load() and save().
 * sync() refreshes everything in a fixed order, with features first so later steps can check
 * toggles. The write actions call the backend first and change local state only after a successful
 * response, then post events so the UI can refresh.
 */
package dk.telvetro.clubsalling

import com.lectra.koson.obj
import dk.telvetro.clubsalling.data.AppFeature
import dk.telvetro.clubsalling.data.AppFeature_
import dk.telvetro.clubsalling.data.AppFeaturesChangedEvent
import dk.telvetro.clubsalling.data.BenefitActivationRequest
import dk.telvetro.clubsalling.data.BenefitDeactivationRequest
import dk.telvetro.clubsalling.data.BenefitPeriodsContainer
import dk.telvetro.clubsalling.data.BrandCardsContainer
import dk.telvetro.clubsalling.data.BrandsContainer
import dk.telvetro.clubsalling.data.DateTimeConverter
import dk.telvetro.clubsalling.data.EventsContainer
import dk.telvetro.clubsalling.data.FeatureToggleData
import dk.telvetro.clubsalling.data.GeneralContent
import dk.telvetro.clubsalling.data.GeneralContentContainer
import dk.telvetro.clubsalling.data.GeofenceBatchedEvent
import dk.telvetro.clubsalling.data.HeimdalBookRequest
import dk.telvetro.clubsalling.data.HeimdalBrandInfo
import dk.telvetro.clubsalling.data.HeimdalPeriod
import dk.telvetro.clubsalling.data.InfoCardsContainer
import dk.telvetro.clubsalling.data.MyDay
import dk.telvetro.clubsalling.data.MyDayPeriod
import dk.telvetro.clubsalling.data.MyDayPeriodMetaContainer
import dk.telvetro.clubsalling.data.MyDayPeriod_
import dk.telvetro.clubsalling.data.MyDayStateChangedEvent
import dk.telvetro.clubsalling.data.MyDay_
import dk.telvetro.clubsalling.data.MyObjectBox
import dk.telvetro.clubsalling.data.MySurprisesContainer
import dk.telvetro.clubsalling.data.SelectedGender
import dk.telvetro.clubsalling.data.StoresContainer
import dk.telvetro.clubsalling.ext.beginOfDay
import dk.telvetro.clubsalling.ext.beginOfMonth
import dk.telvetro.clubsalling.ext.fromCommaSeparatedStringToCollection
import dk.telvetro.clubsalling.ext.sameDayAs
import dk.telvetro.clubsalling.ext.toCommaSeparatedString
import dk.telvetro.clubsalling.util.SallingClock
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.kotlin.boxFor
import io.objectbox.query.QueryBuilder
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.jetbrains.anko.AnkoLogger
import org.json.JSONObject
import java.io.IOException
import java.util.Date
import java.util.UUID
import kotlin.math.min

/**
 * The suppression covers the blocking execute() calls used beside the suspend functions in this
 * object.
 */
@Suppress("BlockingMethodInNonBlockingContext")
object AccountManager : AnkoLogger {

    /**
     * The store name carries AppSettings.databaseVersion. If opening the store throws, a new
     * random version is saved and a store under that fresh name is opened instead. Later launches
     * then use the new, empty database, and the old file's data is no longer read.
     */
    private val db: BoxStore = try {
        MyObjectBox.builder().name("myday-${AppSettings.databaseVersion}").androidContext(App.self).build()
    } catch (t: Throwable) {
        val version = UUID.randomUUID().toString()
        AppSettings.databaseVersion = version
        MyObjectBox.builder().name("myday-$version").androidContext(App.self).build()
    }

    /**
     * Each call looks up the box from the shared store, so callers always work against the current
     * db rather than a cached Box.
     */
    private fun myDayPeriodsBox() = db.boxFor<MyDayPeriod>()
    private fun myDaysBox() = db.boxFor<MyDay>()
    private fun appFeaturesBox(): Box<AppFeature> = db.boxFor<AppFeature>()
    private fun geofenceBatchedEventBox(): Box<GeofenceBatchedEvent> = db.boxFor<GeofenceBatchedEvent>()

    fun getUserId(): String {
        return AppSettings.userId
    }

    val userName: String get() {
        return AppSettings.userName
    }

    fun mydayPeriods(): List<MyDayPeriod> {
        // Returns every stored period whose status is not 2, ordered by start time ascending.
        return myDayPeriodsBox().query().notEqual(MyDayPeriod_.status, 2L).order(MyDayPeriod_.start).build().find()
    }

    fun currentMyDayPeriod(): MyDayPeriod? {
        // Subtracting 1 ms lets the strict greater() query also match a period that starts exactly
        // at the first instant of this month.
        val beginOfCurrentMonth = Date().beginOfMonth().time - 1

        // The earliest-starting period from this month onward, with no status filter, so it may
        // differ from what mydayPeriods() lists first.
        return myDayPeriodsBox().query().greater(MyDayPeriod_.start, beginOfCurrentMonth).order(MyDayPeriod_.start).build().findFirst()
    }

    fun myday(): MyDay? {
        // Finds a booked day on or after the start of today by the app clock, again using "minus 1
        // ms" so a day stamped exactly at midnight still matches. It takes the first result
        // without an explicit order.
        val myday = myDaysBox().query().equal(MyDay_.booked, true).and().greater(MyDay_.day, SallingClock.now().beginOfDay().time - 1).build().findFirst()

        // Reading the booked day has a side effect: once it is in progress, its period is marked
        // spent and saved, so callers of myday() update stored state.
        if (myday != null && myday.isCurrentlyInProgress) {
            // The spent flag is written only once, and a day without a linked period is left
            // alone.
            if (!myday.period.isNull && myday.period.target != null && !myday.period.target.spent) {
                myday.period.target.spent = true
                myDayPeriodsBox().put(myday.period.target)
            }
        }

        return myday
    }

    fun nearestNextPeriod(): MyDayPeriod? {
        val currentPeriod = currentMyDayPeriod()

        // The search starts at the beginning of the month in which the current period ends. With
        // no current period it starts at this month. For example, a current period ending on the
        // 20th of May makes any status-1 period starting in May or later eligible.
        val beginOfMonth = Date(
                currentPeriod?.end
                        ?: Date().beginOfMonth().time).beginOfMonth().time - 1

        return myDayPeriodsBox().query().greater(MyDayPeriod_.start, beginOfMonth).
                and().equal(MyDayPeriod_.status, 1L).
                order(MyDayPeriod_.start).
                build().findFirst()
    }

    /**
     * Works on the stored day found by period reference and timestamp, not on the passed object. A
     * missing day throws with a localized message before any network call.
     */
    fun cancelBooking(md: MyDay) {
        val day = findDay(md.periodRef, md.day)
        if (day == null) {
            val message = App.self.getString(R.string.syserr_day_not_found)
            throw RuntimeException(message)
        }
        val bookingId = day.bookingId
        // The blocking call sends the period's backend id, or an empty string when the day has no
        // linked period, plus the day formatted as the API's short date.
        val response = HeimdalBackend.clubSallingService.cancelBooking(day.period.target?.backendId
                ?: "",
                DateTimeConverter.toHeimdalApiShortDate(Date(day.day))).execute()

        // A failed response throws with the backend's error text, and local state stays booked.
        if (!response.isSuccessful) {
            val message = HeimdalBackend.getError(response).toString()
            throw RuntimeException(message)
        } else {
            // Only after success is the booking cleared, saved and announced, followed by
            // analytics that use the booking id read before the call.
            day.bookTime = 0
            day.booked = false
            myDaysBox().put(day)
            App.postEvent(MyDayStateChangedEvent())
            CSAnalytics.logEvent(CSMyDayBookingCancelledEvent(bookingId))
            day.period.target?.let {
                CSGoogleAnalytics.sendMyDayCancelBookingEvent(it)
            }
        }
    }

    fun findDay(periodId: String, dayTs: Long): MyDay? {
        return myDaysBox().query().equal(MyDay_.day, dayTs).
                and().equal(MyDay_.periodRef, periodId, QueryBuilder.StringOrder.CASE_INSENSITIVE).
                build().findFirst()
    }

    fun book(md: MyDay) {
        // Unlike cancelBooking, a day that isn't stored makes this a silent no-op.
        val day = findDay(md.periodRef, md.day)
        if (day != null) {
            val response = HeimdalBackend.clubSallingService.makeBooking(
                    HeimdalBookRequest(
                            myDayPeriodId = day.period.target?.backendId ?: "",
                            clipEndpointsArray = (day.period.target.clipEndpoint ?: "").fromCommaSeparatedStringToCollection(),
                            selectedDate = DateTimeConverter.toHeimdalApiShortDate(Date(day.day))
                    )
            ).execute()

            if (!response.isSuccessful) {
                val message = HeimdalBackend.getError(response).toString()
                throw RuntimeException(message)
            } else {
                // On success the day is marked booked with the local clock time and the id the
                // backend returned, then saved and announced, in that order.
                val backendBookingInfo = response.body()!!
                day.booked = true
                day.bookTime = SallingClock.now().time
                day.bookingId = backendBookingInfo.id
                myDaysBox().put(day)
                App.postEvent(MyDayStateChangedEvent())
                CSAnalytics.logEvent(CSMyDayBookedEvent(backendBookingInfo.id))
                CSAnalytics.logEvent(CSMyDayActivatedEvent(md.periodRef, DateTimeConverter.toHeimdalApiShortDate(Date(day.day))))
                day.period.target?.let {
                    CSGoogleAnalytics.sendMyDayBookedEvent(it)
                }
            }
        }
    }

    /**
     * Wipes all days and periods and overwrites the stored benefits with a newly constructed
     * container. Other containers and feature toggles are kept.
     */
    fun reset() {
        myDaysBox().removeAll()
        myDayPeriodsBox().removeAll()
        BenefitPeriodsContainer().save()
    }

    suspend fun sync(silentMode: Boolean = false, onSyncDataPortionChanged: suspend () -> Unit = {}) {
        // Every sync step catches its own errors, so one failing backend call doesn't stop the
        // steps after it.
        withContext(SGIO) {
            // Features go first because syncBrandsAsync checks isFeatureEnabled against the
            // freshly stored toggles.
            syncFeaturesAsync()
            syncPeriodsAsync()
            syncBenefitsAsync()
            // The callback fires twice: once after features, periods and benefits, and again after
            // the remaining content.
            onSyncDataPortionChanged()
            syncStoresAsync()
            syncInfoCardsAsync()
            syncEventsAsync()
            syncBrandCardsAsync()
            syncBrandsAsync()
            syncSurprisesAsync()
            syncGeneralContentAsync()
            onSyncDataPortionChanged()
            // In silent mode the state-changed event is not posted. The progress callback still
            // runs.
            if (!silentMode) {
                App.postEvent(MyDayStateChangedEvent())
            }
        }
    }

    @Throws(IOException::class)
    fun syncSurprises() {
        // The blocking execute() is outside the try, so network IOExceptions reach the caller, as
        // the annotation declares. The try below only guards parsing and storage.
        val response = if (AppSettings.isAccountLinked) {
            HeimdalBackend.clubSallingService.getMyCurrentSurprise()
        } else {
            HeimdalBackend.clubSallingService.getMyCurrentSurpriseGuestMode()
        }.execute()
        try {
            if (response.isSuccessful) {
                val surprises = MySurprisesContainer.load()

                // The stored list is replaced wholesale. A failed response leaves the old
                // surprises in place.
                surprises.surproses.clear()
                surprises.surproses.addAll(response.body()!!)

                surprises.save()
            }
        } catch(e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Chooses the linked or guest endpoint like syncSurprises, but any error, including network
     * failure, is only printed and the stored surprises remain.
     */
    suspend fun syncSurprisesAsync() {
        try {
            val backendSurprises = if (AppSettings.isAccountLinked) {
                HeimdalBackend.clubSallingService.getMyCurrentSurpriseAsync()
            } else {
                HeimdalBackend.clubSallingService.getMyCurrentSurpriseGuestModeAsync()
            }

            val surprises = MySurprisesContainer.load()

            surprises.surproses.clear()
            surprises.surproses.addAll(backendSurprises)

            surprises.save()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun syncGeneralContent() {
        try {
            val response = HeimdalBackend.clubSallingService.getGeneralContent().execute()
            if (response.isSuccessful) {
                val contentContainer = GeneralContentContainer.load()

                // A successful response with an empty body stores a default GeneralContent rather
                // than keeping the old one.
                contentContainer.content = response.body()?.content ?: GeneralContent()

                contentContainer.save()
            }
        } catch(e: Throwable) {
            e.printStackTrace()
        }
    }

    suspend fun syncGeneralContentAsync() {
        try {
            val generalContent = HeimdalBackend.clubSallingService.getGeneralContentAsync()
            val contentContainer = GeneralContentContainer.load()

            contentContainer.content = generalContent.content

            contentContainer.save()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    suspend fun syncBrandsAsync(): Boolean {
        try {
            // Brands are skipped entirely, returning false, unless the "ReceiptsAndGiftsFeature"
            // toggle is enabled, with the name matched case-insensitively.
            if (!isFeatureEnabled("ReceiptsAndGiftsFeature")) {
                return false
            }
            // 1. getting generic brand data
            val generalBrandInfo = HeimdalBackend.clubSallingService.getGenericBrandAsync()
            val brandsContainer = BrandsContainer.load()
            brandsContainer.generic = generalBrandInfo

            // 2. getting brands info
            val brands = HeimdalBackend.clubSallingService.getBrandsAsync()
            brandsContainer.brands.clear()

            // 3. creating virtual brands for earnings greater than gift threshold
            for (brand in brands) {
                // A brand at or under its threshold is stored unchanged. Above it, the points are
                // split into virtual gift entries that each refer back to the real brand id.
                if (brand.points <= brand.threshold) {
                    brandsContainer.brands.add(brand)
                } else {
                    // Example with points 250 and threshold 100: entries of 100, 100 and 50 are
                    // created and pointsLeft ends at 0. The original brand itself is not added in
                    // this branch.
                    var pointsLeft = brand.points
                    var giftsCount = 1
                    // giftsCount starts at 1 and must stay under 10, so one brand yields at most
                    // nine virtual entries. This cap also ends the loop when giftPoints is 0.
                    while (pointsLeft > 0 && giftsCount < 10) {
                        val giftPoints = min(brand.threshold, pointsLeft)
                        val virtualBrand = brand.copy()
                        virtualBrand.virtual = true
                        virtualBrand.refId = brand.id
                        virtualBrand.id = UUID.randomUUID().toString()
                        virtualBrand.points = giftPoints
                        brandsContainer.brands.add(virtualBrand)
                        pointsLeft = pointsLeft.minus(giftPoints)
                        giftsCount += 1
                    }
                }
            }

            brandsContainer.save()

            // Analytics get the unsplit backend list, so a brand counts once however many virtual
            // entries it produced.
            updateGiftAnalyticsParameter(brands)
        } catch (e: Throwable) {
            // Any failure is logged as an analytics error event, and the partly filled container
            // is not saved.
            CSAnalytics.logEvent(CSErrorEvent(message = e.message ?: "n/a", throwable = e))
            return false
        }
        return true
    }

    /**
     * Builds two pipe-joined, upper-cased brand name lists for analytics parameters.
     */
    private fun updateGiftAnalyticsParameter(brands: List<HeimdalBrandInfo>) {
        val availableGifts = mutableListOf<String>()
        val earnings = mutableListOf<String>()

        for (b in brands) {
            // An available brand is counted only as available, never also as earning. For example,
            // brands "a" available and "b" earning give "A" and "B". Two available brands "x" and
            // "y" give "X|Y".
            if (b.isAvailable) {
                availableGifts.add(b.brandName.uppercase())
            } else if (b.isEarning) {
                earnings.add(b.brandName.uppercase())
            }
        }

        val aggregateAvailableGiftsStr = availableGifts.joinToString(separator = "|")
        val aggregateGiftEarningsStr = earnings.joinToString(separator = "|")

        CSGoogleAnalytics.myGiftAvailable = aggregateAvailableGiftsStr
        CSGoogleAnalytics.myGiftEarnings = aggregateGiftEarningsStr
    }

    /**
     * A failed response returns false and keeps the stored toggles. A network error propagates as
     * an exception.
     */
    fun syncFeatures(): Boolean {
        val response = HeimdalBackend.clubSallingService.getFeatures().execute()
        if (response.isSuccessful) {
            val features = response.body()!!

            // Clearing and refilling run in one transaction, so readers never see an empty toggle
            // set mid-sync. Any local change made through updateFeature is replaced here.
            db.runInTx {
                appFeaturesBox().removeAll()
                features.forEach { f ->
                    val existing = f.toggleData
                    // Only title and message are copied from the backend toggle data into a new
                    // FeatureToggleData, and enabled comes from the Android-specific flag.
                    val appFeature = AppFeature(name = f.name, enabled = f.isEnabledForAndroid, toggleData = FeatureToggleData(title = existing?.title, message = existing?.message))
                    appFeaturesBox().put(appFeature)
                }
            }

            // Posted after the transaction has committed, so listeners read the new toggles.
            App.postEvent(AppFeaturesChangedEvent())

            return true
        }
        return false
    }

    /**
     * Same replacement as syncFeatures, but every error, including a network failure, is turned
     * into false.
     */
    suspend fun syncFeaturesAsync(): Boolean {
        try {
            val features = HeimdalBackend.clubSallingService.getFeaturesAsync()

            db.runInTx {
                appFeaturesBox().removeAll()
                features.forEach { f ->
                    val existing = f.toggleData
                    val appFeature = AppFeature(name = f.name, enabled = f.isEnabledForAndroid, toggleData = FeatureToggleData(title = existing?.title, message = existing?.message))
                    appFeaturesBox().put(appFeature)
                }
            }

            App.postEvent(AppFeaturesChangedEvent())

            return true
        } catch (e: Throwable) {
            return false
        }
    }

    @Throws(IOException::class)
    fun syncBenefits(): Boolean {
        // Linked accounts and guests use separate endpoints, and the same choice is made in the
        // surprise and period syncs.
        val response = (if (AppSettings.isAccountLinked) {
            HeimdalBackend.clubSallingService.getBenefits()
        } else {
            HeimdalBackend.clubSallingService.getBenefitsGuestMode()
        }).execute()

        if (response.isSuccessful) {
            // A new container holding only the response is saved, replacing whatever benefits were
            // stored before.
            val benefits = BenefitPeriodsContainer()
            benefits.periods = response.body()!!.toMutableList()
            benefits.save()
            return true
        }
        return false
    }

    suspend fun syncBenefitsAsync(): Boolean {
        try {
            val benefits = if (AppSettings.isAccountLinked) {
                HeimdalBackend.clubSallingService.getBenefitsAsync()
            } else {
                HeimdalBackend.clubSallingService.getBenefitsGuestModeAsync()
            }

            val benefitsContainer = BenefitPeriodsContainer()
            benefitsContainer.periods = benefits.toMutableList()
            benefitsContainer.save()

            return true
        } catch (e: Throwable) {
            return false
        }
    }

    /**
     * Replaces the stored store list with the response. A failed response keeps the old list, and
     * network errors propagate.
     */
    fun syncStores(): Boolean {
        val response = HeimdalBackend.clubSallingService.getStores().execute()

        if (response.isSuccessful) {
            val storesContainer = StoresContainer()
            storesContainer.stroes = response.body()!!.toMutableList()
            storesContainer.save()
            return true
        }
        return false
    }

    /**
     * Like syncStores, but all errors are turned into false and the old list is kept.
     */
    suspend fun syncStoresAsync(): Boolean {
        try {
            val stores = HeimdalBackend.clubSallingService.getStoresAsync()

            val storesContainer = StoresContainer()
            storesContainer.stroes = stores.toMutableList()
            storesContainer.save()

            return true
        } catch (e: Throwable) {
            return false
        }
    }

    /**
     * Same replace-on-success pattern as syncStores, for information cards.
     */
    @Throws(IOException::class)
    fun syncInfoCards(): Boolean {
        val response = HeimdalBackend.clubSallingService.getInformationCards().execute()

        if (response.isSuccessful) {
            val cardsContainer = InfoCardsContainer()
            cardsContainer.cards = response.body()!!.toMutableList()
            cardsContainer.save()
            return true
        }
        return false
    }

    /**
     * Async version of syncInfoCards in which any error returns false.
     */
    suspend fun syncInfoCardsAsync(): Boolean {
        try {
            val infoCards = HeimdalBackend.clubSallingService.getInformationCardsAsync()

            val cardsContainer = InfoCardsContainer()
            cardsContainer.cards = infoCards.toMutableList()
            cardsContainer.save()

            return true
        } catch (e: Throwable) {
            return false
        }
    }

    /**
     * Replaces the stored events only when the fetch succeeds, returning false on any error.
     */
    internal suspend fun syncEventsAsync(): Boolean {
        try {
            val events = HeimdalBackend.clubSallingService.getEventsAsync()

            val eventsContainer = EventsContainer()
            eventsContainer.events = events.toMutableList()
            eventsContainer.save()

            return true
        } catch (e: Throwable) {
            return false
        }
    }

    /**
     * Replaces the stored brand cards only when the fetch succeeds, returning false on any error.
     */
    internal suspend fun syncBrandCardsAsync(): Boolean {
        try {
            val brandCards = HeimdalBackend.clubSallingService.getBrandCardsAsync()

            val brandCardsContainer = BrandCardsContainer()
            brandCardsContainer.cards = brandCards.toMutableList()
            brandCardsContainer.save()

            return true
        } catch (e: Throwable) {
            return false
        }
    }

    /**
     * Reads the last saved benefits, with no network call.
     */
    fun myBenefits(): BenefitPeriodsContainer {
        return BenefitPeriodsContainer.load()
    }

    /**
     * Does nothing when the benefit isn't in the locally stored benefits. The request goes to the
     * benefit's pmrId.
     */
    fun consumeBenefit(periodId: String, benefitId: String, storeId: String?) {
        val benefit = myBenefits().findById(periodId, benefitId)
        if (benefit != null) {
            val response = HeimdalBackend.clubSallingService.activateBenefit(benefit.pmrId, BenefitActivationRequest(benefitId = benefitId, benefitPeriodId = periodId, storeId = storeId)).execute()
            // A failed activation throws before analytics or the local timestamp are recorded.
            if (!response.isSuccessful) throw RuntimeException(HeimdalBackend.getError(response).toString())
            CSAnalytics.logEvent(CSBenefitRedeemedEvent(benefitId))
            CSAnalytics.logEvent(CSVIewMyBenefitActivated(benefitId))
            // Records the local consumption time before resyncing, so it is set even if the
            // following sync fails.
            AppSettings.setBenefitLocalConsumptionTimestamp(periodId, benefitId)
            // Uses the blocking sync, which may throw IOException after the activation has already
            // succeeded on the backend.
            syncBenefits()
        }
    }

    fun deactivateBenefit(periodId: String, benefitId: String) {
        val benefit = myBenefits().findById(periodId, benefitId)
        if (benefit != null) {
            // The deactivation sends the store id stored on the benefit, not one chosen by the
            // caller.
            val response = HeimdalBackend.clubSallingService.deactivateBenefit(benefit.pmrId, BenefitDeactivationRequest(benefitId = benefitId, benefitPeriodId = periodId, storeId = benefit.reservedStoreId)).execute()
            if (!response.isSuccessful) throw RuntimeException(HeimdalBackend.getError(response).toString())
            syncBenefits()
        }
    }

    /**
     * Rebuilds all periods and days from the backend. The old rows are deleted only after a
     * successful response, so a failed request leaves them intact.
     */
    @Throws(IOException::class)
    private fun syncPeriods(): Boolean {
        val response = (if (AppSettings.isAccountLinked) {
            HeimdalBackend.clubSallingService.getPeriods()
        } else {
            HeimdalBackend.clubSallingService.getPeriodsGuestMode()
        }).execute()
        if (response.isSuccessful) {
            // A successful empty body counts as an empty list. All periods and days are then
            // removed and the method returns false.
            var responseModel = response.body()
            if (responseModel == null) responseModel = arrayListOf()

            // Days go too because every MyDay is recreated below from allowedDays. Their booking
            // state comes only from the backend.
            myDayPeriodsBox().removeAll()
            myDaysBox().removeAll()

            for (period: HeimdalPeriod in responseModel) {
                val newPeriod = MyDayPeriod()
                newPeriod.backendId = period.id
                newPeriod.start = period.start.time
                newPeriod.end = period.end.time
                newPeriod.discountValue = period.discount
                newPeriod.title = period.title
                newPeriod.calendarTitle = period.calendarTitle
                newPeriod.subtitle = period.subtitle
                newPeriod.status = period.statusAsAppStatus()
                newPeriod.periodTerms = period.termsAndConditions
                newPeriod.periodTermsDetailed = period.termsAndConditionsDetailed
                newPeriod.minAdvanceDaysBook = period.leadTime
                newPeriod.pmrId = period.pmrId
                // Clip endpoints are stored as one comma-separated string, and book() splits them
                // back apart.
                newPeriod.clipEndpoint = period.clipEndpointsArray.toCommaSeparatedString()
                newPeriod.eventId = period.eventId
                val metaData = MyDayPeriodMetaContainer()
                metaData.imageContent = period.imageContent
                metaData.textContent = period.textContent
                metaData.metaContent = period.metaContent
                newPeriod.metadata = metaData.save()
                // Each allowed day becomes a MyDay tied to the period by backend id. Only the day
                // on the same calendar day as the booking's selectedDate is marked booked, with
                // its id and creation time.
                for (ts: Date in period.allowedDays) {
                    val day = MyDay(day = ts.time, periodRef = newPeriod.backendId)
                    if (period.myDayBooking != null && period.myDayBooking.selectedDate.sameDayAs(Date(day.day))) {
                        day.booked = true
                        day.bookingId = period.myDayBooking.id
                        day.bookTime = period.myDayBooking.createdAt.time
                    } else {
                        day.booked = false
                    }
                    newPeriod.myDays.add(day)
                }

                // Putting the period also stores the new days added to its myDays relation.
                myDayPeriodsBox().put(newPeriod)
            }

            // True only when at least one period was stored.
            return myDayPeriodsBox().count() > 0
        }
        return false
    }

    /**
     * Same rebuild as syncPeriods. Any error, including one in the middle of rebuilding after the
     * deletion, returns false.
     */
    internal suspend fun syncPeriodsAsync(): Boolean {
        try {
            val periods = if (AppSettings.isAccountLinked) {
                HeimdalBackend.clubSallingService.getPeriodsAsync()
            } else {
                HeimdalBackend.clubSallingService.getPeriodsGuestModeAsync()
            }

            // Deletion happens after the fetch returns, so a failed request keeps the old periods
            // and days.
            myDayPeriodsBox().removeAll()
            myDaysBox().removeAll()

            for (period: HeimdalPeriod in periods) {
                val newPeriod = MyDayPeriod()
                newPeriod.backendId = period.id
                newPeriod.start = period.start.time
                newPeriod.end = period.end.time
                newPeriod.discountValue = period.discount
                newPeriod.title = period.title
                newPeriod.calendarTitle = period.calendarTitle
                newPeriod.subtitle = period.subtitle
                newPeriod.status = period.statusAsAppStatus()
                newPeriod.periodTerms = period.termsAndConditions
                newPeriod.periodTermsDetailed = period.termsAndConditionsDetailed
                newPeriod.minAdvanceDaysBook = period.leadTime
                newPeriod.pmrId = period.pmrId
                newPeriod.clipEndpoint = period.clipEndpointsArray.toCommaSeparatedString()
                newPeriod.eventId = period.eventId
                val metaData = MyDayPeriodMetaContainer()
                metaData.imageContent = period.imageContent
                metaData.textContent = period.textContent
                metaData.metaContent = period.metaContent
                newPeriod.metadata = metaData.save()
                for (ts: Date in period.allowedDays) {
                    val day = MyDay(day = ts.time, periodRef = newPeriod.backendId)
                    if (period.myDayBooking != null && period.myDayBooking.selectedDate.sameDayAs(Date(day.day))) {
                        day.booked = true
                        day.bookingId = period.myDayBooking.id
                        day.bookTime = period.myDayBooking.createdAt.time
                    } else {
                        day.booked = false
                    }
                    newPeriod.myDays.add(day)
                }

                myDayPeriodsBox().put(newPeriod)
            }

            return myDayPeriodsBox().count() > 0
        } catch (e: Throwable) {
            return false
        }
    }

    /**
     * Matches the backend id case-insensitively, as findDay does with periodRef.
     */
    fun getMyDayPeriod(periodId: String): MyDayPeriod? {
        return myDayPeriodsBox().query().equal(MyDayPeriod_.backendId, periodId, QueryBuilder.StringOrder.CASE_INSENSITIVE).build().findFirst()
    }

    /**
     * Returns whichever period the unordered query yields first, which is not necessarily the
     * earliest by start.
     */
    fun getFirstMyDayPeriod(): MyDayPeriod? {
        return myDayPeriodsBox().query().build().findFirst()
    }

    /**
     * The result of the delete call is ignored, and the benefits are then re-fetched with the
     * blocking sync.
     */
    fun resetBenefits() {
        HeimdalBackend.clubSallingService.deleteConsumedBenefits().execute()
        syncBenefits()
    }

    /** FEATURES OPERATIONS */
    val features: List<AppFeature> get() {
        return appFeaturesBox().all
    }

    /**
     * Matching is case-insensitive, and a name that isn't stored counts as disabled. For example,
     * "receiptsandgiftsfeature" finds "ReceiptsAndGiftsFeature".
     */
    fun isFeatureEnabled(featureName: String): Boolean {
        val query = appFeaturesBox().query().equal(AppFeature_.name, featureName, QueryBuilder.StringOrder.CASE_INSENSITIVE).build()
        return query.findFirst()?.enabled ?: false
    }

    /**
     * Only toggles that already exist are changed. Unknown names are ignored, and the next
     * features sync overwrites this value.
     */
    fun updateFeature(feature: String, checked: Boolean) {
        val query = appFeaturesBox().query().equal(AppFeature_.name, feature, QueryBuilder.StringOrder.CASE_INSENSITIVE).build()
        val existing = query.findFirst()
        if (existing != null) {
            existing.enabled = checked
            appFeaturesBox().put(existing)

            App.postEvent(AppFeaturesChangedEvent())
        }
    }

    /**
     * False until a features sync has stored at least one toggle.
     */
    fun hasFeatures(): Boolean {
        return appFeaturesBox().count() > 0
    }

    /** PROFILE SYNC */
    fun syncProfile() {
        // All errors, including network failures, are swallowed, and a null body leaves the
        // settings unchanged.
        try {
            val userInfo = HeimdalBackend.clubSallingService.getUserInfo(AppSettings.userId).execute().body()
            if (userInfo != null) {
                // Missing profile fields are saved as empty strings, clearing older values.
                AppSettings.email = userInfo.email ?: ""
                AppSettings.emailRemember = userInfo.email ?: ""
                AppSettings.phone = userInfo.phone ?: ""
                AppSettings.firstName = userInfo.firstName ?: ""
                AppSettings.lastName = userInfo.lastName ?: ""
                // The display name is first and last name joined by one space, so two empty names
                // give a single space.
                AppSettings.userName = AppSettings.firstName + " " + AppSettings.lastName
                AppSettings.favoriteStoreName = userInfo.storeSelection ?: ""
                AppSettings.favoriteStoreId = userInfo.storeSelectionId ?: ""
                val userGender = userInfo.gender?.lowercase()
                // Gender is matched after lower-casing. For example, "Female" becomes "female" and
                // maps to Female, while a null or unknown value maps to Undefined.
                val gender = when (userGender) {
                    "man", "men", "male", "m" -> SelectedGender.Male
                    "woman", "women", "female", "fem", "f" -> SelectedGender.Female
                    else -> SelectedGender.Undefined
                }
                AppSettings.gender = gender
            }
        } catch (e: Throwable) {
        }
    }

    suspend fun syncUserProfile() {
        try {
            // The profile is fetched with the stored token as a bearer header, and the raw body is
            // parsed as JSON.
            val marketingConsent = HeimdalBackend.idpService.getUserProfileAsync("Bearer ${AppSettings.token}")
            val userData = JSONObject(marketingConsent.string()).optJSONObject("userData")
            // Walks preferences/dk/salling/newsletter_clubsalling. A missing level at any point
            // yields false, and that false is stored.
            val isConsentGranted = userData
                ?.optJSONObject("preferences")
                ?.optJSONObject("dk")
                ?.optJSONObject("salling")
                ?.optJSONObject("newsletter_clubsalling")
                ?.optBoolean("isConsentGranted") ?: false

            // A parse or network error skips this line, so the previously stored consent stays as
            // it was.
            AppSettings.isMarketingConsentGranted = isConsentGranted
        } catch (e: Throwable) {
        }
    }

    suspend fun toggleMarketingConsent(value: Boolean) {
        // Builds the same nested path that syncUserProfile reads, with only the consent flag set.
        val json = obj {
            "preferences" to obj {
                "dk" to obj {
                    "salling" to obj {
                        "newsletter_clubsalling" to obj {
                            "isConsentGranted" to value
                        }
                    }
                }
            }
        }
        val body = json.pretty()
            .toRequestBody("application/json".toMediaType())
        // Exceptions reach the caller, and the local consent setting is not updated here, so
        // syncUserProfile has to run again for the stored value to change.
        HeimdalBackend.idpService.updateUserProfile("Bearer ${AppSettings.token}", body)
    }
}
