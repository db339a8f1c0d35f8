/*
 * Lists the child cities of one pinyin group, one name per item_city_pick_item row.
 * CityPickAdapter creates one of these for each outer row it binds and puts it in that row's
 * nested list.
 */
package com.welvovel.hellomxt.Main.Main.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvovel.hellomxt.Main.Bean.CityBean;
import com.welvovel.hellomxt.R;

import java.util.List;

public class CityPickItemAdapter extends BaseQuickAdapter<CityBean.ListBean.ChildrenBean, BaseViewHolder> {
    public CityPickItemAdapter(List<CityBean.ListBean.ChildrenBean> list) {
        super(R.layout.item_city_pick_item, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityBean.ListBean.ChildrenBean item) {
        helper.setText(R.id.item_city_pick_name, item.getName());
    }
}
