/*
 * Lists the display states a redeem view can be in.
 */
package dk.telvetro.clubsalling.ui

enum class RedeemViewState {
  NotQualifyingBrand,
  QualifyingBrandIntro,
  QualifyingBrandIntroConfirmation,
  Redeeming,
  Redeemed
}
