/*
 * Shows and edits the contact persons of one place, whose id arrives as the "placeId" intent extra
 * from NewPlaceActivity or PlaceInfoActivity. initData loads the list from the server with
 * GET_PERSON and runs on every onResume, so returning from another screen refreshes it. The add
 * button opens a dialog with name and phone fields, and a successful ADD_PERSON dismisses that
 * dialog and reloads the list. Every request sends the token stored in the "firecontrol"
 * preferences. A success flag of "2" sends the user to the login screen.
 */
package com.iot.fireControl.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.iot.R;
import com.iot.ui.activity.BaseActivity;
import com.iot.fireControl.adapter.PersonListAdapter;
import com.iot.fireControl.bean.BaseResultBean;
import com.iot.fireControl.bean.Person;
import com.iot.fireControl.service.AsyncTaskService;
import com.iot.fireControl.service.PostManager;
import com.iot.ui.activity.LoginActivity;

import java.util.ArrayList;
import java.util.List;

public class PersonActivity extends BaseActivity {
    private ViewGroup father_view;
    private ImageView back;
    private SharedPreferences sp;

    private ListView data_lv;
    private PersonListAdapter mPersonListAdapter;
    /**
     * The adapter holds this same list instance, so initData refills it in place rather than
     * replacing it; a new list would leave the adapter showing the old one.
     */
    private List<Person> personList = new ArrayList<>();
    private Button history_person, add_person;
    /**
     * Id of the place whose persons are shown; it is also passed to the history screen and sent
     * with each new person.
     */
    private String placeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.firecontrol_activity_person_list);
        sp = getSharedPreferences("firecontrol", Context.MODE_PRIVATE);
        father_view = findViewById(R.id.father_view);
        placeId = getIntent().getStringExtra("placeId");
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        data_lv = (ListView) findViewById(R.id.data_lv);
        // The token is read once here and handed to the adapter as a value, so a later change in
        // preferences does not reach the adapter.
        mPersonListAdapter = new PersonListAdapter(this, personList, father_view, sp.getString("token", ""));
        data_lv.setAdapter(mPersonListAdapter);

        data_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        history_person = findViewById(R.id.history_person);
        history_person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The history screen receives the same placeId.
                Intent intent = new Intent(PersonActivity.this, HistoryPersonActivity.class);
                intent.putExtra("placeId", placeId);
                startActivity(intent);
            }
        });

        add_person = findViewById(R.id.add_person);
        add_person.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(PersonActivity.this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
                // A fresh dialog view is inflated on each tap, so the fields start empty every
                // time.
                View view = getLayoutInflater().inflate(R.layout.new_person, null);

                EditText name = view.findViewById(R.id.name);
                EditText tel = view.findViewById(R.id.tel);
                Button ok = view.findViewById(R.id.ok);
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Name and phone must both be non-empty; otherwise a toast is shown and
                        // the dialog stays open.
                        if (name.getText() == null || name.getText().toString().equals("")) {
                            Toast.makeText(PersonActivity.this, "请输入名字", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (tel.getText() == null || tel.getText().toString().equals("")) {
                            Toast.makeText(PersonActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        new AsyncTaskService(PersonActivity.this, father_view) {
                            @Override
                            public BaseResultBean doInBack() {
                                // The person is sent with the current placeId and the token read
                                // from preferences when the request runs.
                                return PostManager.ADD_PERSON(name.getText().toString(), tel.getText().toString(), placeId, PersonActivity.this, sp.getString("token", ""));
                            }

                            @Override
                            public void onPost(BaseResultBean result) {
                                if (result != null && result.getIsSuccess() != null) {
                                    // Flag "1" closes the dialog and reloads the list; every other
                                    // outcome leaves the dialog open.
                                    if (result.getIsSuccess().equals("1")) {
                                        Toast.makeText(PersonActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                                        // The dialog is closed through the alertDialog field,
                                        // which holds the dialog most recently shown.
                                        alertDialog.dismiss();
                                        initData();
                                    } else if (result.getIsSuccess().equals("2")) {
                                        Toast.makeText(PersonActivity.this, "登录已超时，请重新登录", Toast.LENGTH_SHORT).show();
                                        startActivity(new Intent(PersonActivity.this, LoginActivity.class));
                                    } else {
                                        Toast.makeText(PersonActivity.this, result.getErrorText(), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(PersonActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                                }

                            }
                        }.start();

                    }
                });

                builder.setView(view);
                alertDialog = builder.create();
                alertDialog.show();

            }
        });
    }

    /**
     * Set each time the add dialog is shown, and read by the ADD_PERSON callback to close it.
     */
    private AlertDialog alertDialog;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here covers the first display and every return from another screen, such as
        // the history screen.
        initData();

    }

    public void initData() {
        new AsyncTaskService(PersonActivity.this, father_view) {
            @Override
            public BaseResultBean doInBack() {
                return PostManager.GET_PERSON(placeId, PersonActivity.this, sp.getString("token", ""));
            }

            @Override
            public void onPost(BaseResultBean result) {
                if (result != null && result.getIsSuccess() != null) {
                    if (result.getIsSuccess().equals("1")) {
                        // The result's list is cast unchecked to Person objects and replaces the
                        // whole content before the adapter is notified.
                        List<Person> list = (List<Person>) result.getList();
                        personList.clear();
                        personList.addAll(list);
                        mPersonListAdapter.notifyDataSetChanged();
                    } else if (result.getIsSuccess().equals("2")) {
                        Toast.makeText(PersonActivity.this, "登录已超时，请重新登录", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(PersonActivity.this, LoginActivity.class));
                    } else {
                        Toast.makeText(PersonActivity.this, result.getErrorText(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A null result or a missing flag counts as a failed request.
                    Toast.makeText(PersonActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                }

            }
        }.start();
    }
}
