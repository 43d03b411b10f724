/*
 * Hosts GdprRemovalFragment as the content of activity_main and finishes itself when that fragment
 * signals close.
 */
package screens

import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.PresenterType
import dk.telvetro.clubsalling.BaseActivity
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.ScratchpadPresenter
import dk.telvetro.clubsalling.databinding.EmptyBinding
import logic.ScratchpadPresenterView

class GdprRemovalActivity: BaseActivity<EmptyBinding>(EmptyBinding::inflate), ScratchpadPresenterView {

    @InjectPresenter(type = PresenterType.GLOBAL)
    lateinit var scratchpadPresenter: ScratchpadPresenter

    /**
     * Built on first access, which is in onCreate, so each activity instance creates one fragment
     * whose close listener finishes this activity.
     */
    private val gdprFragment: GdprRemovalFragment by lazy {
        GdprRemovalFragment().apply {
            onCloseTermsListener = {
                finish()
            }
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Requires activity_main to contain viewMainScreenRoot. The fragment is placed without
        // being added to the back stack.
        setFragment(containerId = R.id.viewMainScreenRoot, fragment = gdprFragment, addToBackStack = false)
    }

}
