/*
 * Lets the user choose a three-level product category and then opens GoodsEditActivity with it.
 * onCreate builds one list per level, each with its own listener, and requests the category tree
 * through ApiService.getCateList with request code 110 and this activity's handler. A dropdown
 * offers recent choices read from AccountStore, where each choice is stored as one delimited
 * string. On Next, all three level ids must be present. The chosen path is then written to history
 * as the newest entry and passed on with the product context extras that this activity received.
 */
package hs.csc.com.am.ui.manager.edit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import hs.csc.com.am.R;
import app.base.BaseActivity;
import hs.csc.com.am.db.AccountStore;
import hs.csc.com.am.net.ApiService;
import app.tools.ActivityStack;
import hs.csc.com.am.ui.manager.edit.adapter.ChildChildAdapter;
import hs.csc.com.am.ui.manager.edit.adapter.ChildClassificationAdapter;
import hs.csc.com.am.ui.manager.edit.adapter.ClassificationAdapter;
import hs.csc.com.am.ui.manager.edit.bean.ChildlistChildEntity;
import hs.csc.com.am.ui.manager.edit.bean.ChildlistEntity;
import hs.csc.com.am.ui.manager.edit.bean.ListEntity;
import hs.csc.com.am.ui.manager.main.adapter.CustomSelectAdapter;
import hs.csc.com.am.ui.manager.main.bean.CustomBean;
import hs.csc.com.am.view.DropdownPopup;

import java.util.ArrayList;
import java.util.List;

