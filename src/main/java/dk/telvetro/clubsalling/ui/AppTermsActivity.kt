/*
 * Hosts the app terms screen as a single fragment inside the main layout and logs an analytics
 * event when the activity is created. The fragment is built lazily with a close callback that
 * finishes this activity, so closing the terms also ends the screen.
 */
package dk.telvetro.clubsalling.ui

import android.os.Bundle

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.PresenterType

import dk.telvetro.clubsalling.BaseActivity
import dk.telvetro.clubsalling.CSAnalytics
import dk.telvetro.clubsalling.CSTermsScreenOpenedEvent
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.ScratchpadPresenter
import dk.telvetro.clubsalling.databinding.ActivityMainBinding

import logic.ScratchpadPresenterView

import screens.AppTermsFragment

class AppTermsActivity : BaseActivity<ActivityMainBinding>({ ActivityMainBinding.inflate(it) }), ScratchpadPresenterView {

    @InjectPresenter(type = PresenterType.GLOBAL)
    lateinit var scratchpadPresenter: ScratchpadPresenter

    // The lazy value is first read in onCreate, and the same fragment instance is reused after
    // that.
    private val termsFragment by lazy {
        AppTermsFragment()
                .apply {
                    onCloseTermsListener = { finish() }
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFragment(containerId = R.id.viewMainScreenRoot, fragment = termsFragment, addToBackStack = false)

        // This runs on every onCreate, so a recreation such as after rotation logs another open
        // event.
        CSAnalytics.logEvent(CSTermsScreenOpenedEvent())
    }
}
