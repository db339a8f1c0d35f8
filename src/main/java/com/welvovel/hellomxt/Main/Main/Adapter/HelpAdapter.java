/*
 * Lists help-centre entries from a page of results, one item_help row per entry, binding only each
 * entry's question text. Any click handling is left to whoever owns the adapter.
 */
package com.welvovel.hellomxt.Main.Main.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvovel.hellomxt.Main.Bean.HelpBean;
import com.welvovel.hellomxt.R;

import java.util.List;

/**
 * @Description: 帮助中心
 */
public class HelpAdapter extends BaseQuickAdapter<HelpBean.PageBean.ListBean, BaseViewHolder> {
    public HelpAdapter(List<HelpBean.PageBean.ListBean> list) {
        super(R.layout.item_help, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HelpBean.PageBean.ListBean item) {
        helper.setText(R.id.item_help_name, item.getQuestion());
    }
}
