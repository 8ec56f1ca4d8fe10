/*
 * Loads a list of past contacts from the server and lets the user add one as a new person for a
 * place. onCreate binds the views, attaches an adapter to the shared historcal list and starts a
 * load, and onResume loads again. Tapping a row that has both a name and a phone opens add_Dialog,
 * where the prefilled values can be edited. Its button calls addPerson, which on success dismisses
 * that dialog and closes the activity. The alertDialog field carries the dialog from add_Dialog to
 * addPerson's callback.
 */
package com.iot.ui.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.TypeReference;
import com.iot.R;
import com.iot.bean.BaseBean;
import com.iot.bean.HistoricalContacts;
import com.iot.bean.Person;
import com.iot.servcie.HttpService;
import com.iot.ui.adapter.HistoricalRecycleViewAdaoter;
import com.iot.util.AdapterOnItemClickListener;
import com.iot.util.SharedPreferenceUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoricalContactsActivity extends BaseActivity {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.commit)
    ImageView commit;
    @BindView(R.id.right_layout)
    RelativeLayout rightLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.person_tv)
    TextView personTv;

    /**
     * Shared by reference with the adapter. It is changed only in initData, by clear then addAll,
     * and a notify follows so the adapter redraws.
     */
    List<HistoricalContacts> historcal = new ArrayList<>();
    HistoricalRecycleViewAdaoter historicalRecycleViewAdaoter;

    /**
     * The most recent dialog shown by add_Dialog, which addPerson's success callback dismisses.
     */
    private AlertDialog alertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_historicalcontacts);
        // Binding must come after setContentView so the ids can be found in the inflated layout.
        // The view fields are null before this line.
        ButterKnife.bind(this);

        title.setText("历史联系人");

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LinearLayoutManager layoutManage = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManage);
        layoutManage.setOrientation(LinearLayoutManager.VERTICAL);

        // The adapter reads historcal by index, so the position handed to onItemClick indexes this
        // same list.
        historicalRecycleViewAdaoter = new HistoricalRecycleViewAdaoter(historcal, this, new AdapterOnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A row missing either the name or the phone is ignored, and no dialog opens.
                if (!TextUtils.isEmpty(historcal.get(position).getPersonName()) && !TextUtils.isEmpty(historcal.get(position).getPersonTel()))
                    add_Dialog(historcal.get(position).getPersonName(), historcal.get(position).getPersonTel());
            }
        });
        recyclerView.setAdapter(historicalRecycleViewAdaoter);

        initData();
    }

    public void initData() {

        // The request is sent with no parameters.
        Map<String, String> resquetParams = new HashMap<>();
        HttpService httpService = HttpService.createHttpService(this);
        httpService.okHttpPost("https://www.app.iot.example:8810/iot/app/selectSencePersonByCustId", resquetParams, false, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                // Only a return code of "1" counts as success. Any other code, including null,
                // shows the server's message instead.
                if (baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1")) {
                    List<HistoricalContacts> allData = (ArrayList<HistoricalContacts>) baseBean.getResponseList(new TypeReference<List<HistoricalContacts>>() { });
                    // A null or empty result shows the empty-state text and hides the list.
                    // Earlier contents of historcal stay in memory but are not visible.
                    if (allData == null || allData.size() == 0) {
                        personTv.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        personTv.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        // Clearing before addAll makes a repeat load, such as one from onResume,
                        // replace the rows instead of appending duplicates.
                        historcal.clear();
                        historcal.addAll(allData);
                        historicalRecycleViewAdaoter.notifyDataSetChanged();
                    }
                    historicalRecycleViewAdaoter.notifyDataSetChanged();
                }
                else {
                    // The string concatenation turns a null message into the text "null" rather
                    // than passing null to the toast.
                    Toast.makeText(HistoricalContactsActivity.this, "" + baseBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(IOException e) {
                // A network failure only shows a toast, and the list keeps what it already had.
                Toast.makeText(HistoricalContactsActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the person from the logged-in customer id in shared preferences, the placeId extra
     * this activity was started with, and the name and phone from the dialog.
     */
    public void addPerson(String name, String tel) {
        Person person = new Person();
        person.setCustId(SharedPreferenceUtil.getUserData(this).getCustId());
        // getStringExtra returns null when the starter passed no placeId, and that value is sent
        // unchanged.
        person.setPlaceId(getIntent().getStringExtra("placeId"));
        person.setPersonName(name);
        person.setPersonTel(tel);
        HttpService httpService = HttpService.createHttpService(this);
        httpService.okHttpPost("https://www.app.iot.example:8810/iot/app/insertSencePerson", person, false, new HttpService.CallBack() {
            @Override
            public void onSuccess(BaseBean baseBean) {
                if (baseBean.getReturnCode() != null && baseBean.getReturnCode().equals("1")) {
                    Toast.makeText(HistoricalContactsActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                    // The dialog is dismissed before finish so its window does not outlive the
                    // activity.
                    alertDialog.dismiss();
                    finish();
                }
                else {
                    Toast.makeText(HistoricalContactsActivity.this, "" + baseBean.getReturnMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFail(IOException e) {
                // On failure the dialog stays open, so the user can retry with the same entries.
                Toast.makeText(HistoricalContactsActivity.this, "添加失败，请检查网络", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Inflates the new-person form, fills it with the tapped contact's values and shows it. Each
     * call builds a new dialog and overwrites alertDialog.
     */
    public void add_Dialog(String name, String tel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.new_person, null);
        final EditText newName = (EditText) view.findViewById(R.id.name);
        final EditText newTel = (EditText) view.findViewById(R.id.tel);
        newName.setText(name);
        newTel.setText(tel);
        Button ok = (Button) view.findViewById(R.id.ok);
        ok.setText("添加");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: an empty name is reported first, then an empty phone.
                // addPerson is called only when both are non-empty.
                if (newName.getText() == null || newName.getText().toString().equals("")) {
                    Toast.makeText(HistoricalContactsActivity.this, "请输入名字", Toast.LENGTH_SHORT).show();
                } else if (newTel.getText() == null || newTel.getText().toString().equals("")) {
                    Toast.makeText(HistoricalContactsActivity.this, "请输入手机号", Toast.LENGTH_SHORT).show();
                } else {
                    addPerson(newName.getText().toString(), newTel.getText().toString());
                }

            }
        });
        builder.setView(view);
        alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the activity returns to the foreground, including right after
        // onCreate.
        initData();
    }
}
