/*
 * Binds a list of nearby shops into cards in a RecyclerView. setmList replaces the list and
 * redraws. onBindViewHolder fills each card with the shop name, a sales-count line, up to two
 * coloured tag labels and an image with rounded corners loaded through Glide. Tapping a card calls
 * the listener registered with setonItemClick, passing the position stored in the holder at its
 * most recent bind.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.welvovel.hellomxt.Main.Xiangniyou.Entry.AT_Shop_List_Eentry;
import com.welvovel.hellomxt.Main.Xiangniyou.Utils.LogE;
import com.welvovel.hellomxt.Main.Xiangniyou.View.CornerTransform;
import com.welvovel.hellomxt.R;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description : 附近的美食的适配器
 */
public class AT_Home_FuJin_Adapter extends RecyclerView.Adapter<AT_Home_FuJin_Adapter.ViewHolder> {
    private onItemClick onItemClick;
    /**
     * setmList keeps a reference to the caller's list object itself, so later changes to that list
     * appear only after another notify call.
     */
    List<AT_Shop_List_Eentry.DataBean.LocalShopInfoBean.OtherShopsVOListBean> mList = new ArrayList<>();
    Activity context;

    /**
     * Converts dp to pixels using the screen density and adds 0.5 before the int cast, which
     * rounds to the nearest pixel. Example: 5 dp at density 2.75 gives 13.75; adding 0.5 gives
     * 14.25, which truncates to 14 px.
     */
    public static int dip2px(Activity context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public AT_Home_FuJin_Adapter(Activity activity) {
        this.context = activity;
    }

    public void setmList(List<AT_Shop_List_Eentry.DataBean.LocalShopInfoBean.OtherShopsVOListBean> mlist) {
        // A null list is accepted; getItemCount then reports 0 and no row is bound.
        this.mList = mlist;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int ViewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.at_home_fujin_item, viewGroup, false);
        return new ViewHolder(view);
    }


    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The click listener reads this field when the tap happens, so it reports the position
        // from this holder's most recent bind.
        holder.mPosition = position;
        // Concatenating with "" shows a null shop name as the text "null".
        holder.at_shop_name.setText("" + mList.get(position).getShopName());
        holder.at_shop_xiaoliang.setText("月销量" + mList.get(position).getSellCounts());
        // Tag rules: only the first two tags are used. A tag shows only if both its value and code
        // are non-empty, and both must be non-null because equals is called on them. Each code
        // goes through Color.parseColor, so it must be a form such as "#RRGGBB". Anything else
        // throws IllegalArgumentException during binding. Both slots start hidden, so a recycled
        // holder shows only what this shop's tags set below.
        holder.at_shop_tag1.setVisibility(View.GONE);
        holder.at_shop_tag2.setVisibility(View.GONE);
        if (mList.get(position).getTagList() != null) {
            if (mList.get(position).getTagList().size() > 0) {
                // With two or more tags, the first valid tag goes into slot 1. If the first tag is
                // blank, the second tag moves up into slot 1 and slot 2 stays hidden. Example:
                // tags ("", "#FF0000") and ("B", "#00AA00") show B in slot 1 on a green
                // background.
                if (mList.get(position).getTagList().size() >= 2) {
                    if (!mList.get(position).getTagList().get(0).getValue().equals("") && !mList.get(position).getTagList().get(0).getCode().equals("")) {
                        holder.at_shop_tag1.setVisibility(View.VISIBLE);
                        holder.at_shop_tag1.setText("" + mList.get(position).getTagList().get(0).getValue());
                        // Each visible tag gets a new GradientDrawable, so its colour is separate
                        // from the other slot's and from what a recycled holder showed earlier.
                        GradientDrawable drawable = new GradientDrawable();
                        //设置4个角的弧度
                        drawable.setCornerRadius(100);
                        // 需要解析颜色的十六进制值
                        drawable.setColor(Color.parseColor("" + mList.get(position).getTagList().get(0).getCode()));
                        holder.at_shop_tag1.setBackground(drawable);
                        if (!mList.get(position).getTagList().get(1).getValue().equals("") && !mList.get(position).getTagList().get(1).getCode().equals("")) {
                            holder.at_shop_tag2.setVisibility(View.VISIBLE);
                            holder.at_shop_tag2.setText("" + mList.get(position).getTagList().get(1).getValue());
                            GradientDrawable drawable2 = new GradientDrawable();
                            //设置4个角的弧度
                            drawable2.setCornerRadius(100);
                            // 需要解析颜色的十六进制值
                            drawable2.setColor(Color.parseColor("" + mList.get(position).getTagList().get(1).getCode()));
                            holder.at_shop_tag2.setBackground(drawable2);
                        } else {
                            holder.at_shop_tag2.setVisibility(View.GONE);
                        }
                    } else if (!mList.get(position).getTagList().get(1).getValue().equals("") && !mList.get(position).getTagList().get(1).getCode().equals("")) {
                        holder.at_shop_tag1.setVisibility(View.VISIBLE);
                        holder.at_shop_tag1.setText("" + mList.get(position).getTagList().get(1).getValue());
                        GradientDrawable drawable2 = new GradientDrawable();
                        //设置4个角的弧度
                        drawable2.setCornerRadius(100);
                        // 需要解析颜色的十六进制值
                        drawable2.setColor(Color.parseColor("" + mList.get(position).getTagList().get(1).getCode()));
                        holder.at_shop_tag1.setBackground(drawable2);
                    } else {
                        holder.at_shop_tag1.setVisibility(View.GONE);
                    }
                }
                // A single tag only fills slot 1. Clearing slot 2's text as well means no old
                // label remains in the hidden view.
                if (mList.get(position).getTagList().size() == 1) {
                    if (!mList.get(position).getTagList().get(0).getValue().equals("") && !mList.get(position).getTagList().get(0).getCode().equals("")) {
                        holder.at_shop_tag1.setVisibility(View.VISIBLE);
                        holder.at_shop_tag1.setText("" + mList.get(position).getTagList().get(0).getValue());
                        holder.at_shop_tag2.setVisibility(View.GONE);
                        holder.at_shop_tag2.setText("");
                        GradientDrawable drawable = new GradientDrawable();
                        //设置4个角的弧度
                        drawable.setCornerRadius(100);
                        // 需要解析颜色的十六进制值
                        drawable.setColor(Color.parseColor("" + mList.get(position).getTagList().get(0).getCode()));
                        holder.at_shop_tag1.setBackground(drawable);
                    }
                }
            } else {
                // An empty tag list hides both slots, as a null tag list does.
                holder.at_shop_tag1.setVisibility(View.GONE);
                holder.at_shop_tag2.setVisibility(View.GONE);
            }
        }
        // The corner radius is 5 dp converted to pixels for this screen, and a new transformation
        // is built on every bind.
        CornerTransform transformations = new CornerTransform(context, dip2px(context, 5f));
//      只是绘制左上角和右上角圆角
        transformations.setExceptCorner(false, false, true, true);
        // DiskCacheStrategy.NONE stops Glide from writing these images to its disk cache, so any
        // image not held in memory is downloaded again from its URL.
        Glide.with(context).load(mList.get(position).getUrl()).
                diskCacheStrategy(DiskCacheStrategy.NONE).
                transform(transformations)
                .into(holder.at_shop_list_img);
        // A new listener is attached on every bind. setonItemClick must be called before the first
        // tap, because the listener is called without a null check.
        holder.at_item_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogE.LogCs("适配器里的数量" + mList.size());

                onItemClick.onItemClick(holder.mPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (mList != null)
            return mList.size();
        return 0;
    }

    public void setonItemClick(onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Finds each card's views once, when the holder is created, and stores the holder as the root
     * view's tag.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout at_item_click;
        public int mPosition;
        public TextView at_shop_name;
        public TextView at_shop_xiaoliang;
        public ImageView at_shop_list_img;
        public TextView at_shop_tag1;
        public TextView at_shop_tag2;

        public ViewHolder(View view) {
            super(view);
            at_shop_name = view.findViewById(R.id.at_shop_name);
            at_shop_xiaoliang = view.findViewById(R.id.at_shop_xiaoliang);
            at_shop_list_img = view.findViewById(R.id.at_shop_list_img);
            at_shop_tag1 = view.findViewById(R.id.at_shop_tag1);
            at_shop_tag2 = view.findViewById(R.id.at_shop_tag2);
            at_item_click = view.findViewById(R.id.at_item_click);
            view.setTag(this);
        }
    }

    public interface onItemClick {
        void onItemClick(int position);
    }
}
