/*
 * Shows the sell records from an order's details as rows that each hold a store name, a sell time
 * and a count label. The host passes the records in through setmList, which rebinds every row.
 * Each bind copies two fields from the record into text views and sets the count label to a fixed
 * literal.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvovel.hellomxt.Main.Xiangniyou.Entry.AT_Order_XiangQing_Entry;
import com.welvovel.hellomxt.R;

import java.util.ArrayList;
import java.util.List;

//店铺记录：包出现过的店铺，出现次数
public class AT_Shop_JiLu_Adapter extends RecyclerView.Adapter<AT_Shop_JiLu_Adapter.ViewHolder> {

    /**
     * Starts empty, so no rows show before setmList is called. A null list passed in later also
     * yields zero rows, through the check in getItemCount.
     */
    List<AT_Order_XiangQing_Entry.DataBean.OrderDetailsVOBean.OrderSellRecordVOListBean> mList = new ArrayList<>();
    public void setmList(List<AT_Order_XiangQing_Entry.DataBean.OrderDetailsVOBean.OrderSellRecordVOListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }
    Activity context;
    public AT_Shop_JiLu_Adapter(Activity c) {
        context = c;
    }

    @NonNull @Override  //ViewHolder创建
    public AT_Shop_JiLu_Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //布局创建
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false, so RecyclerView adds the inflated row itself while the row still
        // gets layout params from parent.
        View view = inflater.inflate(R.layout.at_shop_jilu_item, parent, false);
        AT_Shop_JiLu_Adapter.ViewHolder holder = new AT_Shop_JiLu_Adapter.ViewHolder(view);
        return holder;
    }

    @Override  //View展示
    public void onBindViewHolder(@NonNull AT_Shop_JiLu_Adapter.ViewHolder holder, int position) {
        holder.mPosition = position;
        // Concatenating with "" shows a null store name or sell time as the text "null" rather
        // than throwing.
        holder.at_shop_jieshao_name.setText(""+mList.get(position).getSellStoreName());
        holder.at_shop_jieshao_content.setText(""+mList.get(position).getSellTime());
        // The count isn't read from the record. Every row gets the same literal, so three records
        // from one store appear as three rows that each read "1次".
        holder.at_shop_jieshao_ci.setText("1次");

    }

    @Override //数量
    public int getItemCount() {
        // A null list yields 0 rows rather than a NullPointerException. There is no upper cap.
        int size = mList != null ? mList.size() : 0;
        return size;
    }

    ///展示内容,itemView为item
    public class ViewHolder extends RecyclerView.ViewHolder {
        //Tag标识
        public int mPosition;

        //View
        LinearLayout at_itemclick;
        TextView at_shop_jieshao_name;
        TextView at_shop_jieshao_content;
        TextView at_shop_jieshao_ci;

        /**
         * Resolves the row's views once, so each bind of a recycled row reuses them. setTag makes
         * this holder reachable from the item view through getTag.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            //初始化
            at_itemclick=(LinearLayout) itemView.findViewById(R.id.at_itemclick);
            at_shop_jieshao_name=(TextView) itemView.findViewById(R.id.at_shop_jieshao_name);
            at_shop_jieshao_content=(TextView) itemView.findViewById(R.id.at_shop_jieshao_content);
            at_shop_jieshao_ci=(TextView) itemView.findViewById(R.id.at_shop_jieshao_ci);
            //调用tag值
            itemView.setTag(this);
        }
    }

    //点击监听
    private onItemClick onItemClick;
    public void setonItemClick(onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
    public interface onItemClick {
        //抽象接口
        void onItemClick(int position);
    }

}
