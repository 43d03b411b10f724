/*
 * Base entry for the period list, optionally holding one MyDayPeriod.
 */
package screens.benefits

import dk.telvetro.clubsalling.data.MyDayPeriod

open class MyPeriodListData (
    val period: MyDayPeriod? = null
)
