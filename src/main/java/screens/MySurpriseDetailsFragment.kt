/*
 * Shows the surprise held in the shared scratchpad presenter's currentSurprise and lets the user
 * activate or deactivate it on the backend. onViewCreated wires the click handlers, renders the
 * card and logs a view event. Activation and deactivation share one flow: show a progress dialog,
 * make the blocking request and sync surprises inside withContext(SGIO), then on success set the
 * local activated flag and call displayCard again, or on failure hide the dialog and show the
 * error. Every handler reads currentSurprise when it runs and quietly does nothing when it is
 * null.
 */
package screens

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.PresenterType
import dk.telvetro.clubsalling.AccountManager
import dk.telvetro.clubsalling.App
import dk.telvetro.clubsalling.BaseActivity
import dk.telvetro.clubsalling.BaseFragment
import dk.telvetro.clubsalling.CSActivateMySurprise
import dk.telvetro.clubsalling.CSAnalytics
import dk.telvetro.clubsalling.CSGoogleAnalytics
import dk.telvetro.clubsalling.CSOfferClippedEvent
import dk.telvetro.clubsalling.CSViewMySurprise
import dk.telvetro.clubsalling.HeimdalBackend
import dk.telvetro.clubsalling.Imager
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.SGIO
import dk.telvetro.clubsalling.SGUI
import dk.telvetro.clubsalling.ScratchpadPresenter
import dk.telvetro.clubsalling.data.GeneralContentContainer
import dk.telvetro.clubsalling.data.MySurpriseActivationRequest
import dk.telvetro.clubsalling.databinding.FragmentMysurpriseDetailsBinding
import dk.telvetro.clubsalling.ext.underline
import dk.telvetro.clubsalling.ui.MessageDialog
import dk.telvetro.clubsalling.ui.NySurprisesTermsActivity
import java.text.SimpleDateFormat
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logic.ScratchpadPresenterView
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * Fragment that displays details about a mysurprise
 */
class MySurpriseDetailsFragment : BaseFragment<FragmentMysurpriseDetailsBinding>(FragmentMysurpriseDetailsBinding::inflate), ScratchpadPresenterView {

    /**
     * Callback fired when fragment wants to close itself.
     */
    var onCloseMySurpriseDetails: () -> Unit = { }

    /**
     * GLOBAL with the tag "myday" makes Moxy share one presenter instance with every view
     * injecting that tag, so currentSurprise is whatever the shared presenter currently holds.
     */
    @InjectPresenter(type = PresenterType.GLOBAL, tag = "myday")
    lateinit var scratchpad: ScratchpadPresenter

