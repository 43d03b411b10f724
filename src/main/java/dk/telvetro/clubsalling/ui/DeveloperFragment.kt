/*
 * Shows the developer action list and decides what happens after an action is picked: the action
 * runs against the hosting activity, and the screen closes through the supplied callback when the
 * action asks for it. When a DeveloperItemsDataChangedEvent is delivered, the list is rebuilt.
 */
package dk.telvetro.clubsalling.ui

import android.os.Bundle
import android.view.View
import dk.telvetro.clubsalling.BaseActivity
import dk.telvetro.clubsalling.BaseFragment
import dk.telvetro.clubsalling.TestAction
import dk.telvetro.clubsalling.data.DeveloperItemsDataChangedEvent
import dk.telvetro.clubsalling.databinding.FragmentDeveloperBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DeveloperFragment : BaseFragment<FragmentDeveloperBinding>(
	FragmentDeveloperBinding::inflate) {

	/**
	 * This defaults to a no-op, so the navigation button and autoclose do nothing until a host
	 * assigns it.
	 */
	var developerScreenCloseListener: () -> Unit = {}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		configure()
	}

	private fun configure() {
		binding.toolbar.setNavigationOnClickListener { developerScreenCloseListener() }
		binding.listActions.onActionCloseListener = { onProcessAction(it) }
	}

	private fun onProcessAction(action: TestAction) {
		// The hosting activity must be a BaseActivity for this cast to succeed.
		action.execute(activity as BaseActivity<*>)
		if (action.autoclose) developerScreenCloseListener()
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onDevDataChanged(event: DeveloperItemsDataChangedEvent) {
		binding.listActions.refresh()
	}
}
