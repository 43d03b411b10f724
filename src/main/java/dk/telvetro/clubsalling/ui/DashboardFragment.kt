/*
 * Shows the club dashboard list and passes each of its clicks out through public callback
 * properties, which do nothing until the host assigns them. On view creation it wires the
 * listeners, shows the refresh spinner and asks the presenter for a synced load. On resume it asks
 * for an unsynced load and a brand sync. The presenter answers through onMyPeriodsLoaded, which
 * hands the data to the list, stops the spinner and may scroll home once. Scroll listeners move
 * the logo and profile button with the scroll, and when scrolling stops they send analytics for
 * cards that are fully visible.
 */
package dk.telvetro.clubsalling.ui

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.AbsListView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import dk.telvetro.clubsalling.AccountManager
import dk.telvetro.clubsalling.App
import dk.telvetro.clubsalling.AppSettings
import dk.telvetro.clubsalling.BaseFragment
import dk.telvetro.clubsalling.CSGoogleAnalytics
import dk.telvetro.clubsalling.MyDayPeriodsPresenter
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.SGUI
import dk.telvetro.clubsalling.data.AppFeaturesChangedEvent
import dk.telvetro.clubsalling.data.BrandsContainer
import dk.telvetro.clubsalling.data.GeneralContentContainer
import dk.telvetro.clubsalling.data.HeimdalBenefit
import dk.telvetro.clubsalling.data.HeimdalBenefitPeriod
import dk.telvetro.clubsalling.data.HeimdalBrandCard
import dk.telvetro.clubsalling.data.HeimdalBrandInfo
import dk.telvetro.clubsalling.data.HeimdalEvent
import dk.telvetro.clubsalling.data.HeimdalInfoCard
import dk.telvetro.clubsalling.data.HeimdalSurprise
import dk.telvetro.clubsalling.data.MyDay
import dk.telvetro.clubsalling.data.MyDayPeriod
import dk.telvetro.clubsalling.data.MySurprise
import dk.telvetro.clubsalling.data.SallingStore
import dk.telvetro.clubsalling.databinding.FragmentDashboardBinding
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logic.MyDayPeriodsPresenterView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.support.v4.browse

