/*
 * Shows one benefit period's benefits in a pager with an indicator and scroll arrows, and passes
 * consume, deactivate and terms actions either to the presenter or to host callbacks. The current
 * period and the last shown benefit live in the shared scratchpad presenter. onResume reloads the
 * period by its stored id and scrolls back to the benefit that onDestroyView saved. Consume and
 * deactivate calls open a progress dialog. After a successful consume, the period is fetched again
 * and the pager refreshed, and a countdown refreshes it once more. Each page selection updates the
 * arrows and schedules a delayed analytics event.
 */
package screens

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.PresenterType
import dk.telvetro.clubsalling.AccountManager
import dk.telvetro.clubsalling.BaseFragment
import dk.telvetro.clubsalling.CSAnalytics
import dk.telvetro.clubsalling.CSGoogleAnalytics
import dk.telvetro.clubsalling.CSOfferClippedEvent
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.ScratchpadPresenter
import dk.telvetro.clubsalling.SGIO
import dk.telvetro.clubsalling.data.GeneralContentContainer
import dk.telvetro.clubsalling.data.HeimdalBenefit
import dk.telvetro.clubsalling.data.HeimdalBenefitPeriod
import dk.telvetro.clubsalling.databinding.FragmentBenefitsBinding
import dk.telvetro.clubsalling.ui.BenefitPeriodTermsActivity
import dk.telvetro.clubsalling.ui.DeveloperActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logic.ScratchpadPresenterView
import org.jetbrains.anko.startActivity

