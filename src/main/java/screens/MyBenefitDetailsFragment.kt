/*
 * Shows one benefit as a card and lets the user activate or deactivate it. The benefit is taken
 * from the shared scratchpad presenter's currentBenefit the first time the card is drawn, and is
 * kept in the benefit field after that. Each action button runs its server call on SGIO inside a
 * coroutine started on SGUI. On success it reloads the benefit from BenefitPeriodsContainer,
 * writes it back to the scratchpad and redraws through displayCard. displayCard chooses the badge,
 * the buttons and their labels from the benefit's flags and type, and routes any exception to
 * showError.
 */
package screens

import android.os.Bundle
import android.text.Html
import android.view.View
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.PresenterType
import dk.telvetro.clubsalling.AccountManager
import dk.telvetro.clubsalling.BaseFragment
import dk.telvetro.clubsalling.CSAnalytics
import dk.telvetro.clubsalling.CSGoogleAnalytics
import dk.telvetro.clubsalling.CSOfferClippedEvent
import dk.telvetro.clubsalling.CSVIewMyBenefit
import dk.telvetro.clubsalling.Imager
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.SGIO
import dk.telvetro.clubsalling.SGUI
import dk.telvetro.clubsalling.ScratchpadPresenter
import dk.telvetro.clubsalling.data.BenefitPeriodsContainer
import dk.telvetro.clubsalling.data.GeneralContentContainer
import dk.telvetro.clubsalling.data.HeimdalBenefit
import dk.telvetro.clubsalling.data.HeimdalContent
import dk.telvetro.clubsalling.databinding.FragmentMybenefitDetailsBinding
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logic.ScratchpadPresenterView
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * Uses FragmentMybenefitDetailsBinding for its views and also serves as the view for the
 * scratchpad presenter.
 */
