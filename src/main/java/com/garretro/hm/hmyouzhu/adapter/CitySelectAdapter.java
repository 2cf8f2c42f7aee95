/*
 * Backs a city picker list that is grouped by first letter, with text search and a section index
 * for fast scrolling. convert puts a letter header on the first row of each run of equal first
 * letters. getSections walks the current items to build the letter list and the two
 * position/section maps that the lookup methods read, so it must run before them. The filter
 * searches the full list kept in allCities, and publishResults replaces items with the matches.
 * bindHeaderAndHotCities binds a separate header view through ButterKnife and fills its
 * current-city text and hot-city grid.
 */
package com.garretro.hm.hmyouzhu.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Filter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.garretro.hm.hmyouzhu.R;
import com.garretro.hm.hmyouzhu.model.CityListEntity;

import java.util.ArrayList;
import java.util.List;

import app.adapter.LayoutListAdapter;
import app.toast.Logger2;
import app.toast.ScreenAdapter;
import app.adapter.holder.ViewHolder2;
import app.ui.listeners.MultiEventListener;
import util.ListUtils;

public class CitySelectAdapter extends LayoutListAdapter implements SectionIndexer {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Holds the full list; an empty query restores it into items.
     */
    private List<CityListEntity> allCities = new ArrayList<>();
    private CityFilter filter;
    /**
     * Both maps are rebuilt on every getSections call and are null until the first one.
     */
    private SparseIntArray sectionToPosition;//分组对应的列表位置
    private SparseIntArray positionToSection;//列表位置对应的分组

    @BindView(R.id.tv_current_city)
    TextView tvCurrentCity;
    @BindView(R.id.rv_hot_city)
    RecyclerView rvHotCity;


    /**
     * Expects the header view that holds tv_current_city and rv_hot_city. The hot cities are laid
     * out in four columns.
     */
    public void bindHeaderAndHotCities(View header, String currentCity, List<String> hotCities){
        ScreenAdapter.adaptView(header);
        // Binding must come before the setText and setAdapter calls below, because it is what
        // fills the two @BindView fields they use.
        ButterKnife.bind(this,header);
        tvCurrentCity.setText(currentCity);
        MultiItemTypeAdapter<String> hotCityAdapter = new CityHotAdapter(context,hotCities,R.layout.recycler_item_hot_city);
        GridLayoutManager layoutManager = new GridLayoutManager(context,4);
        rvHotCity.setLayoutManager(layoutManager);
        rvHotCity.setAdapter(hotCityAdapter);
        hotCityAdapter.setOnItemClickListener(new MultiEventListener(hotCityAdapter,0));
    }

    /**
     * 构造函数
     *
     */
    public CitySelectAdapter(Context context, List list, int layoutId) {
        super(context, list, layoutId);
        // Items are copied into allCities, so it keeps them when publishResults clears items.
        allCities.addAll(list);
    }

    @Override
    protected void convert(ViewHolder2 holder, Object item, int position) {

        CityListEntity city = (CityListEntity) item;

        String currentIndex = city.getFirstLetter();

        String indexHeader = null;

        // A header shows at position 0 and wherever the first letter differs from the previous
        // item's. Letters A, A, B give headers at positions 0 and 2 only. A null previous item
        // counts as "#".
        if(position != 0){
            CityListEntity preCity = (CityListEntity) getItem(position - 1);
            String preIndex = preCity == null ? "#" : preCity.getFirstLetter();
            if(ListUtils.equalsText(currentIndex,preIndex)){
                indexHeader = null;
            }else {
                indexHeader = currentIndex;
            }

        }else{
            indexHeader = currentIndex;
        }

        // Visibility is set on every bind because rows are recycled and may still show another
        // item's header.
        holder.getView(R.id.tv_index_header).setVisibility(
                indexHeader == null ? View.GONE : View.VISIBLE);
        holder.setText2(R.id.tv_index_header, indexHeader);
        holder.setText2(R.id.tv_city_name, city.getCity());
    }


    /**
     * 过滤器
     */
    @NonNull
    @Override
    public Filter getFilter() {
        if(filter == null){
            // Built once around allCities, so each query searches the full list, and an empty
            // query brings back allCities.
            filter = new CityFilter(allCities);
        }
        return filter;
    }


