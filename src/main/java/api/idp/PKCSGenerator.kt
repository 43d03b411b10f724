/*
 * Makes a PKCSVerifier from 32 SecureRandom bytes, encoded as unpadded, unwrapped URL-safe Base64:
 * 43 characters.
 */
package api.idp

import android.util.Base64
import java.security.SecureRandom

object PKCSGenerator {
    fun createVerifier(): PKCSVerifier {
        val sr = SecureRandom()
        val code = ByteArray(32)
        sr.nextBytes(code)
        val verifier = Base64.encodeToString(code, Base64.NO_PADDING or Base64.NO_WRAP or Base64.URL_SAFE)
        return PKCSVerifier(verifier)
    }
}
