/*
 * Shows the surprises terms screen as a single fragment inside this activity's main container, and
 * closes the activity when that fragment reports that it was closed. The activity is a Moxy view,
 * and its global presenter is assigned through its generated binder.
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
import screens.benefits.MySurprisesTermsFragment

class NySurprisesTermsActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate),
    ScratchpadPresenterView {

    // ================================================================================
    // Presenters
    // ================================================================================

    @InjectPresenter(type = PresenterType.GLOBAL)
    lateinit var scratchpadPresenter: ScratchpadPresenter

    // ================================================================================
    // Fields
    // ================================================================================

    private val termsFragment by lazy {
        // The fragment is built once per activity instance, on first access in onCreate. Its close
        // callback finishes this whole activity rather than just removing the fragment, because
        // the fragment is placed without a back stack entry.
        MySurprisesTermsFragment().apply {
            onCloseTermsListener = {
                this@NySurprisesTermsActivity.finish()
            }
        }
    }

    // ================================================================================
    // Activity Life Cycle
    // ================================================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFragment(containerId = R.id.viewMainScreenRoot, fragment = termsFragment, addToBackStack = false)
    }
}
