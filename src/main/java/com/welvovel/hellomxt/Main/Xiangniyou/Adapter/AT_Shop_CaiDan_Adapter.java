/*
 * Binds menu entries to rows that each show a name and an image loaded through Glide, and it shows
 * at most the first ten entries. The host builds it with an Activity, passes data in through
 * setmList and registers a listener through setonItemClick. Each bind attaches a click handler to
 * the row's at_top layout, and that handler reports the row's position to the listener. The
 * listener must be set before any row is tapped, because onClick calls it without a null check.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.welvovel.hellomxt.Main.Xiangniyou.Entry.AT_Shop_Top_Entry;
import com.welvovel.hellomxt.Main.Xiangniyou.Utils.GlideRoundTransform;
import com.welvovel.hellomxt.R;

import java.util.ArrayList;
import java.util.List;

//菜单adapter
public class AT_Shop_CaiDan_Adapter extends RecyclerView.Adapter<AT_Shop_CaiDan_Adapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until setmList is called. setmList stores the
     * caller's reference rather than a copy, so later edits to that list reach the screen only
     * after another notify.
     */
    List<AT_Shop_Top_Entry.DataBean.HomeMenuBean.SystemMenuListBean> mList = new ArrayList<>();
    public void setmList(List<AT_Shop_Top_Entry.DataBean.HomeMenuBean.SystemMenuListBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }
    Activity context;
    public AT_Shop_CaiDan_Adapter(Activity c) {
        context=c;
    }
    @Override  //ViewHolder创建
    public AT_Shop_CaiDan_Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
        //布局创建
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Passing parent with attachToRoot false gives the row layout params from the RecyclerView
        // and leaves attaching the row to RecyclerView itself.
        View view = inflater.inflate(R.layout.at_shop_caidan_item, parent, false);
        AT_Shop_CaiDan_Adapter.ViewHolder holder = new AT_Shop_CaiDan_Adapter.ViewHolder(view);
        return holder;
    }

    @Override  //View展示
    public void onBindViewHolder(@NonNull AT_Shop_CaiDan_Adapter.ViewHolder holder, int position) {
         holder.mPosition = position;
         // Concatenating with "" turns a null name or URL into the text "null" instead of
         // throwing. Glide applies CenterCrop first and then GlideRoundTransform with 0. If the
         // load fails, at_shop_error is shown.
         holder.at_shop_caidan_tv.setText(""+mList.get(position).getName());

        //异步图片加载
        Glide.with(context)
                .load(""+mList.get(position).getUrl())
                .error(R.mipmap.at_shop_error)
                .transform(new CenterCrop(), new GlideRoundTransform(context, 0))
                .into(holder.at_shop_caidan_img);

        //跳转监听
        holder.at_top.setOnClickListener(new View.OnClickListener() {
            // position is the value captured when this row was last bound, so the listener gets
            // that index and not a value read at tap time.
            @Override
            public void onClick(View view) {
                //接口回调
                onItemClick.onItemClick(position);
            }
        });
    }

    @Override //数量，最多10个
    public int getItemCount() {
        // Caps the count at ten. With 13 entries, size starts at 13 and the check lowers it to 10,
        // so entries 10 to 12 are never bound. A null list gives 0.
        int size = mList != null ? mList.size() : 0;
        if(mList != null && mList.size()>10){
            size=10;
        }
        return size;
    }

    ///展示内容,itemView为item
    public class ViewHolder extends RecyclerView.ViewHolder {
        //Tag标识
        public int mPosition;

        //View
        public RelativeLayout at_top;
        public TextView at_shop_caidan_tv;
        public ImageView at_shop_caidan_img;

        /**
         * Looks up the row's views once, so every later bind of a recycled row reuses them. setTag
         * lets code that holds only the item view get this holder back with getTag.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            //初始化

            at_top=(RelativeLayout) itemView.findViewById(R.id.at_top);

            at_shop_caidan_tv=(TextView) itemView.findViewById(R.id.at_shop_caidan_tv);
            at_shop_caidan_img = itemView.findViewById(R.id.at_shop_caidan_img);

            //调用tag值
            itemView.setTag(this);
        }
    }

    //点击监听
    private onItemClick onItemClick;
    /**
     * Must be called before the first tap on a row, since the click handler invokes this field
     * directly.
     */
    public void setonItemClick(onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
    public interface onItemClick {
        //抽象接口
        void onItemClick(int position);
    }

}
