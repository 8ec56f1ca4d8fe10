/*
 * Shows a screen with a vertical left list and a three-column right grid of items, and tapping any
 * grid item starts CommonScanActivity with a "ScanMode" extra. init inflates the layout, binds the
 * annotated fields through Butter Knife, and wires both adapters and the grid's click listener.
 * onDestroyView releases the bindings held in unbinder. SpaceItemDecoration sets the padding
 * around each grid cell according to its view type.
 */
package com.iot.ui.fragment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.iot.R;
import com.iot.bean.ParentList;
import com.iot.ui.adapter.MostLeftAdapter;
import com.iot.ui.adapter.MostRightAdapter;
import com.iot.util.zxing.CommonScanActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class AddDeviceFragment extends Fragment {

    @BindView(R.id.left_list)
    RecyclerView leftListView;
    @BindView(R.id.right_list)
    RecyclerView rightListView;
    private MostRightAdapter rightAdapter;
    private MostLeftAdapter leftAdapter;
    List<ParentList> mPriceList = new ArrayList<>();

    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Holds the binding made in init; onDestroyView uses it to clear the bound view fields and the
     * add button's click listener.
     */
    Unbinder unbinder;
    public static final int VIBRATE = 2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this,init(inflater));
        return init(inflater);
    }

    private View init(LayoutInflater inflater){
        View view=inflater.inflate(R.layout.fragment_add_device,null);
        // Binding must come before the lines below, because leftListView and rightListView are
        // only set once Butter Knife has looked them up in this view.
        this.unbinder = ButterKnife.bind(this, view);
        ButterKnife.bind(getActivity());
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        leftListView.setLayoutManager(mLayoutManager);

        leftAdapter = new MostLeftAdapter(getActivity());

        leftListView.setAdapter(leftAdapter);

        LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(getActivity());
        mLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rightListView.setLayoutManager(mLayoutManager2);
        rightListView.addItemDecoration(new AddDeviceFragment.SpaceItemDecoration(20));


        // This grid manager replaces the linear one set just above, so the right list is laid out
        // three items per row; the item decoration added earlier stays attached.
        GridLayoutManager mLayoutManager3 = new GridLayoutManager(getActivity(), 3);
        rightListView.setLayoutManager(mLayoutManager3);
        rightAdapter = new MostRightAdapter(getActivity());
        rightListView.setAdapter(rightAdapter);

        rightAdapter.setOnItemClickListener(new MostRightAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(),CommonScanActivity.class);
                // The scan screen reads its mode from this extra; the number is passed through
                // unchanged.
                intent.putExtra("ScanMode", 768);
                startActivity(intent);
            }
        });

        return view;
    }

    /**
     * Adds padding around each right-list item, with amounts that depend on the item's view type
     * as reported by the adapter.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            // With space 20, an item of view type 0 gets 10 above and nothing below, so it sits
            // close to the next row; any other type gets 20 above and 20 below. Both cases get 20
            // on the left and right.
            if (parent.getChildViewHolder(view).getItemViewType() == 0) {
                outRect.bottom = 0;
                outRect.top = space / 2;
            } else {
                outRect.bottom = space;
                outRect.top = space;
            }
            outRect.right = space;
            outRect.left = space;
        }
    }

    @OnClick(R.id.add)
    public void onViewClicked() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Skips unbinding when no binding was made; after unbind the bound fields are null, so the
        // views must not be used past this point.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
