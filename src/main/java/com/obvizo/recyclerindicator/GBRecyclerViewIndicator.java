package com.obvizo.recyclerindicator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * One row of a GBBaseRecyclerAdapter: it makes the row's view, styles it once (initCell) and
 * binds it (refreshCell) with the UI parameters that getUIParameters(getUIParamsId()) gives.
 *
 * @param <K> the key of the UI parameters
 * @param <P> the UI parameters
 */
public abstract class GBRecyclerViewIndicator<K, P>
{
    protected Object objectData;

    protected boolean clickable = true;

    public GBRecyclerViewIndicator(Object objectData)
    {
        this.objectData = objectData;
    }

    public abstract View getViewCell(Context context, ViewGroup parent);

    public void initCell(GBRecyclerViewHolder holder, P uiParameters) {}

    public void refreshCell(GBRecyclerViewHolder holder, GBBaseRecyclerAdapter adapter, P uiParameters, int position, int count) {}

    public abstract P getUIParameters(K key);

    public abstract K getUIParamsId();
}
