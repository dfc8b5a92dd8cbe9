package com.obvizo.recyclerindicator;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the view of one row; the indicator bound to it last is kept so a recycled view is
 * initialised again for a new indicator.
 */
public class GBRecyclerViewHolder extends RecyclerView.ViewHolder
{
    public final View view;

    GBRecyclerViewIndicator<?, ?> initializedBy;

    public GBRecyclerViewHolder(View view)
    {
        super(view);
        this.view = view;
    }
}
