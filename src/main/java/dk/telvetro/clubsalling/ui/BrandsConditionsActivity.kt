/*
 * Hosts the brand conditions screen. onCreate puts a BrandsConditionsFragment into the root
 * container and logs an analytics event that the conditions screen opened. The fragment is built
 * lazily on first use, with its close callback set to finish this activity.
 */
package dk.telvetro.clubsalling.ui

import android.os.Bundle
import dk.telvetro.clubsalling.BaseActivity
import dk.telvetro.clubsalling.CSAnalytics
import dk.telvetro.clubsalling.CSBrandsConditionsScreenOpenedEvent
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.databinding.ActivityMainBinding
import logic.ScratchpadPresenterView

class BrandsConditionsActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate),
                                 ScratchpadPresenterView {

    private val brandsFragment: BrandsConditionsFragment by lazy {
        BrandsConditionsFragment().apply {
            onCloseBrandsConditions = { finish() }
        }
    }

    /**
     * Create Activity
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setFragment(
            viewContainer = R.id.viewMainScreenRoot,
            fragment = brandsFragment,
            stashCur = false)

        // Runs on every onCreate, so the event is logged again whenever the activity is recreated.
        CSAnalytics.logEvent(CSBrandsConditionsScreenOpenedEvent())

    }
}
