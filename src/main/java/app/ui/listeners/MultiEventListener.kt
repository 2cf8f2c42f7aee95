/*
 * Adapts one target object to many callback interfaces by casting target and forwarding each call
 * to it. The interfaces cover list item clicks, swipe refresh, location fixes, photo adding,
 * action-sheet items, cart changes, and RxJava Flowable and Observable sources. Only onItemClick
 * reads kind. Every other callback assumes the single type its cast names, so an instance works
 * only for the interfaces that match its target.
 */
package app.ui.listeners

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.amap.api.location.AMapLocation
import com.amap.api.maps.model.LatLng
import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter
import com.garretro.hm.hmyouzhu.adapter.AddCarGoodsAdapter_
import com.garretro.hm.hmyouzhu.adapter.CityHotAdapter
import com.garretro.hm.hmyouzhu.adapter.SelectPhotoAdapter
import com.garretro.hm.hmyouzhu.base.VisibilityClickListener
import com.garretro.hm.hmyouzhu.ui.kf.BqFragment
import com.garretro.hm.hmyouzhu.ui.map.NearbyMapPresenter
import com.garretro.hm.hmyouzhu.ui.news.NewsListFragment
import com.garretro.hm.hmyouzhu.ui.wallet.QualityCardFragment
import com.garretro.hm.hmyouzhu.ui.web.WebFragment
import com.garretro.hm.hmyouzhu.upprod.ProdWayFragment_copy
import com.garretro.hm.hmyouzhu.widget.GoodsShareDialog_copy
import com.garretro.hm.hmyouzhu.widget.ShoppingCarPopupWindow
import action.EmitterObserver
import action.LiveDataCancellable
import app.dialog.ActionSheetDialog
import app.util3.LocationHelper
import app.util3.UserDataHelper
import io.reactivex.FlowableOnSubscribe
import io.reactivex.FlowableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.ObservableEmitter
import org.greenrobot.eventbus.EventBus

class MultiEventListener(val target: Any, val kind: Int) :
    MultiItemTypeAdapter.OnItemClickListener,
    FlowableOnSubscribe<Any>,
    SwipeRefreshLayout.OnRefreshListener,
    SelectPhotoAdapter.OnAddPhotoListener,
    LocationHelper.LocationCallback,
    ActionSheetDialog.ItemClickListener,
    ObservableOnSubscribe<Any>,
    AddCarGoodsAdapter_.CartChangeListener {

    override fun onItemClick(view: View?, position: Int) {
        when (kind) {
            0 -> {
                target as CityHotAdapter
                // A fixed suffix character is added to the tapped item's text before the city
                // lookup. A match is posted on the default EventBus, and select_city_pop is posted
                // whether or not a city was found.
                val entity = UserDataHelper.findCityByName("${target.getItem(position)}\u5e02")
                if (entity != null) {
                    EventBus.getDefault().post(entity)
                }
                EventBus.getDefault().post("select_city_pop")
            }

            5 -> {
                NewsListFragment.onItemClick(target as NewsListFragment, view, position)
            }

            6 -> {
                QualityCardFragment.onCardClick(target as QualityCardFragment, view, position)
            }

            else -> {
                // Every kind other than 0, 5 and 6, including 1 to 4, ends here, so target must be
                // a ProdWayFragment_copy.
                ProdWayFragment_copy.onItemClick(target as ProdWayFragment_copy, view, position)
            }
        }
    }

    override fun onRefresh() {
        // Each pull-to-refresh is reported as onVisibilityChanged(true), so target must implement
        // VisibilityClickListener.
        val listener = target as VisibilityClickListener
        listener.onVisibilityChanged(true)
    }

    /**
     * Turns target, a LiveData, into a Flowable source: each observed value reaches the emitter
     * through EmitterObserver. LiveDataCancellable is registered so that RxJava runs it when the
     * subscriber cancels or the stream ends.
     */
    override fun subscribe(emitter: FlowableEmitter<Any>) {
        val liveData = target as LiveData<*>
        val observer = EmitterObserver(emitter)
        // observeForever has no lifecycle owner and must be called on the main thread, so this
        // subscription has to happen there.
        liveData.observeForever(observer as Observer<in Any>)
        emitter.setCancellable(LiveDataCancellable(liveData as LiveData<Any>, observer as Observer<Any>))
    }

    override fun onLocated(latLng: LatLng, location: AMapLocation) {
        NearbyMapPresenter.onLocationUpdated(target as NearbyMapPresenter, latLng, location)
    }

    override fun onAddPhoto() {
        BqFragment.showPhotoChooser(target as BqFragment)
    }

    override fun onCartChanged() {
        ShoppingCarPopupWindow.onSkuNumChanged(target as ShoppingCarPopupWindow)
    }

    override fun onItemClick2(requestCode: Int) {
        WebFragment.onStoragePermissionResult(target as WebFragment, requestCode)
    }

    /**
     * This subscribe overload serves Observable sources. The emitter goes straight to
     * GoodsShareDialog_copy; nothing here emits or sets a cancellable.
     */
    override fun subscribe(emitter: ObservableEmitter<Any>) {
        GoodsShareDialog_copy.loadThumbnailAgain(target as GoodsShareDialog_copy, emitter)
    }
}
