/*
 * Names of HTTP request headers for auth, tracing, ID tokens and client app version, platform,
 * brand, OS and language.
 */
package dk.telvetro.clubsalling.data

object HttpHeaders {
	val Authorization = "Authorization"
	val CSIDPID = "x-idpid"
	val TraceID = "X-ClientTraceId"
	val CSClientVersion = "x-appversion"
	val CSClientDevicePlatform = "x-deviceplatform"
	val CSClientDeviceBrand = "x-devicebrand"
	val CSClientDeviceOS = "x-deviceosversion"
	val CSClientLanguage = "x-language"
	val IDToken = "x-id_token"
}
