/*
 * Lists messages from a page of results, one item_message row each, showing the notification text
 * and its creation time. Both values go to the text views unformatted, so the time appears in
 * whatever form the bean holds it.
 */
package com.welvovel.hellomxt.Main.Main.Adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvovel.hellomxt.Main.Bean.MessageBean;
import com.welvovel.hellomxt.R;

import java.util.List;

/**
 * @Description:消息
 */
public class MessageAdapter extends BaseQuickAdapter<MessageBean.PageBean.ListBean, BaseViewHolder> {
    public MessageAdapter(List<MessageBean.PageBean.ListBean> list) {
        super(R.layout.item_message, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.PageBean.ListBean item) {
        helper.setText(R.id.item_message_content, item.getNotify());
        helper.setText(R.id.item_message_time, item.getCreateTime());
    }
}
