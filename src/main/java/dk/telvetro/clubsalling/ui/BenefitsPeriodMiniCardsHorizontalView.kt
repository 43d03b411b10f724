/*
 * Shows one benefit period as a horizontal, snapping row of mini cards: first a card for the
 * period itself, then one card per benefit. The view's setData hands the period to Adapter, which
 * wraps each card in a BenefitListItem. Each item binds through BenefitListItemViewHolder.set,
 * which chooses images, texts, badge and curtain from the period and benefit state. While the
 * period has benefits being consumed, the holder reruns set once a second through a Handler
 * message so badge countdowns refresh. Button clicks go from the holder to the adapter's listeners
 * and then to the view's own listener properties.
 */
package dk.telvetro.clubsalling.ui

import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.cs.components.TriangleLabelView
import dk.telvetro.clubsalling.App
import dk.telvetro.clubsalling.AppSettings
import dk.telvetro.clubsalling.Imager
import dk.telvetro.clubsalling.R
import dk.telvetro.clubsalling.data.GeneralContentContainer
import dk.telvetro.clubsalling.data.HeimdalBenefit
import dk.telvetro.clubsalling.data.HeimdalBenefitPeriod
import dk.telvetro.clubsalling.ext.formatAsCountdown
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import java.util.Date

class BenefitsPeriodMiniCardsHorizontalView : RecyclerView {
    class Adapter : FlexibleAdapter<BenefitListItem> {
        constructor() : super(null)

        var benefitPeriodClickListener: (HeimdalBenefitPeriod) -> Unit = {}
        var benefitClickListener: (HeimdalBenefitPeriod, HeimdalBenefit) -> Unit = { _, _ -> }

        /**
         * Replaces the whole data set on every call, with the period card always at index 0. For
         * example, a period with 3 benefits yields 4 items.
         */
        fun setData(period: HeimdalBenefitPeriod) {
            var items = ArrayList<BenefitListItem>()

            // An empty benefit (blank id) stands for the period card itself
            items.add(BenefitListItem(period, HeimdalBenefit()))
            period.benefits.forEach { b ->
                items.add(BenefitListItem(period, b))
            }

            updateDataSet(items)
        }
    }

    /**
     * Pairs a benefit with its period so the holder can read period-wide state (remaining count,
     * redemptions, consumption) while it draws one benefit.
     */
    class BenefitListItem : AbstractFlexibleItem<BenefitListItemViewHolder> {
        val period : HeimdalBenefitPeriod
        val benefit: HeimdalBenefit

        constructor(period: HeimdalBenefitPeriod, benefit: HeimdalBenefit) {
            this.period = period
            this.benefit = benefit
        }

        override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, holder: BenefitListItemViewHolder, position: Int, payloads: MutableList<Any>?) {
            holder.set(this.period, this.benefit)

        }

        /**
         * Equality rests only on the benefit id, so items from different periods that share a
         * benefit id compare as equal.
         */
        override fun equals(other: Any?): Boolean {
            return benefit.id == (other as BenefitListItem).benefit.id
        }

