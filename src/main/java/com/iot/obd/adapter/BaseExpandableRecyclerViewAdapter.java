package com.iot.obd.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * Two-level list on a RecyclerView: each group row is followed by its children while it is
 * expanded. A tap on an expandable group row expands or collapses it. Groups start collapsed.
 */
public abstract class BaseExpandableRecyclerViewAdapter<G extends BaseExpandableRecyclerViewAdapter.BaseGroupBean<C>, C,
        GVH extends BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder, CVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_GROUP = 1;
    private static final int TYPE_CHILD = 2;

    /**
     * Expanded groups, by identity, so a reloaded list starts collapsed.
     */
    private final Set<G> expandGroupSet = Collections.newSetFromMap(new IdentityHashMap<G, Boolean>());

    public abstract int getGroupCount();

    public abstract G getGroupItem(int groupIndex);

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int groupViewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int childViewType);

    public abstract void onBindGroupViewHolder(GVH holder, G groupBean, boolean isExpanding);

    public abstract void onBindChildViewHolder(CVH holder, G groupBean, C childBean);

    public boolean isGroupExpanding(G groupBean) {
        return expandGroupSet.contains(groupBean);
    }

    private int shownChildCount(G groupBean) {
        return groupBean.isExpandable() && isGroupExpanding(groupBean) ? groupBean.getChildCount() : 0;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            count += 1 + shownChildCount(getGroupItem(i));
        }
        return count;
    }

    /**
     * {group index, child index or -1 for the group row} of an adapter position.
     */
    private int[] locate(int position) {
        int pos = position;
        for (int i = 0; i < getGroupCount(); i++) {
            if (pos == 0) {
                return new int[]{i, -1};
            }
            pos--;
            int children = shownChildCount(getGroupItem(i));
            if (pos < children) {
                return new int[]{i, pos};
            }
            pos -= children;
        }
        throw new IndexOutOfBoundsException("position " + position + " of " + getItemCount());
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_GROUP) {
            return onCreateGroupViewHolder(parent, viewType);
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int[] index = locate(position);
        final G groupBean = getGroupItem(index[0]);
        if (index[1] < 0) {
            final GVH groupHolder = (GVH) holder;
            onBindGroupViewHolder(groupHolder, groupBean, isGroupExpanding(groupBean));
            groupHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int groupPosition = groupHolder.getAdapterPosition();
                    if (groupPosition == RecyclerView.NO_POSITION || !groupBean.isExpandable()) {
                        return;
                    }
                    int childCount = groupBean.getChildCount();
                    if (isGroupExpanding(groupBean)) {
                        expandGroupSet.remove(groupBean);
                        groupHolder.onExpandStatusChanged(BaseExpandableRecyclerViewAdapter.this, false);
                        notifyItemRangeRemoved(groupPosition + 1, childCount);
                    } else {
                        expandGroupSet.add(groupBean);
                        groupHolder.onExpandStatusChanged(BaseExpandableRecyclerViewAdapter.this, true);
                        notifyItemRangeInserted(groupPosition + 1, childCount);
                    }
                }
            });
        } else {
            onBindChildViewHolder((CVH) holder, groupBean, groupBean.getChildAt(index[1]));
        }
    }

    public interface BaseGroupBean<C> {
        int getChildCount();

        C getChildAt(int childIndex);

        boolean isExpandable();
    }

    public static abstract class BaseGroupViewHolder extends RecyclerView.ViewHolder {

        public BaseGroupViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Called when the group row is tapped and its expanded state flips, without a rebind.
         */
        protected abstract void onExpandStatusChanged(RecyclerView.Adapter relatedAdapter, boolean isExpanding);
    }
}
