// Stand-in for the Zendesk support SDK core (zendesk.core): keeps the settings it is initialised
// with and the identity the app gives it.
package zendesk.core

import android.content.Context

interface Identity

class JwtIdentity(val jwtUserIdentifier: String) : Identity

class AnonymousIdentity : Identity

enum class Zendesk {
    INSTANCE;

    var zendeskUrl: String? = null
        private set
    var applicationId: String? = null
        private set
    private var identity: Identity? = null

    fun init(context: Context, zendeskUrl: String, applicationId: String, oauthClientId: String) {
        this.zendeskUrl = zendeskUrl
        this.applicationId = applicationId
    }

    fun setIdentity(identity: Identity) {
        this.identity = identity
    }

    fun getIdentity(): Identity? = identity
}
