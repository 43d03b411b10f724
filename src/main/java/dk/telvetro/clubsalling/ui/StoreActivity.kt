/*
 * Shows a store details fragment in the main root container and finishes when that fragment
 * reports a close.
 */
package dk.telvetro.clubsalling.ui

import android.os.Bundle
import dk.telvetro.clubsalling.BaseActivity
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.databinding.ActivityMainBinding
import logic.ScratchpadPresenterView
import screens.StoreDetailsFragment

class StoreActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate), ScratchpadPresenterView {

    /**
     * Built once, on first use in onCreate; its close listener ends this activity.
     */
    private val storeFragment by lazy {
        StoreDetailsFragment().apply {
            onCloseStoreListener = {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setFragment(containerId = R.id.viewMainScreenRoot, fragment = storeFragment, addToBackStack = false)

    }

    // Override default activity transition
    override fun onPause() {
        super.onPause()
        // Also runs after finish() from the close listener, so leaving slides down.
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down)
    }

}
