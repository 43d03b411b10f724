/*
 * Hosts the developer options screen: when dev support is allowed it shows one lazily built
 * DeveloperFragment, and that fragment's close callback finishes the activity; otherwise the
 * activity finishes at once.
 */
package dk.telvetro.clubsalling.ui

import android.os.Bundle
import dk.telvetro.clubsalling.AppSettings
import dk.telvetro.clubsalling.BaseActivity
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.databinding.EmptyBinding

class DeveloperActivity : BaseActivity<EmptyBinding>(EmptyBinding::inflate) {
    private val developerOptionsFragment: DeveloperFragment by lazy {
        DeveloperFragment().also { d ->
            d.developerScreenCloseListener = {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it applies to the views the base class
        // inflates.
        setTheme(R.style.AppTheme)

        super.onCreate(savedInstanceState)
        if (AppSettings.isDevSupportShouldBeAvailable()) {
            setFragment(savedInstanceState, developerOptionsFragment)
        } else {
            finish()
        }
    }

}
