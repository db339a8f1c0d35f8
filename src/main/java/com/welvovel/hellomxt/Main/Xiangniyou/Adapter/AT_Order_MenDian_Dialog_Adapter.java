/*
 * Drives a single-choice list of store names in a bottom dialog, with the chosen row in blue and
 * the others in grey. Before any tap, the row whose name equals mdata is highlighted; after a tap,
 * mposition decides instead. A tap only records the position and redraws all rows. onItemClick is
 * then called from onBindViewHolder when the chosen row is bound, so it runs on every bind of that
 * row, not once per tap.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welvovel.hellomxt.Main.Xiangniyou.Entry.AT_Order_XiangQing_Entry;
import com.welvovel.hellomxt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店底部弹窗
 */
public class AT_Order_MenDian_Dialog_Adapter extends RecyclerView.Adapter<AT_Order_MenDian_Dialog_Adapter.ViewHolder> {
    List<AT_Order_XiangQing_Entry.DataBean.OrderDetailsVOBean.StoreVOListBean> mList = new ArrayList<>();
    /**
     * The store name to highlight before any tap, passed in alongside the list and compared with
     * each row's store name as a string.
     */
    String mdata="";
    Activity context;
    /**
     * The index of the tapped row, or -1 while nothing has been tapped; setmList leaves it
     * unchanged.
     */
    private int mposition=-1;

    public  AT_Order_MenDian_Dialog_Adapter(Activity item_list_activity) {
        this.context=item_list_activity;
    }

    /**
     * Replaces both the list and the preselected name, then redraws every row.
     */
    public void setmList(List<AT_Order_XiangQing_Entry.DataBean.OrderDetailsVOBean.StoreVOListBean> mlist,String mdata){
        mList=mlist;
        this.mdata=mdata;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.at_bottom_dialog_item, viewGroup, false);
        final ViewHolder viewHolder = new ViewHolder(convertView);

        //适配器里的监听事件
        viewHolder.at_itemclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mposition=viewHolder.getAdapterPosition();
                notifyDataSetChanged();
            }
        });

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        viewHolder.mPosition = i;
        viewHolder.at_btm_text.setText(""+mList.get(i).getStoreName());
        // Example: with mdata "A" and names [A, B], row 0 turns blue and row 1 grey. After a tap
        // on row 1, mposition is 1, so the block below turns row 0 grey and row 1 blue, and calls
        // onItemClick(1).
        if(mdata.equals(""+mList.get(i).getStoreName())){
            viewHolder.at_btm_text.setTextColor(ContextCompat.getColor(context, R.color.c006CFF));
        }else{
            viewHolder.at_btm_text.setTextColor(ContextCompat.getColor(context, R.color.c666666));
        }

        if(mposition!=-1){
            if(i==mposition){
                viewHolder.at_btm_text.setTextColor(ContextCompat.getColor(context, R.color.c006CFF));
                // The callback runs inside the bind, so setonItemClick must be called before the
                // first tap.
                onItemClick.onItemClick(i);
            }else{
                viewHolder.at_btm_text.setTextColor(ContextCompat.getColor(context, R.color.c666666));
            }
        }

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
     * Caches the row's container and text view once; setTag stores the holder on the item view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public int mPosition;
        //父View 布局
        LinearLayout at_itemclick;
        TextView at_btm_text;

        public ViewHolder(View itemView) {
            super(itemView);
            at_itemclick = itemView.findViewById(R.id.at_itemclick);
            at_btm_text = itemView.findViewById(R.id.at_btm_text);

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