    /**
     * Handlers are wired before the first render; view analytics are sent only when a current
     * surprise exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configure()
        displayCard()

        scratchpad.currentSurprise?.let {
            CSGoogleAnalytics.sendMySurpriseViewEvent(it)
            CSAnalytics.logEvent(CSViewMySurprise(it.id))
        }
    }

    private fun configure() {
        with(binding) {
            btnClose.onClick { onCloseMySurpriseDetails() }
            btnActivate.onClick { onActivateSurprise() }
            btnDeactivate.onClick { onDeactivateSurprise() }
            textTermsLink.onClick {
                startActivity(Intent(requireContext(), NySurprisesTermsActivity::class.java))
            }
        }
    }

    private fun onDeactivateSurprise() {
        // Competition surprises cannot be deactivated; displayCard also disables btnDeactivate for
        // them, so this return is a second guard.
        var surprise = scratchpad.currentSurprise ?: return
        if(surprise.isCompetition) {
            return
        }

        // The dialog and view updates stay in the outer SGUI context, while the blocking execute()
        // calls run inside withContext(SGIO).
        GlobalScope.launch (SGUI) {
            showProgressDialog()

            // runCatching turns any exception thrown in the IO block, including the one thrown
            // below, into the onFailure branch. Both branches hide the dialog.
            runCatching {
                withContext(SGIO) {
                    val response = if(surprise.isGameReward) {
                        // A null pmrId or clipEndpoint is sent as an empty string rather than
                        // stopping the request.
                        HeimdalBackend.clubSallingService.deactivateGameReward(surprise.pmrId ?: "", MySurpriseActivationRequest(surprise.clipEndpoint?:"" )).execute()
                    }
                    else {
                        HeimdalBackend.clubSallingService.deactivateMySurprise(surprise.pmrId ?: "", MySurpriseActivationRequest(surprise.clipEndpoint ?: "")).execute()
                    }
                    // A non-successful HTTP response becomes an exception, so the surprise sync is
                    // skipped and onFailure reports the backend error.
                    if (!response.isSuccessful) throw RuntimeException(HeimdalBackend.getError(response).toString())

                    // Sync account so we get the new my surprise object
                    AccountManager.syncSurprises()
                }
            }.onSuccess {
                hideProgressDialog()
                // displayCard reads activated on this same object, so the flag is set before the
                // redraw to swap which button shows.
                surprise.activated = false
                CSGoogleAnalytics.sendMySurpriseDeactivateCouponEvent(surprise)
                displayCard()
            }.onFailure { e ->
                hideProgressDialog()
                showError(e)
            }
        }
    }

    /**
     * Activate a surprise
     */
    private fun onActivateSurprise() {
        var surprise = scratchpad.currentSurprise ?: return
        // An info surprise that shows its button uses btnActivate as an external link and makes no
        // backend call. If it has no link, the tap does nothing.
        if(surprise.isSurpriseInfo && surprise.showButton) {
            surprise.metaContent.link?.let {
                CSGoogleAnalytics.sendMySurpriseExternalLinkClickedEvent(surprise)
                App.openUrl(it)
            }
            return
        }

        GlobalScope.launch (SGUI) {
            showProgressDialog()

            // The clip event is logged before the request, so it is recorded even when activation
            // fails. CSActivateMySurprise below is logged only after a successful response.
            CSAnalytics.logEvent(CSOfferClippedEvent(surprise.pmrId ?: "", eventId = surprise.eventId))
            runCatching {
                withContext(SGIO) {
                    val response = if(surprise.isGameReward) {
                        HeimdalBackend.clubSallingService.activateGameReward(surprise.pmrId ?: "", MySurpriseActivationRequest(surprise.clipEndpoint ?: "")).execute()
                    }
                    else {
                        HeimdalBackend.clubSallingService.activateMySurprise(surprise.pmrId ?: "", MySurpriseActivationRequest(surprise.clipEndpoint ?: "")).execute()
                    }
                    if (!response.isSuccessful) throw RuntimeException(HeimdalBackend.getError(response).toString())
                    CSAnalytics.logEvent(CSActivateMySurprise(surprise.id))
                    // Sync account so we get the new my surprise object
                    AccountManager.syncSurprises()
                }
            }.onSuccess {
                hideProgressDialog()
                surprise.activated = true
                CSGoogleAnalytics.sendMySurpriseActivateCouponEvent(surprise)
                displayCard()

                // A competition entry gets a popup built from the general content strings instead
                // of the date snackbar.
                if(surprise.isCompetition) {
                    val textContent = GeneralContentContainer.load().content.mySurprise.textContent
                    val d = MessageDialog()
                    d.title = textContent.getContentString("S806_Competition_Popup_Title")
                    d.details = textContent.getContentString("S806_Competition_Popup_Text")
                    d.positiveText = textContent.getContentString("S806_Competition_Popup_Button")
                    // The empty listener means closing the popup triggers nothing else.
                    d.closeDialogListener = {}
                    // The host activity must be a BaseActivity, or this cast throws.
                    d.show(requireActivity() as BaseActivity<*>, R.layout.dialog_message)
                }
                else {
                    // Snackbar confirming activation
                    val dateFormat = SimpleDateFormat("MMMM d")
                    // Both dates use the pattern "MMMM d" in the default locale, so with English
                    // names a start of 5 March and an end of 12 March show as "March 5" and "March
                    // 12".
                    showSnackbar(binding.actionsRoot, true, getString(R.string.S802_SurpriseActivatedSnackbar, dateFormat.format(surprise.startTime), dateFormat.format(surprise.endTime)))
                }
            }.onFailure { e ->
                hideProgressDialog()
                showError(e)
            }
        }
    }

