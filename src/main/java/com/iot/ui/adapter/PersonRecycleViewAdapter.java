/*
 * Shows a list of persons, each row with a name and a phone number inside a swipe menu row that
 * carries a delete button. onCreateViewHolder inflates the row, and VH binds its views through
 * ButterKnife. onBindViewHolder fills the texts and hooks two clicks: the content area reports the
 * row to the caller's listener, and the delete button calls delPerson. delPerson posts a delete
 * request to one of two server endpoints, chosen by isCarPerson, and on a success code has the
 * hosting PersonListActivity reload its data.
 */
package com.iot.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.bean.Person;
import com.iot.servcie.HttpService;
import com.iot.ui.activity.PersonListActivity;
import com.iot.util.AdapterOnItemClickListener;
import com.iot.util.SharedPreferenceUtil;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonRecycleViewAdapter extends RecyclerView.Adapter<PersonRecycleViewAdapter.VH> {

    /**
     * The constructor replaces this empty list with the caller's list, which the adapter then
     * reads directly by position without copying.
     */
    private List<Person> personList=new ArrayList<>();
    private Context context;
    private AdapterOnItemClickListener onItemClickListener;
    /**
     * Chooses which delete endpoint and request fields delPerson uses; true sends only the person
     * id.
     */
    private boolean isCarPerson = false;

    public PersonRecycleViewAdapter(boolean isCarPerson, List<Person> personList, Context context,
                                    AdapterOnItemClickListener onItemClickListener) {
        this.isCarPerson = isCarPerson;
        this.personList = personList;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        // The person and position are captured final, so both click listeners act on the row as it
        // was bound.
        final Person person = personList.get(position);
        holder.name.setText(person.getPersonName());
        holder.tel.setText(person.getPersonTel());

        holder.linearlayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The listener is optional; when it is null, taps on the content area do nothing.
                if(onItemClickListener!=null){
                    // Reports the whole row view, not the tapped content area, together with the
                    // bound position.
                    onItemClickListener.onItemClick(holder.rootView, position);
                }
            }
        });

        holder.delBtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                delPerson(person);
            }
        });

    }

    @Override
    public int getItemCount() {
        return personList.size();
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.person_list_item, parent, false);
        return new VH(view);
    }

    public static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.tel)
        TextView tel;
        @BindView(R.id.del_btn)
        Button delBtn;
        @BindView(R.id.swipemenulayout)
        SwipeMenuLayout swipemenulayout;
        @BindView(R.id.linearlayout)
        LinearLayout linearlayout;

        /**
         * The inflated row view, kept so click callbacks can hand the full row to the listener.
         */
        View rootView;
        public VH(View view) {
            super(view);
            this.rootView = view;
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The context must be an Activity, because it is cast for the HTTP service. On success it must
     * also be a PersonListActivity, whose initData reloads the list; the adapter itself does not
     * remove the row.
     */
    public void delPerson(final Person person) {
        if (isCarPerson) {
            Map map = new HashMap<>();
            // In the car-person branch the server identifies the contact by its id alone.
            map.put("id", person.getId());
            HttpService
                    .createHttpService((Activity) context)
                    .okHttpPost("https://app.example:9091/iot/app/delContacts", map, false, new HttpService.CallBack() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                    // Only a return code of exactly "1" counts as success; a null code or any
                    // other code falls through to the toast that shows the server's message.
                    if (baseBean.getReturnCode()!=null && baseBean.getReturnCode().equals("1")) {
                        Toast.makeText(context, "删除成功" + baseBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                        ((PersonListActivity)context).initData();
                    } else {
                        Toast.makeText(context, "" + baseBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFail(IOException e) {

                }
            });
        } else {
            Map map = new HashMap<>();
            // Place persons are identified by the logged-in customer's id from shared preferences,
            // plus the person's place, phone and name.
            map.put("custId", SharedPreferenceUtil.getUserData(context).getCustId());
            map.put("placeId", person.getPlaceId());
            map.put("personTel", person.getPersonTel());
            map.put("personName", person.getPersonName());

            HttpService
                    .createHttpService((Activity) context)
                    .okHttpPost("https://app.example:8810/iot/app/deleteSencePerson", map, false, new HttpService.CallBack() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                    // Same success rule as the car branch: code "1" shows the success toast and
                    // reloads, and anything else shows the server's message.
                    if (baseBean.getReturnCode()!=null && baseBean.getReturnCode().equals("1")) {
                        Toast.makeText(context, "删除成功" + baseBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                        ((PersonListActivity)context).initData();
                    } else {
                        Toast.makeText(context, "" + baseBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFail(IOException e) {

                }
            });
        }
    }

}
