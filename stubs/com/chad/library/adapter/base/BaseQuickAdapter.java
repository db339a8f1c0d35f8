// Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter (com.chad.library.adapter.base),
// which no registry serves (Central has only the 3.x/4.x API): one row layout per item, bound by
// convert(), with optional header views, an empty view and a row click listener.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public static final int HEADER_VIEW = 0x00000111;
    public static final int EMPTY_VIEW = 0x00000555;

    protected Context mContext;
    protected List<T> mData;
    private final int mLayoutResId;
    private final List<View> mHeaderViews = new ArrayList<>();
    private View mEmptyView;
    private OnItemClickListener mOnItemClickListener;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        this.mLayoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    @NonNull
    public List<T> getData() {
        return mData;
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        // The stub rebinds every row with notifyDataSetChanged, while BaseQuickAdapter 2.x
        // notifies only the inserted range, offset by the header count, so partial updates and
        // item animations differ from the library.
        mData.addAll(newData);
        notifyDataSetChanged();
    }

    /** While the data is empty, the list shows only this view. */
    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    /** Headers come before the rows, so row positions shift by getHeaderLayoutCount(). */
    public int addHeaderView(View header) {
        mHeaderViews.add(header);
        notifyDataSetChanged();
        return mHeaderViews.size() - 1;
    }

    public int getHeaderLayoutCount() {
        return mHeaderViews.isEmpty() ? 0 : 1;
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private boolean showsEmptyView() {
        return mEmptyView != null && mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        if (showsEmptyView()) {
            return 1;
        }
        return getHeaderLayoutCount() + mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmptyView()) {
            return EMPTY_VIEW;
        }
        return position < getHeaderLayoutCount() ? HEADER_VIEW : 0;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == HEADER_VIEW) {
            LinearLayout headerLayout = new LinearLayout(mContext);
            headerLayout.setOrientation(LinearLayout.VERTICAL);
            headerLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return (K) new BaseViewHolder(headerLayout);
        }
        if (viewType == EMPTY_VIEW) {
            FrameLayout emptyLayout = new FrameLayout(mContext);
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return (K) new BaseViewHolder(emptyLayout);
        }
        View view = LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false);
        final K holder = createHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position - getHeaderLayoutCount());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == HEADER_VIEW) {
            ViewGroup headerLayout = (ViewGroup) holder.itemView;
            headerLayout.removeAllViews();
            for (View header : mHeaderViews) {
                moveInto(header, headerLayout, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } else if (viewType == EMPTY_VIEW) {
            ViewGroup emptyLayout = (ViewGroup) holder.itemView;
            emptyLayout.removeAllViews();
            moveInto(mEmptyView, emptyLayout, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            convert(holder, mData.get(position - getHeaderLayoutCount()));
        }
    }

    private static void moveInto(View child, ViewGroup container, int defaultHeight) {
        if (child.getParent() instanceof ViewGroup) {
            ((ViewGroup) child.getParent()).removeView(child);
        }
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, defaultHeight);
        }
        container.addView(child, params);
    }

    /** Builds the row holder as the adapter's declared holder type K, through its (View) constructor. */
    @SuppressWarnings("unchecked")
    private K createHolder(View view) {
        Class<?> holderClass = holderClass();
        if (holderClass == null || holderClass == BaseViewHolder.class) {
            return (K) new BaseViewHolder(view);
        }
        try {
            Constructor<?> constructor = holderClass.getDeclaredConstructor(View.class);
            constructor.setAccessible(true);
            return (K) constructor.newInstance(view);
        } catch (Exception e) {
            throw new IllegalStateException("cannot create " + holderClass.getName(), e);
        }
    }

    private Class<?> holderClass() {
        Class<?> type = getClass();
        while (type != null && type != BaseQuickAdapter.class) {
            Type superType = type.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && ((ParameterizedType) superType).getRawType() == BaseQuickAdapter.class) {
                Type holderType = ((ParameterizedType) superType).getActualTypeArguments()[1];
                if (holderType instanceof Class) {
                    return (Class<?>) holderType;
                }
                if (holderType instanceof ParameterizedType) {
                    return (Class<?>) ((ParameterizedType) holderType).getRawType();
                }
                return null;
            }
            type = type.getSuperclass();
        }
        return null;
    }

    /**
     * Row click listener for setOnItemClickListener.
     */
    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}