    /**
     * Order matters here: later blocks overwrite visibility and text set by earlier ones, so
     * btnActivate visibility is finally decided by activated (an info surprise without its button
     * keeps it hidden).
     */
    private fun displayCard() {
        val mySurprise = scratchpad.currentSurprise ?: return

        // The background is loaded only when the content has a "headerImage" entry; otherwise the
        // view keeps its current image.
        mySurprise.imageContent.images["headerImage"]?.loadAs(Imager.surpriseBackgroundImage, binding.imageBackground)

        val generalTextContainer = GeneralContentContainer.load()
        binding.textExpiry.text = mySurprise.textContent.getContentString("expiryTxt")
        binding.textTitle.text = mySurprise.textContent.getContentString("S801_PageTitle")
        // S801_Text may contain HTML markup, which Html.fromHtml renders as styled text.
        binding.textDetails.text = Html.fromHtml(mySurprise.textContent.getContentString("S801_Text"))
        binding.textValidity.text = mySurprise.textContent.getContentString("S801_ValidityText")

        // INVISIBLE keeps the expiry line's space in the layout, while GONE on the terms link
        // below removes it.
        binding.textExpiry.visibility = if(mySurprise.hideExpiryTxt) View.INVISIBLE else View.VISIBLE

        if(mySurprise.showTerms) {
            binding.textTermsLink.text = Html.fromHtml(mySurprise.textContent.getContentString("S805_Terms_TextLink"))
            binding.textTermsLink.visibility = View.VISIBLE
            binding.textTermsLink.underline()
        }
        else {
            binding.textTermsLink.visibility = View.GONE
        }
        // Info surprises hide the badge and cutoff line. The button choice here can be changed
        // again by the activated block below.
        if(mySurprise.isSurpriseInfo) {
            binding.textBadge.visibility = View.INVISIBLE
            binding.cutoffLine.visibility = View.GONE
            binding.btnActivate.visibility = if(mySurprise.showButton) View.VISIBLE else View.GONE
        }
        // A game reward always shows the badge, even after the info block hid it, with text from
        // the general content for its activated state.
        if(mySurprise.isGameReward) {
            binding.textBadge.visibility = View.VISIBLE
            if(mySurprise.activated) {
                binding.textBadge.setPrimaryText(generalTextContainer.content.mySurprise.textContent.getContentString("MySurprise_S803_ActivatedText"))
            } else if(!mySurprise.activated) {
                binding.textBadge.setPrimaryText(generalTextContainer.content.mySurprise.textContent.getContentString("MySurprise_S03_GiftText"))
            }
        }

        binding.btnActivate.text = mySurprise.textContent.getContentString("S801_ActivateButton")
        // With activated true, only btnDeactivate shows. With activated false, an info surprise
        // with showButton false hides both buttons, and any other surprise shows only btnActivate.
        if(mySurprise.activated) {
            binding.btnActivate.visibility = View.GONE
            binding.btnDeactivate.visibility = View.VISIBLE
        }
        else if(!mySurprise.activated) {
            binding.btnActivate.visibility = if(mySurprise.isSurpriseInfo && !mySurprise.showButton) View.GONE else View.VISIBLE
            binding.btnDeactivate.visibility = View.GONE
        }
        // Info surprises keep the deactivate button's existing text; other surprises get
        // S801_ActivatedButton.
        if(!mySurprise.isSurpriseInfo) {
            binding.btnDeactivate.text = mySurprise.textContent.getContentString("S801_ActivatedButton")
        }
        // Competitions override that text and disable the button, matching the early return in
        // onDeactivateSurprise.
        if(mySurprise.isCompetition) {
            binding.btnDeactivate.text = mySurprise.textContent.getContentString("S805_DisabledButton_Competition")
            binding.btnDeactivate.isEnabled = false
        }
    }
}
