/*
 * Builds the profile screen: it wires each button to a host-supplied callback or a confirmation
 * dialog, starts a background profile sync, fills labels from general content and shows or hides
 * sections according to account feature flags. Navigation lives with the host, which assigns the
 * lambda fields; each defaults to a no-op, so a click does nothing until the host sets it.
 * onViewCreated runs configure, the sync launch and displayAccount in that order. displayAccount
 * does not wait for the sync, and nothing here runs it again once the sync ends.
 */
package screens

import android.os.Bundle
import android.view.View
import dk.telvetro.clubsalling.AccountManager
import dk.telvetro.clubsalling.AppSettings
import dk.telvetro.clubsalling.BaseActivity
import dk.telvetro.clubsalling.BaseFragment
import dk.telvetro.clubsalling.CSAnalytics
import dk.telvetro.clubsalling.CSOpenMyProfile
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.SGIO
import dk.telvetro.clubsalling.data.GeneralContentContainer
import dk.telvetro.clubsalling.databinding.FragmentProfileBinding
import dk.telvetro.clubsalling.ui.ConfirmationDialog
import java.util.Locale
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.sdk27.coroutines.onClick

class ProfileFragment: BaseFragment<FragmentProfileBinding>(FragmentProfileBinding::inflate) {



    /**
     * The click handlers read these properties when the click happens, so a host that reassigns
     * them after onViewCreated still gets its new lambda called.
     */
    var onCloseProfileListener: () -> Unit = {}
    var onLogoutListener: () -> Unit = {}
    var onPlayStoreRateListener: () -> Unit = {}

    var showCookieConsent: () -> Unit = {}

    var onShowReceipts: () -> Unit = {}
    var onShowUserProfileDetails: () -> Unit = {}
    var onShowAppToc: () -> Unit = {}
    var onContactSallingRequested: () -> Unit = {}
    var onOpenPaymentCardsScreenRequested: () -> Unit = {}
    var onOpenChat: () -> Unit = {}
    var onShowMarketingConsent: () -> Unit = {}


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // configure only attaches handlers and displayAccount only sets visibility and text, so
        // swapping the two would not change the result; the sync is launched between them without
        // blocking either.
        configure()
        syncUserProfile()
        displayAccount()

