/*
 * Shows cities in groups: each outer row puts its group's pinyin in a header and lists the group's
 * children in a nested, non-scrolling RecyclerView driven by a new CityPickItemAdapter. A touch
 * listener attached once per holder passes taps on a child to the listener given to
 * setCityPickOnChildPositionListener. That listener receives the child's position within its
 * group.
 */
package com.welvovel.hellomxt.Main.Main.Adapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvovel.hellomxt.Main.Bean.CityBean;
import com.welvovel.hellomxt.R;
import com.welvovel.hellomxt.Util.AntiShakeUtils;

import java.util.List;

/**
 * @Description: 跟城市选择
 */
public class CityPickAdapter extends BaseQuickAdapter<CityBean.ListBean, CityPickAdapter.CityPickViewHolder> {

    /**
     * Receives child taps; it must be set before the first tap arrives, because the touch handler
     * calls it directly.
     */
    private OnChildClickListener onItemClickListener;
    /**
     * Holds only the inner adapter built by the most recent convert call; each row's adapter stays
     * referenced by that row's own RecyclerView.
     */
    private CityPickItemAdapter cityPickItemAdapter;

    public CityPickAdapter(List<CityBean.ListBean> list) {
        super(R.layout.item_city_pick, list);
    }

    @Override
    protected void convert(CityPickViewHolder helper, CityBean.ListBean item) {
        helper.setText(R.id.item_city_pick_type_name, item.getPinyin());
        // A new adapter is built on every bind, so a recycled holder always shows the current
        // group's children.
        cityPickItemAdapter = new CityPickItemAdapter(item.getChildren());
        // With vertical scrolling off, the inner list lays out all of its rows and the outer list
        // does the scrolling.
        helper.item_city_pick_type_recyclerView.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        helper.item_city_pick_type_recyclerView.setAdapter(cityPickItemAdapter);
        // A holder's inner list gets its touch listener at its first bind only; later binds of
        // the holder would stack more listeners, each firing on one tap.
        if (helper.item_city_pick_type_recyclerView.getTag() != null) {
            return;
        }
        helper.item_city_pick_type_recyclerView.setTag(true);
        helper.item_city_pick_type_recyclerView.addOnItemTouchListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (AntiShakeUtils.isInvalidClick(view)) {
                    return;
                }
                // Only the position within this group's child list is passed on, not the group. A
                // tap on the third city of any group passes 2.
                onItemClickListener.success(position);
            }
        });
    }

    public void setCityPickOnChildPositionListener(OnChildClickListener onChildPositionListener) {
        this.onItemClickListener = onChildPositionListener;
    }

    public interface OnChildClickListener {
        public void success(int position);
    }

    /**
     * The constructor binds the inner RecyclerView field through ButterKnife, and convert reads
     * that field directly instead of calling getView.
     */
    public static class CityPickViewHolder extends BaseViewHolder {
        @BindView(R.id.item_city_pick_type_recyclerView)
        RecyclerView item_city_pick_type_recyclerView;

        public CityPickViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
