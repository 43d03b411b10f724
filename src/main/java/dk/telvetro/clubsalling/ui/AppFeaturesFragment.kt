/*
 * Shows the developer features screen and hands toolbar navigation clicks to
 * `developerScreenCloseListener`. The host assigns that callback, and `AppFeaturesActivity` uses
 * it to finish itself. Until a callback is assigned, a navigation click does nothing.
 */
package dk.telvetro.clubsalling.ui

import android.os.Bundle
import android.view.View
import dk.telvetro.clubsalling.BaseFragment
import dk.telvetro.clubsalling.databinding.FragmentDeveloperFeaturesBinding

class AppFeaturesFragment : BaseFragment<FragmentDeveloperFeaturesBinding>(FragmentDeveloperFeaturesBinding::inflate) {

    var developerScreenCloseListener : () -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configure()
    }

    private fun configure() = with(binding) {
        toolbar.setNavigationOnClickListener {
            developerScreenCloseListener()
        }
    }

}
