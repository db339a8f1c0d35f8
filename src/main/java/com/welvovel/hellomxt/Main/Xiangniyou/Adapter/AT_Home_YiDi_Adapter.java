/*
 * Binds a list of shop entries into rows that show the shop name, monthly sales, up to two
 * coloured tag chips and a cover image, and reports row taps through the onItemClick callback. The
 * owner hands in data through setmList, which swaps the list reference and redraws every row.
 * getItemCount reads that same list, so a null list yields no rows. Each bind works out tag
 * visibility again from scratch, loads the image through Glide with a corner transform sized by
 * dip2px, and attaches a new click listener. setonItemClick must be called before any row is
 * tapped, because the listener calls the callback directly.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Adapter;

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
 * 店铺列表适配器
 */
public class AT_Home_YiDi_Adapter extends RecyclerView.Adapter<AT_Home_YiDi_Adapter.ViewHolder> {
    /**
     * Only setmList replaces this list, and every bind reads it by the position it is given; the
     * adapter itself never changes its contents.
     */
    List<AT_Shop_List_Eentry.DataBean.LocalShopInfoBean.OtherShopsVOListBean> mList = new ArrayList<>();
    /**
     * The Activity serves both as the lifecycle owner for Glide requests and as the source of
     * screen density in dip2px.
     */
    Activity context;

    public  AT_Home_YiDi_Adapter(Activity item_list_activity) {
        this.context=item_list_activity;
    }

