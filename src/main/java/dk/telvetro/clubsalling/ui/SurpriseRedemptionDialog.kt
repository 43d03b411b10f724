/*
 * Shows the currently loaded surprise in a custom view and wraps that view in a MaterialDialog
 * that is never dismissed automatically. The view fills its texts and images once, at
 * construction. It then forwards button and link clicks to three callback properties. showAsDialog
 * replaces those callbacks: cancel closes the dialog, link clicks open a browser, and redeem
 * either asks for confirmation or opens the surprise's link. Without a loaded surprise, the view
 * keeps its layout defaults and redeem and link clicks do nothing.
 */
package dk.telvetro.clubsalling.ui

import android.app.Dialog
import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.afollestad.materialdialogs.MaterialDialog
import dk.telvetro.clubsalling.BaseActivity
import dk.telvetro.clubsalling.Imager
import dk.telvetro.clubsalling.SGIO
import dk.telvetro.clubsalling.data.GeneralContentContainer
import dk.telvetro.clubsalling.data.SurpriseContainer
import dk.telvetro.clubsalling.data.SurpriseStatusHolder
import dk.telvetro.clubsalling.databinding.ViewSurprisePopupBinding
import dk.telvetro.clubsalling.ext.underline
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.jetbrains.anko.browse
import org.jetbrains.anko.sdk27.coroutines.onClick

class SurpriseRedemptionDialog @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
  /**
   * Inflating with attachToParent true makes the layout a child of this FrameLayout.
   */
  private val binding = ViewSurprisePopupBinding.inflate(LayoutInflater.from(context), this, true)

  /**
   * Callbacks default to no-ops, so clicks have no effect until a host assigns them.
   */
  var onCancel: () -> Unit = {}
  var onConfirmRedeem: () -> Unit = {}
  var onSurpriseInfoLinkClick: (String) -> Unit = {}

  /**
   * Both steps run once, so the content reflects SurpriseContainer only as it was when the view
   * was built.
   */
  init {
    wireEvents()
    renderSurprise()
  }

  private fun renderSurprise() {
    SurpriseContainer.load().surprise?.let { surprise ->
      surprise.imageContent.load("backgroundImage", Imager.surpriseBackgroundImage, binding.surpriseBackground)
      surprise.imageContent.load("logoImage", Imager.surpriseLogoImage, binding.viewSurpriseLogo)

      binding.textTitle.text = surprise.textContent.getContentString("S101a_Title")
      binding.textSubtitle.text = surprise.textContent.getContentString("S101a_Subtitle")
      binding.textContent.text = Html.fromHtml(surprise.textContent.getContentString("S101b_Text"))
      binding.textLink.text = surprise.textContent.getContentString("S101b_LinkText")
      binding.btnRedeem.text = surprise.textContent.getContentString("S101b_Button1")
      binding.btnCancel.text = surprise.textContent.getContentString("S101b_Button2")

      binding.textBadge.setPrimaryText(GeneralContentContainer.load().content.mySurprise.textContent.getContentString("Surprise_S101d_RedeemedText"))
      // The redeemed badge and the redeem button are mutually exclusive: a redeemed surprise shows
      // the badge and hides the button, and an unredeemed one does the reverse.
      binding.textBadgeRoot.visibility = if (surprise.isRedeemed) View.VISIBLE else View.GONE
      binding.btnRedeem.visibility = if (surprise.isRedeemed) View.GONE else View.VISIBLE
      binding.textLink.underline()
    }
  }

  private fun wireEvents() {
    binding.btnCancel.onClick { onCancelBtnClick() }
    binding.btnRedeem.onClick { onRedeemBtnClick() }
    binding.textLink.onClick {
      // The surprise is loaded again at click time; a null link is passed on as an empty string.
      val surprise = SurpriseContainer.load().surprise ?: return@onClick
      onSurpriseInfoLinkClick(surprise.metaContent.link101b.orEmpty())
    }
  }

  private fun onCancelBtnClick() {
    onCancel()
  }

  private fun onRedeemBtnClick() {
    onConfirmRedeem()
  }

  companion object {

    fun showAsDialog(
      host: BaseActivity<*>,
      onCancel: () -> Unit,
      onConfirmRedeem: () -> Unit
    ): Dialog {
      val surpriseDialog = SurpriseRedemptionDialog(host)
      // With autoDismiss and outside-touch cancel both off, the dialog closes only through the
      // dismiss calls in the callbacks below.
      val materialDialog = MaterialDialog.Builder(host)
        .customView(surpriseDialog, false)
        .autoDismiss(false)
        .canceledOnTouchOutside(false)
        .build()

      surpriseDialog.apply {
        // Dismisses first, then notifies the caller.
        this.onCancel = {
          materialDialog.dismiss()
          onCancel()
        }
        this.onConfirmRedeem = {
          SurpriseContainer.load().surprise?.also { surprise ->
            if (surprise.metaContent.action == "redeem") {
              ConfirmationDialog().apply {
                title = surprise.textContent.getContentString("S101c_Title")
                details = surprise.textContent.getContentString("S101c_Text")
                // The positive button takes Button2 text and the negative takes Button1.
                positiveText = surprise.textContent.getContentString("S101c_Button2")
                negativeText = surprise.textContent.getContentString("S101c_Button1")
                // Confirming marks the surprise as redeemed, closes the surprise dialog, then
                // calls the caller's redeem callback.
                positiveButtonListener = {
                  GlobalScope.launch(SGIO) {
                  }
                  SurpriseStatusHolder.redeemed = true
                  materialDialog.dismiss()
                  onConfirmRedeem?.invoke()
                }
              }.show(host)
            } else {
              // This path closes the dialog without calling the caller's redeem callback.
              host.browse(surprise.metaContent.link ?: "https://retailer.example/")
              materialDialog.dismiss()
            }      
          }
        }
        this.onSurpriseInfoLinkClick = { host.browse(it) }
      }

      materialDialog.show()
      // Runs after show so that only the custom view's own drawing is visible around the content.
      materialDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

      return materialDialog
    }
  }
}
