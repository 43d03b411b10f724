/*
 * Hosts the developer features screen only when `AppSettings` allows developer support, and
 * otherwise finishes right away. The hosted fragment's close callback also finishes this activity.
 */
package dk.telvetro.clubsalling.ui

import android.os.Bundle
import dk.telvetro.clubsalling.AppSettings
import dk.telvetro.clubsalling.BaseActivity
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.databinding.EmptyBinding

class AppFeaturesActivity : BaseActivity<EmptyBinding> (EmptyBinding::inflate) {
    /**
     * Created lazily, so the fragment and its close callback exist only if the settings check
     * passes.
     */
    private val developerOptionsFragment by lazy {
        AppFeaturesFragment().also {
            it.developerScreenCloseListener = { finish() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before `super.onCreate` so the theme is in place when the content is inflated.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        if (AppSettings.isDevSupportShouldBeAvailable()) {
            setFragment(savedInstanceState , developerOptionsFragment)
        }
        else {
            finish()
        }
    }

}
