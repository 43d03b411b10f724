/*
 * Shows the info card held by the shared scratchpad presenter as native text views and a
 * background image, and logs a view event for it. When the view is created, configure wires the
 * toolbar and a long-press handler, then displayCard reads currentInfoCard from the presenter. The
 * host reacts through two callback properties: onCloseInfoCard runs on toolbar navigation, and
 * onMembershipCardButtonVisibilityChanged gets false for a game card and true again on detach.
 */
package screens

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.PresenterType
import dk.telvetro.clubsalling.App
import dk.telvetro.clubsalling.BaseFragment
import dk.telvetro.clubsalling.CSAnalytics
import dk.telvetro.clubsalling.CSInfoCardViewEvent
import dk.telvetro.clubsalling.Imager
import dk.telvetro.clubsalling.ScratchpadPresenter
import dk.telvetro.clubsalling.databinding.FragmentInfocardBinding
import dk.telvetro.clubsalling.ui.DeveloperActivity
import logic.ScratchpadPresenterView
import org.jetbrains.anko.internals.AnkoInternals

class InfoCardFragment : BaseFragment<FragmentInfocardBinding>(FragmentInfocardBinding::inflate), ScratchpadPresenterView {

	/**
	 * The "myday" tag with GLOBAL type shares one presenter instance among all views that use this
	 * tag, which is where currentInfoCard is read from.
	 */
	@InjectPresenter(tag = "myday", type = PresenterType.GLOBAL)
	lateinit var scratchpad: ScratchpadPresenter

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		configure()
		displayCard()
	}

	/**
	 * Passes true on every detach, even if the button was never hidden, so a game card cannot
	 * leave it hidden after this screen goes away.
	 */
	override fun onDetach() {
		super.onDetach()
		onMembershipCardButtonVisibilityChanged(true)
	}

	/**
	 * Both callbacks default to no-ops, so nothing reaches the host unless it assigns them.
	 */
	var onCloseInfoCard: (() -> (Unit)) = {}
	var onMembershipCardButtonVisibilityChanged: ((Boolean) -> (Unit)) = {}

	private fun configure() {

		binding.toolbar.toolbarNavigationClickListener = {
			onCloseInfoCard()
		}

		// Debug code
		binding.viewMyDayFragmentRoot.isLongClickable = true
		binding.viewMyDayFragmentRoot.setOnLongClickListener {
			AnkoInternals.internalStartActivity(requireActivity(), DeveloperActivity::class.java, emptyArray())
			true
		}
		binding.viewMyDayFragmentRoot.setOnLongClickListener {
			// App.self is not an activity context, so FLAG_ACTIVITY_NEW_TASK is required for
			// startActivity to succeed.
			App.self.startActivity(Intent(App.self, DeveloperActivity::class.java)
					.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
			true
		}
	}

	private fun displayCard() {
		// With no current card nothing is logged and the views keep their layout defaults.
		scratchpad.currentInfoCard?.let {

			CSAnalytics.logEvent(CSInfoCardViewEvent(it.id))

			binding.toolbar.setTitle(it.textContent.getContentString("S80_PageTitle"))
			// Subtitle and title are joined with one space, e.g. "Day 1" and "Sailing" give "Day 1
			// Sailing".
			binding.textTitle.text = it.textContent.getContentString("S02_Subtitle") + " " + it.textContent.getContentString("S02_Title")
			binding.textBody.text = Html.fromHtml(it.textContent.getContentString("S80_Text"))
			binding.textFooter.text = it.textContent.getContentString("S80_SmallText")
			// The image is loaded only when the map has a "backgroundImage" entry; otherwise the
			// background view is left untouched.
			it.imageContent.images["backgroundImage"]?.loadAs(Imager.infoCardBackground, binding.imageBackground)

			// experiencesGame is a nullable Boolean, so null and false both leave the button as it
			// was.
			if (it.experiencesGame == true) {
				onMembershipCardButtonVisibilityChanged(false)
			}

		}
	}

}
