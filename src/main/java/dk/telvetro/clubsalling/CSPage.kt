/*
 * Lists app screens and maps each to the snake_case string used as its Firebase value. The when
 * has no else branch, so a new constant won't compile until it gets a mapping.
 */
package dk.telvetro.clubsalling

enum class CSPage {
    SplashScreen,
    Login,
    MyDay,
    MyDayDetails,
    MySurpriseDetails,
    MyBenefits,
    MyBenefitsDetails,
    MyGift,
    WebView;

    fun toFirebaseValue(): String = when (this) {
        SplashScreen -> "splash_screen"
        Login -> "login_page"
        MyDay -> "myday"
        MyDayDetails -> "myday_details"
        MySurpriseDetails -> "mysurprise_details"
        MyBenefits -> "mybenefits"
        MyBenefitsDetails -> "mybenefit_details"
        MyGift -> "mygift"
        WebView -> "webview"
    }
}
