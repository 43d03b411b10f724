/*
 * Opens a brand screen for a brand id passed in the intent. createIntent stores the id under
 * BRAND_ID. onCreate copies it into BrandFragment's arguments, logs an analytics event outside
 * landscape, and then attaches the fragment, whose close callback finishes the activity.
 */
package dk.telvetro.clubsalling.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import dk.telvetro.clubsalling.BaseActivity
import dk.telvetro.clubsalling.CSAnalytics
import dk.telvetro.clubsalling.CSBrandScreenOpenedEvent
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.databinding.ActivityMainBinding

import logic.ScratchpadPresenterView

class BrandActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate), ScratchpadPresenterView {
    private val brandFragment : BrandFragment by lazy { BrandFragment().apply {
        onCloseBrand = {
            finish()
        }
    }}

    companion object {
        val BRAND_ID = "id"
        fun createIntent(context: Context, brandId: String): Intent {
            return Intent(context, BrandActivity::class.java).putExtra(BRAND_ID, brandId)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // This is called before super.onCreate so the theme is set before anything that runs
        // there.
        setTheme(R.style.AppTheme_MyDayPeriod)
        super.onCreate(savedInstanceState)

        // If the intent has no brand id, the fragment is still attached, but with no arguments and
        // no event logged.
        intent?.let { intent ->
            intent.getStringExtra(BRAND_ID)?.also {brandId ->
                val brandFragmentArgs = Bundle().apply {
                    putString(BrandFragment.ARG_BRAND_ID, brandId)
                }
                // The arguments are set before setFragment attaches the fragment below.
                this.brandFragment.arguments = brandFragmentArgs
                if (!isLandscape()) {
                    CSAnalytics.logEvent(CSBrandScreenOpenedEvent(brandId))
                }
            }

        }

        setFragment(null, R.id.viewMainScreenRoot, brandFragment, false)
    }
}