        override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): BenefitListItemViewHolder {
            return BenefitListItemViewHolder(view, adapter)
        }

        override fun getLayoutRes(): Int {
            return R.layout.view_listitem_benefit_minicard
        }
    }

    /**
     * Acts as its own Handler.Callback, so the once-a-second tick messages come back to
     * handleMessage on this holder.
     */
    class BenefitListItemViewHolder : FlexibleViewHolder, Handler.Callback {
        /**
         * Uses the Looper of the thread that creates the holder, so the UI updates made in
         * handleMessage run on that same thread.
         */
        val handler = Handler(this)
        val textTitle: TextView = itemView.findViewById(R.id.textTitle)
        val textSubtitle: TextView = itemView.findViewById(R.id.textSubtitle)
        val textBadge: TriangleLabelView = itemView.findViewById(R.id.textBadge)
        val viewCurtain: View = itemView.findViewById(R.id.viewCurtain)

        val btnGo: TextView = itemView.findViewById(R.id.btnShowMoreInfo)

        val imageBg: ImageView = itemView.findViewById(R.id.imageCardBg)
        val imageLogo: ImageView = itemView.findViewById(R.id.imageLogo)

        /**
         * Remembers the last bound pair so a tick can rebind it without the adapter.
         */
        var period : HeimdalBenefitPeriod? = null
        var benefit: HeimdalBenefit? = null

        constructor(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>) : super(view, adapter) {
        }

        constructor(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>, sticky: Boolean = false) : super(view, adapter, sticky) {
        }

        /**
         * Message 1 is the only one handled. Returning true marks it as consumed, and any other
         * message falls through to the default handling.
         */
        override fun handleMessage(msg: Message): Boolean {
            when (msg.what) {
                1 -> { // One second tick
                    onUpdateCardStatus()
                    return true
                }
                else -> {
                    return false
                }
            }
        }

        /**
         * Rebinds with the stored pair. Because set schedules the next tick itself, this keeps the
         * tick cycle going.
         */
        private fun onUpdateCardStatus() {
            val period = this.period
            val benefit = this.benefit
            if (period != null && benefit != null) {
                set(period, benefit)
            }
        }

        /**
         * Binds both card kinds and can run again for a recycled holder or on each tick.
         */
        fun set(period: HeimdalBenefitPeriod, benefit: HeimdalBenefit) {
            this.period = period
            this.benefit = benefit

            // Clears any pending tick first, so at most one tick is ever queued per holder,
            // however often set is called.
            handler.removeMessages(1)

            val container = GeneralContentContainer.load()

            // Any exception while binding is swallowed. Whatever views were updated before the
            // failure keep their new state.
            try {
                if (benefit.id.isNullOrBlank()) {
                    period.imageContent.images.get("backgroundImage")?.loadAs(Imager.benefitCard, imageBg)

                    textTitle.text = period.textContent.getContentString("S02_Title2")
                    textSubtitle.text = period.textContent.getContentString("S02_Title1")

                    btnGo.text = App.self.getText(R.string.S02_BenefitsPeriodButton)

                    viewCurtain.visibility = View.GONE
                    textBadge.visibility = View.GONE
                    imageLogo.visibility = View.GONE

                    textTitle.visibility = View.VISIBLE
                    textSubtitle.visibility = View.VISIBLE
                    btnGo.visibility = View.VISIBLE
                    // Reads the adapter at click time through mAdapter, cast to this file's
                    // Adapter type.
                    btnGo.setOnClickListener {
                        (mAdapter as Adapter).benefitPeriodClickListener(period)
                    }


                } else {
                    // This value is used only when it is greater than zero and the benefit is
                    // redeemed, to drive the one-minute countdown below.
                    val consumptionTimeStamp = AppSettings.getBenefitLocalConsumptionTimestamp(period.id, benefit.id)

                    benefit.imageContent.images.get("backgroundImage")?.loadAs(Imager.benefitCard, imageBg)
                    textTitle.text = benefit.textContent.getContentString("S02_BenefitCard_Title")
                    btnGo.setText(App.self.getText(R.string.S02_BenefitButton))

                    // In logo mode the logo image takes the subtitle's place, so only one of the
                    // two is visible.
                    if (!benefit.logoMode()) {
                        textSubtitle.text = benefit.textContent.getContentString("S02_Header")
                        textSubtitle.visibility = View.VISIBLE
                        imageLogo.visibility = View.GONE
                    } else {
                        benefit.imageContent.images.get("logoImage")?.loadAs(Imager.benefitLogo, imageLogo)

                        textSubtitle.visibility = View.GONE
                        imageLogo.visibility = View.VISIBLE
                    }

                    // The branches are checked in this order: period exhausted, benefit sold out,
                    // recent redemption, then default. A benefit that is sold out in a period with
                    // nothing left therefore shows the "used" badge, not the sold-out one.
                    if (!period.hasCurrentlyBeingConsumedBenefits() && period.availableBenefitsCount <= 0) {
                        // No more availabe payoffs.
                        textBadge.primaryText = App.self.getString(R.string.S21_BenefitUsedTriangle).toUpperCase()

                        textTitle.visibility = View.VISIBLE
                        viewCurtain.visibility = View.VISIBLE
                        // Even with the period exhausted, the badge appears only on benefits this
                        // period has redeemed, while every card still gets the curtain.
                        textBadge.visibility = if (period.isBenefitRedeemed(benefit.id)) View.VISIBLE else View.GONE
                        btnGo.visibility = View.VISIBLE
                    } else if (benefit.isSoldOut) {
                        textBadge.primaryText = container.content.benefits.textContent.getContentString("Benefits_SoldoutText").toUpperCase()

                        textTitle.visibility = View.VISIBLE
                        viewCurtain.visibility = View.VISIBLE
                        textBadge.visibility = View.VISIBLE
                        btnGo.visibility = View.VISIBLE
                    } else if (period.isBenefitRedeemed(benefit.id) && consumptionTimeStamp > 0 && System.currentTimeMillis() - consumptionTimeStamp < 60000) {
                        textBadge.primaryText = Date(consumptionTimeStamp + 60000).formatAsCountdown().toUpperCase()

                        textTitle.visibility = View.VISIBLE
                        viewCurtain.visibility = View.GONE
                        textBadge.visibility = View.VISIBLE
                        btnGo.visibility = View.VISIBLE
                    } else {
                        textBadge.primaryText = App.self.getString(R.string.S21_BenefitUsedTriangle).toUpperCase()
                        textBadge.visibility = if (period.isBenefitRedeemed(benefit.id)) View.VISIBLE else View.GONE
                        viewCurtain.visibility = if (period.isBenefitRedeemed(benefit.id)) View.VISIBLE else View.GONE
                    }

                    btnGo.setOnClickListener {
                        (mAdapter as Adapter).benefitClickListener(period, benefit)
                    }

                    // Control update ticks
                    if (period.hasCurrentlyBeingConsumedBenefits()) {
                        // Each tick calls set, which reschedules the next one, so ticking stops on
                        // the first bind after hasCurrentlyBeingConsumedBenefits turns false. The
                        // period card never ticks.
                        handler.sendEmptyMessageDelayed(1, 1000)
                    }
                }
            } catch (ignored: Throwable) {

            }
        }
    }

    /**
     * This reference is kept so the typed getAdapter and setData always target the adapter that is
     * currently attached.
     */
    private var adapter = Adapter()

    /**
     * The adapter's lambdas read these properties at click time, so callers may reassign them at
     * any point after construction.
     */
    var benefitPeriodClickListener: (HeimdalBenefitPeriod) -> Unit = {}
    var benefitClickListener: (HeimdalBenefitPeriod, HeimdalBenefit) -> Unit = { _, _ -> }

    constructor(context: Context) : super(context, null, 0) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * Narrows the return type to Adapter, so callers need no cast.
     */
    override fun getAdapter(): Adapter {
        return this.adapter
    }

    /**
     * Every constructor runs this, so each instance has its adapter, its listener forwarding, a
     * horizontal layout and snapping.
     */
    private fun init() {
        super.setAdapter(adapter)
        adapter.benefitPeriodClickListener = { period -> benefitPeriodClickListener(period) }
        adapter.benefitClickListener = { period, benefit -> benefitClickListener(period, benefit) }
        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        // Snaps the scroll position to a card after each fling or drag.
        var snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(this)
    }

    /**
     * Swaps in another Adapter and rewires its listeners to this view's properties, so clicks
     * still reach the view-level listeners.
     */
    fun setAdapter(adapter: Adapter) {
        this.adapter = adapter
        super.setAdapter(adapter)
        adapter.benefitPeriodClickListener = { period -> benefitPeriodClickListener(period) }
        adapter.benefitClickListener = { period, benefit -> benefitClickListener(period, benefit) }
    }

    /**
     * Delegates to the currently attached adapter.
     */
    fun setData(period: HeimdalBenefitPeriod) {
        adapter.setData(period)
    }
}
