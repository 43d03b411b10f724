/*
 * Derives a challenge from the verifier: its US-ASCII bytes are hashed with SHA-256, and the
 * 32-byte digest is encoded as unpadded, unwrapped URL-safe Base64, giving 43 characters.
 */
package api.idp

import android.util.Base64
import java.security.MessageDigest

data class PKCSVerifier(val data: String) {
    fun challenge(): String {
        val bytes: ByteArray = data.toByteArray(charset("US-ASCII"))
        val messageDigest: MessageDigest = MessageDigest.getInstance("SHA-256")
        messageDigest.update(bytes, 0, bytes.size)
        val digest: ByteArray = messageDigest.digest()
        return Base64.encodeToString(digest, Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE)
    }
}
