/*
 * Shows the membership card full screen. onCreate puts a MembershipCardFragment into the root
 * container, hides the system UI, raises window brightness to full and logs an analytics event.
 * onDestroy writes back the brightness saved in onCreate. The fragment's close button finishes the
 * activity, which leads to that restore.
 */
package dk.telvetro.clubsalling.ui

import android.os.Bundle

import com.mikepenz.materialize.MaterializeBuilder

import dk.telvetro.clubsalling.BaseActivity
import dk.telvetro.clubsalling.CSAnalytics
import dk.telvetro.clubsalling.CSMembershipCardFullScreenOpenedEvent
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.databinding.ActivityMainBinding

import logic.ScratchpadPresenterView

class MembershipCardActivity
    : BaseActivity<ActivityMainBinding>(ActivityMainBinding::inflate),
        ScratchpadPresenterView
{
    // Brightness read from the window before it is forced to 1.0f. It stays 0.5f if reading the
    // attributes throws, and onDestroy then writes 0.5f back.
    internal var oldBrightness = 0.5f

    private val cardFragment: MembershipCardFragment by lazy {
        MembershipCardFragment()
                .apply {
                    // The fragment only holds this callback, so closing the card ends the whole
                    // activity.
                    onCloseMemebrshipCard = { finish() }
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setFragment(null, R.id.viewMainScreenRoot, cardFragment, withBackNav = false)

        MaterializeBuilder()
                .withActivity(this)
                .withFullscreen(true)
                .withSystemUIHidden(true)
                .build()


        try {
            val attr = window.attributes
            // Read before overwriting so onDestroy can restore it. The attributes are assigned
            // back to the window because editing the returned object alone does not apply the
            // change.
            oldBrightness = attr.screenBrightness
            attr.screenBrightness = 1.0f
            window.attributes = attr
        }
        catch (ignore: Throwable) { }

        CSAnalytics.logEvent(CSMembershipCardFullScreenOpenedEvent())

    }

    override fun onDestroy() {
        try {
            val oldBr = oldBrightness
            val attr = window.attributes
            attr.screenBrightness = oldBr
            window.attributes = attr
        }
        catch (ignore: Throwable) { }

        super.onDestroy()
    }
}
