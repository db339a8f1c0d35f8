/*
 * Fills each hot-city cell of item_city_pick_top_list with the city's name. No click or selection
 * state is handled here, so the owner of the adapter attaches any listeners.
 */
package com.welvovel.hellomxt.Main.Main.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvovel.hellomxt.Main.Bean.CityHotBean;
import com.welvovel.hellomxt.R;

import java.util.List;

/**
 * @Description:城市选择
 */
public class CityPickHotItemAdapter extends BaseQuickAdapter<CityHotBean.HotCityBean, BaseViewHolder> {
    public CityPickHotItemAdapter(List<CityHotBean.HotCityBean> list) {
        super(R.layout.item_city_pick_top_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityHotBean.HotCityBean item) {
        helper.setText(R.id.item_city_pick_top_list_name, item.getCityName());

    }
}