        // This logs on every view creation, so a screen that rebuilds its view records another
        // open event.
        CSAnalytics.logEvent(CSOpenMyProfile())

    }



    //-------------------------------------------------------------------------------------------------
    // presentation
    //-------------------------------------------------------------------------------------------------
    private fun configure() {
        // Closing goes straight to the host with no confirmation, unlike logout and data erasure
        // below.
        binding.toolbar.toolbarCloseClickListener = {
            onCloseProfileListener.invoke()
        }


        // Logout is not called directly; onLogoutListener fires only from the dialog's positive
        // button.
        binding.btnLogout.onClick {
            showLogoutConfirmaiton()
        }

        binding.btnErasePersonalData.onClick {
            showPersonalDataDeletionConfirmation()
        }

        binding.btnToc.onClick {
            onShowAppToc.invoke()
        }
        binding.btnPlayStore.onClick {
            onPlayStoreRateListener.invoke()
        }

        binding.btnReceipts.onClick {
            onShowReceipts.invoke()
        }
        binding.btnUserInfo.onClick {
            onShowUserProfileDetails.invoke()
        }
        binding.btnContactUs.onClick {
            onContactSallingRequested.invoke()
        }
        binding.btnCards.onClick {
            onOpenPaymentCardsScreenRequested.invoke()
        }
        binding.btnChat.onClick {
            onOpenChat.invoke()
        }

        binding.btnCookieConsent.onClick {
            showCookieConsent.invoke()
        }

        binding.btnMarketingConsent.onClick {
            onShowMarketingConsent.invoke()
        }


    }

    /**
     * Only the title is set, so every other text and style comes from ConfirmationDialog's own
     * settings.
     */
    private fun showLogoutConfirmaiton() {
        val dialog = ConfirmationDialog()
        dialog.title = getString(R.string.Profile_LogoutConfirmationDialogTitle)
        dialog.positiveButtonListener = {
            this.onLogoutListener.invoke()
        }
        // The cast requires the fragment to be attached to a BaseActivity at the moment of the
        // tap.
        dialog.show(this.activity as BaseActivity<*>)

    }

    private fun showPersonalDataDeletionConfirmation() {
        val dialog = ConfirmationDialog()
        // Locale.ROOT keeps the uppercasing the same on every device, so for example a Turkish
        // locale does not turn "i" into a dotted capital.
        dialog.title = getString(R.string.Profile_PersonalDataDeletionDialogTitle).uppercase(Locale.ROOT)
        dialog.details = getString(R.string.Profile_PersonalDataDeletionDialogMessage)
        // Of the two dialogs, only this one sets dangerMode and custom button texts.
        dialog.dangerMode = true
        dialog.positiveText = getString(R.string.Profile_PersonalDataDeletionDialogBtnPositive)
        dialog.negativeText = getString(R.string.Profile_PersonalDataDeletionDialogBtnNegative)
        // The positive button only opens GdprRemovalActivity with no extras; none of this
        // fragment's callbacks take part in the erasure.
        dialog.positiveButtonListener = {
            AnkoInternals.internalStartActivity(requireActivity(), GdprRemovalActivity::class.java, arrayOf())
        }
        dialog.show(this.activity as BaseActivity<*>)

    }


    //-------------------------------------------------------------------------------------------------
    // process
    //-------------------------------------------------------------------------------------------------
    private fun displayAccount() {
        // One loaded container supplies the labels set further down.
        val generalContent = GeneralContentContainer.load()

        binding.btnChat.text = GeneralContentContainer.load().content.profile.textContent.getContentString("Profile_ChatLabel")
        binding.btnCookieConsent.text = GeneralContentContainer.load().content.profile.textContent.getContentString("Profile_CookieConsent")

        // optional sections follow the account's enabled features
        if (AccountManager.isFeatureEnabled("StoreboxFeature"))
        {
            // The cards button and its separator are always shown or hidden together, so no
            // separator is left without its button.
            binding.btnCards.visibility = View.VISIBLE
            binding.btnCardsSeparator.visibility = View.VISIBLE
        }
        else
        {
            binding.btnCards.visibility = View.GONE
            binding.btnCardsSeparator.visibility = View.GONE
        }

        // isBlank is true for an empty or whitespace-only number, and in that case the card is
        // hidden and setData is never called.
        if (AppSettings.membershipCardNumber.isBlank())
        {
            binding.membershipCard.visibility = View.GONE
        }
        else
        {
            binding.membershipCard.visibility = View.VISIBLE
            // setData receives the stored user name and card number only when the number has
            // visible characters.
            binding.membershipCard.setData(AppSettings.userName, AppSettings.membershipCardNumber)

        }

        // The chat entry needs both the feature flag and the onOpenChat callback; with the flag
        // off, the button is GONE and cannot be clicked.
        if (AccountManager.isFeatureEnabled("ZendeskFeature"))
        {
            binding.btnChat.visibility = View.VISIBLE
            binding.btnChatDivider.visibility = View.VISIBLE
        }

        else
        {
            binding.btnChat.visibility = View.GONE
            binding.btnChatDivider.visibility = View.GONE
        }

        // The centre separator follows the receipts button, so the layout does not show a divider
        // next to a gap.
        if (AccountManager.isFeatureEnabled("ReceiptsAndGiftsFeature"))
        {
            binding.mainBtnsCenterSeparator.visibility = View.VISIBLE
            binding.btnReceipts.visibility = View.VISIBLE
        }
        else
        {
            binding.mainBtnsCenterSeparator.visibility = View.GONE
            binding.btnReceipts.visibility = View.GONE
        }

            // Labels are looked up by key in the profile text content; each key maps to exactly
            // one view.
            binding.btnChat.text = generalContent.content.profile.textContent.getContentString("Profile_ChatLabel")
        binding.btnCookieConsent.text = generalContent.content.profile.textContent.getContentString("Profile_CookieConsent")
        binding.btnMarketingConsent.text = generalContent.content.profile.textContent.getContentString("Profile_MarketingConsent")

        binding.toolbar.setTitle(generalContent.content.profile.textContent.getContentString("Profile_S601_Title"))
        binding.btnLogout.text = generalContent.content.profile.textContent.getContentString("Profile_LogOutLabel")
        // The receipts and user-info buttons take their text through separate text views, not
        // through the button views that carry the click handlers.
        binding.btnReceiptsText.text = generalContent.content.profile.textContent.getContentString("Profile_S601_Button1")
        binding.btnUserInfoText.text = generalContent.content.profile.textContent.getContentString("Profile_S601_Button2")
        binding.btnContactUs.text = generalContent.content.profile.textContent.getContentString("Profile_ContactUsLabel")
        binding.btnToc.text = generalContent.content.profile.textContent.getContentString("Profile_ConditionsLabel")
        binding.btnNotifications.text = generalContent.content.profile.textContent.getContentString("Profile_NotificationsLabel")
        binding.btnPlayStore.text = generalContent.content.profile.textContent.getContentString("Profile_RateClubSallingOnPlayStoreLabel")
        binding.erasePersonalDataInfoText.text = generalContent.content.profile.textContent.getContentString("Profile_DeleteHint")
        binding.btnMarketingConsent.text = generalContent.content.profile.textContent.getContentString("Profile_MarketingConsent")
    }


    //-------------------------------------------------------------------------------------------------
    // processes
    //-------------------------------------------------------------------------------------------------
    private fun syncUserProfile() {
        // GlobalScope ties the sync to no fragment lifecycle, so it keeps running after the screen
        // closes, and its result is not observed here.
        GlobalScope.launch(SGIO) {
            AccountManager.syncUserProfile()
        }
    }
}