class MyBenefitDetailsFragment : BaseFragment<FragmentMybenefitDetailsBinding>(FragmentMybenefitDetailsBinding::inflate),
    ScratchpadPresenterView {

    /**
     * Global presenter under the "myday" tag, so whatever currentBenefit holds when this screen
     * opens is what gets shown, and other holders of the presenter see the benefit written back
     * here.
     */
    @InjectPresenter(tag = "myday", type = PresenterType.GLOBAL)
    lateinit var scratchpad: ScratchpadPresenter

    /**
     * Called only by the close button; the default does nothing, so the owner must assign it for
     * closing to have any effect.
     */
    var onCloseMyBenefitDetails: () -> Unit = { }

    /**
     * Null until displayCard copies the scratchpad's benefit into it; after each successful
     * activate or deactivate it is replaced by the reloaded copy.
     */
    private var benefit: HeimdalBenefit? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configure()
        displayCard()

        // The view event is skipped when the scratchpad holds no benefit.
        scratchpad.currentBenefit?.let {
            CSGoogleAnalytics.sendMyBenefitViewEvent(it)
        }
    }

    /**
     * The two store buttons pass a fixed store id; the general activate button passes none.
     */
    private fun configure() {
        binding.btnClose.onClick {
            onCloseMyBenefitDetails()
        }

        binding.btnActivate.onClick {
            onActivateBenefit()
        }

        binding.btnActivateAarhus.onClick {
            onActivateBenefit(HeimdalBenefit.STORE_ID_Aarhus)
        }

        binding.btnActivateAalborg.onClick {
            onActivateBenefit(HeimdalBenefit.STORE_ID_Aalborg)
        }

        binding.btnDeactivate.onClick {
            onDeactivateBenefit()
        }
    }

    /**
     * Does nothing when no benefit is loaded; the progress dialog is hidden on both the success
     * path and the failure path.
     */
    private fun onDeactivateBenefit() {
        benefit?.let { benefit ->
            GlobalScope.launch(SGUI) {
                showProgressDialog()
                runCatching {
                    withContext(SGIO) {
                        // An exception here skips every later step in the block and goes straight
                        // to onFailure.
                        AccountManager.deactivateBenefit(
                            benefit.findPeriod()?.id ?: "",
                            benefit.id
                        )
                    }

                    hideProgressDialog()

                    CSGoogleAnalytics.sendMyBenefitDeactivateCouponFromDetailsEvent(benefit)

                    // Reloads from the container instead of editing the local copy, so the card
                    // shows the state after the call; if findById returns null, the field and the
                    // scratchpad are both cleared and displayCard draws nothing.
                    this@MyBenefitDetailsFragment.benefit = BenefitPeriodsContainer.load().findById(
                        periodId = benefit.findPeriod()?.id ?: "",
                        benefitId = benefit.id ?: ""
                    )
                    // Keeps the shared presenter in step with the reloaded benefit.
                    scratchpad.currentBenefit = this@MyBenefitDetailsFragment.benefit

                    displayCard()
                }.onFailure {
                    hideProgressDialog()
                    showError(it)
                }
            }
        }
    }

    /**
     * storeId stays null for the general button and is a store id for the per-store buttons; the
     * clip event and analytics are sent only after consumeBenefit returns without throwing.
     */
    private fun onActivateBenefit(storeId: String? = null) {
        benefit?.let { benefit ->
            GlobalScope.launch(SGUI) {
                showProgressDialog()
                runCatching {
                    withContext(SGIO) {
                        AccountManager.consumeBenefit(
                            benefit.findPeriod()?.id ?: "",
                            benefit.id,
                            storeId
                        )
                    }

                    CSAnalytics.logEvent(
                        CSOfferClippedEvent(
                            prmOfferId = benefit.pmrId,
                            eventId = benefit.eventId
                        )
                    )
                    CSGoogleAnalytics.sendMyBenefitActivateCouponFromDetailsEvent(benefit)

                    hideProgressDialog()
                    // Same reload and write-back as in deactivation, so the redraw shows the
                    // activated state.
                    this@MyBenefitDetailsFragment.benefit = BenefitPeriodsContainer.load().findById(
                        periodId = benefit.findPeriod()?.id ?: "",
                        benefitId = benefit.id ?: ""
                    )
                    scratchpad.currentBenefit = this@MyBenefitDetailsFragment.benefit

                    displayCard()
                }.onFailure {
                    hideProgressDialog()
                    showError(it)
                }
            }
        }
    }

    /**
     * Falls back to the scratchpad's benefit only when the field is null; with neither set,
     * nothing is drawn and no event is logged. The view event is logged on every call, including
     * the redraws after activation and deactivation.
     */
    private fun displayCard() {
        if (benefit == null) {
            benefit = scratchpad.currentBenefit
        }
        benefit?.let { benefit ->
            this.benefit = benefit

            CSAnalytics.logEvent(CSVIewMyBenefit(benefit.id))

            // Failures here stop rendering partway and are shown as an error.
            runCatching {
                // The background image is optional; when the key is missing, no image is loaded.
                benefit.imageContent.images["backgroundImage"]?.loadAs(
                    Imager.benefitCard,
                    binding.imageBackground
                )

                val benefitsContainer = GeneralContentContainer.load()
                // A fresh content holder used only to format expiryTxt through getContentString.
                val contentVariables = HeimdalContent()
                val period = benefit.findPeriod()
                contentVariables.data["expiryTxt"] = benefit.expiryTxt

                binding.textExpiry.text = contentVariables.getContentString("expiryTxt")
                // INVISIBLE rather than GONE keeps the space the text takes in the layout.
                binding.textExpiry.visibility = if (benefit.hideExpiryTxt) View.INVISIBLE else View.VISIBLE

                binding.textTitle.text = benefit.textContent.getContentString("S304_Title")
                binding.textDetails.text = Html.fromHtml(benefit.textContent.getContentString("S27_Text"))

                // The first matching branch wins, and each badge branch hides all actions.
                // Example: a benefit that is not reserved and not activated, whose period has
                // nothing currently being consumed and an availableBenefitsCount of 0, gets the
                // redeemed text. A null period counts as 0 available and as nothing being
                // consumed.
                when {
                    benefit.isRedeemed -> {
                        binding.viewBadge.setPrimaryText(benefitsContainer.content.benefits.textContent.getContentString("Benefits_RedeemedText"))
                        binding.viewBadge.visibility = View.VISIBLE
                        binding.actionsRoot.visibility = View.GONE
                    }
                    benefit.isSoldOut -> {
                        binding.viewBadge.setPrimaryText(benefitsContainer.content.benefits.textContent.getContentString("Benefits_SoldoutText"))
                        binding.viewBadge.visibility = View.VISIBLE
                        binding.actionsRoot.visibility = View.GONE
                    }
                    !benefit.isReserved && !benefit.activated && (period?.hasCurrentlyBeingConsumedBenefits() != true) && (period?.availableBenefitsCount
                        ?: 0) <= 0 && !benefit.offerExceedingMaxRedemption -> {
                        binding.viewBadge.setPrimaryText(benefitsContainer.content.benefits.textContent.getContentString("Benefits_RedeemedText"))
                        binding.viewBadge.visibility = View.VISIBLE
                        binding.actionsRoot.visibility = View.GONE
                    }
                    else -> {
                        binding.viewBadge.visibility = View.GONE
                        binding.actionsRoot.visibility = View.VISIBLE
                    }
                }

                // Runs even when the branch above hid actionsRoot, so the inner buttons are always
                // set for the current state.
                if (!benefit.isReserved && !benefit.activated) {
                    // not activated

                    binding.viewActivateBtnsRoot.visibility = View.VISIBLE
                    binding.btnDeactivate.visibility = View.GONE

                    // Standard and reservation benefits share one button labelled from
                    // S304_Button. Store reservations show one button per store, each enabled by
                    // that store's availability. Any other type leaves these buttons as they were.
                    when (benefit.type) {
                        HeimdalBenefit.TYPE_STANDARD -> {
                            binding.btnActivateAalborg.visibility = View.GONE
                            binding.btnActivateAarhus.visibility = View.GONE
                            binding.viewStoresBtnsSeparator.visibility = View.GONE
                            binding.btnActivate.visibility = View.VISIBLE

                            binding.btnActivate.text = benefit.textContent.getContentString("S304_Button")
                        }
                        HeimdalBenefit.TYPE_RESERVATION -> {
                            binding.btnActivateAalborg.visibility = View.GONE
                            binding.btnActivateAarhus.visibility = View.GONE
                            binding.viewStoresBtnsSeparator.visibility = View.GONE
                            binding.btnActivate.visibility = View.VISIBLE

                            binding.btnActivate.text = benefit.textContent.getContentString("S304_Button")
                        }
                        HeimdalBenefit.TYPE_STORE_RESERVATION -> {
                            binding.btnActivateAalborg.visibility = View.VISIBLE
                            binding.btnActivateAarhus.visibility = View.VISIBLE
                            binding.viewStoresBtnsSeparator.visibility = View.VISIBLE
                            binding.btnActivate.visibility = View.GONE

                            binding.btnActivateAalborg.isEnabled = benefit.isAvailableAalborg
                            binding.btnActivateAarhus.isEnabled = benefit.isAvailableAarhus
                        }
                    }

                } else {
                    // already activated

                    binding.viewActivateBtnsRoot.visibility = View.GONE
                    binding.btnDeactivate.visibility = View.VISIBLE

                    // The deactivate label names the reserved store only for store reservations
                    // with a non-blank store name; otherwise the label is left unchanged.
                    if (benefit.type == HeimdalBenefit.TYPE_STORE_RESERVATION) {
                        benefit.reservedStoreName?.let { storeName ->
                            if (storeName.isNotBlank()) {
                                binding.btnDeactivate.text =
                                    getString(R.string.benefit_activated_with_store_btn, storeName)
                            }
                        }
                    }
                }
            }.onFailure {
                showError(it)
            }
        }
    }
}