public class ClassificationActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView level1List;
    private RecyclerView level2List;
    private RecyclerView level3List;

    private RelativeLayout spinnerLayout;

    ClassificationAdapter level1Adapter;
    ChildClassificationAdapter level2Adapter;
    ChildChildAdapter level3Adapter;

    /**
     * These fields and the level id and name fields are package-private, so other classes in this
     * package can reach them; onClick only reads the level fields.
     */
    List<ListEntity> listEntities;
    ListEntity listEntity;
    ChildlistEntity childlistEntity;
    ChildlistChildEntity childEntity;

    TextView arrowText;

    /**
     * The values from here to barcode come from the launching intent and are forwarded unchanged
     * to GoodsEditActivity on Next.
     */
    private String parentId;
    private String erpMainNo;
    private String brandId;
    private String status;
    private String itemNum;
    private String barName;
    private String barcode;


    /**
     * Filled from the database only while empty, so the first dropdown opening reads history and
     * later openings reuse this list for the rest of the activity's life.
     */
    ArrayList<CustomBean> pickedItems = new ArrayList<>();

    /**
     * onClick requires the id of each level to be non-empty before moving on; the names matter
     * only for saving history.
     */
    String firstLevelId;
    String firstLevelName;

    String secondLevelId;
    String secondLevelName;

    String thirdLevelId;
    String thirdLevelName;

    private TextView nextButton;
    private DropdownPopup spinnerPopup;
    private CustomSelectAdapter spinnerAdapter;
    private AccountStore dbHelper;

    /**
     * Built around this activity and passed to every ApiService call as the target for responses.
     */
    private Handler handler = new ClassificationHandler(this);

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each history record has the form "name1#@#id1@@#name2#@#id2@@#name3#@#id3". For
            // example, "A#@#1@@#B#@#12@@#C#@#123" becomes the label "A > B > C" and the ids
            // "1#@#12#@#123". A record with fewer parts throws inside the loop. The catch then
            // skips showing the popup for that click, and whatever was already added stays in
            // pickedItems.
            case R.id.tl_sprinner_layout:
                try {
                    if (pickedItems.size() == 0) {
                        ArrayList<String> list = dbHelper.queryRecent("30");
                        for (int i = 0; i < list.size(); i++) {
                            CustomBean bean = new CustomBean();
                            String[] name_id = list.get(i).split("@@#");
                            String[] name1_id1 = name_id[0].split("#@#");
                            String[] name2_id2 = name_id[1].split("#@#");
                            String[] name3_id3 = name_id[2].split("#@#");
                            String names = name1_id1[0] + " > " + name2_id2[0] + " > "
                                    + name3_id3[0];
                            String ids = name1_id1[1] + "#@#" + name2_id2[1] + "#@#"
                                    + name3_id3[1];
                            bean.setBrand_name(names);
                            bean.setBrand_id(ids);
                            // Every history entry starts unmarked.
                            bean.setIs_selete("0");
                            pickedItems.add(bean);
                        }
                    }
                    spinnerAdapter.setData(pickedItems, spinnerPopup);
                    spinnerPopup.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_classification_next:
                // Levels are checked in order, and only the first missing one is reported before
                // returning.
                if (TextUtils.isEmpty(firstLevelId)) {
                    Toast.makeText(this, "请选择一级分类", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(secondLevelId)) {
                    Toast.makeText(this, "请选择二级分类", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(thirdLevelId)) {
                    Toast.makeText(this, "请选择三级分类", Toast.LENGTH_SHORT).show();
                    return;
                }

                //将分类信息保存
                if (!TextUtils.isEmpty(firstLevelName) && !TextUtils.isEmpty(firstLevelId) && !TextUtils.isEmpty(secondLevelName) && !TextUtils.isEmpty(secondLevelId)
                        && !TextUtils.isEmpty(thirdLevelName) && !TextUtils.isEmpty(thirdLevelId)) {
                    // Builds the same delimited format that the dropdown code splits apart.
                    String name = firstLevelName + "#@#" + firstLevelId + "@@#"
                            + secondLevelName + "#@#" + secondLevelId + "@@#"
                            + thirdLevelName + "#@#" + thirdLevelId;
                    // Deleting and re-inserting an existing record gives it a fresh timestamp, so
                    // a repeated choice moves to the newest position instead of being stored
                    // twice.
                    if (dbHelper.queryByName(name).size() == 0) {
                        dbHelper.insert(name, System.currentTimeMillis() + "");
                    } else {
                        dbHelper.deleteByName(name);
                        dbHelper.insert(name, System.currentTimeMillis() + "");
                    }
                }

                // The three ids travel under the keys "first", "second" and "three", and "type" is
                // fixed at "-1".
                Intent intent = new Intent(this, GoodsEditActivity.class);
                intent.putExtra("first", firstLevelId);
                intent.putExtra("second", secondLevelId);
                intent.putExtra("three", thirdLevelId);
                intent.putExtra("pid", parentId);
                intent.putExtra("erp_main_no", erpMainNo);
                intent.putExtra("bid", brandId);
                intent.putExtra("status", status);
                intent.putExtra("type", "-1");
                intent.putExtra("item_num", itemNum);
                intent.putExtra("barName", barName);
                intent.putExtra("barcode", barcode);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classification);


        this.parentId = getIntent().getStringExtra("pid");
        this.erpMainNo = getIntent().getStringExtra("erp_main_no");
        this.brandId = getIntent().getStringExtra("bid");
        this.status = getIntent().getStringExtra("status");
        this.itemNum = getIntent().getStringExtra("item_num");
        this.barName = getIntent().getStringExtra("barName");
        this.barcode = getIntent().getStringExtra("barcode");

        // The three level lists are set up the same way: a vertical linear layout, an adapter and
        // a listener object built around this activity.
        level1List = (RecyclerView) findViewById(R.id.rv_one_data);
        level1Adapter = new ClassificationAdapter(this);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        level1List.setLayoutManager(layoutManager1);
        level1List.setAdapter(level1Adapter);
        level1Adapter.setListener(new ClassificationCategoryListener1(this));

        level2List = (RecyclerView) findViewById(R.id.rv_two_data);
        level2Adapter = new ChildClassificationAdapter(this);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        level2List.setLayoutManager(layoutManager2);
        level2List.setAdapter(level2Adapter);
        level2Adapter.setListener(new ClassificationCategoryListener2(this));

        level3List = (RecyclerView) findViewById(R.id.rv_three_data);
        level3Adapter = new ChildChildAdapter(this);
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(this);
        layoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        level3List.setLayoutManager(layoutManager3);
        level3List.setAdapter(level3Adapter);
        level3Adapter.setListener(new ClassificationCategoryListener3(this));

        nextButton = (TextView) findViewById(R.id.tv_classification_next);
        nextButton.setOnClickListener(this);

        TextView titleView = (TextView) findViewById(R.id.textView_content);
        TextView backView = (TextView) findViewById(R.id.tv_back);
        titleView.setText("商品仓库");
        backView.setOnClickListener(this);

        spinnerLayout = (RelativeLayout) findViewById(R.id.tl_sprinner_layout);
        spinnerLayout.setOnClickListener(this);
        arrowText = (TextView) findViewById(R.id.tv_arrow_name);
        arrowText.setText("请选择");

        spinnerPopup = new DropdownPopup(this, spinnerLayout);
        spinnerAdapter = new CustomSelectAdapter(this);      //历史记录的数据
        spinnerPopup.setAdapter(spinnerAdapter);
        // The select listener is given this activity, the same as the level listeners.
        spinnerAdapter.setOnItemSelectListener(new ClassificationBrandSelectListener(this));

        // The category request is sent before dbHelper exists; onClick is the only user of
        // dbHelper.
        ApiService.getCateList(this, handler, 110, false);

        dbHelper = new AccountStore(this);
        // Registers this screen with ActivityStack as one that can be closed as a group.
        ActivityStack.addClosableActivity(this);
    }
}
