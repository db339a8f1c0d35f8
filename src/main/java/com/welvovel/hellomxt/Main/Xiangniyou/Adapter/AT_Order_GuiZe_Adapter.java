/*
 * Shows a read-only list of AT_Shop_XuZhi notes, one content string per row. setmList swaps the
 * list reference and redraws all rows, and getItemCount treats a null list as empty. Binding
 * writes only the text; it attaches no listener to the row.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvovel.hellomxt.Main.Xiangniyou.Entry.AT_Shop_XuZhi;
import com.welvovel.hellomxt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单规则列表
 */
public class AT_Order_GuiZe_Adapter extends RecyclerView.Adapter<AT_Order_GuiZe_Adapter.ViewHolder> {
    List<AT_Shop_XuZhi> mList = new ArrayList<>();
    Activity context;

    public  AT_Order_GuiZe_Adapter(Activity item_list_activity) {
        this.context=item_list_activity;
    }

    /**
     * Keeps the caller's list rather than a copy, then redraws every row because no finer change
     * is known.
     */
    public void setmList(List<AT_Shop_XuZhi> mlist){
        mList=mlist;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.at_order_guize_item, viewGroup, false);
        final ViewHolder viewHolder = new ViewHolder(convertView);

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        viewHolder.mPosition = i;

        // Because of the concatenation, a null content shows as the text "null" rather than
        // throwing.
        viewHolder.at_shop_xuzhi_content.setText(""+mList.get(i).getContent());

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
     * Caches at_itemclick and the content view from the inflated at_order_guize_item layout once
     * per row; setTag stores the holder on the item view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public int mPosition;
        //父View 布局
        LinearLayout at_itemclick;

        TextView at_shop_xuzhi_content;


        public ViewHolder(View itemView) {
            super(itemView);
            at_itemclick = itemView.findViewById(R.id.at_itemclick);
            at_shop_xuzhi_content = itemView.findViewById(R.id.at_shop_xuzhi_content);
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
