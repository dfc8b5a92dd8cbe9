/*
 * Backs a RecyclerView with a list of indicator objects that build and fill their own cells. Each
 * indicator class gets a view type, and an indicator of that class creates the holder. On bind, UI
 * parameters are fetched once per getUIParamsId key and reused by every indicator sharing that
 * key. A holder runs initCell only when it is bound to a different indicator than last time, and
 * refreshCell on every bind.
 */
package com.obvizo.recyclerindicator;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A RecyclerView adapter over indicators: one view type per indicator class, UI parameters
 * shared by every indicator with the same getUIParamsId().
 */
public class GBBaseRecyclerAdapter extends RecyclerView.Adapter<GBRecyclerViewHolder>
{
    public enum GBRecyclerLayoutManagerType
    {
        LINEAR_LAYOUT,
        GRID_LAYOUT
    }

    protected final String mSectionId;
    private final List<GBRecyclerViewIndicator> mIndicators = new ArrayList<>();
    private final Map<Object, Object> mUIParameters = new HashMap<>();
    private final List<Class<?>> mViewTypes = new ArrayList<>();

    public GBBaseRecyclerAdapter(Context context, String sectionId)
    {
        mSectionId = sectionId;
    }

    /**
     * Here the list holds indicators; subclasses may build them from other data.
     */
    public void addListData(List<Object> data, boolean append)
    {
        List<GBRecyclerViewIndicator> indicators = new ArrayList<>();
        if (data != null)
        {
            for (Object item : data)
            {
                // Each non-null item must be an indicator, or the cast throws ClassCastException;
                // null data gives an empty list, which clears the adapter when append is false.
                indicators.add((GBRecyclerViewIndicator) item);
            }
        }
        addGBListIndicators(indicators, append);
    }

    public void addGBListIndicators(List<? extends GBRecyclerViewIndicator> indicators, boolean append)
    {
        if (!append)
        {
            mIndicators.clear();
            // Replacing the list also drops the cached UI parameters, so the new indicators fetch
            // fresh ones.
            mUIParameters.clear();
        }
        mIndicators.addAll(indicators);
        notifyDataSetChanged();
    }

    public GBRecyclerViewIndicator getIndicator(int position)
    {
        return mIndicators.get(position);
    }

    public GBRecyclerLayoutManagerType getLayoutManagerType()
    {
        return GBRecyclerLayoutManagerType.LINEAR_LAYOUT;
    }

    public int getGBColumnsCount()
    {
        return 1;
    }

    @Override
    public int getItemViewType(int position)
    {
        Class<?> type = mIndicators.get(position).getClass();
        // View types are indexes in first-seen order and are never removed: classes A, B, A give
        // types 0, 1, 0.
        if (!mViewTypes.contains(type))
        {
            mViewTypes.add(type);
        }
        return mViewTypes.indexOf(type);
    }

    @NonNull
    @Override
    public GBRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        for (GBRecyclerViewIndicator indicator : mIndicators)
        {
            // The first indicator of the type's class builds the view; this throws if the list
            // holds no indicator of that class.
            if (indicator.getClass() == mViewTypes.get(viewType))
            {
                return new GBRecyclerViewHolder(indicator.getViewCell(parent.getContext(), parent));
            }
        }
        throw new IllegalStateException("No indicator for view type " + viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull GBRecyclerViewHolder holder, int position)
    {
        GBRecyclerViewIndicator indicator = mIndicators.get(position);
        Object key = indicator.getUIParamsId();
        Object uiParameters = mUIParameters.get(key);
        // A null result is not cached, so it is requested again on the next bind.
        if (uiParameters == null)
        {
            uiParameters = indicator.getUIParameters(key);
            mUIParameters.put(key, uiParameters);
        }
        // Compared by identity: a recycled holder last set up by another indicator runs initCell
        // again, while rebinding the same indicator only refreshes it.
        if (holder.initializedBy != indicator)
        {
            indicator.initCell(holder, uiParameters);
            holder.initializedBy = indicator;
        }
        indicator.refreshCell(holder, this, uiParameters, position, getItemCount());
    }

    @Override
    public int getItemCount()
    {
        return mIndicators.size();
    }
}
