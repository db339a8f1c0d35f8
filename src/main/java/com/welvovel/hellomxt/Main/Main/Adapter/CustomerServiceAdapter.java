/*
 * Shows each customer-service contact as a row. The contact method is the title, the account is
 * the content, and Glide loads an icon from the item's icon value.
 */
package com.welvovel.hellomxt.Main.Main.Adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvovel.hellomxt.Main.Bean.CustomerServiceBean;
import com.welvovel.hellomxt.R;

import java.util.List;

/**
 * @Description:客服
 */
public class CustomerServiceAdapter extends BaseQuickAdapter<CustomerServiceBean.ListBean, BaseViewHolder> {
    public CustomerServiceAdapter(List<CustomerServiceBean.ListBean> list) {
        super(R.layout.item_customer_service, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerServiceBean.ListBean item) {
        helper.setText(R.id.item_customer_service_title, item.getContactBy());
        helper.setText(R.id.item_customer_service_content, item.getContactAccount());
        // Loading into the same ImageView replaces any earlier Glide request for it, so a recycled
        // row does not end up showing the previous contact's icon.
        Glide.with(mContext).load(item.getIcon()).into((ImageView) helper.getView(R.id.item_customer_service_icon));
    }
}
