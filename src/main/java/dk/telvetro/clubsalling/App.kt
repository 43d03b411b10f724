/*
 * Sets up the app at process start and offers app-wide helpers through the companion object.
 * onCreate stores the instance first, because every helper below reads self, then starts settings,
 * analytics, Firebase, permission requests, the account store, the consents SDK and Zendesk chat.
 * The helpers wrap EventBus posting and registration, toasts, locale, version and permission
 * lookups, and intents started from the application context.
 */
package dk.telvetro.clubsalling

import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.ConfigurationCompat
import com.cookieinformation.mobileconsents.sdk.ui.ConsentsUISDK
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.markodevcic.peko.PermissionRequester
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.browse
import java.util.Locale
import zendesk.chat.Chat
import zendesk.core.Zendesk

/** The Application of the manifest: app-wide context, EventBus wrappers and small helpers. */
class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set before anything else so the calls below and every companion helper can read self;
        // reading it before onCreate throws.
        self = this
        AppSettings.init(this)
        CSGoogleAnalytics.init(this)
        // Plain local project values: there is no google-services configuration in this build
        if (FirebaseApp.getApps(this).isEmpty()) FirebaseApp.initializeApp(this, FirebaseOptions.Builder()
            .setApplicationId("1:000000000000:android:0000000000000000").setProjectId("clubsalling")
            .setApiKey("A" + "0".repeat(38)).setGcmSenderId("000000000000").build())
        // Gives the permission library the application context before any screen asks for
        // permissions.
        PermissionRequester.initialize(this)
        AccountManager.hasFeatures() // opens the ObjectBox store
        // Takes its language and endpoint from string resources, so they follow the build's
        // resources.
        ConsentsUISDK.init(this, "clubsalling-android", "local-consents-secret", "club-cookies", getString(R.string.app_api_language), getString(R.string.consents_api_url))
        Zendesk.INSTANCE.init(this, getString(R.string.csconfig_zendesk_url), getString(R.string.csconfig_zendesk_appid), getString(R.string.csconfig_zendesk_oauthid))
        // Chat is started after the core Zendesk SDK.
        Chat.INSTANCE.init(this, getString(R.string.csconfig_zendesk_chat_id))
        // Runs last, once settings and the SDKs above are initialised.
        AppSettings.updateExternalIdentityConsumers()
    }

    companion object {
        lateinit var self: App

        /**
         * Held in memory only, so it is lost when the process ends.
         */
        var deepLink: Uri? = null

        /**
         * Falls back to an empty string when the package info has no version name.
         */
        val versionName: String
            get() = self.packageManager.getPackageInfo(self.packageName, 0).versionName ?: ""

        val deviceOs: String
            get() = "Android ${Build.VERSION.RELEASE}"

        val debuggable: Boolean
            get() = self.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0

        /**
         * Delivered to the subscribers of the event's type on the default EventBus.
         */
        fun postEvent(event: Any) = EventBus.getDefault().post(event)

        /**
         * EventBus keeps the last sticky event of each type, so subscribers that register later
         * still receive it.
         */
        fun postStickyEvent(event: Any) = EventBus.getDefault().postSticky(event)

        /**
         * Registering the same subscriber twice makes EventBus throw, so an already registered one
         * is skipped.
         */
        fun subscribe(subscriber: Any) {
            if (!EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().register(subscriber)
        }

        fun unsubscribe(subscriber: Any) = EventBus.getDefault().unregister(subscriber)

        fun toast(text: String) = Toast.makeText(self, text, Toast.LENGTH_SHORT).show()

        fun longToast(text: String) = Toast.makeText(self, text, Toast.LENGTH_LONG).show()

        /**
         * The first locale of the current configuration, or the JVM default when the list has
         * none.
         */
        fun userLocale(): Locale = ConfigurationCompat.getLocales(self.resources.configuration)[0] ?: Locale.getDefault()

        /**
         * The second argument asks for a new task, needed when starting from the application
         * context.
         */
        fun openUrl(url: String) = self.browse(url, true)

        /**
         * Started from the application context, so FLAG_ACTIVITY_NEW_TASK is required.
         */
        fun sendEmail(address: String) =
            self.startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

        fun openAppPermissions() = self.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", self.packageName, null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

        /**
         * Each permission must be granted; with no arguments all returns true.
         */
        fun hasPermissions(vararg permissions: String) =
            permissions.all { ContextCompat.checkSelfPermission(self, it) == PackageManager.PERMISSION_GRANTED }
    }
}
