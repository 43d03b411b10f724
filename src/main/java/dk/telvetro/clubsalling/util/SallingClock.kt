package dk.telvetro.clubsalling.util

import dk.telvetro.clubsalling.AppSettings
import java.util.Date

/***
 * SallingClock.now() : Returns system time, shifted by the custom clock setting when one is set
 */
class SallingClock {

    companion object {
        /***
         * SallingClock.now() : Returns system time, shifted by the custom clock setting when one is set
         */
        fun now() : Date {
            val shift = AppSettings.customClockShiftTs
            return if (shift > 0L)
                Date(System.currentTimeMillis() + (shift - AppSettings.getCustomClockShiftLastChangedTs()))
            else Date()
        }
    }

}
