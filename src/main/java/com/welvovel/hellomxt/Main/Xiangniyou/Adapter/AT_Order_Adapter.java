/*
 * Binds order entries into rows that show a rounded product image, the item and shop names, the
 * amount paid in yuan, and a status line chosen by the shop status code. setmList swaps in the
 * list and redraws, and getItemCount treats a null list as empty. The status code chooses between
 * two text views: at_order_typ1 holds a short coloured label and at_order_typ2 a start-time
 * message. Each bind attaches a listener that passes the bound position to onItemClick, which must
 * be set before rows are tapped.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.welvovel.hellomxt.Main.Xiangniyou.Entry.AT_Order_Entry;
import com.welvovel.hellomxt.Main.Xiangniyou.Utils.GlideRoundTransform;
import com.welvovel.hellomxt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表适配器
 */
public class AT_Order_Adapter extends RecyclerView.Adapter<AT_Order_Adapter.ViewHolder> {
    /**
     * getItemCount and onBindViewHolder both read this list; only setmList replaces it.
     */
    List<AT_Order_Entry.DataBean.OrderInfoVOListBeanX.OrderInfoVOListBean> mList = new ArrayList<>();
    Activity context;

    public  AT_Order_Adapter(Activity item_list_activity) {
        this.context=item_list_activity;
    }

    public void setmList(List<AT_Order_Entry.DataBean.OrderInfoVOListBeanX.OrderInfoVOListBean> mlist){
        mList=mlist;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.at_order_item, viewGroup, false);
        final ViewHolder viewHolder = new ViewHolder(convertView);

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        viewHolder.mPosition = i;
        // The URL is concatenated into a string first, so a null URL becomes "null", the load
        // fails, and the launcher icon set by error() shows instead. CenterCrop runs before
        // GlideRoundTransform, so the rounding, with an argument of 5, applies to the already
        // cropped bitmap.
        Glide.with(context)
                .load(""+mList.get(i).getOrderImage())
                .error(R.mipmap.ic_launcher)
                .transform(new CenterCrop(), new GlideRoundTransform(context,5))
                .into(viewHolder.at_order_img);
        viewHolder.at_order_item_name.setText(""+mList.get(i).getItemName());
        viewHolder.at_order_shop_name.setText(""+mList.get(i).getShopName());
        // The amount prints through its own string form, unformatted; a pay amount of 12.5 shows
        // as "12.5元".
        viewHolder.at_order_money.setText(""+mList.get(i).getPayAmount()+"元");

        // Only the four codes below change the status views. They are matched as exact strings, so
        // "0" or " 00" match none of them, and a null status skips them all.
        if(mList.get(i).getShopStatus()!=null){
            if(mList.get(i).getShopStatus().equals("00")){//可使用
                viewHolder.at_order_typ1.setVisibility(View.VISIBLE);
                viewHolder.at_order_typ2.setVisibility(View.GONE);
                viewHolder.at_order_typ1.setTextColor(ContextCompat.getColor(context, R.color.c38C02E));
                viewHolder.at_order_typ1.setText("可使用");
            }
            if(mList.get(i).getShopStatus().equals("10")){//不可使用
                viewHolder.at_order_typ1.setVisibility(View.GONE);
                viewHolder.at_order_typ2.setVisibility(View.VISIBLE);
                // Only at_order_typ2 stays visible, showing the start time as received followed by
                // " 起可使用".
                viewHolder.at_order_typ2.setText(""+mList.get(i).getStartTime()+" 起可使用");
            }
            if(mList.get(i).getShopStatus().equals("11")){//已使用
                viewHolder.at_order_typ1.setVisibility(View.VISIBLE);
                viewHolder.at_order_typ2.setVisibility(View.GONE);
                // Codes "11" and "20" both grey the label and set a normal typeface; they differ
                // only in the text shown.
                viewHolder.at_order_typ1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                viewHolder.at_order_typ1.setText("已使用");
                viewHolder.at_order_typ1.setTextColor(ContextCompat.getColor(context, R.color.c666666));
            }
            if(mList.get(i).getShopStatus().equals("20")){//已过期
                viewHolder.at_order_typ1.setVisibility(View.VISIBLE);
                viewHolder.at_order_typ2.setVisibility(View.GONE);
                viewHolder.at_order_typ1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                viewHolder.at_order_typ1.setTextColor(ContextCompat.getColor(context, R.color.c666666));
                viewHolder.at_order_typ1.setText("已过期");
            }
        }


        // The listener captures the position i from this bind.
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
     * Caches the row's views from at_order_item once, at creation; setTag stores the holder on the
     * item view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public int mPosition;
        //父View 布局
        LinearLayout at_itemclick;

        ImageView at_order_img;
        TextView at_order_item_name;
        TextView at_order_shop_name;
        TextView at_order_money;
        TextView at_order_typ1;
        TextView at_order_typ2;

        public ViewHolder(View itemView) {
            super(itemView);
            at_itemclick = itemView.findViewById(R.id.at_itemclick);
            at_order_img = itemView.findViewById(R.id.at_order_img);
            at_order_item_name = itemView.findViewById(R.id.at_order_item_name);
            at_order_shop_name = itemView.findViewById(R.id.at_order_shop_name);
            at_order_money = itemView.findViewById(R.id.at_order_money);
            at_order_typ1 = itemView.findViewById(R.id.at_order_typ1);
            at_order_typ2 = itemView.findViewById(R.id.at_order_typ2);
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
