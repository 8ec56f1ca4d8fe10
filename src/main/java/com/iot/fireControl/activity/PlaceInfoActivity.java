/*
 * Displays one place passed in as the serializable "place" extra, showing its name, region code
 * and address, and opens its contact list through PersonActivity. The manager name and phone are
 * read from the logged-in user's preferences, not from the place.
 */
package com.iot.fireControl.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.iot.R;
import com.iot.ui.activity.BaseActivity;
import com.iot.fireControl.bean.Place;

public class PlaceInfoActivity extends BaseActivity {
    private ViewGroup father_view;
    private ImageView back;
    private Place palcebean;
    private TextView place_name, place_manager;
    private TextView manager_phone;

    private TextView place_region, place_addr;
    private SharedPreferences sp;
    private TextView person;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.firecontrol_activity_place_info);
        // The extra must be present, because the field reads below and the person button all
        // dereference palcebean.
        palcebean = (Place) getIntent().getSerializableExtra("place");
        sp = getSharedPreferences("firecontrol",Context.MODE_PRIVATE);
        father_view = findViewById(R.id.father_view);
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        person = findViewById(R.id.person);
        person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =  new Intent(PlaceInfoActivity.this,PersonActivity.class);
                // PersonActivity loads and adds persons for this place id.
                intent.putExtra("placeId", palcebean.getPlaceId());
                startActivity(intent);
            }
        });
        place_name = findViewById(R.id.place_name);
        place_region = findViewById(R.id.place_region);
        place_addr = findViewById(R.id.place_addr);
        place_manager = findViewById(R.id.place_manager);
        manager_phone = findViewById(R.id.manager_phone);
        place_name.setText(palcebean.getPlaceName());
        place_region.setText(palcebean.getRegionCode());
        place_addr.setText(palcebean.getPlaceAddr());
        // The manager fields show the current login's name and number, whichever place is
        // displayed.
        place_manager.setText(sp.getString("loginName", ""));
        manager_phone.setText(sp.getString("loginNo", ""));

    }

}
