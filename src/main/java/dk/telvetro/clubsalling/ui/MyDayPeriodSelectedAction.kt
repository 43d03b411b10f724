/*
 * When a period is picked, this action logs a selection event and a details page view. It then
 * stores the period in the fragment's scratchpad and starts the activity's MyDay state machine.
 */
package dk.telvetro.clubsalling.ui

import dk.telvetro.clubsalling.CSGoogleAnalytics
import dk.telvetro.clubsalling.CSPage
import dk.telvetro.clubsalling.data.MyDayPeriod

import screens.benefits.MyDayAllPeriodsListFragment

class MyDayPeriodSelectedAction(private val fragment: MyDayAllPeriodsListFragment, private val activity: MainActivity): (MyDayPeriod) -> Unit {
    override operator fun invoke(period: MyDayPeriod) {
        CSGoogleAnalytics.sendMyDaySelectionFromMyDayScreenEvent(period)
        CSGoogleAnalytics.sendPageViewEvent(CSPage.MyDayDetails)
        // Assigned before activateMyDayStateMachine runs, so the period is already set when that
        // call begins.
        fragment.scratchpad.currentMyDayPeriod = period
        activity.activateMyDayStateMachine()
    }
}
