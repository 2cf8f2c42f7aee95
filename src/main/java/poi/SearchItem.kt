package poi

import com.amap.api.services.core.PoiItem

/**
 * One row of the address search: the POI, with its name as title, its address as content and the
 * keyword that found it.
 */
class SearchItem(val address: PoiItem, val keyWord: String) {
    val title: String? get() = address.title
    val content: String? get() = address.snippet
}
