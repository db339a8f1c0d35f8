/*
 * Lists AT_Shop_JieShao entries as rows of title, details and count text. setmList replaces the
 * list and rebinds every row. Each bind copies the three fields into text views through string
 * concatenation.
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

import com.welvovel.hellomxt.Main.Xiangniyou.Entry.AT_Shop_JieShao;
import com.welvovel.hellomxt.R;

import java.util.ArrayList;
import java.util.List;

public class AT_Shop_XQ_JieShao_Adapter extends RecyclerView.Adapter<AT_Shop_XQ_JieShao_Adapter.ViewHolder> {

    /**
     * Starts empty, so nothing is shown before setmList is called. The list is held by reference
     * rather than copied.
     */
    List<AT_Shop_JieShao> mList = new ArrayList<>();
    public void setmList(List<AT_Shop_JieShao> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }
    Activity context;
    public AT_Shop_XQ_JieShao_Adapter(Activity c) {
        context = c;
    }

    @NonNull @Override  //ViewHolder创建
    public AT_Shop_XQ_JieShao_Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //布局创建
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing parent with attachToRoot false gives the row its layout params while leaving
        // attachment to RecyclerView.
        View view = inflater.inflate(R.layout.at_shop_xq_jieshao_item, parent, false);
        AT_Shop_XQ_JieShao_Adapter.ViewHolder holder = new AT_Shop_XQ_JieShao_Adapter.ViewHolder(view);
        return holder;
    }

    @Override  //View展示
    public void onBindViewHolder(@NonNull AT_Shop_XQ_JieShao_Adapter.ViewHolder holder, int position) {
        holder.mPosition = position;
        // Concatenating with "" makes a null title or details show as "null" instead of throwing.
        holder.at_shop_jieshao_name.setText(""+mList.get(position).getTitle());
        holder.at_shop_jieshao_content.setText(""+mList.get(position).getDetails());
        // Whatever getCounts returns is printed as is, so a count of 3 shows "3" with no unit
        // added.
        holder.at_shop_jieshao_ci.setText(""+mList.get(position).getCounts());

    }

    @Override //数量
    public int getItemCount() {
        // Shows every entry, with no cap. A null list gives 0.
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
         * Finds the row's views once, so each bind reuses them. setTag makes the holder
         * retrievable from the item view.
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
