/*
 * Works like CitySelectAdapter, but for LocationBean items filtered by getName. The full list
 * stays in allLocations, and the filter replaces items with the matches. convert shows one fixed
 * header, "请选择城市", above position 0 only. getSections returns an empty array and leaves both maps
 * empty, so once it has run, both lookups return 0 for any input. The maps are null until it first
 * runs. bindHeader binds both header fields but sets only the current-city text.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Filter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.event.LocationBean;

import java.util.ArrayList;
import java.util.List;

import app.adapter.LayoutListAdapter;
import app.toast.Logger2;
import app.toast.ScreenAdapter;
import app.adapter.holder.ViewHolder2;

public class CitySelectAdapter_copy extends LayoutListAdapter implements SectionIndexer {

    private List<LocationBean> allLocations = new ArrayList<>();

    private CopyCityFilter filter;
    private SparseIntArray sectionToPosition;
    private SparseIntArray positionToSection;

    @BindView(R.id.tv_current_city)
    TextView tvCurrentCity;
    @BindView(R.id.rv_hot_city)
    RecyclerView rvHotCity;

    public void bindHeader(View header, String currentCity) {
        ScreenAdapter.adaptView(header);
        ButterKnife.bind(this,header);

        tvCurrentCity.setText(currentCity);
    }

    /**
     * 构造函数
     *
     */
    public CitySelectAdapter_copy(Context context, List list, int layoutId) {
        super(context, list, layoutId);
        // Copied so allLocations keeps its items when publishResults clears items.
        allLocations.addAll(list);
    }


    @Override
    protected void convert(ViewHolder2 holder, Object item, int position) {

        LocationBean location = (LocationBean) item;

        String indexHeader = null;

        String name = location.getName();

        // Only position 0 gets the header, shown in black. Every other row hides it, so a recycled
        // row never keeps it.
        if(position == 0){
            indexHeader = "请选择城市";

            holder.getView(R.id.tv_index_header).setVisibility(View.VISIBLE);
            holder.setText2(R.id.tv_index_header,indexHeader);

            ((TextView) holder.getView(R.id.tv_index_header))
                    .setTextColor(ContextCompat.getColor(context, R.color.black));
        }else{
            holder.getView(R.id.tv_index_header).setVisibility(View.GONE);
        }

        holder.setText2(R.id.tv_city_name, location.getName());
    }


    /**
     * 过滤器
     */
    @NonNull
    @Override
    public Filter getFilter() {
        if(filter == null){
            // Built once around allLocations, so each query searches the full list;
            // an empty query restores allLocations.
            filter = new CopyCityFilter(allLocations);
        }
        return filter;
    }


    /**
     * 返回给定索引的位置
     */
    @Override
    public int getPositionForSection(int index) {
        // Absent keys give 0, and getSections stores nothing here, so every index maps to position
        // 0.
        return sectionToPosition.get(index);
    }

    /**
     * 通过位置获取所在分组
     */
    @Override
    public int getSectionForPosition(int position) {
        // Likewise always 0 once getSections has run, since nothing is put into this map.
        return positionToSection.get(position);
    }

    /**
     * 获取分组索引
     */
    @Override
    public Object[] getSections() {
        //将列表位置下的index 存放到位置对应中
        int count = getCount();//列表项个数
        // The maps are sized by count but get no entries, and letters stays empty, so the returned
        // array has length 0.
        sectionToPosition = new SparseIntArray(count);
        positionToSection = new SparseIntArray(count);

        List<String> letters = new ArrayList<>();


        return letters.toArray(new String[letters.size()]);
    }

    /**
     * 城市项过滤
     */
    private class CopyCityFilter extends Filter{

        private List<LocationBean> locations;

        public CopyCityFilter(List<LocationBean> locations){
            this.locations = locations;
        }

        @Override
        protected synchronized FilterResults performFiltering(CharSequence constraint) {
            FilterResults result = new FilterResults();

            if(locations == null){
                locations = new ArrayList<>();
            }

            Logger2.logInfo("城市列表数量: " + locations.size());
            Logger2.logInfo("城市 copy size: " + allLocations.size());

            if(constraint != null && constraint.length() != 0){
                String filterString = constraint.toString();

                int count = locations.size();
                // If locations is empty, values stays null with count 0, and publishResults ends
                // with an empty list.
                if(count > 0){
                    List<LocationBean> matchValues = new ArrayList<>();
                    for (int i = 0; i < count ; i++){
                        LocationBean location = locations.get(i);
                        String cityName = location.getName();
                        //包含
                        if(cityName.contains(filterString)){

                            matchValues.add(location);
                        } else{
                            //按空格拆分后前缀匹配
                            String[] splits = cityName.split(" ");
                            for (String s : splits){
                                if(s.startsWith(filterString)){
                                    matchValues.add(location);
                                    break;
                                }
                            }
                        }
                    }

                    result.values = matchValues;
                    result.count = matchValues.size();
                }

            }else {
                // An empty or null query hands back allLocations itself, which publishResults
                // copies into items.
                result.values = allLocations;
                result.count = allLocations.size();
            }

            Logger2.logInfo("过滤到的大小: " + result.count);
            return result;
        }

        @Override
        protected synchronized void publishResults(CharSequence constraint, FilterResults results) {

            // Clears and refills items on the UI thread. allLocations is a separate list, so its
            // contents survive the clear.
            items.clear();
            if(results.values != null){
                items.addAll((List<LocationBean>) results.values);
            }
            Logger2.logInfo("城市列表大小 size: " + results.count);

            // Zero results call notifyDataSetInvalidated; any other count calls
            // notifyDataSetChanged.
            if(results.count > 0){
                notifyDataSetChanged();
            }else{
                notifyDataSetInvalidated();
            }

        }
    }



}
