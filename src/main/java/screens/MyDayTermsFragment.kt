/*
 * Shows the terms page for the current MyDay period, reached from the in-progress screen's share
 * button. Title, subtitle, HTML body, background image and background colour all come from the
 * global "myday" scratchpad presenter, so they describe the same period as the in-progress screen.
 * onViewCreated runs configure to wire navigation and links, then displayTerms to fill the
 * content.
 */
package screens

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.View
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.PresenterType
import dk.telvetro.clubsalling.App
import dk.telvetro.clubsalling.BaseFragment
import dk.telvetro.clubsalling.Imager
import dk.telvetro.clubsalling.ScratchpadPresenter
import dk.telvetro.clubsalling.databinding.FragmentMydayTermsBinding
import dk.telvetro.clubsalling.ext.underline
import dk.telvetro.clubsalling.ui.DeveloperActivity
import dk.telvetro.clubsalling.ui.MainActivity
import dk.telvetro.clubsalling.ui.TosActivity
import logic.ScratchpadPresenterView
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.startActivity

class MyDayTermsFragment :
    BaseFragment<FragmentMydayTermsBinding>(FragmentMydayTermsBinding::inflate),
    ScratchpadPresenterView {

    @InjectPresenter(type = PresenterType.GLOBAL, tag = "myday")
    lateinit var scratchpad: ScratchpadPresenter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configure()

        displayTerms()
    }

    private fun configure() {
        // Back navigation goes through MainActivity.back when that is the host. Any other host
        // activity is finished, and a null activity does nothing because of the ?. call.
        binding.toolbar.toolbarNavigationClickListener = {
            activity.also {
                if (it is MainActivity) {
                    it.back()
                } else {
                    it?.finish()
                }
            }
        }

        binding.btnPrivacyPolicy.underline()
        // requireActivity throws if the fragment is detached, and clicks only reach it while the
        // view is attached.
        binding.btnPrivacyPolicy.setOnClickListener { requireActivity().startActivity<TosActivity>() }

        binding.viewMyDayFragmentRoot.isLongClickable = true
        binding.viewMyDayFragmentRoot.setOnLongClickListener {
            requireActivity().startActivity<DeveloperActivity>()
            true
        }

        // Replaces the long-click listener set above
        binding.viewMyDayFragmentRoot.setOnLongClickListener {
            App.self.startActivity(
                Intent(App.self, DeveloperActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            true
        }
    }

    private fun displayTerms() {
        binding.toolbar.setTitle(scratchpad.currentMyDayPeriod.metadataInfo.textContent.getContentString("S18_Active_PageTitle"))
        binding.textSubtitle.text = scratchpad.currentMyDayPeriod.metadataInfo.textContent.getContentString("S18_Active_PageSubtitle")
        // The body text is HTML, and Html.fromHtml turns its tags into styled text.
        binding.textBody.text = Html.fromHtml(scratchpad.currentMyDayPeriod.metadataInfo.textContent.getContentString("S18_Active_Text"))

        // If the period has no "backgroundImage" entry, imageBackground stays as the layout set
        // it.
        scratchpad.currentMyDayPeriod.metadataInfo.imageContent.images["backgroundImage"]
            ?.loadAs(Imager.myDayBackground, binding.imageBackground)

        // Uses the same s18BgColor key as the in-progress screen, and a string that does not parse
        // leaves the layout's default colour.
        try {
            binding.viewMyDayFragmentRoot.backgroundColor =
                Color.parseColor(scratchpad.currentMyDayPeriod.metadataInfo.metaContent.s18BgColor)
        } catch (err: Throwable) {
            err.printStackTrace()
        }
    }
}
