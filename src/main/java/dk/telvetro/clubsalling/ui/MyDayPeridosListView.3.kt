package dk.telvetro.clubsalling.ui

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import dk.telvetro.clubsalling.AccountManager
import dk.telvetro.clubsalling.AppSettings
import dk.telvetro.clubsalling.data.BrandsContainer
import dk.telvetro.clubsalling.data.HeimdalBenefitPeriod
import dk.telvetro.clubsalling.data.HeimdalBrandCard
import dk.telvetro.clubsalling.data.HeimdalBrandInfo
import dk.telvetro.clubsalling.data.HeimdalEvent
import dk.telvetro.clubsalling.data.HeimdalEventsStore
import dk.telvetro.clubsalling.data.HeimdalInfoCard
import dk.telvetro.clubsalling.data.HeimdalSurprise
import dk.telvetro.clubsalling.data.MyDayPeriod
import dk.telvetro.clubsalling.data.MySurprise
import dk.telvetro.clubsalling.data.MySurprisesContainer
import dk.telvetro.clubsalling.data.SallingStore
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import helpers.Debouncer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.withContext

@Suppress("RedundantLambdaArrow", "unused")
class MyDayPeridosListView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
): RecyclerView(context, attrs, defStyleAttr) {

  private var onMembershipCardClicked: () -> Unit = {}
  private var onGenericBrandClicked: () -> Unit = {}
  private var facebookLinkListener: () -> Unit = {}
  private var instagramLinkListener: () -> Unit = {}
  private var onActiveBrandClicked: (HeimdalBrandInfo) -> Unit = {}
  private var onMySurpriseClicked: (MySurprise) -> Unit = {}
  private var onMySurprisesReadMoreClicked: (MySurprise) -> Unit =
    {}

  private var onBrandCardClicked: (HeimdalBrandCard) -> Unit = {}

  abstract class ListItem : AbstractFlexibleItem<ReceiptItemViewHolder>()

  class Adapter : FlexibleAdapter<ListItem>(null), FlexibleAdapter.OnItemClickListener {
    var onMembershipCardClicked: () -> Unit = {}
    var onGenericBrandClicked: () -> Unit = {}
    var facebookLinkListener: () -> Unit = {}
    var instagramLinkListener: () -> Unit = {}
    var onMySurpriseClicked: (MySurprise) -> Unit = {}
    var onMySurprisesReadMoreClicked: (MySurprise) -> Unit =
      {}
    var onActiveBrandClicked: (HeimdalBrandInfo) -> Unit = {}
    var onEventCardClicked: (HeimdalEvent) -> Unit = {}
    var onBrandCardClicked: (HeimdalBrandCard) -> Unit = {}
    var lastDebouncedRefresh: Long = 0L
    val debouncer: Debouncer = Debouncer()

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
      val now = System.currentTimeMillis()
      val delta = now - lastDebouncedRefresh
      // The first call always runs immediately because lastDebouncedRefresh starts at 0. After
      // that, a call more than 5 000 ms after the last applied refresh also runs immediately. For
      // example, with a refresh applied at t=0, a call at t=6 s runs now, while a call at t=2 s is
      // deferred.
      if (delta > 5_000) {
        setDataWorker(
          periods,
          benefits,
          stores,
          infocards,
          brands,
          surprise,
          events,
          brandCards,
        )
      } else {
        // Refreshes arriving too close together are debounced and applied on the main thread
        debouncer.debounce(1_000, GlobalScope) {
          // The debounced block runs on GlobalScope, so the adapter update is moved to Main before
          // touching the list.
          withContext(Dispatchers.Main) {
            setDataWorker(
              periods,
              benefits,
              stores,
              infocards,
              brands,
              surprise,
              events,
              brandCards,
            )
          }
        }
      }
    }

    private fun setDataWorker(
      periods: List<MyDayPeriod>,
      benefits: List<HeimdalBenefitPeriod> = emptyList(),
      stores: List<SallingStore>,
      infocards: List<HeimdalInfoCard>,
      brands: BrandsContainer,
      surprise: HeimdalSurprise?,
      events: List<HeimdalEvent>,
      brandCards: List<HeimdalBrandCard>
    ) {
      System.err.println("SDW>>>")
      // The window is measured from when data is actually applied, so debounced refreshes also
      // restart the 5 s window.
      lastDebouncedRefresh = System.currentTimeMillis()
      // The list is rebuilt from scratch every time. Info cards with position 1 to 9 are
      // interleaved between sections, each group ordered by sortOrder. Cards with any other
      // position are never shown.
      val data = mutableListOf<ListItem>()
      data += PeriodListItem()
      data.addAll(
        buildInfoCardsList(
          infocards.filter { it.position == 1 }.sortedBy { it.sortOrder }
        )
      )
      data.addAll(
        buildInfoCardsList(
          infocards.filter { it.position == 2 }.sortedBy { it.sortOrder }
        )
      )
      // A single period with a non-blank backendId is shown expanded. Several periods are shown as
      // a reel, but only if the first has a backendId. A blank first backendId shows neither.
      if (periods.isNotEmpty()) {
        if (periods.size == 1 && !periods[0].backendId.isBlank()) {
          data += PeriodListItem(
            periods[0],
            true,
          )
        } else if (!periods[0].backendId.isBlank()) {
          data += PeriodsReelListItem()
        }
      }
      data.addAll(
        buildInfoCardsList(
          infocards.filter { it.position == 3 }.sortedBy { it.sortOrder }
        )
      )
      // This section depends on the stored surprises container, not on the arguments passed in.
      if (MySurprisesContainer.load().surproses.isNotEmpty())
        data += MySurprisesReelListItem()
      data.addAll(
        buildInfoCardsList(
          infocards.filter { it.position == 4 }.sortedBy { it.sortOrder }
        )
      )
      // Only the first benefit period decides whether the benefits section appears, though the
      // whole list is passed on.
      if (!benefits.firstOrNull()?.benefits.isNullOrEmpty()) {
        data += BenefitListItem(benefits)
      }
      data.addAll(
        buildInfoCardsList(
          infocards.filter { it.position == 5 }.sortedBy { it.sortOrder }
        )
      )
      // Aarhus events come before Aalborg, each sorted by startDate. Events for any other store
      // are dropped.
      val eventsAarhus = events.filter { it.store == HeimdalEventsStore.Aarhus }
        .sortedBy { it.startDate }
      if (eventsAarhus.isNotEmpty()) {
        data += EventsListItem(eventsAarhus)
      }
      val eventsAalborg = events.filter { it.store == HeimdalEventsStore.Aalborg }
        .sortedBy { it.startDate }
      if (eventsAalborg.isNotEmpty()) {
        data += EventsListItem(eventsAalborg)
      }
      data.addAll(
        buildInfoCardsList(
          infocards.filter { it.position == 6 }.sortedBy { it.sortOrder }
        )
      )
      if (brandCards.isNotEmpty()) {
        data += BrandCardsListItem(brandCards)
      }
      data.addAll(
        buildInfoCardsList(
          infocards.filter { it.position == 7 }.sortedBy { it.sortOrder }
        )
      )
      if (AppSettings.isAccountLinked() &&
        AccountManager.isFeatureEnabled("ReceiptsAndGiftsFeature")
      ) {
        val activePurchases = brands.activePurchases
        // Active purchases take precedence. The generic brand is the fallback and is skipped when
        // null.
        if (activePurchases.isNotEmpty()) {
          data += ActiveBrandListItem(activePurchases)
        } else {
          brands.generic?.apply {
            data += GenericBrandListItem(this)
          }
        }
      }
      data.addAll(
        buildInfoCardsList(
          infocards.filter { it.position == 8 }.sortedBy { it.sortOrder }
        )
      )

      if (stores.isNotEmpty())
        data += StoreListItem(stores)

      data.addAll(
        buildInfoCardsList(
          infocards.filter { it.position == 9 }.sortedBy { it.sortOrder }
        )
      )
      updateDataSet(data)
    }
  }
}
