/*
 * Keeps selections in one presenter so several screens can share them. updateCaches reloads the
 * cached period and day from AccountManager, and reset returns every field to its starting value.
 */
package dk.telvetro.clubsalling

import com.arellomobile.mvp.InjectViewState
import com.arellomobile.mvp.MvpPresenter

import dk.telvetro.clubsalling.data.HeimdalBenefit
import dk.telvetro.clubsalling.data.HeimdalBenefitPeriod
import dk.telvetro.clubsalling.data.HeimdalInfoCard
import dk.telvetro.clubsalling.data.MyDay
import dk.telvetro.clubsalling.data.MyDayPeriod
import dk.telvetro.clubsalling.data.MySurprise

import logic.ScratchpadPresenterView

// Holds the current selections shared between screens
@InjectViewState
class ScratchpadPresenter : MvpPresenter<ScratchpadPresenterView>() {

    var day: MyDay? = null
    var justBooked = false
    var currentStoreId = ""

    var currentBenefitsPeriod: HeimdalBenefitPeriod? = null
    var currentBenefit: HeimdalBenefit? = null
    var currentInfoCard: HeimdalInfoCard? = null
    var currentSurprise: MySurprise? = null

    /**
     * This is never null. It starts as an empty MyDayPeriod, so updateCaches can always read its
     * backendId.
     */
    var currentMyDayPeriod : MyDayPeriod = MyDayPeriod()

    fun updateCaches() {
        // Each cached object is replaced only when AccountManager finds a match. A null lookup
        // keeps the old value.
        AccountManager.getMyDayPeriod(currentMyDayPeriod.backendId)?.let { currentMyDayPeriod = it }
        day?.let { d ->
            AccountManager.findDay(d.periodRef, d.day)?.let { day = it }
        }
    }

    fun reset() {
        day = null
        justBooked = false
        currentStoreId = ""

        currentBenefitsPeriod = null
        currentBenefit = null
        currentInfoCard = null
        currentSurprise = null

        // This gets a new empty period instead of null, because the field's type is non-null.
        currentMyDayPeriod = MyDayPeriod()
    }
}
