/*
 * Stores Zendesk working hours from a successful response in AppSettings. A default
 * ZenDeskWorkingHours is used when the body is null, and unsuccessful responses are ignored.
 */
package dk.telvetro.clubsalling.ui

import dk.telvetro.clubsalling.AppSettings
import dk.telvetro.clubsalling.data.ZenDeskWorkingHours
import retrofit2.Response

fun syncZendeskWorkingHours(res: Response<ZenDeskWorkingHours>) {
    when {
        res.isSuccessful -> {
            val v = res.body()
            AppSettings.zendeskWorkingHours = v ?: ZenDeskWorkingHours()
        }
    }
}
