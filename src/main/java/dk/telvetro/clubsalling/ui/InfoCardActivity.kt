/*
 * Shows an InfoCardFragment in the main screen root under the MyDay period theme, and closes
 * itself when the fragment reports that the card was closed. Moxy fills scratchpadPresenter
 * through the binder in InfoCardActivityPresentersBinder.kt.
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
import screens.InfoCardFragment

class InfoCardActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate),
    ScratchpadPresenterView {
    /**
     * The tag and type here must match those declared in the binder's presenter field.
     */
    @InjectPresenter(tag = "myday", type = PresenterType.GLOBAL)
    lateinit var scratchpadPresenter: ScratchpadPresenter

    /**
     * Built lazily, so each activity instance creates one fragment, and that fragment's close
     * callback finishes this activity.
     */
    private val infocardFragment: InfoCardFragment by lazy {
        InfoCardFragment().apply {
            onCloseInfoCard = {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the theme is already in effect when the views are created.
        setTheme(R.style.AppTheme_MyDayPeriod)
        super.onCreate(savedInstanceState)
        val fragment = infocardFragment
        setFragment(null, R.id.viewMainScreenRoot, fragment, false)
    }

    override fun onPause() {
        // Sets the slide animations used for the transition away from this screen.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_rignt)
        super.onPause()
    }

}