class DashboardFragment : BaseFragment<FragmentDashboardBinding>(FragmentDashboardBinding::inflate),
    MyDayPeriodsPresenterView {

    /**
     * Assigned through the binder's bind method and used first in onViewCreated, so it must be
     * bound by then or lateinit access throws.
     */
    @InjectPresenter
    lateinit var periodsPresenter: MyDayPeriodsPresenter

    companion object {
        /**
         * Lives in the companion, so it is shared by every DashboardFragment instance in the
         * process; nothing in this class sets it back to true.
         */
        var firstShowAfterLogin = true
    }

    /**
     * Each callback defaults to a no-op, so list clicks before the host assigns one are silently
     * dropped.
     */
    var onShowPeriodClickListener: (MyDayPeriod, View) -> Unit = { _, _, -> }
    var onShowSurprise: (HeimdalSurprise, View) -> Unit = { _, _ -> }
    var onShowBenefitClickListener: (HeimdalBenefitPeriod) -> Unit = { }
    var onShowBenefitCardClickListener: (HeimdalBenefitPeriod, HeimdalBenefit) -> Unit = { _, _ -> }

    var onBenefitsMoreInfoClick: (HeimdalBenefitPeriod) -> Unit = { }

    var onMySurpriseClicked: (MySurprise) -> Unit = { }
    var onMySurprisesReadMoreClicked: (MySurprise) -> Unit = { }
    var onMyDayPeriodsReadMoreClick: () -> Unit = { }

    var onOpenStoreClickListener: (String) -> Unit = { }
    var onLoginClickListener: () -> Unit = { }
    var onInfoCardClickListener: (HeimdalInfoCard) -> Unit = { }
    var onGenericBrandClick: () -> Unit = { }

    var onRedeemBrand: (HeimdalBrandInfo) -> Unit = { }

    var onOpenChat: () -> Unit = { }
    var onOpenProfile: () -> Unit = { }

    var onEventClicked: (HeimdalEvent) -> Unit = { }
    var onBrandCardClicked: (HeimdalBrandCard) -> Unit = { }

    var onBenefitsNavItemShouldHide: () -> Unit = { }
    var onBenefitsNavItemShouldShow: () -> Unit = { }

    var permissionsAsked: Int = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configure()

        // The spinner stays on until onMyPeriodsLoaded sets isRefreshing to false.
        binding.viewRefresher.isEnabled = false
        binding.viewRefresher.isRefreshing = true

        permissionsAsked = 0

        // The flag is cleared before the snackbar is shown, so a recreated view does not show it
        // again.
        if (AppSettings.showSuccessfullLoginToastFlag) {
            AppSettings.showSuccessfullLoginToastFlag = false
            showSnackbar(
                binding.viewSnackbarAnchor, true,
                getString(R.string.Auth_AccountCreatedSnackbar)
            )
        }

        binding.chatBubbleFab.onClick { onOpenChat() }

        // On first show onResume follows this, so both a synced load and an unsynced load are
        // requested.
        periodsPresenter.loadMyPeriods(withSync = true)
    }

    override fun onResume() {
        super.onResume()

        periodsPresenter.loadMyPeriods(withSync = false)
        periodsPresenter.syncBrands()
    }

    private fun configure() {
        binding.viewRefresher.setColorSchemeColors(
            ContextCompat.getColor(App.self, R.color.cs_gold),
            ContextCompat.getColor(App.self, R.color.cs_maroon),
            ContextCompat.getColor(App.self, R.color.cs_olive)
        )

        binding.viewRefresher.setOnRefreshListener {
            periodsPresenter.loadMyPeriods(withSync = false)
        }

        // A long press anywhere on the root opens DeveloperActivity, and returning true consumes
        // the press.
        binding.viewDashboardRoot.setOnLongClickListener {
            requireActivity().startActivity<DeveloperActivity>()
            return@setOnLongClickListener true
        }

        // Linked accounts hide the guest prompt; guests get texts from GeneralContentContainer
        // looked up by key.
        if (AppSettings.isAccountLinked) {
            binding.textGuestTitle.visibility = View.GONE
            binding.btnLogin.visibility = View.GONE
        } else {
            val content = GeneralContentContainer.load().content
            binding.textGuestTitle.text =
                content.frontScreen.textContent.getContentString("LoggedOut_S150_Text")
            binding.btnLogin.text =
                content.frontScreen.textContent.getContentString("LoggedOut_S150_Button")
            binding.btnLogin.setOnClickListener { onLoginClickListener() }
        }

        // These lambdas read the fragment's callback properties when a click happens, not when
        // configure runs, so the host can assign callbacks after the view is created.
        binding.viewPeriodsList.periodClickListener = { period: MyDayPeriod, rootView: View ->
            onShowPeriodClickListener(period, rootView)
        }

        binding.viewPeriodsList.surpriseClickListener = { period: HeimdalSurprise, rootView: View ->
            onShowSurprise(period, rootView)
        }

        binding.viewPeriodsList.benefitClickListener = {
            onShowBenefitClickListener(it)
        }

        binding.viewPeriodsList.benefitsMoreInfoClick = {
            onBenefitsMoreInfoClick(it)
        }

        binding.viewPeriodsList.onMySurprisesReadMoreClicked = {
            onMySurprisesReadMoreClicked(it)
        }

        binding.viewPeriodsList.onMyDayPeriodsReadMoreClick = {
            onMyDayPeriodsReadMoreClick()
        }

        binding.viewPeriodsList.onMySurpriseClicked = {
            onMySurpriseClicked(it)
        }

        binding.viewPeriodsList.benefitCardClickListener = { period: HeimdalBenefitPeriod, benefit: HeimdalBenefit ->
            onShowBenefitCardClickListener(period, benefit)
        }

        binding.viewPeriodsList.storeClickListener = {
            onOpenStoreClickListener(it)
        }

        binding.viewPeriodsList.infoCardClickListener = {
            onInfoCardClickListener(it)
        }

        // The membership card is the only list click handled here directly; it does not go through
        // a host callback.
        binding.viewPeriodsList.onMembershipCardClicked = {
            requireActivity().startActivity<MembershipCardActivity>()
        }

        binding.viewPeriodsList.onGenericBrandClicked = {
            onGenericBrandClick()
        }

        binding.viewPeriodsList.onActiveBrandClicked = {
            onRedeemBrand(it)
        }

        binding.viewPeriodsList.instagramLinkListener = {
            onInstagramClicked()
        }

        binding.viewPeriodsList.facebookLinkListener = {
            onFacebookClicked()
        }

        binding.viewPeriodsList.onEvenClicked = { event ->
            onEventClicked(event)
        }

        binding.viewPeriodsList.onBrandCardClicked = { card ->
            onBrandCardClicked(card)
        }

        // Parallax from the list's vertical scroll offset: at 100 px the logo moves up 70 px and
        // the profile button 250 px, so the button leaves the screen sooner.
        binding.viewPeriodsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val scrollY = recyclerView.computeVerticalScrollOffset()

                binding.imageLogoRoot?.translationY = -(scrollY * 0.7).toFloat()
                binding.btnProfile?.translationY = -(scrollY * 2.5).toFloat()
            }
        })

        // Compares against AbsListView's idle constant, which has the same value, 0, as
        // RecyclerView's idle state.
        binding.viewPeriodsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    onScrollStopped(recyclerView)
                }
            }
        })

        binding.btnProfile.onClick { onOpenProfile() }
    }

    /**
     * Only checks children the RecyclerView has attached. It runs every time scrolling stops, so a
     * card that stays fully visible is reported again after each scroll.
     */
    private fun onScrollStopped(recyclerView: RecyclerView) {
        val bounds = Rect()
        for (idx in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(idx) ?: continue
            // Cleared on each pass so a rect from the previous child cannot carry over.
            bounds.setEmpty()

            val holder = recyclerView.getChildViewHolder(child)
            // Picks the view whose visibility counts for each holder type; for the surprises reel
            // it is the page showing now, and other holder types are never reported.
            val cardView: View? = when {
                holder is MyDayPeridosListView.MyDayPeriodsReelItemViewHolder -> {
                    holder.viewCard
                }
                holder is MyDayPeridosListView.MySurprisesReelItemViewHolder -> {
                    holder.getCurrentVisibleView()
                }
                holder is MyDayPeridosListView.BenefitItemViewHolder -> {
                    holder.viewCard
                }
                holder is MyDayPeridosListView.EventItemViewHolder -> {
                    holder.cards
                }
                holder is MyDayPeridosListView.InfoCardItemViewHolder -> {
                    holder.frontCardRoot
                }
                holder is MyDayPeridosListView.HalfInfoCardPairListItemViewHolder -> {
                    holder.rootContainer
                }
                holder is MyDayPeridosListView.BrandCardsItemViewHolder -> {
                    holder.cards
                }
                else -> {
                    null
                }
            }

            // Counts as seen only when the whole height is on screen: a 300 px card with 250 px
            // showing gives 250 ≠ 300 and no event. Width is not compared, so horizontal clipping
            // still counts.
            val hitRect = if (cardView != null)
                cardView.getGlobalVisibleRect(bounds) && bounds.height() == cardView.height
            else
                false

            // Uses the same type dispatch as above, so a new holder type has to be added to both
            // when blocks.
            if (hitRect) {
                when {
                    holder is MyDayPeridosListView.MyDayPeriodsReelItemViewHolder -> {
                        holder.sendAnalyticsEvent()
                    }
                    holder is MyDayPeridosListView.MySurprisesReelItemViewHolder -> {
                        holder.sendAnalyticsEvent()
                    }
                    holder is MyDayPeridosListView.BenefitItemViewHolder -> {
                        holder.sendAnalyticsEvent()
                    }
                    holder is MyDayPeridosListView.EventItemViewHolder -> {
                        holder.sendAnalyticsEvent()
                    }
                    holder is MyDayPeridosListView.InfoCardItemViewHolder -> {
                        holder.sendAnalyticsEvent()
                    }
                    holder is MyDayPeridosListView.HalfInfoCardPairListItemViewHolder -> {
                        holder.sendAnalyticsEvent()
                    }
                    holder is MyDayPeridosListView.BrandCardsItemViewHolder -> {
                        holder.sendAnalyticsEvent()
                    }
                    else -> {
                        // Unknown view holder. Do nothing.
                    }
                }
            }
        }
    }

    /**
     * True once the list reports it is no longer at its home position.
     */
    fun isScrolledOutOfHome() = !binding.viewPeriodsList.isAtHome()
    fun scrollHome() = binding.viewPeriodsList?.scrollHome()
    /**
     * Errors are ignored, and the spinner is only stopped in onMyPeriodsLoaded.
     */
    override fun onMyPeridosPresenterUnexpectedError(throwable: Throwable) { }
    override fun onMyPeriodsLoaded(
        beneits: List<HeimdalBenefitPeriod>,
        periods: List<MyDayPeriod>,
        currentBooking: MyDay?,
        stores: List<SallingStore>,
        infocards: List<HeimdalInfoCard>,
        brands: BrandsContainer,
        surprise: HeimdalSurprise?,
        events: List<HeimdalEvent>,
        brandCards: List<HeimdalBrandCard>
    ) {
        // Only the first benefit period decides the benefits nav item. A missing period, a null
        // benefits list or an empty one all hide it.
        val benefitPeriod = beneits.firstOrNull()
        val benefitsIsNotEmpty = benefitPeriod?.benefits?.isNotEmpty() ?: false

        if (benefitPeriod != null && benefitsIsNotEmpty) {
            onBenefitsNavItemShouldShow()
        } else {
            onBenefitsNavItemShouldHide()
        }

        // currentBooking is not passed on, and periods comes before benefits here, unlike in the
        // callback.
        binding.viewPeriodsList.setData(
            periods,
            beneits,
            stores,
            infocards,
            brands,
            surprise,
            events,
            brandCards
        )

        binding.viewRefresher.isRefreshing = false

        // The flag is cleared inside the launched block rather than before launch. The scroll to
        // home comes 100 ms after the data is set, on the SGUI dispatcher in GlobalScope.
        if (firstShowAfterLogin) {
            GlobalScope.launch(SGUI) {
                firstShowAfterLogin = false
                delay(100)
                scrollHome()
            }
        }
    }

    /**
     * EventBus delivers this on the main thread, and the chat button is shown or hidden by the
     * named account feature flag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAppFeaturesChanged(event: AppFeaturesChangedEvent) {
        if (AccountManager.isFeatureEnabled("ZendeskChatBubble")) {
            binding.chatBubbleFab.show()
        } else {
            binding.chatBubbleFab.hide()
        }
    }

    /**
     * Asks the list to redraw with the data it already holds; the presenter is not asked to
     * reload.
     */
    fun refresfStatus() {
        binding.viewPeriodsList.refresh()
    }

    private fun onInstagramClicked() {
        val instagramInt = getString(R.string.url_cs_instagram_int)
        val instagram = getString(R.string.url_cs_instagram)

        onLinkClicked(instagramInt, instagram)
    }

    private fun onFacebookClicked() {
        val facebookInt = getString(R.string.url_cs_facebook_int)
        val facebook = getString(R.string.url_cs_facebook)

        onLinkClicked(facebookInt, facebook)
    }

    /**
     * browse returns whether an activity handled the URL. The first URL is tried first and the
     * fallback only when that fails. Analytics records the URL that was tried last, and the
     * fallback's result is not checked.
     */
    private fun onLinkClicked(urlIntent: String, urlFallback: String) {
        if (browse(urlIntent)) {
            CSGoogleAnalytics.sendExternalLinkClickedEvent(urlIntent)
        } else {
            CSGoogleAnalytics.sendExternalLinkClickedEvent(urlFallback)
            browse(urlFallback)
        }
    }
}
