/*
 * Hosts the benefit terms screen by placing a lazily built BenefitTermsFragment into the
 * viewMainScreenRoot container, with a global scratchpad presenter injected through the MVP
 * annotation.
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

import screens.BenefitTermsFragment

class BenefitTermsActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate), ScratchpadPresenterView {

    @InjectPresenter(type = PresenterType.GLOBAL)
    lateinit var scratchpadPresenter: ScratchpadPresenter

    /**
     * The fragment is first built when onCreate attaches it, and its close listener finishes this
     * whole activity.
     */
    private val termsFragment: BenefitTermsFragment by lazy {
        BenefitTermsFragment().apply {
            onCloseTermsListener = { finish() }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFragment(null, R.id.viewMainScreenRoot, termsFragment, false)
    }
}