    /**
     * Keeps the caller's list reference rather than a copy, then redraws all rows because no finer
     * change is known; a null argument is tolerated by getItemCount.
     */
    public void setmList(List<AT_Shop_List_Eentry.DataBean.LocalShopInfoBean.OtherShopsVOListBean> mlist){
        mList=mlist;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row itself, while the parent still
        // supplies layout params for the row's root view.
        View convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.at_home_fujin_item, viewGroup, false);
        final ViewHolder viewHolder = new ViewHolder(convertView);

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {
        viewHolder.mPosition = i;
        // Concatenating with an empty string turns a null shop name into the text "null" instead
        // of throwing.
        viewHolder.at_shop_name.setText(""+mList.get(i).getShopName());
        viewHolder.at_shop_xiaoliang.setText("月销量"+mList.get(i).getSellCounts());
        //标签
        // Both slots start hidden, so a recycled row shows only what this shop's tags set below.
        viewHolder.at_shop_tag1.setVisibility(View.GONE);
        viewHolder.at_shop_tag2.setVisibility(View.GONE);
        // With two or more tags, only the first two are read. A tag is shown only when both its
        // value and its code are non-empty, and its code is parsed by Color.parseColor, which
        // throws IllegalArgumentException for text it cannot parse as a colour.
        if(mList.get(i).getTagList()!=null){
            if(mList.get(i).getTagList().size()>0){
                // Example: tags [("", ""), ("New", "#FF0000")] fail the first test and reach the
                // else-if, so the second tag's text lands in slot 1 with a 15 radius. Tags
                // [("New", "#FF0000"), ("", "")] show slot 1 with radius 100 and hide slot 2.
                if(mList.get(i).getTagList().size()>=2){
                    if (!mList.get(i).getTagList().get(0).getValue().equals("")&&
                            !mList.get(i).getTagList().get(0).getCode().equals("") ){//标签不为空，设置背景
                        viewHolder.at_shop_tag1.setVisibility(View.VISIBLE);
                        viewHolder.at_shop_tag1.setText(""+mList.get(i).getTagList().get(0).getValue());
                        GradientDrawable gn = new GradientDrawable();//创建drawable
                        // setCornerRadius takes pixels, so 100 here and 15 below are pixel radii,
                        // not dp; a new GradientDrawable per chip keeps each chip's colour
                        // separate from the others.
                        gn.setCornerRadius(100);
                        gn.setColor(Color.parseColor(""+mList.get(i).getTagList().get(0).getCode()));//填充颜色
                        viewHolder.at_shop_tag1.setBackground(gn);
                        //第二个标签为空，设置不显示
                        if(!mList.get(i).getTagList().get(1).getValue().equals("")&&
                                !mList.get(i).getTagList().get(1).getCode().equals("")){
                            viewHolder.at_shop_tag2.setVisibility(View.VISIBLE);
                            viewHolder.at_shop_tag2.setText(""+mList.get(i).getTagList().get(1).getValue());
                            GradientDrawable g2 = new GradientDrawable();//创建drawable
                            g2.setCornerRadius(15);
                            g2.setColor(Color.parseColor(""+mList.get(i).getTagList().get(1).getCode()));//填充颜色
                            viewHolder.at_shop_tag2.setBackground(g2);
                        }else{
                            viewHolder.at_shop_tag2.setVisibility(View.GONE);
                        }
                    }else  if (!mList.get(i).getTagList().get(1).getValue().equals("")&&
                            !mList.get(i).getTagList().get(1).getCode().equals("")){
                        viewHolder.at_shop_tag1.setVisibility(View.VISIBLE);
                        viewHolder.at_shop_tag1.setText(""+mList.get(i).getTagList().get(1).getValue());
                        GradientDrawable g1 = new GradientDrawable();//创建drawable
                        g1.setCornerRadius(15);
                        g1.setColor(Color.parseColor(""+mList.get(i).getTagList().get(1).getCode()));//填充颜色
                        viewHolder.at_shop_tag1.setBackground(g1);
                    }else{
                        viewHolder.at_shop_tag1.setVisibility(View.GONE);
                    }
                }

                //若只有一个标签数据时，默认放到第一个位置
                if(mList.get(i).getTagList().size()==1 ){
                    if (!mList.get(i).getTagList().get(0).getValue().equals("")&&
                            !mList.get(i).getTagList().get(0).getCode().equals("") ) {
                        viewHolder.at_shop_tag1.setVisibility(View.VISIBLE);
                        viewHolder.at_shop_tag1.setText(""+mList.get(i).getTagList().get(0).getValue());
                        viewHolder.at_shop_tag2.setVisibility(View.GONE);
                        viewHolder.at_shop_tag2.setText("");
                        GradientDrawable gn = new GradientDrawable();//创建drawable
                        gn.setCornerRadius(100);
                        gn.setColor(Color.parseColor(""+mList.get(i).getTagList().get(0).getCode()));//填充颜色
                        viewHolder.at_shop_tag1.setBackground(gn);
                    }
                }

            }else {
                // An empty tag list hides both slots, as a null tag list does.
                viewHolder.at_shop_tag1.setVisibility(View.GONE);
                viewHolder.at_shop_tag2.setVisibility(View.GONE);
            }
        }

        // The corner radius is 5dp converted to whole pixels by dip2px.
        CornerTransform transformation = new CornerTransform(context,dip2px(context, 5));
        transformation.setExceptCorner(false, false,true, true);
        // Glide ties the request to the Activity's lifecycle and cancels any earlier request on
        // the same ImageView, so a recycled row drops the cover it was loading before.
        // DiskCacheStrategy.NONE skips the disk cache, so a cover that is not in memory is fetched
        // again.
        Glide.with(context)
                .load( mList.get(i).getUrl())
                .diskCacheStrategy(DiskCacheStrategy.NONE )
                .transform(transformation)
                .into(viewHolder.at_shop_list_img);


        // A new listener is attached on every bind and captures the position i from that bind,
        // which is what the callback receives.
        viewHolder.at_item_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogE.LogCs("适配器里的数量"+mList.size() );
                onItemClick.onItemClick(i);
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list, possible after setmList(null), counts as zero rows, so RecyclerView never
        // asks onBindViewHolder to index it.
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    /**
     * Finds the row's views once, when the row is created, so binds skip repeated findViewById
     * calls; setTag lets code holding only the item view get back its holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public int mPosition;
        // 父View 布局
        public RelativeLayout at_item_click;

        public TextView at_shop_name;
        public TextView at_shop_xiaoliang;
        public ImageView at_shop_list_img;
        public TextView at_shop_tag1;
        public TextView at_shop_tag2;

        public ViewHolder(View itemView) {
            super(itemView);
            at_shop_name = itemView.findViewById(R.id.at_shop_name);
            at_shop_xiaoliang = itemView.findViewById(R.id.at_shop_xiaoliang);
            at_shop_list_img = itemView.findViewById(R.id.at_shop_list_img);
            at_shop_tag1 = itemView.findViewById(R.id.at_shop_tag1);
            at_shop_tag2 = itemView.findViewById(R.id.at_shop_tag2);
            at_item_click = itemView.findViewById(R.id.at_item_click);
            itemView.setTag(this);
        }
    }

    /**
     * Converts dp to pixels, rounding to the nearest whole number. For 5dp at density 1.5: 7.5 +
     * 0.5 = 8. At density 3.0: 15 + 0.5 = 15.5, which truncates to 15.
     */
    public static int dip2px(Activity context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    //子控件的点击事件
    private onItemClick onItemClick;
    /**
     * The callback receives the position captured at bind time; the interface shares its name with
     * the field that holds it.
     */
    public interface onItemClick {
        void onItemClick(int position);
    }
    public void setonItemClick(final onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }
}
