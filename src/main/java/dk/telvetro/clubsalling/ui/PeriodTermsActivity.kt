/*
 * Shows the day-period terms screen as a single fragment in this activity's main container, under
 * its own theme, and applies slide animations when the activity is paused. Like the surprises
 * terms activity, it is a Moxy view with a global ScratchpadPresenter set through its generated
 * binder.
 */
package dk.telvetro.clubsalling.ui

import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.PresenterType
import dk.telvetro.clubsalling.BaseActivity
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.ScratchpadPresenter
import dk.telvetro.clubsalling.databinding.ActivityMainBinding
import logic.ScratchpadPresenterView
import screens.MyDayTermsFragment

class PeriodTermsActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate),
    ScratchpadPresenterView {

    // ================================================================================
    // Presenters
    // ================================================================================

    @InjectPresenter(type = PresenterType.GLOBAL)
    lateinit var scratchpadPresenter: ScratchpadPresenter

    // ================================================================================
    // Fields
    // ================================================================================

    private val termsFragment by lazy { MyDayTermsFragment() }

    // ================================================================================
    // Activity Life Cycle
    // ================================================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that the views inflated from then on use it
        // instead of the manifest theme.
        setTheme(R.style.AppTheme_MyDayPeriod)
        super.onCreate(savedInstanceState)

        setFragment(containerId = R.id.viewMainScreenRoot, fragment = termsFragment, addToBackStack = false)
    }

    override fun onPause() {
        // This runs before super.onPause, so the transition that is pausing this activity, whether
        // it is finishing or being covered, uses these slide animations.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_rignt)
        super.onPause()
    }
}
