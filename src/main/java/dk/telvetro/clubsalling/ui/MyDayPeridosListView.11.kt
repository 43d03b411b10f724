package dk.telvetro.clubsalling.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cs.components.TriangleLabelView
import dk.telvetro.clubsalling.Imager
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.data.GeneralContentContainer
import dk.telvetro.clubsalling.data.HeimdalImageContent
import dk.telvetro.clubsalling.data.HeimdalSurprise
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import org.jetbrains.anko.sdk27.coroutines.onClick

class MyDayPeridosListView : RecyclerView {

    private lateinit var adapter: Adapter

    abstract class ReceiptItemViewHolder @JvmOverloads constructor(
        view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        sticky: Boolean = false
    ) : FlexibleViewHolder(view, adapter, sticky)

    class SurpriseItemViewHolder @JvmOverloads constructor(
        view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        sticky: Boolean = false
    ) : ReceiptItemViewHolder(view, adapter, sticky) {
        /**
         * Each bind replaces both click handlers, so a recycled holder always reports the surprise
         * it was last bound to.
         */
        fun set(surprise: HeimdalSurprise) {
            val frontCardRoot = itemView.findViewById<View>(R.id.frontCardRoot)
            val frontCardBgImage = itemView.findViewById<ImageView>(R.id.imageSurpriseCardBg)
            val frontCardLogo = itemView.findViewById<ImageView>(R.id.surpriseLogo)
            val frontCardBagImage =
                itemView.findViewById<TriangleLabelView>(R.id.textBadge)
            val btnShowList = itemView.findViewById<TextView>(R.id.btnShowList)
            val textTitle = itemView.findViewById<TextView>(R.id.textTitle)
            val textSubtitle = itemView.findViewById<TextView>(R.id.textSubtitle)


            val imageContent: HeimdalImageContent =
                surprise.imageContent
            imageContent.load(
                "backgroundImage",
                Imager.surpriseBackgroundFrontCardImage,
                frontCardBgImage,
            )
            surprise.imageContent.load(
                "logoImage",
                Imager.surpriseLogoImage,
                frontCardLogo
            )

            // INVISIBLE rather than GONE keeps the badge's space, so the card layout is the same
            // whether redeemed or not.
            if (surprise.isRedeemed) {
                frontCardBagImage.visibility = View.VISIBLE
            } else {
                frontCardBagImage.visibility = View.INVISIBLE
            }

            // Only the button text depends on redemption; the title and subtitle always use the
            // S101a keys.
            btnShowList.text = surprise.textContent
                .getContentString(if (surprise.isRedeemed) "S101d_Button" else "S101a_Button")

            // The badge text comes from the shared container, not the surprise, and is set even
            // while the badge is hidden.
            frontCardBagImage.setPrimaryText(
                (GeneralContentContainer.load()).content.mySurprise.textContent.getContentString(
                    "Surprise_S101d_RedeemedText"
                )
            )

            textTitle.text =
                surprise.textContent.getContentString("S101a_Title")
            textSubtitle.text = surprise.textContent
                .getContentString("S101a_Subtitle")

            // Both the card and its button report frontCardRoot as the view, so the listener sees
            // the same view whichever was tapped. The cast fails if this holder is bound by any
            // adapter other than Adapter.
            frontCardRoot.onClick {
                (mAdapter as Adapter).surpriseClickListener.invoke(
                    surprise,
                    frontCardRoot
                )
            }
            btnShowList.onClick {
                (mAdapter as Adapter).surpriseClickListener.invoke(
                    surprise,
                    frontCardRoot
                )
            }
        }
    }
}
