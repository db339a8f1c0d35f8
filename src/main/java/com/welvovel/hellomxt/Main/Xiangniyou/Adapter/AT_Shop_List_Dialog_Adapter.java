/*
 * Shows a shop's full item list. Each row holds the name, the discounted price, the normal price
 * prefixed with 原价, the saving prefixed with 立省, and an optional tag whose rounded background
 * colour is parsed from the item's code. It inflates the same row layout as AT_Shop_List_Adapter
 * and binds it the same way, but it has no row cap, so every item passed to setmList is shown. An
 * item with a value but a code that Color.parseColor can't read makes its bind throw
 * IllegalArgumentException. Taps on a row's at_itemclick layout report the row's position to the
 * listener from setonItemClick.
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

//展示全部列表
public class AT_Shop_List_Dialog_Adapter extends RecyclerView.Adapter<AT_Shop_List_Dialog_Adapter.ViewHolder> {

    /**
     * Starts empty and is replaced by reference in setmList. Every call to setmList rebinds all
     * rows through notifyDataSetChanged.
     */
    List<AT_Shop_Item_Entry.DataBean.ShopBean.ItemnfoListBean> mList = new ArrayList<>();
    public void setmList(List<AT_Shop_Item_Entry.DataBean.ShopBean.ItemnfoListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }
    Activity context;
    public AT_Shop_List_Dialog_Adapter(Activity c) {
        context = c;
    }
    @NonNull @Override  //ViewHolder创建
    public AT_Shop_List_Dialog_Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //布局创建
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Uses the same item layout as the two-row preview adapter. Passing parent with
        // attachToRoot false gives the row layout params without attaching it.
        View view = inflater.inflate(R.layout.at_shop_list_dialog_item, parent, false);
        AT_Shop_List_Dialog_Adapter.ViewHolder holder=new AT_Shop_List_Dialog_Adapter.ViewHolder(view);
        return holder;
    }

    /**
     * Suppresses lint's API-level warnings for the calls in this method.
     */
    @SuppressLint("NewApi")
    @Override  //View展示
    public void onBindViewHolder(@NonNull AT_Shop_List_Dialog_Adapter.ViewHolder holder, int position) {
        holder.mPosition=position;
        holder.at_shop_list1_name.setText("111");
        // Concatenating with "" turns null fields into the text "null". A saving of 20 reads
        // "立省20" and a normal price of 120 reads "原价120".
        holder.at_shop_list1_name.setText(""+mList.get(position).getItemName());
        holder.at_shop_list1_money.setText(""+mList.get(position).getPriceDiscount());
        holder.at_shop_list1_allmoney.setText("原价"+mList.get(position).getPriceNormal());
        holder.at_shop_list1_shengmoney.setText("立省"+mList.get(position).getDiscounts());
        // The tag appears only when value and code are both non-null and non-empty. All other
        // cases set GONE, so a recycled row doesn't keep an earlier item's tag.
        if(mList.get(position).getValue()!=null){
            // value has already been checked for null by the outer if, so equals is safe to call
            // here. code must be non-null and non-empty before it reaches parseColor.
            if(!mList.get(position).getValue().equals("")&&mList.get(position).getCode()!=null&&!mList.get(position).getCode().equals("")){
                holder.at_shop_list1_tag1.setVisibility(View.VISIBLE);
                holder.at_shop_list1_tag1.setText(""+mList.get(position).getValue());
                //代码设置样式
                GradientDrawable drawable = new GradientDrawable();
//设置四个角为弧形，数值越大越圆
                drawable.setCornerRadius(100f);
//设置颜色
                drawable.setColor(Color.parseColor(""+mList.get(position).getCode()));
                // A new GradientDrawable is created on each bind, so every tag keeps its own
                // colour. A corner radius of 100 rounds the ends of any tag shorter than 200 px.
                holder.at_shop_list1_tag1.setBackground(drawable);
            }else{
                holder.at_shop_list1_tag1.setVisibility(View.GONE);
            }
        }else{
            holder.at_shop_list1_tag1.setVisibility(View.GONE);
        }
        //跳转监听
        holder.at_itemclick.setOnClickListener(new View.OnClickListener() {
            // position is the index captured when the row was bound. The listener must already be
            // set, because this call is not null-checked.
            @Override
            public void onClick(View view) {

                //接口回调
                onItemClick.onItemClick(position);

            }
        });
    }

    @Override //数量
    public int getItemCount() {
        // Returns the full size with no cap, so 8 items give 8 rows. A null list gives 0.
        int size = mList != null ? mList.size() : 0;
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
         * Looks up the views once per holder. setTag lets code holding the item view reach this
         * holder through getTag.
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
    private onItemClick onItemClick;
    /**
     * Must be called before the first tap, since the click handler calls this field without
     * checking it.
     */
    public void setonItemClick(onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
    public interface onItemClick {
        //抽象接口
        void onItemClick(int position);
    }
}
