/*
 * Lists people returned by a history request for the logged-in user and lets the user add one of
 * them to a place. The list is reloaded on every onResume through initData, which copies the
 * server's list into personList, the same list the adapter was built on, and then notifies the
 * adapter. Tapping a row opens a dialog with name and phone fields prefilled from that row; its OK
 * button checks that both are non-empty and posts them with the placeId taken from the launching
 * intent. Server replies follow one code scheme: "1" success, "2" expired login, which opens the
 * login screen, anything else shows the error text.
 */
package com.iot.fireControl.activity;

import android.app.AlertDialog;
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

public class HistoryPersonActivity extends BaseActivity {
    private ImageView back;
    private ViewGroup father_view;
    private SharedPreferences sp;
    private ListView data_lv;
    private PersonListAdapter mPersonListAdapter;
    private AlertDialog alertDialog;
    /**
     * Read once from the "placeId" intent extra in onCreate; it is null if the caller supplied no
     * such extra, and is sent as it stands with each add request.
     */
    private String placeId;
    /**
     * Shared with the adapter: initData changes this list in place rather than replacing it, so
     * the adapter keeps seeing the current rows.
     */
    private List<Person> personList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.firecontrol_activity_person_history);
        sp = getSharedPreferences("firecontrol", 0);
        father_view = (ViewGroup) findViewById(R.id.father_view);
        placeId = getIntent().getStringExtra("placeId");
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        data_lv = (ListView) findViewById(R.id.data_lv);
        // The token is read once here for the adapter; the add and list requests below read it
        // from the preferences again each time.
        mPersonListAdapter = new PersonListAdapter(this, personList, father_view, true, sp.getString("token", ""));
        data_lv.setAdapter(mPersonListAdapter);
        data_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A new dialog and layout are inflated on every tap, and alertDialog is
                // overwritten to point at the newest one, which is the dialog dismissed after a
                // successful add.
                AlertDialog.Builder builder = new AlertDialog.Builder(HistoryPersonActivity.this, android.app.AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
                View contentView = getLayoutInflater()
                        .inflate(R.layout.new_person, null);
                final EditText name = (EditText) contentView.findViewById(R.id.name);
                final EditText tel = (EditText) contentView.findViewById(R.id.tel);

                // i is the tapped row's position, which indexes personList directly because the
                // adapter shows that list.
                name.setText(personList.get(i).getPersonName());
                tel.setText(personList.get(i).getPersonTel());
                Button ok = (Button) contentView.findViewById(R.id.ok);
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Empty text is rejected before any request is made; whitespace-only input
                        // passes these checks.
                        if (name.getText() == null || name.getText().toString().equals("")) {
                            Toast.makeText(HistoryPersonActivity.this, "请输入名字", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (tel.getText() == null || tel.getText().toString().equals("")) {
                            Toast.makeText(HistoryPersonActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        new AsyncTaskService(HistoryPersonActivity.this, father_view) {
                            @Override
                            public BaseResultBean doInBack() {
                                return PostManager.ADD_PERSON(name.getText().toString(), tel.getText().toString(), placeId, HistoryPersonActivity.this, sp.getString("token", ""));
                            }

                            @Override
                            public void onPost(BaseResultBean baseResultBean) {
                                if (baseResultBean == null || baseResultBean.getIsSuccess() == null) {
                                    Toast.makeText(HistoryPersonActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                //0失败，1成功
                                if (baseResultBean.getIsSuccess().equals("1")) {
                                    Toast.makeText(HistoryPersonActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                                    // Only the dialog closes on success; the list is not reloaded
                                    // here and is refreshed by initData on the next onResume.
                                    alertDialog.dismiss();
                                } else if (baseResultBean.getIsSuccess().equals("2")) {
                                    Toast.makeText(HistoryPersonActivity.this, "登录已超时，请重新登录", Toast.LENGTH_SHORT).show();
                                    // The login screen is started on top of this one; this
                                    // activity is not finished.
                                    startActivity(new Intent(HistoryPersonActivity.this, LoginActivity.class));
                                } else {
                                    Toast.makeText(HistoryPersonActivity.this, baseResultBean.getErrorText(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }.start();
                    }
                });
                builder.setView(contentView);
                alertDialog = builder.create();
                alertDialog.show();
            }
        });

    }

    public void initData() {
        new AsyncTaskService(HistoryPersonActivity.this, father_view) {
            @Override
            public BaseResultBean doInBack() {
                String loginNo = sp.getString("loginNo", "");
                return PostManager.GET_PERSON_HIS(loginNo, HistoryPersonActivity.this, sp.getString("token", ""));
            }

            @Override
            public void onPost(BaseResultBean baseResultBean) {
                if (baseResultBean == null || baseResultBean.getIsSuccess() == null) {
                    Toast.makeText(HistoryPersonActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                //0失败，1成功
                if (baseResultBean.getIsSuccess().equals("1")) {
                    // Unchecked cast: the returned list is taken to hold Person entries as sent
                    // back by the history request.
                    List<Person> temp = (List<Person>) baseResultBean.getList();
                    // Clearing and then adding keeps the adapter's list reference unchanged.
                    personList.clear();
                    personList.addAll(temp);
                    mPersonListAdapter.notifyDataSetChanged();
                } else if (baseResultBean.getIsSuccess().equals("2")) {
                    Toast.makeText(HistoryPersonActivity.this, "登录已超时，请重新登录", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(HistoryPersonActivity.this, LoginActivity.class));
                } else {
                    Toast.makeText(HistoryPersonActivity.this, baseResultBean.getErrorText(), Toast.LENGTH_SHORT).show();
                }
            }
        }.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on every return to the screen, so the list follows the
        // server's state after, for example, coming back from another activity.
        initData();
    }
}
