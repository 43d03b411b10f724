/*
 * Hosts the benefit period terms screen as a single fragment inside the main layout. The fragment
 * is created lazily with a close callback that finishes the activity. Unlike the app terms screen,
 * this activity logs no analytics event.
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

import screens.BenefitPeriodTermsFragment

class BenefitPeriodTermsActivity : BaseActivity<ActivityMainBinding>({ ActivityMainBinding.inflate(it) }), ScratchpadPresenterView {

    @InjectPresenter(type = PresenterType.GLOBAL)
    lateinit var scratchpadPresenter: ScratchpadPresenter

    private val termsFragment by lazy {
        BenefitPeriodTermsFragment()
                .apply {
                    onCloseTermsListener = { finish() }
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on each onCreate, including a recreation. On the first run it is the first
        // read of the lazy fragment, which builds it.
        setFragment(containerId = R.id.viewMainScreenRoot, fragment = termsFragment, addToBackStack = false)
    }
}
