/*
 * Binds MyDayPeriodActivity's three annotated presenter fields for Moxy. getPresenterFields
 * returns one PresenterField per field, in the order scratchpad, fsm, timer. Each field carries a
 * tag, a type and a class. providePresenter creates a new instance when none is stored for that
 * tag, and bind casts the presenter and assigns it to the activity's lateinit property.
 */
package dk.telvetro.clubsalling.ui

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import dk.telvetro.clubsalling.FsmPresenter
import dk.telvetro.clubsalling.ScratchpadPresenter
import dk.telvetro.clubsalling.TimerPresenter

class `MyDayPeriodActivity$$PresentersBinder` : PresenterBinder<MyDayPeriodActivity>() {
    override fun getPresenterFields(): MutableList<PresenterField<MyDayPeriodActivity>> {
        // The capacity of 3 matches the three entries added.
        val f = (ArrayList<PresenterField<MyDayPeriodActivity>>(3)).apply {
            add(scratchpadPresenterBinder())
            add(fsmBinder())
            add(timerPresenterBinder())
        }
        return f
    }

    /**
     * The tag and GLOBAL type must match the activity's annotation so that the shared instance is
     * found.
     */
    inner class scratchpadPresenterBinder : PresenterField<MyDayPeriodActivity>(
        "myday",
        PresenterType.GLOBAL, null,  ScratchpadPresenter::class.java
    ) {
        override fun bind(target: MyDayPeriodActivity, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if a presenter of another class is stored under
            // "myday".
            target.scratchpadPresenter = presenter as ScratchpadPresenter
        }

        override fun providePresenter(delegateTarget: MyDayPeriodActivity): MvpPresenter<*> {
            return ScratchpadPresenter()
        }
    }


    /**
     * A LOCAL type gives each activity its own FSM presenter, keyed by the field name.
     */
    inner class fsmBinder : PresenterField<MyDayPeriodActivity>(
    "fsm",
    PresenterType.LOCAL, null,  FsmPresenter::class.java
) {
    override fun bind(target: MyDayPeriodActivity, presenter: MvpPresenter<*>) {
        target.fsm = presenter as FsmPresenter
    }

    override fun providePresenter(delegateTarget: MyDayPeriodActivity): MvpPresenter<*> {
        return FsmPresenter()
    }
}

    /**
     * The timer presenter is also LOCAL, so each activity ticks on its own timer.
     */
    inner class timerPresenterBinder : PresenterField<MyDayPeriodActivity>(
        "timerPresenter",
        PresenterType.LOCAL, null,  TimerPresenter::class.java
    ) {
        override fun bind(target: MyDayPeriodActivity, presenter: MvpPresenter<*>) {
            target.timerPresenter = presenter as TimerPresenter
        }

        override fun providePresenter(delegateTarget: MyDayPeriodActivity): MvpPresenter<*> {
            return TimerPresenter()
        }
    }
}
