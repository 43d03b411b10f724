// Stand-in for the Zendesk messaging UI (zendesk.messaging): MessagingActivity.builder()...show()
// opens a plain screen with the chat engines, the visitor and department the chat SDK keeps, and
// the configuration given. The app's manifest declares this activity.
package zendesk.messaging

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import java.io.Serializable
import zendesk.chat.Chat
import zendesk.core.JwtIdentity
import zendesk.core.Zendesk

interface Engine : Serializable {
    val name: String
}

interface Configuration : Serializable {
    fun describe(): String
}

class MessagingActivity : Activity() {
    class Builder internal constructor() {
        private val engines = ArrayList<Engine>()
        fun withEngines(vararg engines: Engine) = apply { this.engines.addAll(engines) }
        fun show(context: Context, vararg configurations: Configuration) {
            context.startActivity(Intent(context, MessagingActivity::class.java)
                .putExtra(ENGINES, engines)
                .putExtra(CONFIGS, ArrayList(configurations.toList())))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val engines = intent.getSerializableExtra(ENGINES) as? List<Engine> ?: emptyList()
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val configs = intent.getSerializableExtra(CONFIGS) as? List<Configuration> ?: emptyList()
        val providers = Chat.INSTANCE.providers()
        val visitor = providers?.profileProvider()?.getVisitorInfo()
        val chat = providers?.chatProvider()
        val lines = listOf(
            engines.joinToString { it.name },
            if (Zendesk.INSTANCE.getIdentity() is JwtIdentity) "Signed-in visitor" else "Anonymous visitor",
            listOfNotNull(visitor?.name, visitor?.email, visitor?.phoneNumber).joinToString(" · "),
            listOfNotNull(chat?.departmentName, chat?.departmentId?.toString()).joinToString(" · ")
        ) + configs.map { it.describe() }
        // The Zendesk SDK opens a live conversation screen for the engines. This stub shows only a
        // fixed text summary of the engines, identity, visitor, department and configurations,
        // read once in onCreate, so later changes to the chat providers do not appear.
        setContentView(TextView(this).apply {
            text = lines.filter { it.isNotBlank() }.joinToString("\n")
            setPadding(48, 48, 48, 48)
        })
    }

    companion object {
        private const val ENGINES = "zendesk.messaging.engines"
        private const val CONFIGS = "zendesk.messaging.configs"

        @JvmStatic
        fun builder() = Builder()
    }
}
