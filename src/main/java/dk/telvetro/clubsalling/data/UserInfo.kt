/*
 * Plain user profile record; each field has a default of zero, false or an empty string, but only
 * tenantId, id and verified are non-nullable, so the rest may still hold null.
 */
package dk.telvetro.clubsalling.data

data class UserInfo(
    var tenantId: Int = 0,
    var id: String = "",
    var idpUserId: String? = "",
    var verified: Boolean = false,
    var phoneId: String? = "",
    var phone: String? = "",
    val email: String? = "",
    val firstName: String? = "",
    val lastName: String? = "",
    val gigyaUid: String? = "",
    val shoppingListShareId: String? = "",
    val membershipId: String? = "",
    val membershipNumber: String? = "",
    val storeSelection: String? = "",
    val storeSelectionId: String? = "",
    val gender: String? = ""
)
