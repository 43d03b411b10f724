/*
 * Runtime exception whose message is the app's missing-network string resource.
 */
package dk.telvetro.clubsalling

class NoNetworkError :
    RuntimeException(App.self.getString(R.string.Error_MissingNetwork))
