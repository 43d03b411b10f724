package dk.telvetro.clubsalling.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dk.telvetro.clubsalling.App
import dk.telvetro.clubsalling.data.BrandsContainer
import dk.telvetro.clubsalling.data.HeimdalBenefit
import dk.telvetro.clubsalling.data.HeimdalBenefitPeriod
import dk.telvetro.clubsalling.data.HeimdalBrandCard
import dk.telvetro.clubsalling.data.HeimdalBrandInfo
import dk.telvetro.clubsalling.data.HeimdalEvent
import dk.telvetro.clubsalling.data.HeimdalInfoCard
import dk.telvetro.clubsalling.data.HeimdalSurprise
import dk.telvetro.clubsalling.data.MyDayPeriod
import dk.telvetro.clubsalling.data.MySurprise
import dk.telvetro.clubsalling.data.SallingStore

/**
 * Vertical list of My Day sections that forwards every adapter click to a replaceable callback
 * property.
 */
class MyDayPeridosListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    lateinit var myDayAdapter: Adapter

    init {
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        myDayAdapter = Adapter()
        // Each listener is wrapped in a lambda because the callback properties below are
        // initialized after this init block runs. Reading them only at click time means callers
        // can also replace them later.
        myDayAdapter.setPeriodClickListener { r, view -> periodClickListener(r, view) }
        myDayAdapter.setSurpriseClickListener { r, view -> surpriseClickListener(r, view) }
        myDayAdapter.setBenefitClickListener { r -> benefitClickListener(r) }
        myDayAdapter.setBenefitCardClickListener { p, b -> benefitCardClickListener(p, b) }
        myDayAdapter.setBenefitsMoreInfoClick { b -> benefitsMoreInfoClick(b) }
        myDayAdapter.setStoreClickListener { s -> storeClickListener(s) }
        myDayAdapter.setInfoCardClickListener { card -> infoCardClickListener(card) }
        myDayAdapter.setOnMembershipCardClicked { onMembershipCardClicked() }
        myDayAdapter.setOnGenericBrandClicked { onGenericBrandClicked() }
        myDayAdapter.setOnActiveBrandClicked { brand -> onActiveBrandClicked(brand) }
        myDayAdapter.setFacebookLinkListener { facebookLinkListener() }
        myDayAdapter.setInstagramLinkListener { instagramLinkListener() }
        myDayAdapter.setOnMySurpriseClicked { s -> onMySurpriseClicked(s) }
        myDayAdapter.setOnMySurprisesReadMoreClicked { s -> onMySurprisesReadMoreClicked(s) }
        myDayAdapter.setOnMyDayPeriodsReadMoreClick { onMyDayPeriodsReadMoreClick() }
        myDayAdapter.setOnEventCardClicked { event -> onEvenClicked(event) }
        myDayAdapter.setOnBrandCardClicked { brandCard -> onBrandCardClicked(brandCard) }
    }

    /**
     * Defaults do nothing, so a click before a handler is assigned is ignored.
     */
    var periodClickListener: (MyDayPeriod, View) -> Unit = { _, _ -> }
    var surpriseClickListener: (HeimdalSurprise, View) -> Unit = { _, _ -> }
    var benefitClickListener: (HeimdalBenefitPeriod) -> Unit = {}
    var benefitCardClickListener: (HeimdalBenefitPeriod, HeimdalBenefit) -> Unit = { _, _ -> }
    var benefitsMoreInfoClick: (HeimdalBenefitPeriod) -> Unit = {}
    var storeClickListener: (String) -> Unit = {}
    var infoCardClickListener: (HeimdalInfoCard) -> Unit = {}
    var onMembershipCardClicked: () -> Unit = {}
    var onGenericBrandClicked: () -> Unit = {}
    var facebookLinkListener: () -> Unit = {}
    var instagramLinkListener: () -> Unit = {}
    var onActiveBrandClicked: (HeimdalBrandInfo) -> Unit = {}
    var onMySurpriseClicked: (MySurprise) -> Unit = {}
    var onMySurprisesReadMoreClicked: (MySurprise) -> Unit = {}
    var onMyDayPeriodsReadMoreClick: () -> Unit = {}
    var onEvenClicked: (HeimdalEvent) -> Unit = {}
    var onBrandCardClicked: (HeimdalBrandCard) -> Unit = {}

    // The adapter is attached to the view only on the first data set
    var adapterInitiallySet = false

    /**
     * Benefits default to an empty list, so callers without benefit data can leave them out.
     */
    fun setData(
        periods: List<MyDayPeriod>,
        benefits: List<HeimdalBenefitPeriod> = emptyList(),
        stores: List<SallingStore>,
        infocards: List<HeimdalInfoCard>,
        brands: BrandsContainer,
        surprise: HeimdalSurprise?,
        events: List<HeimdalEvent>,
        brandCards: List<HeimdalBrandCard>
    ) {

        myDayAdapter.setData(
            myDayPeriods = periods,
            benefits = benefits,
            stores = stores,
            infoCards = infocards,
            brandsContainer = brands,
            surprise = surprise,
            events = events,
            brands = brandCards
        )

        // The adapter is attached only once. Later calls only refresh the data of the already
        // attached adapter.
        if (!adapterInitiallySet) {
            adapter = myDayAdapter
            adapterInitiallySet = true
        }

    }

    /**
     * The cast relies on the LinearLayoutManager set in init. Replacing the layout manager with
     * another type makes the non-smooth path throw.
     */
    fun scrollToItem(index: Int, smooth: Boolean = false) {
        App.self.resources.displayMetrics
        if (smooth) {
            smoothScrollToPosition(index)
        } else {
            (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                index,
                0
            )
        }
    }

}
