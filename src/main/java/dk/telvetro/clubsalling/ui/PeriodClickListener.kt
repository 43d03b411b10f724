/*
 * Supplies a singleton callback taking a MyDayPeriod and a View; invoke reads neither and returns
 * Unit.
 */
package dk.telvetro.clubsalling.ui

import android.view.View

import dk.telvetro.clubsalling.data.MyDayPeriod

internal object PeriodClickListener: (MyDayPeriod, View) -> Unit {
        override fun invoke(period: MyDayPeriod, view: View) {
        }

}
