/*
 * Hosts the brand list. onCreate places a BrandsFragment in the root container and logs an
 * analytics event that the brands screen opened. The fragment's callbacks are wired once, when the
 * lazy property is first read. Closing finishes the activity, picking a brand starts BrandActivity
 * with that brand's id, and the conditions action opens BrandsConditionsActivity.
 */
package dk.telvetro.clubsalling.ui

import android.os.Bundle
import dk.telvetro.clubsalling.BaseActivity
import dk.telvetro.clubsalling.CSAnalytics
import dk.telvetro.clubsalling.CSBrandsScreenOpenedEvent
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.databinding.ActivityMainBinding
import logic.ScratchpadPresenterView
import org.jetbrains.anko.startActivity

class BrandsActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate), ScratchpadPresenterView {

    private val brandsFragment: BrandsFragment by lazy {
        BrandsFragment().apply {
            onCloseBrands = { finish() }
            onOpenBrandDetails = { brand ->
                this@BrandsActivity.startActivity(BrandActivity.createIntent(this@BrandsActivity, brand.id))
            }
            onShowBrandsConditions = { startActivity<BrandsConditionsActivity>() }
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

        CSAnalytics.logEvent(CSBrandsScreenOpenedEvent())
    }
}
