/*
 * Shows agreement entries in item_agreement rows, writing each entry's getAgreement() text into
 * the row's item_agreement_text view; BaseQuickAdapter manages the holders and calls convert once
 * per bound row.
 */
package com.welvovel.hellomxt.Main.Main.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvovel.hellomxt.Main.Bean.AgreementAllBean;
import com.welvovel.hellomxt.R;

import java.util.List;

public class AgreementItemAdapter extends BaseQuickAdapter<AgreementAllBean.ListBean, BaseViewHolder> {
    public AgreementItemAdapter(List<AgreementAllBean.ListBean> data) {
        super(R.layout.item_agreement, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgreementAllBean.ListBean item) {
        helper.setText(R.id.item_agreement_text, item.getAgreement());
    }
}
