/*
 * Shows and edits the contact list for either a place or a car. onCreate chooses one of the two
 * from whichever intent extra is present, and isCarPerson, placeId and carId then decide every
 * later call. onCreate wires the toolbar and RecyclerView. initData posts to one of two list
 * endpoints and copies a non-empty result into personList, which it shares with the adapter. The
 * add button opens a popup menu; its add item shows a dialog whose OK button calls addPerson,
 * which reloads through initData on success. onResume also calls initData, so a fresh start
 * fetches the list twice.
 */
package com.iot.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.TypeReference;
import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.bean.Person;
import com.iot.servcie.HttpService;
import com.iot.ui.adapter.PersonRecycleViewAdapter;
import com.iot.util.AdapterOnItemClickListener;
import com.iot.util.SharedPreferenceUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonListActivity extends BaseActivity implements PopupMenu.OnMenuItemClickListener {
    /**
     * placeId is set only when the placeId extra is non-empty; otherwise carId takes the carId
     * extra, which is null if that extra is absent.
     */
    String placeId = "";
    String carId = "";
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.commit)
    ImageView commit;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.right_layout)
    RelativeLayout rightLayout;
    @BindView(R.id.label)
    TextView label;
    /**
     * Created each time the add dialog is built in onMenuItemClick. addPerson's success path
     * dismisses it, so addPerson relies on that dialog having been created first.
     */
    private AlertDialog alertDialog;
    PersonRecycleViewAdapter personRecycleViewAdapter;
    @BindView(R.id.person_tv)
    TextView personTv;
    /**
     * The adapter holds this same list object. initData changes it in place and then notifies the
     * adapter, so reassigning this field would cut the RecyclerView off from later updates.
     */
    List<Person> personList = new ArrayList<>();
    /**
     * true means car contacts. It is read by the adapter constructor, addPerson and initData to
     * pick the endpoint and the id fields.
     */
    private boolean isCarPerson = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_list);
        ButterKnife.bind(this);
        title.setText("联系人管理");

        // A non-empty placeId extra wins: an intent carrying both placeId and carId is treated as
        // a place list, and carId is ignored.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("placeId"))) {
            placeId = getIntent().getStringExtra("placeId");
            isCarPerson = false;
            label.setText("场所联系人");
        } else {
            carId = getIntent().getStringExtra("carId");
            isCarPerson = true;
            label.setText("车辆联系人");
        }

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The commit icon doubles as an add button. This activity is the popup's listener, so menu
        // choices arrive in onMenuItemClick.
        commit.setVisibility(View.VISIBLE);
        commit.setImageResource(R.mipmap.add);
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(PersonListActivity.this, v);
                popup.getMenuInflater().inflate(R.menu.ment_contacts, popup.getMenu());
                popup.setOnMenuItemClickListener(PersonListActivity.this);
                popup.show();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(PersonListActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // isCarPerson must already be decided here because it is handed to the adapter only once.
        // The item click listener is empty, so tapping a row does nothing in this activity.
        personRecycleViewAdapter = new PersonRecycleViewAdapter(isCarPerson,personList, PersonListActivity.this, new AdapterOnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {

            }
        });
        recyclerView.setAdapter(personRecycleViewAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        initData();
    }

    /**
     * Builds a Person from the dialog's two inputs. The car branch adds only carId; the place
     * branch adds the logged-in customer id from SharedPreferenceUtil plus placeId. Both branches
     * treat return code "1" as success. Any other code shows the server's message and leaves the
     * dialog open for another try.
     */
    public void addPerson(String personName, String personTel) {
        Person person = new Person();
        person.setPersonName(personName);
        person.setPersonTel(personTel);

        if (isCarPerson) {
            person.setCarId(carId);
            HttpService.createHttpService(PersonListActivity.this).okHttpPost("https://api.example:9091/iot/app/addContacts", person, false, new HttpService.CallBack() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                    // The null check comes before equals so that a response without a return code
                    // falls into the else branch instead of throwing.
                    if (baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1")) {
                        Toast.makeText(PersonListActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                        alertDialog.dismiss();
                        hideSoftKeyboard(PersonListActivity.this);
                        // Reloads the whole list from the server instead of appending the new
                        // person locally.
                        initData();
                    } else {
                        // Concatenating with "" turns a null message into the text "null" instead
                        // of failing.
                        Toast.makeText(PersonListActivity.this, "" + baseBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFail(IOException e) {
                    // A network failure only shows a toast; the dialog stays open with the typed
                    // values.
                    Toast.makeText(PersonListActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            person.setCustId(SharedPreferenceUtil.getUserData(PersonListActivity.this).getCustId());
            person.setPlaceId(placeId);
            HttpService.createHttpService(PersonListActivity.this).okHttpPost("https://api.example:8810/iot/app/insertSencePerson", person, false, new HttpService.CallBack() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                    if (baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1")) {
                        Toast.makeText(PersonListActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                        alertDialog.dismiss();
                        hideSoftKeyboard(PersonListActivity.this);
                        initData();
                    } else {
                        Toast.makeText(PersonListActivity.this, "" + baseBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFail(IOException e) {
                    Toast.makeText(PersonListActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Posts a single id, carId or placeId, to the matching list endpoint. On return code "1" it
     * reads the response list as Person objects through fastjson's TypeReference, which keeps the
     * generic element type.
     */
    public void initData() {
        Map<String, String> params = new HashMap<>();
        if (isCarPerson) {
            params.put("carId", carId);
            HttpService.createHttpService(PersonListActivity.this).okHttpPost("https://api.example:9091/iot/app/getContacts", params, false, new HttpService.CallBack() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                    if (baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1")) {
                        // The cast requires getResponseList to return an ArrayList; any other List
                        // type would throw ClassCastException here.
                        List<Person> list = (ArrayList<Person>) baseBean.getResponseList(new TypeReference<List<Person>>() {
                        });
                        // An empty or missing list shows the empty-state text and hides the
                        // RecyclerView. It returns without changing personList.
                        if (list == null || list.size() == 0) {
                            personTv.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            return;
                        }
                        personTv.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        // clear followed by addAll keeps the same list object the adapter holds,
                        // and notifyDataSetChanged then redraws every row.
                        personList.clear();
                        personList.addAll(list);
                        personRecycleViewAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(PersonListActivity.this, "" + baseBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFail(IOException e) {
                    Toast.makeText(PersonListActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            params.put("placeId", placeId);
            HttpService.createHttpService(PersonListActivity.this).okHttpPost("https://api.example:8810/iot/app/selectSencePerson", params, false, new HttpService.CallBack() {
                @Override
                public void onSuccess(BaseBean baseBean) {
                    if (baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1")) {
                        List<Person> list = (ArrayList<Person>) baseBean.getResponseList(new TypeReference<List<Person>>() {
                        });

                        if (list == null || list.size() == 0) {
                            personTv.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            return;
                        }
                        personTv.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        personList.clear();
                        personList.addAll(list);
                        personRecycleViewAdapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(PersonListActivity.this, "" + baseBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFail(IOException e) {
                    Toast.makeText(PersonListActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * 隐藏键盘
     *
     * @param activity
     */
    public void hideSoftKeyboard(Activity activity) {
        // peekDecorView returns null when the window has no decor view yet, and in that case there
        // is no keyboard to hide.
        View view = activity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputmanger != null) {
                // This only hides the keyboard; it never opens it when it is already closed.
                inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches every time the activity comes back to the foreground, for example after
        // returning from HistoricalContactsActivity.
        initData();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {

        switch (item.getItemId()) {

            case R.id.id_add_contacts:
                // Each tap builds a new dialog with new input views and replaces alertDialog. The
                // layout is inflated with no parent, so the dialog sizes it.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                View view = getLayoutInflater().inflate(R.layout.new_person, null);
                EditText name = (EditText) view.findViewById(R.id.name);
                EditText tel = (EditText) view.findViewById(R.id.tel);
                Button ok = (Button) view.findViewById(R.id.ok);
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The name is checked before the phone, so when both are empty only the
                        // name prompt shows. Whitespace such as " " passes, because only the empty
                        // string is rejected.
                        if (name.getText() == null || name.getText().toString().equals("")) {
                            Toast.makeText(PersonListActivity.this, "请输入名字", Toast.LENGTH_SHORT).show();
                        } else if (tel.getText() == null || tel.getText().toString().equals("")) {
                            Toast.makeText(PersonListActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                        } else {
                            // The dialog stays open here; addPerson closes it only after the
                            // server reports success.
                            addPerson(name.getText().toString(),tel.getText().toString());
                        }
                    }
                });
                builder.setView(view);
                alertDialog = builder.create();
                alertDialog.show();
                break;
            case R.id.id_history_contacts:
                Intent intent = new Intent(PersonListActivity.this, HistoricalContactsActivity.class);
                // Only placeId is passed, so for a car list this extra carries placeId's initial
                // empty string.
                intent.putExtra("placeId",placeId);
                startActivity(intent);
                break;
        }
        // Returning false reports the click as not consumed by this listener.
        return false;
    }
}
