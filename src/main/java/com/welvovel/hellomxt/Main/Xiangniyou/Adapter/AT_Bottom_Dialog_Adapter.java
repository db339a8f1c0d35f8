/*
 * Shows a list of strings as rows in a bottom dialog and highlights the row whose trimmed text
 * equals the current selection, mdata. A tap only stores the tapped position and redraws every
 * row. The listener is called, and mdata changes, later in onBindViewHolder when that row is
 * bound; after that mposition goes back to -1.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.welvovel.hellomxt.R;

import java.util.ArrayList;
import java.util.List;

public class AT_Bottom_Dialog_Adapter extends RecyclerView.Adapter<AT_Bottom_Dialog_Adapter.ViewHolder> {
    private onItemClick onItemClick;
    List<String> mList = new ArrayList<>();
    Activity context;
    /**
     * Holds the current selection, which is compared with each row's trimmed text; setmList must
     * pass a non-null value, because equals is called on it.
     */
    String mdata = "";

    public AT_Bottom_Dialog_Adapter(Activity activity) {
        this.context = activity;
    }

    public void setmList(List<String> mlist, String data) {
        this.mList = mlist;
        this.mdata = data;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int ViewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.at_bottom_dialog_item, viewGroup, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.at_itemclick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) when the row's position
                // is not yet known after a data change, so mposition stays -1 and the tap is
                // ignored.
                mposition = viewHolder.getAdapterPosition();
                notifyDataSetChanged();
            }
        });
        return viewHolder;
    }

    /**
     * -1 means no tap waiting to be reported, so only the mdata match decides the colours.
     */
    private int mposition = -1;

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mPosition = position;
        holder.at_btm_text.setText("" + mList.get(position).toString().trim());
        if (mdata.equals("" + mList.get(position).toString().trim())) {
            holder.at_btm_text.setTextColor(ContextCompat.getColor(context, R.color.c55C8BA));

        } else {
            holder.at_btm_text.setTextColor(ContextCompat.getColor(context, R.color.c666666));
        }
        // While a tap is pending, this check overrides the mdata colour on every row that is
        // bound. Example: rows A, B and C with mdata "A", and a tap on C sets mposition to 2. Row
        // A turns grey, row C turns green, the listener receives 2 and mdata becomes "C".
        if (mposition != -1) {
            if (position== mposition) {
                holder.at_btm_text.setTextColor(ContextCompat.getColor(context, R.color.c55C8BA));
                // Fires once, when the tapped row is bound; from then on the row is highlighted as
                // mdata, so rebinds after scrolling or new data report nothing. setonItemClick must
                // be called before the first tap.
                onItemClick.onItemClick(position);
                mdata = "" + mList.get(position).toString().trim();
                mposition = -1;
            } else {
                holder.at_btm_text.setTextColor(ContextCompat.getColor(context, R.color.c666666));
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so a null from setmList shows no rows and does not throw.
        if (mList != null)
            return mList.size();
        return 0;
    }

    public void setonItemClick(onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public interface onItemClick {
        void onItemClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public int mPosition;
        TextView at_btm_text;
        LinearLayout at_itemclick;

        public ViewHolder(View view) {
            super(view);
            at_itemclick = view.findViewById(R.id.at_itemclick);
            at_btm_text = view.findViewById(R.id.at_btm_text);
            view.setTag(this);
        }
    }
}
