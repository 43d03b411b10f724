/*
 * Singleton object implementing (MyDayPeriod, View) -> Unit, so it can be passed wherever a
 * callback taking a period and its view is expected.
 */
package dk.telvetro.clubsalling.ui

import android.view.View

import dk.telvetro.clubsalling.data.MyDayPeriod

internal object AdapterPeriodClickListener : (MyDayPeriod, View) -> Unit {
    override fun invoke(period: MyDayPeriod, view: View) {
    }
}
