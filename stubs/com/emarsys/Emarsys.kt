// Stand-in for the Emarsys mobile engage SDK (com.emarsys.Emarsys): keeps the push token and the
// contact the app gives it.
package com.emarsys

object Emarsys {
    var contactFieldId: Int? = null
        private set
    var contactFieldValue: String? = null
        private set

    val push = Push()

    fun setContact(contactFieldId: Int, contactFieldValue: String) {
        this.contactFieldId = contactFieldId
        this.contactFieldValue = contactFieldValue
    }

    class Push internal constructor() {
        var pushToken: String? = null
            private set

        fun setPushToken(pushToken: String, completionListener: (Throwable?) -> Unit) {
            this.pushToken = pushToken
            completionListener(null)
        }
    }
}
