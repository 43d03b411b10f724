/*
 * Reads the claims from an identity token, returning them even when the token has expired.
 */
package helpers

import io.jsonwebtoken.Claims
import io.jsonwebtoken.ExpiredJwtException
import io.jsonwebtoken.Jwts

object JwtUtil {

    fun parseIdpToken(idToken: String): Claims {

        val parts = idToken.split(".")

        // The signature is cropped so the token is parsed without signature verification
        val croppedTokenWithoutSignature =  if (parts.size > 2) "${parts[0]}.${parts[1]}." else parts[0]

        var claims: Claims
        try {
            val jwt = Jwts.parser().parse(croppedTokenWithoutSignature)
            claims = jwt.body as Claims
        } catch (ex: ExpiredJwtException) {
            // The expiry exception still carries the parsed claims, so expired tokens return their
            // claims as normal.
            claims = ex.claims
        }

        return claims
    }
}
