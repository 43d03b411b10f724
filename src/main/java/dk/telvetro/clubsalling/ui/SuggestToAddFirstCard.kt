package dk.telvetro.clubsalling.ui

import dk.telvetro.clubsalling.AppSettings
import kotlinx.coroutines.delay

/**
 * Через 700 мс показывает предложение добавить первую карту и обновляет соответствующий флаг в настройках.
 */
suspend fun suggestToAddFirstCard(activity: MainActivity, appLaunch: Boolean) {

    delay(700)
    StoreboxAddFirstCardSuggestionBottomSheetDialog().also { dialog ->
        dialog.positiveButtonListener = SuggestAddFirstCardAction(activity)
        dialog.showNow(activity.supportFragmentManager, null)
    }
    // appLaunch chooses which flag records the shown prompt, so the home-screen and profile
    // suggestions are tracked separately.
    if (appLaunch)
        AppSettings.wasAddCardOnHomeScreenSuggested = true
    else
        AppSettings.shouldDisplayAddFirstCardSuggestionInProfile = false
}
