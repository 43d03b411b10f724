// Stand-in for the Zendesk chat SDK (zendesk.chat): once initialised, its providers keep the
// visitor info, tags and department the app sets; the messaging screen shows them.
package zendesk.chat

import android.content.Context
import zendesk.messaging.Configuration
import zendesk.messaging.Engine

enum class Chat {
    INSTANCE;

    private var providers: Providers? = null

    fun init(context: Context, accountKey: String) {
        providers = Providers(accountKey)
    }

    /** Null until init, as in the SDK. */
    fun providers(): Providers? = providers

    fun resetIdentity() {
        providers?.profileProvider()?.clear()
    }
}

class Providers internal constructor(val accountKey: String) {
    private val profile = ProfileProvider()
    private val chat = ChatProvider()
    fun profileProvider(): ProfileProvider = profile
    fun chatProvider(): ChatProvider = chat
}

class ProfileProvider internal constructor() {
    private var visitorInfo: VisitorInfo? = null
    val visitorTags = linkedSetOf<String>()

    /**
     * Each setter in this stub (setVisitorInfo, addVisitorTags and both setDepartment overloads)
     * stores its value and runs the callback at once on the calling thread, with no server request
     * and no error path. The Zendesk SDK instead sends these to its service and reports success or
     * failure through its callback when that request finishes.
     */
    fun setVisitorInfo(visitorInfo: VisitorInfo, callback: (() -> Unit)?) {
        this.visitorInfo = visitorInfo
        callback?.invoke()
    }

    fun getVisitorInfo(): VisitorInfo? = visitorInfo

    fun addVisitorTags(tags: List<String>, callback: (() -> Unit)?) {
        visitorTags.addAll(tags)
        callback?.invoke()
    }

    internal fun clear() {
        visitorInfo = null
        visitorTags.clear()
    }
}

class ChatProvider internal constructor() {
    var departmentId: Long? = null
        private set
    var departmentName: String? = null
        private set

    fun setDepartment(departmentId: Long, callback: (() -> Unit)?) {
        this.departmentId = departmentId
        callback?.invoke()
    }

    fun setDepartment(departmentName: String, callback: (() -> Unit)?) {
        this.departmentName = departmentName
        callback?.invoke()
    }
}

class VisitorInfo private constructor(val name: String?, val email: String?, val phoneNumber: String?) {
    class Builder internal constructor() {
        private var name: String? = null
        private var email: String? = null
        private var phoneNumber: String? = null
        fun withName(name: String) = apply { this.name = name }
        fun withEmail(email: String) = apply { this.email = email }
        fun withPhoneNumber(phoneNumber: String) = apply { this.phoneNumber = phoneNumber }
        fun build() = VisitorInfo(name, email, phoneNumber)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

class ChatEngine private constructor() : Engine {
    override val name = "Chat"

    companion object {
        @JvmStatic
        fun engine(): Engine = ChatEngine()
    }
}

class ChatConfiguration private constructor(
    val preChatFormEnabled: Boolean,
    val agentAvailabilityEnabled: Boolean,
    val offlineFormEnabled: Boolean
) : Configuration {
    class Builder internal constructor() {
        private var preChatForm = true
        private var agentAvailability = true
        private var offlineForm = true
        fun withPreChatFormEnabled(enabled: Boolean) = apply { preChatForm = enabled }
        fun withAgentAvailabilityEnabled(enabled: Boolean) = apply { agentAvailability = enabled }
        fun withOfflineFormEnabled(enabled: Boolean) = apply { offlineForm = enabled }
        fun build(): Configuration = ChatConfiguration(preChatForm, agentAvailability, offlineForm)
    }

    override fun describe() =
        "Pre-chat form: ${onOff(preChatFormEnabled)}, agent availability: ${onOff(agentAvailabilityEnabled)}, offline form: ${onOff(offlineFormEnabled)}"

    private fun onOff(b: Boolean) = if (b) "on" else "off"

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
