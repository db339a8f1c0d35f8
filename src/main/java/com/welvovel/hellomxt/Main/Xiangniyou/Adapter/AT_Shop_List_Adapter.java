/*
 * Shows a short preview of a shop's items, at most the first two. Each row carries a name, the
 * discounted price, the normal price prefixed with 原价, the saving prefixed with 立省, and an
 * optional coloured tag. The host passes the full item list through setmList, and getItemCount
 * trims the display to two rows without changing the list. The tag background is a rounded
 * GradientDrawable whose colour is parsed from the item's code. That code must be a string
 * Color.parseColor accepts, such as "#FF5500", or binding the row throws IllegalArgumentException.
 * Taps on at_itemclick are passed by position to the listener from setonItemClick.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvovel.hellomxt.Main.Xiangniyou.Entry.AT_Shop_Item_Entry;
import com.welvovel.hellomxt.R;
import com.lihang.ShadowLayout;

import java.util.ArrayList;
import java.util.List;

//展示两个
public class AT_Shop_List_Adapter extends RecyclerView.Adapter<AT_Shop_List_Adapter.ViewHolder> {

    /**
     * Holds every item the caller passed in, but only indices 0 and 1 are ever bound because of
     * the cap in getItemCount.
     */
    List<AT_Shop_Item_Entry.DataBean.ShopBean.ItemnfoListBean> mList = new ArrayList<>();
    public void setmList(List<AT_Shop_Item_Entry.DataBean.ShopBean.ItemnfoListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }
    Activity context;
    public AT_Shop_List_Adapter(Activity c) {
        context = c;
    }
    @NonNull @Override  //ViewHolder创建
    public AT_Shop_List_Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //布局创建
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // This row layout is the same one AT_Shop_List_Dialog_Adapter inflates, so changing its
        // view ids affects both adapters.
        View view = inflater.inflate(R.layout.at_shop_list_dialog_item, parent, false);
        AT_Shop_List_Adapter.ViewHolder holder=new AT_Shop_List_Adapter.ViewHolder(view);
        return holder;
    }

    /**
     * Suppresses lint's API-level warnings for the calls made in this method.
     */
    @SuppressLint("NewApi")
    @Override  //View展示
    public void onBindViewHolder(@NonNull AT_Shop_List_Adapter.ViewHolder holder, int position) {
        holder.mPosition=position;
        // Concatenating with "" keeps a null field from throwing and shows it as "null". For a
        // normal price of 99, the third line reads "原价99".
        holder.at_shop_list1_name.setText(""+mList.get(position).getItemName());
        holder.at_shop_list1_money.setText(""+mList.get(position).getPriceDiscount());
        holder.at_shop_list1_allmoney.setText("原价"+mList.get(position).getPriceNormal());
        holder.at_shop_list1_shengmoney.setText("立省"+mList.get(position).getDiscounts());
        // The tag shows only when value and code are both non-null and non-empty. Every other
        // case sets GONE explicitly, because a recycled row may still be VISIBLE from an earlier
        // item.
        if(mList.get(position).getValue()!=null){
            // The outer null check on value comes first, so equals is never called on a null
            // value. code is tested in the same condition before parseColor reads it.
            if(!mList.get(position).getValue().equals("")&&mList.get(position).getCode()!=null&&!mList.get(position).getCode().equals("")){
                holder.at_shop_list1_tag1.setVisibility(View.VISIBLE);
                holder.at_shop_list1_tag1.setText(""+mList.get(position).getValue());
                //代码设置样式
                GradientDrawable drawable = new GradientDrawable();
//设置四个角为弧形，数值越大越圆
                drawable.setCornerRadius(100f);
//设置颜色
                drawable.setColor(Color.parseColor(""+mList.get(position).getCode()));
                // A new drawable is built on every bind, so each tag carries its own colour and no
                // background object is shared between rows.
                holder.at_shop_list1_tag1.setBackground(drawable);
            }else{
                holder.at_shop_list1_tag1.setVisibility(View.GONE);
            }
        }else{
            holder.at_shop_list1_tag1.setVisibility(View.GONE);
        }
        //跳转监听
        holder.at_itemclick.setOnClickListener(new View.OnClickListener() {
            // Reports the position captured at bind time. The listener must already be set,
            // because this call has no null check.
            @Override
            public void onClick(View view) {

                //接口回调
                onItemClick.onItemClick(position);

            }
        });
    }

    @Override //数量
    public int getItemCount() {
        int size = mList != null ? mList.size() : 0;
        // With 5 items, size starts at 5 and is lowered to 2, so only the first two items ever
        // reach onBindViewHolder. A null list gives 0.
        if(mList != null && mList.size()>2){
            size=2;
        }

        return size;
    }

    ///展示内容,itemView为item
    public class ViewHolder extends RecyclerView.ViewHolder {
        //Tag标识
        public int mPosition;

        //View
        LinearLayout at_itemclick;
        TextView at_shop_list1_name;
        TextView at_shop_list1_money;
        TextView at_shop_list1_allmoney;
        TextView at_shop_list1_shengmoney;
        TextView at_shop_list1_bay;
        TextView at_shop_list1_tag1;
        ShadowLayout at_shop_list1_bay1;
        TextView at_shop_list1_tag2;

        /**
         * Finds the row's views once for reuse across binds. at_shop_list1_bay and
         * at_shop_list1_tag2 are looked up here but never set during binding.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            //初始化
            at_itemclick=(LinearLayout) itemView.findViewById(R.id.at_itemclick);
            at_shop_list1_name=(TextView) itemView.findViewById(R.id.at_shop_list1_name);
            at_shop_list1_money=(TextView) itemView.findViewById(R.id.at_shop_list1_money);
            at_shop_list1_allmoney=(TextView) itemView.findViewById(R.id.at_shop_list1_allmoney);
            at_shop_list1_shengmoney=(TextView) itemView.findViewById(R.id.at_shop_list1_shengmoney);
            at_shop_list1_bay=(TextView) itemView.findViewById(R.id.at_shop_list1_bay);
            at_shop_list1_tag1=(TextView) itemView.findViewById(R.id.at_shop_list1_tag1);
            at_shop_list1_tag2=(TextView) itemView.findViewById(R.id.at_shop_list1_tag2);


            //调用tag值
            itemView.setTag(this);
        }
    }

    //点击监听
    private AT_Shop_List_Adapter.onItemClick onItemClick;
    /**
     * Must be called before a row can be tapped, because the click handler invokes this field
     * directly.
     */
    public void setonItemClick(AT_Shop_List_Adapter.onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
    public interface onItemClick {
        //抽象接口
        void onItemClick(int position);
    }
}
