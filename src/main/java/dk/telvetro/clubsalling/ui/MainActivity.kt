/*
 * Hosts the main tabbed screen. A bottom navigation bar swaps fragments into one content
 * container, and the NavigationPresenter keeps a separate back stack for each root (Home, Shop,
 * MyGift, MyBenefits, MyDay, MySalling). Small factory methods build each screen and wire its open
 * and close callbacks back to navigate() and back(). Selections such as the current benefit, store
 * or MyDay period are handed over through the shared scratchpad presenter before a screen is
 * shown. Account-only actions check AppSettings.isAccountLinked and show a login prompt to guests.
 * Lifecycle callbacks start background syncs, card and notification prompts, link handling, and a
 * timer-driven state machine that chooses the MyDay screen.
 */
package dk.telvetro.clubsalling.ui

import android.app.Dialog
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.PresenterType
import com.cookieinformation.mobileconsents.sdk.ui.ConsentsUISDK
import com.emarsys.Emarsys
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.NavigationBarView
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging

import components.CustomTypefaceSpan
import components.DeadswithPolling
import components.DraggableImageView

import dk.telvetro.clubsalling.AccountManager
import dk.telvetro.clubsalling.App
import dk.telvetro.clubsalling.AppSettings
import dk.telvetro.clubsalling.BaseActivity
import dk.telvetro.clubsalling.BaseFragment
import dk.telvetro.clubsalling.CSAnalytics
import dk.telvetro.clubsalling.CSAppActivatedEvent
import dk.telvetro.clubsalling.CSGoogleAnalytics
import dk.telvetro.clubsalling.CSMainNavigationTabHomeClickEvent
import dk.telvetro.clubsalling.CSMainNavigationTabMyBenefotsClickEvent
import dk.telvetro.clubsalling.CSMainNavigationTabMyDayClickEvent
import dk.telvetro.clubsalling.CSMainNavigationTabMyGiftClickEvent
import dk.telvetro.clubsalling.CSMainNavigationTabShopClickEvent
import dk.telvetro.clubsalling.CSPage
import dk.telvetro.clubsalling.CSVIewBrandCard
import dk.telvetro.clubsalling.CSViewEventCard
import dk.telvetro.clubsalling.FsmPresenter
import dk.telvetro.clubsalling.FsmPresenter.MyDayState
import dk.telvetro.clubsalling.HeimdalBackend
import dk.telvetro.clubsalling.MembershipIdPresenter
import dk.telvetro.clubsalling.NavigationPresenter
import dk.telvetro.clubsalling.NavigationRoot
import dk.telvetro.clubsalling.PaymentCardStatus
import dk.telvetro.clubsalling.ProfileSyncerPresenter
import dk.telvetro.clubsalling.ProfileSyncerPresenterView
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.ScratchpadPresenter
import dk.telvetro.clubsalling.SGIO
import dk.telvetro.clubsalling.SGUI
import dk.telvetro.clubsalling.TimerPresenter
import dk.telvetro.clubsalling.VersionCheckerPresenter
import dk.telvetro.clubsalling.data.CPAttachedCard
import dk.telvetro.clubsalling.data.GeneralContentContainer
import dk.telvetro.clubsalling.data.HeimdalBenefit
import dk.telvetro.clubsalling.data.HeimdalBenefitPeriod
import dk.telvetro.clubsalling.data.HeimdalBrandCard
import dk.telvetro.clubsalling.data.HeimdalBrandInfo
import dk.telvetro.clubsalling.data.HeimdalEvent
import dk.telvetro.clubsalling.data.HeimdalInfoCard
import dk.telvetro.clubsalling.data.HeimdalSurprise
import dk.telvetro.clubsalling.data.MyDayPeriod
import dk.telvetro.clubsalling.data.MySurprise
import dk.telvetro.clubsalling.databinding.ActivityMainBinding
import dk.telvetro.clubsalling.util.SallingClock
import dk.telvetro.clubsalling.util.isNetworkAvailable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import logic.FsmPresenterView
import logic.MembershipIdPresenterView
import logic.NavigationPresenterView
import logic.ScratchpadPresenterView
import logic.TimerPresenterView
import logic.VersionCheckerPresenterView

import org.jetbrains.anko.browse
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.email
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.startActivity

import screens.AppTermsFragment
import screens.BenefitNoPeriodStubFragment
import screens.BenefitTermsFragment
import screens.InfoCardFragment
import screens.InfoCardWebViewFragment
import screens.MyBenefitDetailsFragment
import screens.MyBenefitsFragment
import screens.MyDayInProgressFragment
import screens.MySurpriseDetailsFragment
import screens.ProfileDetailsFragment
import screens.ProfileFragment
import screens.ReceiptFragment
import screens.ReceiptsFragment
import screens.StoreDetailsFragment
import screens.benefits.MyDayAllPeriodsListFragment
import screens.benefits.MyDayGeneralReadMoreFragment
import screens.brandcard.BrandCardWebViewFragment
import screens.event.EventCardWebViewFragment
import screens.marketing.MarketingConsentFragment
import screens.membershipcard.MembershipCardBottomSheet

import zendesk.chat.ChatConfiguration
import zendesk.chat.ChatEngine
import zendesk.messaging.MessagingActivity

class MainActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate),
    ScratchpadPresenterView,
    VersionCheckerPresenterView,
    FsmPresenterView,
    TimerPresenterView,
    NavigationPresenterView,
    MembershipIdPresenterView,
    ProfileSyncerPresenterView {

    /**
     * The redemption dialog that is currently open, if any. Keeping the reference lets
     * onRedeemBrand dismiss an older dialog and lets a rotation to landscape close it.
     */
    private var giftRedeemDialog: Dialog? = null
    /**
     * The brand whose redemption dialog is open. It survives a landscape dismissal so the dialog
     * can be reopened in portrait, and the dialog's own callbacks clear it.
     */
    private var brandToRedeem: HeimdalBrandInfo? = null

    /**
     * A global presenter under the "myday" tag. Screens read the current benefit, period, store,
     * surprise and info card from it, so each value must be set before the screen that reads it is
     * pushed.
     */
    @InjectPresenter(tag = "myday", type = PresenterType.GLOBAL)
    lateinit var scratchpadPresenter: ScratchpadPresenter

    @InjectPresenter
    lateinit var versionCheckerPresenter: VersionCheckerPresenter

    @InjectPresenter
    lateinit var timerPresenter: TimerPresenter

    @InjectPresenter
    lateinit var membershipNumberPresenter: MembershipIdPresenter

    @InjectPresenter
    lateinit var fsm: FsmPresenter

    /**
     * A global presenter under the "nav" tag. It holds one stack per NavigationRoot and the
     * current root, which navigate(), back() and the tab openers read and update.
     */
    @InjectPresenter(tag = "nav", type = PresenterType.GLOBAL)
    lateinit var navigator: NavigationPresenter

    @InjectPresenter
    lateinit var profilePresenter: ProfileSyncerPresenter

    /**
     * Created once on first access and reused for the life of the activity. back() and
     * onOpenHome() compare the content fragment against this instance to tell whether the
     * dashboard is showing.
     */
    private val dashboardFragment: DashboardFragment by lazy {
        val f = DashboardFragment()
        setupDashboardEvents(f)
        f
    }

    /**
     * A single shop instance, so every visit to the Shop tab pushes the same fragment again.
     */
    private val shoppingFragment: ShopFragment by lazy {
        val f = ShopFragment()
        f
    }

    /**
     * Becomes true only once the button has its listeners. While the membership number is blank it
     * stays false, so a later call can still show the button.
     */
    private var isMembershipCardButtonInitialized = false

    /**
     * Wires every dashboard callback to this activity. Handlers that set viewNavbar.selectedItemId
     * depend on the listener installed in configure(): it runs onProcessNavbarMenuItem, which
     * opens that tab. Most handlers show the guest login prompt instead when no account is linked.
     */
    private fun setupDashboardEvents(f: DashboardFragment) {
        f.onShowPeriodClickListener = { period, _ ->
            onOpenMyDay(period)
        }
        // The period is stored and the chosen benefit cleared before the tab switch.
        // onOpenBenefits, reached through the listener, then finds a non-null period and does not
        // fall back to the first one.
        f.onShowBenefitClickListener = {
            if (AppSettings.isAccountLinked) {
                scratchpadPresenter.currentBenefit = null
                scratchpadPresenter.currentBenefitsPeriod = it
                binding.viewNavbar.selectedItemId = R.id.menu_navigation_mybenefits
            } else {
                showGuestModeStubMessage()
            }
        }
        f.onShowBenefitCardClickListener = { selectedBenefit, d ->
            CSGoogleAnalytics.sendMyBenefitSelectionFromHomeScreenEvent(d)
            CSGoogleAnalytics.sendPageViewEvent(CSPage.MyBenefitsDetails)
            onOpenMyBenefitAsDetailsCard(d, openedFromHome = true)
        }
        // Uses the same state hand-over as the handler above, but opens the terms in a separate
        // activity instead of the benefits tab.
        f.onBenefitsMoreInfoClick = {
            if (AppSettings.isAccountLinked) {
                scratchpadPresenter.currentBenefit = null
                scratchpadPresenter.currentBenefitsPeriod = it
                startActivity<BenefitPeriodTermsActivity>()
            } else {
                showGuestModeStubMessage()
            }
        }
        f.onMySurpriseClicked = { s ->
            onOpenMySurprise(s)
        }
        f.onMySurprisesReadMoreClicked = { s ->
            if (AppSettings.isAccountLinked) {
                startActivity<NySurprisesTermsActivity>()
            } else {
                showGuestModeStubMessage()
            }
        }
        // Selecting the MyDay item first shows the period list through the navigation listener.
        // The read-more screen then replaces it on a reset MyDay stack, and closing that screen
        // goes to Home rather than back to the list.
        f.onMyDayPeriodsReadMoreClick = {
            if (AppSettings.isAccountLinked) {
                binding.viewNavbar.selectedItemId = R.id.menu_navigation_myday
                navigate(NavigationRoot.MyDay, MyDayGeneralReadMoreFragment().apply {
                    onCloseTermsListener = {
                        onOpenHome()
                    }
                }, resetStack = true)
            } else {
                showGuestModeStubMessage()
            }
        }
        f.onLoginClickListener = {
            onOpenLogin()
        }
        // The store id has to be in the scratchpad before the details screen reads it. The screen
        // is pushed on Home's stack, and the last two animations are stored as the pop pair that
        // back() uses to remove it.
        f.onOpenStoreClickListener = {
            scratchpadPresenter.currentStoreId = it
            navigate(NavigationRoot.Home, StoreDetailsFragment().apply {
                onCloseStoreListener = {
                    onOpenHome()
                }
            },
                false,
                R.anim.slide_in_left,
                R.anim.slide_out_left,
                R.anim.slide_in_right,
                R.anim.slide_out_rignt
            )
        }
        f.onShowSurprise = { s, view ->
            onOpenSurprise(s, view)
        }
        f.onGenericBrandClick = {
            if (AppSettings.isAccountLinked) {
                binding.viewNavbar.selectedItemId = R.id.menu_navigation_mygift
            } else {
                showGuestModeStubMessage()
            }
        }
        f.onInfoCardClickListener = {
            onOpenInfoCard(it)
        }
        f.onRedeemBrand = {
            onRedeemBrand(it)
        }
        f.onOpenChat = {
            startSupportChat()
        }
        f.onOpenProfile = {
            onOpenProfile()
        }
        f.onEventClicked = {
            onEventClicked(it)
        }
        f.onBrandCardClicked = {
            onBrandCardClicked(it)
        }
        f.onBenefitsNavItemShouldShow = {
            showMyBenefitsNavItem()
        }
        f.onBenefitsNavItemShouldHide = {
        }
    }

    /**
     * The trailing callback passed to the dialog refreshes the dashboard status; the other one
     * does nothing.
     */
    private fun onOpenSurprise(s: HeimdalSurprise, view: View) {
        if (AppSettings.isAccountLinked) {
            SurpriseRedemptionDialog
                .showAsDialog(this, {}) {
                    dashboardFragment.refresfStatus()
                }
        } else {
            showGuestModeStubMessage()
        }
    }

    private fun onRedeemBrand(b: HeimdalBrandInfo) {
        if (AppSettings.isAccountLinked) {
            // Dismisses a dialog left open by an earlier call, so at most one redemption dialog
            // exists at a time.
            giftRedeemDialog?.let {
                it.dismiss()
                giftRedeemDialog = null
            }

            brandToRedeem = b
            // One handler serves both dialog callbacks. It clears the pending brand and the dialog
            // reference, and refreshes the gift list only when a BrandsFragment is the visible
            // content.
            val f: (HeimdalBrandInfo) -> Unit = {
                brandToRedeem = null
                giftRedeemDialog = null
                val v = getFragment(R.id.viewContentRoot)
                if (v is BrandsFragment) {
                    v.updateBrandsInformation()
                }
            }
            giftRedeemDialog = BrandRedemptionView.showAsDialog(this, b, f, f)
        } else {
            showGuestModeStubMessage()
        }
    }

    /**
     * This factory and the ones after it build a new fragment on each call. Most of them route the
     * close callback to back(), which pops the current root's stack.
     */
    private fun benefitsTermsFragment(): BenefitTermsFragment {
        return BenefitTermsFragment().apply {
            onCloseTermsListener = {
                back()
            }
        }
    }

    private fun profileDetailsFragment(): ProfileDetailsFragment {
        val f = ProfileDetailsFragment()
        f.onCloseProfileDetailsListener = {
            back()
        }
        // Opens an email draft using the address and subject from string resources.
        f.onContactSallingRequested = {
            email(f.getString(R.string.email_contact_us), f.getString(R.string.email_contact_us_subject))
        }
        return f
    }

    /**
     * The next MainActivity is treated as the first show after login. The kill-switch polling
     * stops with this screen.
     */
    override fun onDestroy() {
        DashboardFragment.firstShowAfterLogin = true
        DeadswithPolling.stopPolling()
        super.onDestroy()
    }

    /**
     * Internal so other classes in the module can build it. Both closing and a successful add
     * return to the previous screen.
     */
    internal fun storeboxAddCardFragment(): StoreboxAddCardFragment {
        val f = StoreboxAddCardFragment()
        f.onCloseAddCardFragment = {
            back()
        }
        f.onCardAdded = {
            back()
        }
        return f
    }

    /**
     * Adding a card pushes the add screen on the MySalling root, and the card list stays below it
     * for back() to return to.
     */
    internal fun storeboxCardsFragment(): StoreboxCardsFragment {
        val f = StoreboxCardsFragment()
        f.onCloseCardsListFragment = {
            back()
        }
        f.onAddNewCard = {
            navigate(NavigationRoot.MySalling, storeboxAddCardFragment())
        }
        f.onDeleteCard = {
        }
        return f
    }

    /**
     * Every sub-screen opened from the profile is pushed on the MySalling root. Logout, chat and
     * cookie consent reuse this activity's own handlers.
     */
    private fun profileFragment(): ProfileFragment {
        val f = ProfileFragment()
        f.onCloseProfileListener = {
            back()
        }
        f.onPlayStoreRateListener = {
            browse("https://play.google.com/store/apps/details?id=dk.telvetro.clubsalling")
        }
        f.onShowReceipts = {
            navigate(NavigationRoot.MySalling, receiptsFragment())
        }
        f.onShowUserProfileDetails = {
            navigate(NavigationRoot.MySalling, profileDetailsFragment())
        }
        f.onShowAppToc = {
            navigate(NavigationRoot.MySalling, appTermsFragment())
        }
        f.onLogoutListener = {
            logout()
        }
        f.onContactSallingRequested = {
            email(f.getString(R.string.email_contact_us), f.getString(R.string.email_contact_us_subject))
        }
        f.onOpenChat = {
            startSupportChat()
        }
        f.onOpenPaymentCardsScreenRequested = {
            navigate(NavigationRoot.MySalling, storeboxCardsFragment())
        }
        f.showCookieConsent = {
            displayCookieConsent()
        }
        f.onShowMarketingConsent = {
            navigate(NavigationRoot.MySalling, marketingConsentFragment())
        }
        return f
    }

    private fun marketingConsentFragment(): MarketingConsentFragment {
        return MarketingConsentFragment().apply {
            onBackClicked = {
                back()
            }
            onLinkClicked = {
            }
        }
    }

    /**
     * Outside today's support hours, a long toast shows the opening and closing times, but the
     * chat still opens. When no hours are stored for today, no toast appears.
     */
    private fun startSupportChat() {
        AppSettings.zendeskWorkingHours.today()?.let {
            if (!it.isInside()) {
                App.longToast(getString(R.string.zendesk_out_of_hrs, it.formatStartTime(), it.formatEndTime()))
            }
        }

        // The pre-chat form is disabled. Agent availability and the offline form are enabled, so a
        // message can still be left when no agent is available.
        MessagingActivity.builder()
            .withEngines(ChatEngine.engine())
            .show(this, ChatConfiguration.builder().withPreChatFormEnabled(false)
                .withAgentAvailabilityEnabled(true)
                .withOfflineFormEnabled(true).build())
    }

    private fun appTermsFragment(): AppTermsFragment {
        return AppTermsFragment().apply {
            onCloseTermsListener = {
                back()
            }
        }
    }

    private fun receiptsFragment(): ReceiptsFragment {
        val f = ReceiptsFragment()
        f.onCloseReceipts = {
            back()
        }
        // The receipt is set on the new fragment before it is pushed with slide animations. The
        // last two animations are the pair used when back() pops it.
        f.onReceiptSelected = {
            navigate(NavigationRoot.MySalling, receiptFragment().apply {
                receipt = it
            },
                false,
                R.anim.slide_in_left,
                R.anim.slide_out_left,
                R.anim.slide_in_right,
                R.anim.slide_out_rignt
            )
        }
        return f
    }

    private fun receiptFragment(): ReceiptFragment {
        val f = ReceiptFragment()
        f.onAskQuestionPressed = ReceiptNotImplementedAction
        f.onCloseReceipt = {
            back()
        }
        return f
    }

    private fun brandsFragment(): BrandsFragment {
        val f = BrandsFragment().apply {
            onCloseBrands = {
                back()
            }
            onOpenBrandDetails = {
                navigate(NavigationRoot.MyGift, brandDetailsFragment().apply {
                    arguments = Bundle().apply {
                        // The brand id travels in the fragment's arguments bundle, which Android
                        // keeps when it recreates the fragment.
                        putString(BrandFragment.ARG_BRAND_ID, it.id)
                    }
                })
            }
            onShowBrandsConditions = {
                navigate(NavigationRoot.MyGift, brandsConditionsFragment())
            }
        }
        return f
    }

    private fun brandDetailsFragment(): BrandFragment {
        return BrandFragment().apply {
            onCloseBrand = {
                back()
            }
        }
    }

    private fun brandsConditionsFragment(): BrandsConditionsFragment {
        return BrandsConditionsFragment().apply {
            onCloseBrandsConditions = {
                back()
            }
        }
    }

    /**
     * Benefits picked here open with openedFromHome set to false, so closing the details calls
     * back() once.
     */
    private fun benefitsFragment(): MyBenefitsFragment {
        val f = MyBenefitsFragment().apply {
            onShowBenefitDetails = {
                CSGoogleAnalytics.sendMyBenefitSelectionFromMyBenefitsScreenEvent(it)
                CSGoogleAnalytics.sendPageViewEvent(CSPage.MyBenefitsDetails)
                onOpenMyBenefitAsDetailsCard(it, openedFromHome = false)
            }
        }
        return f
    }

    /**
     * The MyDay screens are rebuilt on each state change. Only the plain period screen gets a
     * close handler.
     */
    private fun mydayFragment(): MyDayFragment {
        val f = MyDayFragment()
        f.onClosePeriodListener = {
            back()
        }
        return f
    }

    private fun mydayPendingFragment(): MyDayPendingFragment {
        val f = MyDayPendingFragment()
        return f
    }

    private fun mydayProgressFragment(): MyDayInProgressFragment {
        val f = MyDayInProgressFragment()
        return f
    }

    private fun mydayBookedFragment(): MyDayBookedFragment {
        val f = MyDayBookedFragment()
        return f
    }

    /**
     * A benefit details screen left on top of the MyBenefits stack is popped first, so the
     * benefits tab reopens at its list. The Boolean goes back to the navigation bar: true marks
     * the item as selected, and false (an unknown id) keeps the old selection.
     */
    private fun onProcessNavbarMenuItem(item: MenuItem): Boolean {
        val currentDetailsFragment = navigator.getRootLastStackEntry(NavigationRoot.MyBenefits)
        if (currentDetailsFragment?.fragment is MyBenefitDetailsFragment) {
            navigator.back(NavigationRoot.MyBenefits)
        }

        return when (item.itemId) {
            R.id.menu_navigation_home -> {
                return onOpenHome()
            }
            R.id.menu_navigation_shop -> {
                return onOpenShop()
            }
            R.id.menu_navigation_mygift -> {
                return onOpenBrands()
            }
            R.id.menu_navigation_mybenefits -> {
                return onOpenBenefits()
            }
            R.id.menu_navigation_myday -> {
                return showAllMyDayPeriods()
            }
            else -> {
                false
            }
        }
    }

    override fun back() {
        // Back is ignored in landscape. onConfigurationChanged calls back() only on the way back
        // to portrait.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return
        }

        // Any exception in here falls through to the default system back behaviour.
        try {
            val f = getFragment(R.id.viewContentRoot)
            // Nothing is popped while isFeatureEnabled("Deadswitch") returns true. Otherwise the
            // MyDay and Shop screens get the first chance to consume the press, and a true result
            // from them ends the call.
            if (AccountManager.isFeatureEnabled("Deadswitch")) {
                return
            } else if (f is MyDayFragment && f.processBackNav()) {
                return
            } else if (f is ShopFragment && f.back()) {
                return
            }

            // Outside MySalling, the current root is re-read from the selected navigation item, so
            // the pop applies to the tab that is visible.
            if (navigator.currentNavigationRoot != NavigationRoot.MySalling) {
                navigator.updateCurrentNavigationRootFromNavBar(binding.viewNavbar.selectedItemId)
            }

            // The dashboard, the bottom of Home's stack, is not popped.
            val entry = if (f == dashboardFragment) null else navigator.back()
            // A popped entry is shown with its stored pop animations. When another tab has nothing
            // left to pop, selecting Home lets the listener open Home. On Home with the dashboard
            // showing, the first back scrolls it to the top and the next one leaves the activity.
            if (entry != null) {
                setFragment(
                    id = R.id.viewContentRoot,
                    fragment = entry.fragment as androidx.fragment.app.Fragment,
                    animate = true,
                    inAnimation = entry.customPopAnimationIn,
                    outAnimation = entry.customPopAnimationOut)
            } else if (navigator.currentNavigationRoot != NavigationRoot.Home) {
                binding.viewNavbar.selectedItemId = R.id.menu_navigation_home
            } else {
                val f = getFragment(R.id.viewContentRoot)
                if (f == dashboardFragment) {
                    if ((f as DashboardFragment).isScrolledOutOfHome()) {
                        f.scrollHome()
                    } else {
                        super.onBackPressed()
                    }
                }
            }

        } catch (err: Throwable) {
            super.onBackPressed()
        }
    }

    override fun onBackPressed() {
        back()
    }

    /**
     * The same shop fragment is pushed on a reset Shop stack each time. The tab click is logged
     * even for guests, and true is returned in both branches, so the item shows as selected either
     * way.
     */
    private fun onOpenShop(): Boolean {
        CSAnalytics.logEvent(CSMainNavigationTabShopClickEvent())
        if (AppSettings.isAccountLinked) {
            CSGoogleAnalytics.sendWebShopExternalLinkClickedEvent()
            CSGoogleAnalytics.sendPageViewEvent(CSPage.WebView)
            navigate(NavigationRoot.Shop, shoppingFragment, resetStack = true)
        } else {
            showGuestModeStubMessage()
        }
        return true
    }

    /**
     * A Home tap while the dashboard is scrolled down only scrolls it back up. When coming from
     * another root with entries on Home's stack, the top entry is shown again and the root
     * switched, with nothing pushed. Otherwise the dashboard is pushed on a reset stack. Each call
     * also counts as one notification-permission check.
     */
    private fun onOpenHome(): Boolean {
        CSAnalytics.logEvent(CSMainNavigationTabHomeClickEvent())
        // Stops the MyDay timer, so onTimerTick no longer re-evaluates the MyDay state while
        // another tab is showing.
        deactivateMyDayStateMachine()
        val f = getFragment(R.id.viewContentRoot)
        if (f == dashboardFragment && (f as DashboardFragment).isScrolledOutOfHome()) {
            f.scrollHome()
        } else {
            // Restore the last screen of the Home root when switching back from another root
            val lastEntry = navigator.getRootLastStackEntry(NavigationRoot.Home)
            if (lastEntry != null && navigator.currentNavigationRoot != NavigationRoot.Home) {
                setFragment(
                    id = R.id.viewContentRoot,
                    fragment = lastEntry.fragment as androidx.fragment.app.Fragment,
                    animate = true,
                    inAnimation = lastEntry.customPopAnimationIn,
                    outAnimation = lastEntry.customPopAnimationOut
                )
                navigator.currentNavigationRoot = NavigationRoot.Home
            } else {
                navigate(NavigationRoot.Home, dashboardFragment, resetStack = true)
            }
        }
        performCheckForPushNotificationPermission()
        return true
    }

    /**
     * When coming from another root with an entry on Home's stack, that entry is restored instead
     * of the profile. Otherwise the profile is pushed on Home's stack without a reset, so back()
     * returns to the screen below it. With the card feature flag on, the first-card suggestion is
     * checked with appLaunch set to false.
     */
    private fun onOpenProfile(): Boolean {
        if (AppSettings.isAccountLinked) {
            deactivateMyDayStateMachine()
            val lastEntry = navigator.getRootLastStackEntry(NavigationRoot.Home)
            if (lastEntry != null && navigator.currentNavigationRoot != NavigationRoot.Home) {
                setFragment(
                    id = R.id.viewContentRoot,
                    fragment = lastEntry.fragment as androidx.fragment.app.Fragment,
                    animate = true,
                    inAnimation = lastEntry.customPopAnimationIn,
                    outAnimation = lastEntry.customPopAnimationOut)
                navigator.currentNavigationRoot = NavigationRoot.Home
            } else {
                navigate(NavigationRoot.Home, profileFragment())
            }
            if (AccountManager.isFeatureEnabled("StoreboxFeature")) {
                suggestToAddFirstCard(false)
            }
        } else {
            showGuestModeStubMessage()
        }
        return true
    }

    /**
     * Both analytics events are logged for every click, but only events with a non-blank link open
     * the web view.
     */
    private fun onEventClicked(e: HeimdalEvent) {
        CSGoogleAnalytics.sendEventOfferSelectionEvent(e)
        CSAnalytics.logEvent(CSViewEventCard(e.id))
        if (e.metaContent.link != null && !e.metaContent.link.isNullOrBlank()) {
            navigate(NavigationRoot.Home, EventCardWebViewFragment().apply {
                setEvent(e)
                this.onCloseEventCard = {
                    back()
                }
            }, false)
        }
    }

    private fun onBrandCardClicked(e: HeimdalBrandCard) {
        CSGoogleAnalytics
            .sendBrandOfferSelectionEvent(e)
        CSAnalytics.logEvent(CSVIewBrandCard(e.id))
        if (!e.metaContent.link.isNullOrBlank()) {
            navigate(NavigationRoot.Home, BrandCardWebViewFragment().apply {
                setCard(e)
                this.onCloseBrandCard = {
                    back()
                }
            }, false)
        }
    }

    /**
     * Runs on the IO dispatcher and always stores the fetched card count first; a missing body
     * counts as no cards. The dialog needs an empty list, and then: from a screen (appLaunch
     * false) the profile suggestion flag; at launch, the dashboard on screen and no earlier
     * home-screen suggestion. Example: at launch on the dashboard with
     * wasAddCardOnHomeScreenSuggested false, the dialog shows; with that flag true it is skipped.
     * Errors are only printed.
     */
    private fun suggestToAddFirstCard(appLaunch: Boolean) {
        GlobalScope.launch(SGIO) {
            try {
                val cards = HeimdalBackend.clubSallingService.getAttachedBankningCards().execute().body() ?: emptyList<CPAttachedCard>()
                AppSettings.lastLinkedPaymentCardsCount = cards.size
                if (cards.isEmpty()) {
                    val onHomeScreen = getFragment(R.id.viewContentRoot) is DashboardFragment
                    if (appLaunch || AppSettings.shouldDisplayAddFirstCardSuggestionInProfile) {
                        if (!appLaunch || (onHomeScreen && !AppSettings.wasAddCardOnHomeScreenSuggested)) {
                            withContext(SGUI) {
                                AlertDialog.Builder(this@MainActivity)
                                    .setTitle(R.string.primary_cards_add_first_card_message_title)
                                    .setMessage(R.string.primary_cards_add_first_card_message)
                                    .setPositiveButton(R.string.primary_cards_add_first_card_message_cta) { _, _ ->
                                        if (appLaunch) {
                                            // Only accepting marks the launch suggestion as done.
                                            // Choosing "later" leaves the flag unset, so the
                                            // suggestion can appear again on a later resume.
                                            AppSettings.wasAddCardOnHomeScreenSuggested = true
                                        }
                                        storeboxCardsFragment().run {
                                            navigate(NavigationRoot.MySalling, this)
                                        }
                                    }
                                    .setNegativeButton(R.string.primary_cards_add_first_card_message_cta_later, null)
                                    .create()
                                    .show()
                            }
                        }
                    }
                }
            } catch (err: Throwable) {
                err.printStackTrace()
            }
        }
    }

    /**
     * Follows the same restore-or-push pattern as onOpenHome, on the MyGift root. The gift list is
     * pushed on a reset stack when there is nothing to restore.
     */
    private fun onOpenBrands(): Boolean {
        CSAnalytics.logEvent(CSMainNavigationTabMyGiftClickEvent())
        if (AppSettings.isAccountLinked) {
            CSGoogleAnalytics.sendPageViewEvent(CSPage.MyGift)
            deactivateMyDayStateMachine()
            // Restore the last screen of the MyGift root when switching back from another root
            val lastEntry = navigator.getRootLastStackEntry(NavigationRoot.MyGift)
            if (lastEntry != null && navigator.currentNavigationRoot != NavigationRoot.MyGift) {
                setFragment(
                    id = R.id.viewContentRoot,
                    fragment = lastEntry.fragment as androidx.fragment.app.Fragment,
                    animate = true,
                    inAnimation = lastEntry.customPopAnimationIn,
                    outAnimation = lastEntry.customPopAnimationOut)
                navigator.currentNavigationRoot = NavigationRoot.MyGift
            } else {
                navigate(NavigationRoot.MyGift, brandsFragment(), resetStack = true)
            }
            if (AccountManager.isFeatureEnabled("StoreboxFeature")) {
                suggestToAddFirstCard(false)
            }
        } else {
            showGuestModeStubMessage()
        }
        return true
    }

    /**
     * With no benefit periods, a stub screen is shown on a reset stack. Otherwise the first period
     * becomes the default when none was chosen. The tab's last screen is then restored when coming
     * from another root, or the list is pushed on a reset stack. A list that is scrolled down is
     * only scrolled back up.
     */
    private fun onOpenBenefits(): Boolean {
        CSAnalytics.logEvent(CSMainNavigationTabMyBenefotsClickEvent())
        if (AppSettings.isAccountLinked) {
            CSGoogleAnalytics.sendPageViewEvent(CSPage.MyBenefits)
            deactivateMyDayStateMachine()
            val f = getFragment(R.id.viewContentRoot)
            if (f is MyBenefitsFragment && f.isScrolledOutOfHome) {
                f.scrollHome()
                return true
            } else if (AccountManager.myBenefits().periods.size == 0) {
                navigate(NavigationRoot.MyBenefits, BenefitNoPeriodStubFragment(), resetStack = true)
            } else {
                if (scratchpadPresenter.currentBenefitsPeriod == null) {
                    scratchpadPresenter.currentBenefitsPeriod = AccountManager.myBenefits().periods[0]
                }
                val lastEntry = navigator.getRootLastStackEntry(NavigationRoot.MyBenefits)
                if (lastEntry != null && navigator.currentNavigationRoot != NavigationRoot.MyBenefits) {
                    setFragment(
                        id = R.id.viewContentRoot,
                        fragment = lastEntry.fragment as androidx.fragment.app.Fragment,
                        animate = true,
                        inAnimation = lastEntry.customPopAnimationIn,
                        outAnimation = lastEntry.customPopAnimationOut
                    )
                    navigator.currentNavigationRoot = NavigationRoot.MyBenefits
                } else {
                    navigate(NavigationRoot.MyBenefits, benefitsFragment(), resetStack = true)
                }
            }
        } else {
            showGuestModeStubMessage()
        }
        return true
    }

    /**
     * A null period means AccountManager's current one. The root is set to MyDay even when no
     * period is found, and then nothing else happens. Otherwise, selecting the MyDay item makes
     * the listener show the period list. After 300 ms the period is stored, and the state machine
     * replaces the list with the screen for that period's state.
     */
    private fun onOpenMyDay(period: MyDayPeriod?): Boolean {
        if (AppSettings.isAccountLinked) {
            period?.let { CSGoogleAnalytics.sendMyDaySelectionFromHomeScreenEvent(it) }
            CSGoogleAnalytics.sendPageViewEvent(CSPage.MyDayDetails)

            val p = if (period == null) {
                AccountManager.currentMyDayPeriod()
            } else {
                period
            }

            navigator.currentNavigationRoot = NavigationRoot.MyDay
            p?.let {
                binding.viewNavbar.selectedItemId = R.id.menu_navigation_myday

                GlobalScope.launch(SGUI) {
                    delay(300)
                    scratchpadPresenter.currentMyDayPeriod = it
                    activateMyDayStateMachine()
                }
            }
        } else {
            showGuestModeStubMessage()
        }
        return true
    }

    /**
     * The surprise goes into the scratchpad before its details screen is pushed on Home's stack.
     */
    private fun onOpenMySurprise(s: MySurprise) {
        if (AppSettings.isAccountLinked) {
            CSGoogleAnalytics.sendMySurpriseSelectionEvent(s)
            CSGoogleAnalytics.sendPageViewEvent(CSPage.MySurpriseDetails)
            scratchpadPresenter.currentSurprise = s
            navigate(NavigationRoot.Home, MySurpriseDetailsFragment().apply {
                onCloseMySurpriseDetails = {
                    back()
                }
            }, resetStack = false)
        } else {
            showGuestModeStubMessage()
        }
    }

    /**
     * Stores the benefit and its period for the details screen. From Home, the tab switch first
     * opens the benefits tab through the listener, and then the details are pushed on the
     * MyBenefits stack. Closing them then calls back() a second time.
     */
    private fun onOpenMyBenefitAsDetailsCard(b: HeimdalBenefit, openedFromHome: Boolean) {
        if (AppSettings.isAccountLinked) {
            scratchpadPresenter.currentBenefit = b
            scratchpadPresenter.currentBenefitsPeriod = b.findPeriod()

            val fragment = MyBenefitDetailsFragment().apply {
                onCloseMyBenefitDetails = {
                    back()
                    if (openedFromHome) {
                        back()
                    }
                }
            }
            if (openedFromHome) {
                binding.viewNavbar.selectedItemId = R.id.menu_navigation_mybenefits
            }
            navigate(NavigationRoot.MyBenefits, fragment, resetStack = false)
        } else {
            showGuestModeStubMessage()
        }
    }

    /**
     * Routes are checked in order. A web view card that links to the webshop opens the shop at
     * that link. Any other web view card opens the info web view. Otherwise buttonBehavior "S80"
     * opens the native card screen, "link" opens the browser, and any other value does nothing.
     * The nullable flags count only when they are exactly true. Example: showInWebview null,
     * buttonBehavior "link", non-blank link: the link event is logged and the browser opens.
     */
    private fun onOpenInfoCard(card: HeimdalInfoCard) {
        scratchpadPresenter.currentInfoCard = card
        CSGoogleAnalytics.sendInfoCardSelectionEvent(card)
        // The external-link event is logged whenever a non-blank link will be opened in the shop,
        // a web view or the browser.
        if ((card.showInWebview == true || (card.metaContent.buttonBehavior == "link")) && card.metaContent.link.isNotBlank()) {
            CSGoogleAnalytics.sendInfoCardExternalLinkClickedEvent(card)
        }
        if (card.showInWebview == true && card.linkToWebshop == true && card.metaContent.link.isNotBlank()) {
            CSGoogleAnalytics.sendPageViewEvent(CSPage.WebView)
            navigate(NavigationRoot.Home, ShopFragment.withCustomTarget(card.metaContent.link), resetStack = false)
        } else if (card.showInWebview == true && card.metaContent.link.isNotBlank()) {
            CSGoogleAnalytics.sendPageViewEvent(CSPage.WebView)
            navigate(NavigationRoot.Home, InfoCardWebViewFragment().apply {
                onCloseInfoCard = {
                    back()
                }

                // The web view screen shows or hides the floating membership card button through
                // this callback.
                onMembershipCardButtonVisibilityChanged = { visible ->
                    setMembershipCardButtonVisibility(visible)
                }
            }, resetStack = false)
        } else {
            when (card.metaContent.buttonBehavior) {
                "S80" -> {
                    navigate(NavigationRoot.Home, InfoCardFragment().apply {
                        onCloseInfoCard = {
                            back()
                        }

                        onMembershipCardButtonVisibilityChanged = { visible ->
                            setMembershipCardButtonVisibility(visible)
                        }
                    }, resetStack = false)
                }

                "link" -> {
                    if (card.metaContent.link.isNotBlank()) {
                        browse(card.metaContent.link)
                    }
                }
            }
        }
    }

    /**
     * setTheme has to come before super.onCreate so the theme applies to the views inflated there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme_MainScreenTheme)
        super.onCreate(savedInstanceState)

        CSGoogleAnalytics.sendPageViewEvent(CSPage.SplashScreen)

        // Both shared presenters are reset before any navigation runs on this screen.
        scratchpadPresenter.reset()
        navigator.reset()

        deactivateMyDayStateMachine()

        // Reading dashboardFragment creates it through its lazy initializer, which already wires
        // the handlers. This call assigns the same handlers again.
        setupDashboardEvents(dashboardFragment)

        setStyleForNavigationMenu()
        // Stored horizontal list positions are cleared each time the screen is created.
        AppSettings.horizontalItemPositions = mapOf()

        // Opening the app from a link enables guest mode
        if (intent?.data?.host?.contains(".page.link") == true || intent?.data?.host?.contains("shop.example") == true) {
            // Setting guest mode here makes the check below take the configured branch even
            // without a linked account.
            AppSettings.isGuestModeActive = true
        }

        // This branch covers a user who is neither a guest nor a fully signed-in member. It clears
        // the settings, syncs features and general content (errors ignored), and only then shows
        // the dashboard with a fade. configure() is not called here, so the navigation bar
        // listener is not installed.
        if (!AppSettings.isGuestModeActive && (!AppSettings.isAccountLinked || !AppSettings.postLoginTasksCompleted)) {
            AppSettings.clear()
            GlobalScope.launch(SGIO) {
                try {
                    AccountManager.syncFeatures()
                    AccountManager.syncGeneralContent()
                } catch (err: Throwable) {
                }
                GlobalScope.launch(SGUI) {
                    navigate(NavigationRoot.Home, dashboardFragment, false, R.anim.fade_in, R.anim.fade_out)
                }
            }
        } else {
            // Guests and signed-in members get the configured navigation bar and the startup
            // tasks. The profile sync runs only with a linked account.
            configure()
            syncServerTime()
            setEmarsysContactDetail()
            if (!AppSettings.cookieConsentAccepted) {
                displayCookieConsent()
            }
            versionCheckerPresenter.performVersionCheck()
            if (AppSettings.isAccountLinked) {
                profilePresenter.syncProfile()
            }

            // After 300 ms, selecting Home goes through the listener, so onOpenHome shows the
            // first screen. The coroutine is not tied to the activity's lifecycle, so errors here
            // are ignored.
            GlobalScope.launch(SGUI) {
                delay(300)
                try {
                    binding.viewNavbar.selectedItemId = R.id.menu_navigation_home
                } catch (err: Throwable) {
                }
            }

            GlobalScope.launch(SGIO) {
            }
        }

        // The kill switch ("Deadswitch") is polled for guests and members while this screen exists.
        DeadswithPolling.startPolling(applicationContext)

        GlobalScope.launch {
        }
    }

    /**
     * Landscape dismisses the redemption dialog but keeps brandToRedeem. Back in portrait, back()
     * runs once, the navigation bar is shown again, and a pending redemption is reopened for the
     * same brand.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (isLandscape(newConfig)) {
            giftRedeemDialog?.let {
                it.dismiss()
                giftRedeemDialog = null
            }
        } else {
            back()
            binding.viewNavbar.visibility = View.VISIBLE
            brandToRedeem?.let {
                onRedeemBrand(it)
            }
        }
    }

    /**
     * Each resume runs the account tasks, or hides the membership button for guests. It then runs
     * the launch card suggestion and the notification and expired-card checks, and finally handles
     * a link carried by the intent.
     */
    override fun onResume() {
        super.onResume()

        if (AppSettings.isAccountLinked) {
            runOnResumeAccountRelatedTasks()
        } else {
            setMembershipCardButtonVisibility(false)
        }

        if (AccountManager.isFeatureEnabled("StoreboxFeature") && AppSettings.isAccountLinked) {
            suggestToAddFirstCard(true)
        }
        performCheckForPushNotificationPermission()
        performCheckForExpiredCards()

        detectAndHandleShortLink(intent)
        // Clearing the intent keeps the same link from being handled again on a later resume.
        intent = null
    }

    /**
     * onResume follows a new intent. Since the intent is cleared here, that resume does not handle
     * the same link a second time.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        detectAndHandleShortLink(intent)
        setIntent(null)
    }

    private fun detectAndHandleShortLink(intent: Intent?) {
        val intentData = intent?.data
        // Only hierarchical URIs are passed on, because the action query parameter is read later
        // and Uri.getQueryParameter throws on opaque URIs.
        if (intentData != null && intentData.isHierarchical) {
            val shortUrl = intentData.toString()
            handleShortLink(shortUrl)
        }
    }

    /**
     * Runs in lifecycleScope, so the work stops with the activity. A linked account waits 500 ms
     * and then jumps to the action's screen. Guests get the login prompt only when the link
     * carries an action.
     */
    private fun handleShortLink(shortUrl: String) {
        lifecycleScope.launch(SGUI) {
            val finalUrl = resolveFinalUrl(shortUrl)
            if (finalUrl != null) {
                val action = finalUrl.getQueryParameter("action")

                if (AppSettings.isAccountLinked) {
                    delay(500)
                    navigateTo(action)
                } else {
                    if (action != null) {
                        showGuestModeStubMessage()
                    }
                }
            }
        }
    }

    /**
     * The target of the short link's redirect; the link itself when it does not redirect or cannot
     * be fetched, so a direct link with ?action= still reaches its tab.
     */
    private suspend fun resolveFinalUrl(shortUrl: String): Uri? {
        return withContext(Dispatchers.IO) {
            return@withContext FinalUrlResolver(shortUrl).resolve() ?: Uri.parse(shortUrl)
        }
    }

    /**
     * The action is matched case-insensitively. No action means Home, and unknown actions do
     * nothing. Example: action=MyDay becomes "myday" and selects the MyDay item, which the
     * listener turns into the period list. The cards action pushes the card list on Home's stack
     * without changing the tab.
     */
    private fun navigateTo(action: String?) {
        when (action?.lowercase()) {
            null, "home" -> binding.viewNavbar.selectedItemId = R.id.menu_navigation_home
            "mygift" -> binding.viewNavbar.selectedItemId = R.id.menu_navigation_mygift
            "myday" -> binding.viewNavbar.selectedItemId = R.id.menu_navigation_myday
            "mybenefits" -> binding.viewNavbar.selectedItemId = R.id.menu_navigation_mybenefits
            "moremenu-cards" -> navigate(NavigationRoot.Home, storeboxCardsFragment())
            else -> {
            }
        }
    }

    /**
     * Waits 2 s, fetches the attached cards once, records the card status for analytics, and shows
     * at most one dialog. Already expired cards take priority over cards that expire soon. Texts
     * come from the loaded general content, and any failure only prints the error.
     */
    private fun performCheckForExpiredCards() {
        if (AppSettings.isAccountLinked && AccountManager.isFeatureEnabled("StoreboxFeature")) {
            GlobalScope.launch(SGIO) {
                try {
                    delay(2000L)
                } catch (err: Throwable) {
                    err.printStackTrace()
                    return@launch
                }
                try {
                    val cards = HeimdalBackend.clubSallingService.getAttachedBankningCards().execute().body() ?: emptyList<CPAttachedCard>()
                    // expiredCards holds the cards that expire soon, and paymentCards holds those
                    // already expired.
                    val expiredCards = cards.filter { it.expiresSoon() }
                    val paymentCards = cards.filter { it.isExpired() }
                    val content = GeneralContentContainer.load().content.creditCards.textContent

                    updatePaymentCardStatusInAnalytics(cards = cards)

                    if (paymentCards.isNotEmpty()) {
                        withContext(SGUI) {
                            val title = content.getContentString("Popup_S109_ExpiredCard_Header")
                            val details = content.getContentString("Popup_S109_ExpiredCard_Text")
                            val btn = R.string.common_ok
                            AlertDialog.Builder(this@MainActivity)
                                .setTitle(title)
                                .setMessage(details)
                                .setPositiveButton(btn, null)
                                .create()
                                .show()
                        }
                    } else if (expiredCards.isNotEmpty()) {
                        withContext(SGUI) {
                            val title = content.getContentString("Popup_S109_SoonExpiredCard_Header")
                            val details = content.getContentString("Popup_S109_SoonExpiredCard_Text")
                            val btn = R.string.common_ok
                            AlertDialog.Builder(this@MainActivity)
                                .setTitle(title)
                                .setMessage(details)
                                .setPositiveButton(btn, null)
                                .create()
                                .show()
                        }
                    }
                } catch (err: Throwable) {
                    err.printStackTrace()
                }
            }
        }
    }

    /**
     * Examples: no cards gives None; one expired card among active ones gives Expired; all cards
     * unexpired gives Active.
     */
    private fun updatePaymentCardStatusInAnalytics(cards: List<CPAttachedCard>) {
        CSGoogleAnalytics.paymentCardStatus = when {
            cards.isEmpty() -> PaymentCardStatus.None
            cards.any { it.isExpired() } -> PaymentCardStatus.Expired
            else -> PaymentCardStatus.Active
        }
    }

    /**
     * Shows the notification permission request after a short delay when a prompt is pending.
     */
    private fun performCheckForPushNotificationPermission() {
        // Setting the flag counts the check (each onResume and each Home tab selection). While
        // notifications are not allowed it reads true only at the third check or after 30 days
        // without one, so the request is not scheduled on every call.
        synchronized(this) {
            // The prompt is scheduled on the main dispatcher 1.5 s later, so it appears after the
            // current screen change.
            if (AppSettings.shouldPromptForLocalNotificationPermission) {
                GlobalScope.launch(Dispatchers.Main) {
                    delay(1500L)
                    showNotificationPermissionRequest()
                }
            }
            AppSettings.shouldPromptForLocalNotificationPermission = true
        }
    }

    /**
     * The runtime notification permission exists only from API 33, so older versions skip the
     * prompt. Errors while showing it, such as showNow after the state is saved, are ignored.
     */
    private fun showNotificationPermissionRequest() {
        if (Build.VERSION.SDK_INT >= 33) {
            try {
                showNotificationPermissionRequest33()
            } catch (err: Throwable) {
            }
        }
    }

    /**
     * The texts come from the application's string resources. The allow and deny actions are fixed
     * handler objects, and showNow adds the sheet immediately.
     */
    private fun showNotificationPermissionRequest33() {
        val dialog = ConfirmationBottomSheetDialog()
        dialog.title = App.self.getString(R.string.S109_NotificationPermissionDialogTitle)
        dialog.details = App.self.getString(R.string.S109_NotificationPermissionDialogDetails)
        dialog.positiveButtonText = App.self.getString(R.string.S109_NotificationPermissionDialogBtnAllow)
        dialog.negativeButtonText = App.self.getString(R.string.S109_NotificationPermissionDialogBtnDeny)
        dialog.positiveButtonListener = NotificationPermissionRequestAction
        dialog.negativeButtonListener = NotificationPermissionNoOpAction
        dialog.showNow(supportFragmentManager, null)
    }

    /**
     * The order matters. A rejected token stops everything and shows the login prompt. Feature and
     * support-hour syncs follow, then the daily activation event and the membership number, and
     * the membership button is set up last on the main thread.
     */
    private fun runOnResumeAccountRelatedTasks() {
        GlobalScope.launch(SGIO) {

            if (!checkCurrentToken()) {
                withContext(SGUI) {
                    showGuestModeStubMessage()
                }
                return@launch
            }

            syncServerFeatures()
            syncZendeskWorkignHrs()

            withContext(SGIO) {
                sendAppActivatedEvent()
                syncMembershipNumber()
            }

            withContext(SGUI) {
                initMembershipCardButton()
            }
        }
    }

    /**
     * Sends at most once per 86,400,000 ms. Example: last sent at 1,000 and now 86,401,001 gives a
     * difference of 86,400,001, so it is sent. Exactly one day later is not enough.
     */
    internal fun sendAppActivatedEvent() {
        if (!AppSettings.isAccountLinked) {
            return
        }

        val prevTs = AppSettings.lastAppActivatedEventSentTs
        val tsNow = SallingClock.now().time

        // Sent at most once a day
        if ((tsNow - prevTs) > (1000L * 60L * 60L * 24L)) {
            try {
                CSAnalytics.logEvent(CSAppActivatedEvent())
            } catch (err: Throwable) {
            }

            // Both calls swallow their errors, and the timestamp is saved either way, so a failure
            // is not retried until a day has passed.
            try {
                HeimdalBackend.clubSallingService.syncStoreboxAccountLink().execute()
            } catch (err: Throwable) {
            }

            AppSettings.lastAppActivatedEventSentTs = tsNow
        }
    }

    internal fun syncMembershipNumber() {
        membershipNumberPresenter.getMembershipCardNumber()
    }

    /**
     * Makes the navigation bar visible and labelled, drops the gift item when
     * ReceiptsAndGiftsFeature is off, and installs the listener that every selectedItemId change
     * in this class depends on.
     */
    private fun configure() {
        binding.viewNavbar.visibility = View.VISIBLE
        // A null tint list shows the icons in their own colours.
        binding.viewNavbar.itemIconTintList = null

        if (!AccountManager.isFeatureEnabled("ReceiptsAndGiftsFeature")) {
            binding.viewNavbar.menu.removeItem(R.id.menu_navigation_mygift)
        }

        binding.viewNavbar.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED

        binding.viewNavbar.setOnNavigationItemSelectedListener {
            onProcessNavbarMenuItem(it)
        }
    }

    fun onOpenLogin() {
        startActivity<IDPLoginIntroActivity>()
    }

    /**
     * This public overload hands the period and optional benefit through the scratchpad to a
     * separate benefits activity with a slide-up transition, unlike the tab version.
     */
    fun onOpenBenefits(selectedBenefit: HeimdalBenefitPeriod, benefitCard: HeimdalBenefit? = null) {
        scratchpadPresenter.currentBenefitsPeriod = selectedBenefit
        scratchpadPresenter.currentBenefit = benefitCard
        startActivity<MyBenefitsActivity>()
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
    }

    /**
     * Starts the period activity with the period's backend id under the "id" extra.
     */
    fun onOpenPeriodDetails(period: MyDayPeriod, rootView: View) {
        startActivity<MyDayPeriodActivity>("id" to period.backendId)
    }

    override fun onVersionMismatchDetected(minVersionCode: String) {
        versionCheckerPresenter.showVersionMismatchResolutionDialog(this, minVersionCode)
    }

    /**
     * With dev support available, the server time sync runs off the main thread. Otherwise
     * customClockShiftTs is reset to 0.
     */
    private fun syncServerTime() {
        if (AppSettings.isDevSupportShouldBeAvailable()) {
            doAsync {
                SyncServerTimeTask(this)
            }
        } else {
            AppSettings.customClockShiftTs = 0L
        }
    }

    /**
     * Returns false for an unlinked account, or when the token check answers 401 or the logout
     * counter answers 403; in that case logout runs on the main thread first. If either request
     * throws, the result is true. Example: token check 200 and counter 403 log the user out and
     * return false.
     */
    private suspend fun checkCurrentToken(): Boolean {
        if (AppSettings.isAccountLinked) {
            val resultLogcan = try {
                HeimdalBackend.clubSallingService.checkToken().execute()
            } catch (err: Throwable) {
                null
            }

            val resultLogout = try {
                HeimdalBackend.clubSallingService.getLogoutCounter().execute()
            } catch (err: Throwable) {
                null
            }

            if (resultLogout != null && resultLogcan != null) {
                return withContext(SGUI) {
                    if (resultLogcan.code() != 401 && resultLogout.code() != 403) {
                        true
                    } else {
                        logout()
                        false
                    }
                }
            }
            return true
        }
        return false
    }

    /**
     * After the features sync, the forced-logout check runs on the main thread, and only when that
     * feature is on.
     */
    private suspend fun syncServerFeatures() {
        AccountManager.syncFeatures()
        withContext(SGUI) {
            if (AccountManager.isFeatureEnabled("ForcedLogout")) {
                membershipNumberPresenter.checkIfWeNeedToLogoutInCaseOfGigyaIdMissing()
            }
        }
    }

    /**
     * Failed or empty replies keep the earlier hours, which startSupportChat reads for its toast.
     */
    private suspend fun syncZendeskWorkignHrs() {
        try {
            val response = HeimdalBackend.clubSallingService.getZenDeskWorkingHours().execute()
            withContext(SGUI) {
                if (response.isSuccessful && response.body() != null) {
                    AppSettings.zendeskWorkingHours = response.body()!!
                }
            }
        } catch (err: Throwable) {
        }
    }

    /**
     * The tab analytics are logged before the guest check. The list replaces the MyDay stack, and
     * picking a period reselects the MyDay item and opens that period.
     */
    private fun showAllMyDayPeriods(): Boolean {
        CSAnalytics.logEvent(CSMainNavigationTabMyDayClickEvent())
        CSGoogleAnalytics.sendPageViewEvent(CSPage.MyDay)
        if (AppSettings.isAccountLinked) {
            navigate(NavigationRoot.MyDay, MyDayAllPeriodsListFragment().apply {
                onMyDayPeriodSelected = {
                    this@MainActivity.binding.viewNavbar.selectedItemId = R.id.menu_navigation_myday
                    onOpenMyDay(it)
                }
            }, resetStack = true)
        } else {
            showGuestModeStubMessage()
        }
        return true
    }

    /**
     * Stops the timer and replaces the stored period with a fresh MyDayPeriod.
     * activateMyDayStateMachine treats a pk of 0 as no period.
     */
    private fun deactivateMyDayStateMachine() {
        timerPresenter.stopTimer()
        scratchpadPresenter.currentMyDayPeriod = MyDayPeriod()
    }

    /**
     * Reads the scratchpad period. With a non-zero pk, the state machine is reset to it and a 1000
     * ms timer started, whose ticks arrive in onTimerTick. Without one, the pending screen
     * replaces the MyDay stack. Always returns true.
     */
    internal fun activateMyDayStateMachine(): Boolean {
        var p = scratchpadPresenter.currentMyDayPeriod
        if (p.pk == 0L && AccountManager.currentMyDayPeriod() == null) {
            p = MyDayPeriod()
        }

        if (p.pk != 0L) {
            scratchpadPresenter.currentMyDayPeriod = p
            fsm.resetCurrentState(p)
            timerPresenter.startTimer(1000)
        } else {
            navigate(NavigationRoot.MyDay, MyDayPendingFragment(), resetStack = true)
        }
        return true
    }

    /**
     * Ignored in landscape. Caches are updated for every state, and each state replaces the MyDay
     * stack with a new screen. Unbookable, unbooked and any other state show the period screen;
     * pending shows the pending screen; booked on the date shows the in-progress screen; booked
     * before it shows the booked screen. A navigation error stops the timer.
     */
    override fun onApplyState(state: FsmPresenter.MyDayState) {
        if (isLandscape()) {
            return
        }
        scratchpadPresenter.updateCaches()
        try {
            when (state) {
                MyDayState.PeriodUnbookable -> navigate(NavigationRoot.MyDay, mydayFragment(), resetStack = true)
                MyDayState.PeriodUnbooked -> navigate(NavigationRoot.MyDay, mydayFragment(), resetStack = true)
                MyDayState.PeriodPending -> navigate(NavigationRoot.MyDay, mydayPendingFragment(), resetStack = true)
                MyDayState.PeriodBookedOnDate -> navigate(NavigationRoot.MyDay, mydayProgressFragment(), resetStack = true)
                MyDayState.PeriodBookedBeforeDate -> navigate(NavigationRoot.MyDay, mydayBookedFragment(), resetStack = true)
                else -> navigate(NavigationRoot.MyDay, mydayFragment(), resetStack = true)
            }
        } catch (err: Throwable) {
            timerPresenter.stopTimer()
        }
    }

    override fun onForceLogoutDueToNoGigyaIdPresent() {
        logout()
    }

    /**
     * Each timer tick re-evaluates the state of the stored period.
     */
    override fun onTimerTick() {
        fsm.updateCurrentState(scratchpadPresenter.currentMyDayPeriod)
    }

    /**
     * Shows a fragment and records it on a root's stack; the root defaults to the current one.
     * resetStack clears that root's stack first. The two pop animations are stored with the entry
     * for back() and the restore paths.
     */
    fun navigate(root: NavigationRoot = navigator.currentNavigationRoot, fragment: BaseFragment<*>, resetStack: Boolean = false,
                 customAnimaitonIn: Int = android.R.animator.fade_in,
                 customAnimationOut: Int = android.R.animator.fade_out,
                 customPopAnimationIn: Int = android.R.animator.fade_in,
                 customPopAnimationOut: Int = android.R.animator.fade_out) {
        try {
            setFragment(
                id = R.id.viewContentRoot,
                fragment = fragment,
                animate = true,
                inAnimation = customAnimaitonIn,
                outAnimation = customAnimationOut)
            // The stack is updated only after setFragment returns. An exception skips the stack
            // update and is not reported.
            navigator.addToStack(root, fragment, resetStack, customPopAnimationIn, customPopAnimationOut)
        } catch (err: Throwable) {
        }
    }

    /**
     * The runCatching result lets a failure to load the content or to show the sheet end quietly,
     * since callers ignore the result.
     */
    private fun showGuestModeStubMessage(): Result<Unit> {
        return runCatching {
            val content = GeneralContentContainer.load().content
            val dialog = ConfirmationBottomSheetDialog()
            dialog.title = content.frontScreen.textContent.getContentString("Popup_S151_Header")
            dialog.details = content.frontScreen.textContent.getContentString("Popup_S151_Text")
            dialog.positiveButtonText = content.frontScreen.textContent.getContentString("Popup_S151_CTA_Button")
            dialog.negativeButtonText = content.frontScreen.textContent.getContentString("Popup_S151_Link_Text")
            // Starting from the application context needs FLAG_ACTIVITY_NEW_TASK. The main screen
            // is finished before login opens.
            dialog.positiveButtonListener = {
                finish()
                App.self.startActivity(intentFor<IDPLoginIntroActivity>().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            dialog.showNow(supportFragmentManager, null)
        }
    }

    /**
     * Runs only with a network and working Google Play services. It initializes Firebase, passes
     * the messaging token to Emarsys push, and links the contact when that succeeds for a linked
     * account with a non-blank stored user id.
     */
    private fun setEmarsysContactDetail() {
        if (isNetworkAvailable() &&
            GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(applicationContext) == ConnectionResult.SUCCESS) {
            FirebaseApp.initializeApp(applicationContext)
            // The inner listener is attached to the token task itself, so it runs once the token
            // is known. Failures are only printed.
            FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task1: Task<String> ->
                task1.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        Emarsys.push.setPushToken(task.result) { e ->
                            if (e == null && AppSettings.isAccountLinked) {
                                val gigyaUid = AppSettings.gigyaUid
                                if (gigyaUid.isNotBlank()) {
                                    Emarsys.setContact(resources.getInteger(R.integer.emarsys_contact_field_id), gigyaUid)
                                }
                            }
                        }
                    }
                }.addOnFailureListener(OnFailureListener { e: Exception ->
                    e.printStackTrace()
                })
            })
        }
    }

    /**
     * The consent popup's results are collected by a CookieConsentCollector in lifecycleScope, so
     * collection stops with the activity.
     */
    private fun displayCookieConsent() {
        try {
            lifecycleScope.launch {
                ConsentsUISDK.showPrivacyPopup(this@MainActivity)
                    .collect(CookieConsentCollector(this@MainActivity))
            }
        } catch (err: Throwable) {
        }
    }

    private fun showMembershipCardBottomSheet() {
        val dialog = MembershipCardBottomSheet()
        dialog.showNow(supportFragmentManager, null)
    }

    /**
     * Wraps each item title in a span with the bundled bold font. A null title gives an empty span
     * range.
     */
    private fun setStyleForNavigationMenu() {
        val menuView: Menu = binding.viewNavbar.menu
        val font: Typeface = Typeface.createFromAsset(assets, "fonts/Montserrat-Bold.ttf")
        for (i in 0 until menuView.size()) {
            val menuItem: MenuItem = menuView.getItem(i)
            val title: CharSequence? = menuItem.title
            val exceptBoldTxt = SpannableString(title)
            exceptBoldTxt.setSpan(CustomTypefaceSpan(font), 0, title?.length ?: 0, 0)
            menuItem.title = exceptBoldTxt
        }
    }

    /**
     * Shows the floating button only when a membership number is stored. Dragging it up or tapping
     * it opens the membership card sheet. The flag keeps the listeners from being set twice.
     */
    internal fun initMembershipCardButton() {
        if (isMembershipCardButtonInitialized) {
            return
        }

        if (AppSettings.membershipCardNumber.isNotBlank()) {
            binding.membershipCardButton.visibility = View.VISIBLE
            isMembershipCardButtonInitialized = true
            binding.membershipCardButton.setOnDragListener(object : DraggableImageView.OnDragListener {
                override fun onDraggedUp() {
                    showMembershipCardBottomSheet()
                }
            })

            binding.membershipCardButton.setOnClickListener(object : DraggableImageView.OnClickListener {
                override fun onClick(view: View) {
                    showMembershipCardBottomSheet()
                }
            })
        } else {
            binding.membershipCardButton.visibility = View.GONE
        }
    }

    /**
     * Used by the info card screens and for guests on resume. It does not touch the initialization
     * flag.
     */
    private fun setMembershipCardButtonVisibility(isVisible: Boolean) {
        binding.membershipCardButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun hideMyBenefitsNavItem() {
        binding.viewNavbar.menu.findItem(R.id.menu_navigation_mybenefits).isVisible = false
    }

    private fun showMyBenefitsNavItem() {
        binding.viewNavbar.menu.findItem(R.id.menu_navigation_mybenefits).isVisible = true
    }

    /**
     * runOnUiThread makes the button update run on the main thread whatever thread delivers the
     * number.
     */
    override fun onMembershipCardNumberReceived(id: String) {
        runOnUiThread { initMembershipCardButton() }
    }

    override fun onProfileSynced() {
    }

    override fun onProfileSyncError(err: Throwable) {
    }
}