class MyBenefitsFragment : BaseFragment<FragmentBenefitsBinding>(FragmentBenefitsBinding::inflate),
                           ViewPager.OnPageChangeListener, ScratchpadPresenterView, BenefitPresenterView {

    /**
     * The GLOBAL type with the "myday" tag shares one instance, along with its
     * currentBenefitsPeriod and currentBenefit, with other views using that tag, and it outlives
     * this fragment's view.
     */
    @InjectPresenter(tag = "myday", type = PresenterType.GLOBAL)
    lateinit var scratchpad : ScratchpadPresenter

    @InjectPresenter
    lateinit var benefitPresenter : BenefitPresenter

    /**
     * The host sets these callbacks; the empty defaults make calls harmless until it does.
     */
    var onCloseBenefitsScreen: () -> Unit = {}
    var onShowBenefitDetails: (HeimdalBenefit) -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configure()
    }

    override fun onResume() {
        super.onResume()
        // Loading here rather than in onViewCreated also picks up period changes made while
        // another screen, such as the period terms activity, was in front.
        loadBenefits()
    }

    override fun onDestroyView() {
        // Saves the visible benefit while the binding still exists, so the next loadBenefits can
        // scroll back to it.
        val cur = binding.pagerBenefits.currentBenefit()
        scratchpad.currentBenefit = cur
        super.onDestroyView()
    }

    private fun loadBenefits() {
        val benefits = AccountManager.myBenefits()
        // If findPeriod returns null, the run branch closes the screen instead of showing an empty
        // pager.
        benefits.findPeriod(scratchpad.currentBenefitsPeriod?.id ?: "")
            ?.let { period ->
                if (period.benefits.isEmpty()) {
                    // An empty period takes its title from the loaded general content instead of
                    // the fixed string resource.
                    val generalContent = GeneralContentContainer.load()
                    binding.toolbar.setTitle(generalContent.content.benefits.textContent.getContentString("Benefits_Main_None_Title"))

                } else {
                    binding.toolbar.setTitle(R.string.S21_ScreenHeader)
                }

                binding.pagerBenefits.setBenefits(period)
                binding.pagerIndicator.setupWithViewPager(binding.pagerBenefits)
                // Restores the position saved in onDestroyView; nothing scrolls if no benefit was
                // saved.
                scratchpad.currentBenefit?.let { b ->
                    binding.pagerBenefits.scrollTo(b)
                }

                // updateNavIcons reads the adapter's benefit count with !!, so it runs only after
                // setBenefits has filled the pager.
                updateNavIcons()
            } ?: run {
                onCloseBenefitsScreen()
            }
    }

    private fun configure() {
        binding.toolbar.toolbarCloseClickListener = {
            onCloseBenefitsScreen()
        }

        binding.viewMyDayFragmentRoot.setLongClickable(true)
        // A long press on the root opens the developer screen; returning true marks the long click
        // as handled.
        binding.viewMyDayFragmentRoot.setOnLongClickListener {
            requireActivity().startActivity<DeveloperActivity>()
            true
        }

        // Page changes reach onPageSelected through the listener added to the indicator.
        binding.pagerIndicator.addOnPageChangeListener(this)
        binding.pagerBenefits.onCosumeBenefitClickListener = { b, id -> confirmBenefitConsumption(b, id) }
        binding.pagerBenefits.onDeactivateBemefitClickListener = { b -> onDeactivateBenefit(b) }
        binding.pagerBenefits.onShowBenefitTerms = { b -> showBenefitTerms(b) }
        binding.pagerBenefits.onShowPeriodTerms = { period -> showPeriodTerms(period) }

        binding.btnScrollLeft.setOnClickListener {
            binding.pagerBenefits.scrollLeft()
        }

        binding.btnScrollRight.setOnClickListener {
            binding.pagerBenefits.scrollRight()
        }
    }

    private fun confirmBenefitConsumption(b: HeimdalBenefit, partnerStore: String?) {
        onConsumeBenefit(b, partnerStore)
    }

    private fun showBenefitTerms(b: HeimdalBenefit) {
        onShowBenefitDetails(b)
    }

    private fun showPeriodTerms(period: HeimdalBenefitPeriod) {
        // The terms activity gets its period through the shared scratchpad, so the period is
        // stored before the activity starts.
        scratchpad.currentBenefitsPeriod = period
        requireActivity().startActivity<BenefitPeriodTermsActivity>()
    }

    private fun onConsumeBenefit(b: HeimdalBenefit, partnerStore: String?) {
        // The clip event is logged before the request, so it is recorded even if consumption then
        // fails.
        CSAnalytics.logEvent(
            CSOfferClippedEvent(
                prmOfferId = b.pmrId,
                eventId = b.eventId)
        )

        // The dialog stays up until onBenefitConsumed or onBenefitConsumptionError hides it.
        showProgressDialog()
        benefitPresenter.consume(b, partnerStore)
    }

    private fun onDeactivateBenefit(b: HeimdalBenefit) {
        showProgressDialog()
        benefitPresenter.deactivate(b)
    }

    private fun updateNavIcons()
    {
        // Both chevrons use the white drawable on page 0 and the black one on any later page.
        binding.btnScrollLeft.setImageResource(if (binding.pagerBenefits.currentItem == 0) { R.drawable.ic_chevron_left_white_24dp } else { R.drawable.ic_chevron_left_black_24dp } )
        binding.btnScrollRight.setImageResource(if (binding.pagerBenefits.currentItem == 0) { R.drawable.ic_chevron_right_white_24dp } else { R.drawable.ic_chevron_right_black_24dp } )
        // With more than one benefit, an arrow shows only if a page exists in that direction. For
        // 3 benefits, page 0 shows only the right arrow and page 2 only the left. With 0 or 1
        // benefit, both arrows and the indicator are hidden.
        if (binding.pagerBenefits.adapter!!.benefits.size > 1) {
            binding.pagerIndicator.visibility = View.VISIBLE
            binding.btnScrollLeft.visibility = if (binding.pagerBenefits.currentItem > 0) { View.VISIBLE } else { View.INVISIBLE }
            binding.btnScrollRight.visibility = if (binding.pagerBenefits.currentItem < binding.pagerBenefits.adapter!!.benefits.size - 1) { View.VISIBLE } else { View.INVISIBLE }
        } else {
            binding.btnScrollRight.visibility = View.INVISIBLE
            binding.btnScrollLeft.visibility = View.INVISIBLE
            binding.pagerIndicator.visibility = View.INVISIBLE
        }
    }

    override fun onBenefitConsumptionError(err: Throwable) {
        hideProgressDialog()
        showError(err)
    }

    override fun onBenefitConsumed(id: String) {
        hideProgressDialog()

        scratchpad.currentBenefitsPeriod?.let { period ->
            scratchpad.currentBenefitsPeriod = AccountManager.myBenefits().findPeriod(period.id)
            scratchpad.currentBenefitsPeriod?.findBenefit(id)?.let { b ->
                binding.pagerBenefits.updateInformation(scratchpad.currentBenefitsPeriod!!)

                benefitPresenter.countdownUsedBenefit(b)
            }
        }
    }

    override fun onUsedBenefitCountdown() {
        scratchpad.currentBenefitsPeriod?.let { period ->
            runCatching {
                // runCatching discards any exception from refreshing the pager, so a late
                // countdown callback cannot crash the screen.
                binding.pagerBenefits.updateInformation(period)
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) { }
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) { }
    override fun onPageSelected(position: Int) {
        updateNavIcons()
        // getOrNull skips analytics when the position falls outside the stored period's benefit
        // list.
        scratchpad.currentBenefitsPeriod?.benefits?.getOrNull(position)?.let { b ->
            sendAnalyticsEvent(b)
        }
    }

    val isScrolledOutOfHome: Boolean
        get() {
            // Is true on any page after the first; together with scrollHome, it lets the host
            // return the pager to page 0.
            return binding.pagerBenefits.currentItem > 0
        }

    fun scrollHome() {
        binding.pagerBenefits.currentItem = 0
    }

    private var eventJob: Job? = null

    // Only a page that stays selected for 500 ms is reported
    private fun sendAnalyticsEvent(item: HeimdalBenefit) {
        // Each new selection cancels the pending job, so swiping through pages 1, 2 and 3 within
        // 500 ms reports only page 3; lifecycleScope also cancels a pending job when the fragment
        // is destroyed.
        eventJob?.cancel()
        eventJob = lifecycleScope.launch(SGIO) {
            delay(500)
            CSGoogleAnalytics.sendMyBenefitListItemViewFromMyBenefitsScreenEvent(item)
        }
    }
}
