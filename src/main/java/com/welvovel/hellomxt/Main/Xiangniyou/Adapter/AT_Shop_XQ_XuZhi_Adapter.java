/*
 * Shows a list of AT_Shop_XuZhi entries in a RecyclerView, one inflated at_shop_xq_xuzhi_item row
 * per entry with its title and content text. The list starts empty, and setmList swaps in a new
 * one and redraws every row. getItemCount treats a null list as empty.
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

public class AT_Shop_XQ_XuZhi_Adapter extends RecyclerView.Adapter<AT_Shop_XQ_XuZhi_Adapter.ViewHolder> {

    List<AT_Shop_XuZhi> mList = new ArrayList<>();
    Activity context;

    /**
     * Stores the caller's list reference without copying it, so later changes to that list only
     * appear after another notify call. Passing null leaves zero rows.
     */
    public void setmList(List<AT_Shop_XuZhi> mList) {
        this.mList = mList;
        this.notifyDataSetChanged();
    }

    public AT_Shop_XQ_XuZhi_Adapter(Activity context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.at_shop_xq_xuzhi_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Saves the bound position on the holder. The holder is also the row view's tag, so code
        // that holds the row view can read which entry it shows.
        holder.mPosition = position;
        // Appending "" means a null title or content shows as the text "null" rather than reaching
        // setText as null.
        holder.at_shop_xuzhi_name.setText(mList.get(position).getTitle()+"");
        holder.at_shop_xuzhi_content.setText(mList.get(position).getContent()+"");
    }


    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public int mPosition;
        LinearLayout at_itemclick;
        TextView at_shop_xuzhi_name;
        TextView at_shop_xuzhi_content;

        public ViewHolder(View view) {
            super(view);
            at_itemclick = view.findViewById(R.id.at_itemclick);
            at_shop_xuzhi_name = view.findViewById(R.id.at_shop_xuzhi_name);
            at_shop_xuzhi_content = view.findViewById(R.id.at_shop_xuzhi_content);
            // Tags the row view with its holder so the holder can be recovered from the view
            // alone.
            view.setTag(this);
        }
    }


    private onItemClick onItemClick;

    public void setonItemClick(AT_Shop_XQ_XuZhi_Adapter.onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface onItemClick {
        void onItemClick(int position);
    }

}
