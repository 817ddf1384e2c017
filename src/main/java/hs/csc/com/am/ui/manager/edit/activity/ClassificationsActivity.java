/*
 * Lets the user change an existing product's category by picking three levels and sending the
 * third-level id to the server. The screen setup, the recent-choice dropdown and the history
 * record format are shared with the new-product picker. On Next, after checking that all three
 * level ids are set and refreshing the history entry, it calls ApiService.updateProductCategory
 * with parentId under request code 111 instead of opening another screen. Both the category-tree
 * request (110) and the update (111) go to this activity's handler, which tells the responses
 * apart by those codes.
 */
package hs.csc.com.am.ui.manager.edit.activity;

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

public class ClassificationsActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView firstLevelList;
    private RecyclerView secondLevelList;
    private RecyclerView thirdLevelList;

    private RelativeLayout spinnerLayout;

    ClassificationAdapter firstLevelAdapter;
    ChildClassificationAdapter secondLevelAdapter;
    ChildChildAdapter thirdLevelAdapter;

    /**
     * These fields and the level fields are package-private, so other classes in this package can
     * reach them; onClick only reads the level fields.
     */
    List<ListEntity> listEntities;
    ListEntity listEntity;
    ChildlistEntity childlistEntity;
    ChildlistChildEntity childEntity;

    TextView arrowText;     //"请选择"字样的textview

    /**
     * The product id from the "pid" extra is the one value sent with the category update.
     */
    private String parentId;
    private String erpMainNo;
    private String brandId;
    private String status;
    private String itemNum;


    /**
     * Loaded from history only while empty, so later dropdown openings reuse the first list even
     * if history changes meanwhile.
     */
    ArrayList<CustomBean> spinnerBeans = new ArrayList<>();

    /**
     * The id of each level must be non-empty for submit; the names are used only to build the
     * history record.
     */
    String firstLevelId;
    String firstLevelName;

    String secondLevelId;
    String secondLevelName;

    String thirdLevelId;
    String thirdLevelName;

    private TextView nextButton;
    private DropdownPopup spinnerPopup;     //历史选项弹窗
    private CustomSelectAdapter spinnerAdapter;     //历史记录的适配器
    private AccountStore dataStore;

    /**
     * Receives both the category list response (110) and the update response (111).
     */
    private Handler handler = new ClassificationsHandler(this);

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tl_sprinner_layout:           //点击"请选择"的布局所要做的事
                try {
                    // Records are split first on "@@#" into three levels and then on "#@#" into
                    // name and id. For example, "A#@#1@@#B#@#12@@#C#@#123" gives "A > B > C" and
                    // "1#@#12#@#123". A record with too few parts throws, and the catch then skips
                    // showing the popup for that click.
                    if (spinnerBeans.size() == 0) {
                        ArrayList<String> list = dataStore.queryRecent("30");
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
                            spinnerBeans.add(bean);
                        }
                    }
                    spinnerAdapter.setData(spinnerBeans, spinnerPopup);
                    spinnerPopup.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_back:                     //点击"返回"所要做的事
                finish();
                break;
            case R.id.tv_classification_next:                //提交所选分类
                // The first missing level, checked from top to bottom, is reported and stops the
                // submit.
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
                    String name = firstLevelName + "#@#" + firstLevelId + "@@#"
                            + secondLevelName + "#@#" + secondLevelId + "@@#"
                            + thirdLevelName + "#@#" + thirdLevelId;
                    // An existing record is deleted and re-inserted with the current time, so it
                    // becomes the newest entry and is never duplicated.
                    if (dataStore.queryByName(name).size() == 0) {
                        dataStore.insert(name, System.currentTimeMillis() + "");
                    } else {
                        dataStore.deleteByName(name);
                        dataStore.insert(name, System.currentTimeMillis() + "");
                    }
                }

                // Only the third-level id is sent, since it implies its parents; the trailing true
                // flag differs from the false used for the category list.
                ApiService.updateProductCategory(this, parentId, thirdLevelId, handler, 111, true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classifications);

        this.parentId = getIntent().getStringExtra("pid");
        this.erpMainNo = getIntent().getStringExtra("erp_main_no");
        this.brandId = getIntent().getStringExtra("bid");
        this.status = getIntent().getStringExtra("status");
        this.itemNum = getIntent().getStringExtra("item_num");

        // Each level gets a vertical list, its adapter and a listener built around this activity;
        // the three blocks differ only in view id and class.
        firstLevelList = (RecyclerView) findViewById(R.id.rv_one_data);
        firstLevelAdapter = new ClassificationAdapter(this);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        firstLevelList.setLayoutManager(layoutManager1);
        firstLevelList.setAdapter(firstLevelAdapter);
        firstLevelAdapter.setListener(new ClassificationsCategoryListener1(this));

        secondLevelList = (RecyclerView) findViewById(R.id.rv_two_data);
        secondLevelAdapter = new ChildClassificationAdapter(this);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        secondLevelList.setLayoutManager(layoutManager2);
        secondLevelList.setAdapter(secondLevelAdapter);
        secondLevelAdapter.setListener(new ClassificationsCategoryListener2(this));

        thirdLevelList = (RecyclerView) findViewById(R.id.rv_three_data);
        thirdLevelAdapter = new ChildChildAdapter(this);
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(this);
        layoutManager3.setOrientation(LinearLayoutManager.VERTICAL);
        thirdLevelList.setLayoutManager(layoutManager3);
        thirdLevelList.setAdapter(thirdLevelAdapter);
        thirdLevelAdapter.setListener(new ClassificationsCategoryListener3(this));

        nextButton = (TextView) findViewById(R.id.tv_classification_next);
        nextButton.setOnClickListener(this);

        TextView titleView = (TextView) findViewById(R.id.textView_content);
        TextView backView = (TextView) findViewById(R.id.tv_back);
        titleView.setText("修改分类");
        backView.setOnClickListener(this);

        spinnerLayout = (RelativeLayout) findViewById(R.id.tl_sprinner_layout);
        spinnerLayout.setOnClickListener(this);
        arrowText = (TextView) findViewById(R.id.tv_arrow_name);
        arrowText.setText("请选择");

        spinnerPopup = new DropdownPopup(this, spinnerLayout);
        spinnerAdapter = new CustomSelectAdapter(this);      //历史记录的数据
        spinnerPopup.setAdapter(spinnerAdapter);
        spinnerAdapter.setOnItemSelectListener(new ClassificationsBrandSelectListener(this));

        // Sent before dataStore is created; only onClick uses dataStore.
        ApiService.getCateList(this, handler, 110, false);       //商品分类页面数据

        dataStore = new AccountStore(this);
        // Registers this screen with ActivityStack as one that can be closed as a group.
        ActivityStack.addClosableActivity(this);
    }
}
