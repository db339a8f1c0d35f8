/*
 * Binds the images of a shop's first carousel list into rows, each loaded by Glide with CenterCrop
 * followed by GlideRoundTransform with 5. Two extra views in each row are toggled by position:
 * at_shop_lubo_v1 shows only on the first row and at_shop_lubo_v only on the last, so with a
 * single image both show on the same row. Taps on at_itemclick report the position to the listener
 * set through setonItemClick, which must be set before the first tap.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.welvovel.hellomxt.Main.Xiangniyou.Entry.AT_Shop_Item_Entry;
import com.welvovel.hellomxt.Main.Xiangniyou.Utils.GlideRoundTransform;
import com.welvovel.hellomxt.R;

import java.util.ArrayList;
import java.util.List;

//轮播adapter
public class AT_Shop_LunBo_Adapter extends RecyclerView.Adapter<AT_Shop_LunBo_Adapter.ViewHolder> {

    /**
     * Replaced by reference in setmList. The first-and-last checks in onBindViewHolder read this
     * list's current size, so they stay correct only after a full rebind.
     */
    List<AT_Shop_Item_Entry.DataBean.ShopBean.FirstCarouseListBean> mList = new ArrayList<>();
    public void setmList(List<AT_Shop_Item_Entry.DataBean.ShopBean.FirstCarouseListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }
    Activity context;
    public AT_Shop_LunBo_Adapter(Activity c) {
        context = c;
    }
    @Override  //ViewHolder创建
    public AT_Shop_LunBo_Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //布局创建
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.at_shop_lunbo_item, parent, false);
        AT_Shop_LunBo_Adapter.ViewHolder holder = new AT_Shop_LunBo_Adapter.ViewHolder(view);
        return holder;
    }

    @Override  //View展示
    public void onBindViewHolder(@NonNull AT_Shop_LunBo_Adapter.ViewHolder holder, int position) {
        // Records the bind-time position on the holder. Glide.with(context) ties the image request
        // to the Activity's lifecycle.
        holder.mPosition=position;
        //异步图片加载
        Glide.with(context)
                .load(""+mList.get(position).getFirstUrl())
                .transform(new CenterCrop(), new GlideRoundTransform(context, 5))
                .into(holder.at_shop_img);


        // With 4 images, only position 3 shows at_shop_lubo_v. The else branch hides the view
        // again on a recycled row that was last before the list changed.
        if(mList.size()-1==position){
            holder.at_shop_lubo_v.setVisibility(View.VISIBLE);
        }else{
            holder.at_shop_lubo_v.setVisibility(View.GONE);
        }
        // Only the first row shows at_shop_lubo_v1. Resetting it to GONE elsewhere stops a
        // recycled first row from keeping it visible.
        if(position==0){
            holder.at_shop_lubo_v1.setVisibility(View.VISIBLE);
        }else{
            holder.at_shop_lubo_v1.setVisibility(View.GONE);
        }
        //跳转监听
        holder.at_itemclick.setOnClickListener(new View.OnClickListener() {
            // The position passed on is the one captured at bind time.
            @Override
            public void onClick(View view) {
                //接口回调
                onItemClick.onItemClick(position);
            }
        });
    }

    @Override //数量
    public int getItemCount() {
        // A null list yields 0 rows. Every entry is shown, with no cap.
        int size = mList != null ? mList.size() : 0;
        return size;
    }

    ///展示内容,itemView为item
    public class ViewHolder extends RecyclerView.ViewHolder {
        //Tag标识
        public int mPosition;

        //View
        LinearLayout at_itemclick;
        ImageView at_shop_img;
        View at_shop_lubo_v;
        View at_shop_lubo_v1;

        /**
         * Resolves the image and the two edge views once for reuse. setTag exposes this holder
         * through the item view's getTag.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            //初始化
            at_itemclick=(LinearLayout) itemView.findViewById(R.id.at_itemclick);
            at_shop_img=itemView.findViewById(R.id.at_shop_img);
            at_shop_lubo_v=itemView.findViewById(R.id.at_shop_lubo_v);
            at_shop_lubo_v1=itemView.findViewById(R.id.at_shop_lubo_v1);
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