    /**
     * 返回给定索引的位置
     */
    @Override
    public int getPositionForSection(int index) {
        // SparseIntArray returns 0 for a missing key, which fits section 0 because it starts at
        // position 0 and is never stored.
        return sectionToPosition.get(index);
    }

    /**
     * 通过位置获取所在分组
     */
    @Override
    public int getSectionForPosition(int position) {
        // Position 0 is never stored, so it falls back to 0, its own section.
        return positionToSection.get(position);
    }

    /**
     * 获取分组索引
     */
    @Override
    public Object[] getSections() {
        //将列表位置下的index 存放到位置对应中
        int count = getCount();//列表项个数
        sectionToPosition = new SparseIntArray(count);
        positionToSection = new SparseIntArray(count);

        List<String> letters = new ArrayList<>();

        // Section 0 is the first item's letter, or "#" for a null first item, or "A" for an empty
        // list, so the returned array is never empty.
        CityListEntity firstCity = count > 0 ? (CityListEntity) getItem(0) : null;
        letters.add(count == 0 ? "A" : firstCity != null ? firstCity.getFirstLetter() : "#");
        //从1开始
        for (int i = 1; i < count ; i++){
            CityListEntity city = (CityListEntity) getItem(i);

            String letter = city != null ? city.getFirstLetter() : "#";
            Logger2.logInfo("首字母>>>" + letter);

            int lastIndex = letters.size() - 1;
            // Trace for letters A, A, B, C: letters becomes [A, B, C]; sectionToPosition gets 1→2
            // and 2→3; positionToSection gets 1→0, 2→1 and 3→2.
            if(!ListUtils.equalsText(letters.get(lastIndex),letter)){
                letters.add(letter);
                //索引位置以1开始
                lastIndex ++;
                sectionToPosition.put(lastIndex,i);
            }
            //设置列表后面的项的所在第几个分组
            positionToSection.put(i,lastIndex);

        }

        return letters.toArray(new String[letters.size()]);
    }

    /**
     * 城市项过滤
     */
    private class CityFilter extends Filter{

        private List<CityListEntity> cities;

        public CityFilter(List<CityListEntity> cities){
            this.cities = cities;
        }

        @Override
        protected synchronized FilterResults performFiltering(CharSequence constraint) {
            FilterResults result = new FilterResults();

            if(cities == null){
                cities = new ArrayList<>();
            }

            Logger2.logInfo("城市列表数量: " + cities.size());
            Logger2.logInfo("城市 copy size: " + allCities.size());

            if(constraint != null && constraint.length() != 0){
                String filterString = constraint.toString();

                int count = cities.size();
                // With a non-empty query and no cities, values stays null and count stays 0, so
                // publishResults leaves the list empty.
                if(count > 0){
                    List<CityListEntity> matchValues = new ArrayList<>();
                    for (int i = 0; i < count ; i++){
                        CityListEntity city = cities.get(i);
                        String cityName = city.getCity();
                        //包含
                        if(cityName.contains(filterString)){

                            matchValues.add(city);
                        } else{
                            //按空格拆分后前缀匹配
                            String[] splits = cityName.split(" ");
                            for (String s : splits){
                                if(s.startsWith(filterString)){
                                    matchValues.add(city);
                                    break;
                                }
                            }
                        }
                    }

                    result.values = matchValues;
                    result.count = matchValues.size();
                }

            }else {
                // An empty or null query returns allCities itself, and publishResults copies its
                // items back into items.
                result.values = allCities;
                result.count = allCities.size();
            }

            Logger2.logInfo("过滤到的大小: " + result.count);
            return result;
        }

        @Override
        protected synchronized void publishResults(CharSequence constraint, FilterResults results) {

            // Runs on the UI thread and clears items before refilling them, so the adapter shows
            // exactly the result. allCities is a separate list, so it keeps its contents.
            items.clear();
            if(results.values != null){
                items.addAll((List<CityListEntity>) results.values);
            }
            Logger2.logInfo("城市列表大小 size: " + results.count);

            // A result of zero invalidates the data instead of only reporting a change.
            if(results.count > 0){
                notifyDataSetChanged();
            }else{
                notifyDataSetInvalidated();
            }

        }
    }



}
