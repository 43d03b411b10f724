/*
 * Hosts MyBenefitsFragment as the whole screen. The back button and the fragment's close callback
 * both go through finishSceeen, which sets a flag before finishing, so onPause plays the
 * slide-down exit animation only when the screen closes that way.
 */
package dk.telvetro.clubsalling.ui

import android.os.Bundle
import dk.telvetro.clubsalling.BaseActivity
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.databinding.ActivityMainBinding
import screens.MyBenefitsFragment

class MyBenefitsActivity : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate) {

	private var finishing = false
	/**
	 * Created once on first use in onCreate, with its close callback already wired to
	 * finishSceeen.
	 */
	private val fragmentBenefits: MyBenefitsFragment by lazy {
		val f = MyBenefitsFragment()
		f.onCloseBenefitsScreen = {
			this.finishSceeen()
		}
		f
	}

	// region Initialization code for this screen
	override fun onCreate(savedInstanceState: Bundle?) {
		// The theme is set before super.onCreate so it is in place when the layout is inflated.
		setTheme(R.style.AppTheme_MyDayPeriod)
		super.onCreate(savedInstanceState)
		this.configure()

		this.setFragment(R.id.viewMainScreenRoot, this.fragmentBenefits, false)
	}


	private fun configure() {

	}
	// endregion

	override fun onBackPressed() {
		finishSceeen()
	}


	override fun onPause() {
		super.onPause()
		if (this.finishing) {
			this.overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down)
		}
	}


	internal fun finishSceeen() {
		this.finishing = true
		this.finish()
	}
}
