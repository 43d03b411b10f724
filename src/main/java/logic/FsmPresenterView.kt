/*
 * Receives MyDayState changes; carries no strategy annotation of its own.
 */
package logic

import com.arellomobile.mvp.MvpView
import dk.telvetro.clubsalling.FsmPresenter

interface FsmPresenterView : MvpView {
    fun onApplyState(state: FsmPresenter.MyDayState)
}
