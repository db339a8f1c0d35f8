/*
 * Lists the stores attached to an order's details, one row per store with its name and address,
 * and reports row taps to the onItemClick callback with the row's position. setmList swaps the
 * list and redraws all rows, and getItemCount returns zero for a null list. The callback must be
 * set through setonItemClick before any row is tapped, because the listener calls it directly.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvovel.hellomxt.Main.Xiangniyou.Entry.AT_Order_XiangQing_Entry;
import com.welvovel.hellomxt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单门店
 */
public class AT_Order_MenDian_Adapter extends RecyclerView.Adapter<AT_Order_MenDian_Adapter.ViewHolder> {
    /**
     * Store entries taken from the order detail data; only setmList replaces this list.
     */
    List<AT_Order_XiangQing_Entry.DataBean.OrderDetailsVOBean.StoreVOListBean> mList = new ArrayList<>();
    Activity context;

    public  AT_Order_MenDian_Adapter(Activity item_list_activity) {
        this.context=item_list_activity;
    }

    /**
     * Stores the given reference as is and redraws all rows.
     */
    public void setmList(List<AT_Order_XiangQing_Entry.DataBean.OrderDetailsVOBean.StoreVOListBean> mlist){
        mList=mlist;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.at_order_mendian_item, viewGroup, false);
        final ViewHolder viewHolder = new ViewHolder(convertView);

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        viewHolder.mPosition = i;
        // Name and address go straight into the two text views; through the concatenation, a null
        // field shows as "null".
        viewHolder.at_shop_jieshao_name.setText(""+mList.get(i).getStoreName());
        viewHolder.at_shop_jieshao_content.setText(""+mList.get(i).getStoreAddress());

        // A listener is attached on each bind and captures position i, so the callback gets the
        // position the row had when it was last bound.
        viewHolder.at_itemclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClick(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    /**
     * Caches the row's views from at_order_mendian_item once, at creation; setTag stores the
     * holder on the item view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public int mPosition;
        //父View 布局
        LinearLayout at_itemclick;

        TextView at_shop_jieshao_name;
        TextView at_shop_jieshao_content;


        public ViewHolder(View itemView) {
            super(itemView);
            at_itemclick = itemView.findViewById(R.id.at_itemclick);
            at_shop_jieshao_name = itemView.findViewById(R.id.at_shop_jieshao_name);
            at_shop_jieshao_content = itemView.findViewById(R.id.at_shop_jieshao_content);

            itemView.setTag(this);
        }
    }

    //子控件的点击事件
    private onItemClick onItemClick;
    public interface onItemClick {
        void onItemClick(int position);
    }
    public void setonItemClick(final onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
