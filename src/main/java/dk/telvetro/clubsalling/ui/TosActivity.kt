/*
 * Hosts the terms fragment as the screen's only content and finishes itself when that fragment
 * reports a close. The window is then built full screen with the system UI hidden.
 */
package dk.telvetro.clubsalling.ui

import android.os.Bundle
import com.mikepenz.materialize.MaterializeBuilder
import dk.telvetro.clubsalling.BaseActivity
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.databinding.ActivityMainBinding
import logic.ScratchpadPresenterView

class TosActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate), ScratchpadPresenterView {

    /**
     * The same instance is created on first access. Its close listener is set before the fragment
     * is attached, so the button ends this activity.
     */
    private val termsFragment: TosFragment by lazy {
        val fragment = TosFragment()
        fragment.onCloseTermsListener = {
            finish()
        }
        fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFragment(containerId = R.id.viewMainScreenRoot, fragment = termsFragment, addToBackStack = false)
        MaterializeBuilder().withActivity(this).withFullscreen(true).withSystemUIHidden(true).build()
    }

}
