/*
 * Holds a normal period-card row. It resolves the background image, badge, title, show-more text
 * and front card root once, at creation, so binding code reuses them without repeated lookups.
 */
package screens.benefits

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cs.components.TriangleLabelView
import dk.telvetro.clubsalling.R

class MyDayPeriodNormalCardViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    var bgImageView: ImageView

    var badgeView: TriangleLabelView
    var titleView: TextView
    var btnShowMore: TextView
    var frontCardRoot: View

    init {
        bgImageView = itemView.findViewById(R.id.imagePeriodCardBg)
        badgeView = itemView.findViewById(R.id.textBadge)
        titleView = itemView.findViewById(R.id.textTitle)
        btnShowMore = itemView.findViewById(R.id.btnShowMoreInfo)
        frontCardRoot = itemView.findViewById(R.id.frontCardRoot)
    }
}
