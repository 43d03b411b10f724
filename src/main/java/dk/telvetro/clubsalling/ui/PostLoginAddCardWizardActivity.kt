/*
 * Decides after login whether to walk the user through adding a payment card, then opens the main
 * screen. It shows a loading fragment while a background coroutine fetches the backend's card
 * config and attached cards, falling back to defaults on any error. On the UI thread the config's
 * screen string and whether a card exists choose between the welcome fragment and quitting. The
 * lazily built fragments chain through callbacks: welcome leads to add-card, add-card to success
 * or back to welcome, and success or skip quits.
 */
package dk.telvetro.clubsalling.ui

import android.content.Intent
import android.os.Bundle
import dk.telvetro.clubsalling.App
import dk.telvetro.clubsalling.AppSettings
import dk.telvetro.clubsalling.BaseActivity
import dk.telvetro.clubsalling.HeimdalBackend
import dk.telvetro.clubsalling.SGIO
import dk.telvetro.clubsalling.SGUI
import dk.telvetro.clubsalling.data.StoreboxCardsConfig
import dk.telvetro.clubsalling.databinding.EmptyBinding
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.intentFor

/**
 * Post-login wizard that is supposed to makes sure that we get newly logged-in users connected
 *  with a storeboks payment card.
 * User can exit the wizard anytime. The resolution between linking card or not is done based on backend service.
 *
 * Possible resolutions:
 * - Show wizard steps for adding a card
 * - Skip showing wizard steps
 */
class PostLoginAddCardWizardActivity : BaseActivity<EmptyBinding>(EmptyBinding::inflate) {

    private val loadingFragment by lazy { StoreboxLoadingStubFragment() }
    private val wizardStartFragment by lazy {
        StoreboxWizardWelcomeFragment().apply {
            onAddCardClick = { addFragment(storeboxAddCardFragment) }
            onSkipAddingcardClick = ::quitWizard
        }
    }

    private val storeboxAddCardFragment by lazy {
        StoreboxAddCardFragment().apply {
            wizardMode = true
            // Closing the add-card step returns to the welcome step rather than leaving the
            // wizard.
            onCloseAddCardFragment = ::restartWizard
            onCardAdded = { addFragment(storeboxWizardSucecssFragment) }
        }
    }
    private val storeboxWizardSucecssFragment by lazy {
        StoreboxWizardSuccessFragment().apply {
            onCloseAddCardWizard = { quitWizard() }
        }
    }


    private fun restartWizard() {
        setFragment(wizardStartFragment)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a linked account the activity just finishes, without starting MainActivity.
        if (!AppSettings.isAccountLinked) {
            finish()
        } else {
            setFragment(loadingFragment)
            preloadCurrentCardsAndStart()
        }
    }


    private fun preloadCurrentCardsAndStart() {
        GlobalScope.launch(SGIO) {

            val config: StoreboxCardsConfig =
                try {
                    // A null body makes the !! throw, so an empty response is caught like a
                    // network error and yields the default config.
                    HeimdalBackend.clubSallingService.getAttachedCardsConfig().execute().body()!!
                } catch (e: Throwable) {
                    StoreboxCardsConfig()
                }

            // Any failure gives an empty list, so hasACard is false and the stored count is 0.
            val cards: List<*> = try {
                HeimdalBackend.clubSallingService.getAttachedBankningCards().execute().body()!!
            } catch (e: Throwable) {
                listOf<Any?>()
            }
            val hasACard = cards.isNotEmpty()
            AppSettings.lastLinkedPaymentCardsCount = cards.count()

            /**
             * The resolution between wizard is based on the screen strings from the backend config.
             */
            withContext(SGUI) {
                // The requests may outlive the activity, so no fragment is set once it is
                // finishing or destroyed.
                if (isFinishing || isDestroyed) return@withContext
                // For example "S1030A" lowercases to "s1030a": with no card the welcome shows,
                // with a card the wizard quits; both screens in either order always show it, and
                // any other string quits.
                when (config.showScreen.toLowerCase()) {
                    "s1030a,s1030b",
                    "s1030b,s1030a" -> restartWizard()
                    "s1030b" -> {
                        if (hasACard) {
                            restartWizard()
                        } else {
                            quitWizard()
                        }
                    }
                    "s1030a" -> {
                        if (hasACard) {
                            quitWizard()
                        } else {
                            restartWizard()
                        } }
                    else -> {
                        quitWizard()
                    }
                }
            }
        }
    }


    private fun quitWizard() {
        finish()
        // Starting from the application context rather than an activity needs
        // FLAG_ACTIVITY_NEW_TASK.
        App.self.startActivity(intentFor<MainActivity>().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }


    override fun onBackPressed() {
        // Back from the add-card step returns to the welcome step; back from any other fragment
        // leaves the wizard.
        if (getFragment() is StoreboxAddCardFragment) {
            restartWizard()
        } else {
            quitWizard()
        }
    }

}
