/*
 * Renders one product attribute as a labeled row and keeps an AttrlistEntity in step with the
 * user's input. setData picks the mode: input_type "3" gives a free-text field, any other value a
 * read-only field whose tap opens a DropdownPopup of the entity's values. A pick flows from
 * AttrValueAdapter through AttrSelectListener, which updates the shared valueList flags and calls
 * setNameAndId to copy name and id into attr. setData must run first, since the other methods use
 * fields it assigns.
 */
package hs.csc.com.am.ui.manager.edit.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import hs.csc.com.am.R;
import hs.csc.com.am.ui.manager.edit.adapter.AttrValueAdapter;
import hs.csc.com.am.ui.manager.edit.bean.AttrlistEntity;
import hs.csc.com.am.ui.manager.edit.bean.AttrvaluelistEntity;
import hs.csc.com.am.view.DropdownPopup;

import java.util.List;

/// 产品编辑特性单元
public final class AttrItemView extends RelativeLayout implements View.OnClickListener {
    private Context context;
    View itemView;
    RelativeLayout spinnerLayout;
    TextView starView;
    TextView nameView;
    EditText contentEdit;
    ImageView arrowView;
    private AttrValueAdapter adapter;
    DropdownPopup picker;
    AttrlistEntity attr;
    List<AttrvaluelistEntity> valueList;

    public AttrItemView(Context context) {
        this(context, null);
    }

    private AttrItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private AttrItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;
        // With attachToRoot true the layout's children are added to this view, so the findViewById
        // calls below search them.
        itemView = LayoutInflater.from(context).inflate(R.layout.goods_attibutes_item, this, true);

        spinnerLayout = findViewById(R.id.tl_sprinner_layout);
        starView = findViewById(R.id.tv_star);
        nameView = findViewById(R.id.tv_info_name);
        contentEdit = findViewById(R.id.et_edit_content);
        arrowView = findViewById(R.id.iv_arrow_dowm);
    }

    /// 数据验证，未填写时返回 true
    public  boolean validate() {
        String describe = contentEdit.getText().toString();

        // In text mode an empty field shows only a hint, so its text is ""; the literal "请编辑" is
        // also treated as unfilled.
        if ("3".equals(attr.getInput_type())) {

            if (TextUtils.isEmpty(describe) || "请编辑".equals(describe)) {
                Toast.makeText(context, "请编辑" + attr.getAttr_name() + "属性", Toast.LENGTH_SHORT).show();
                return true;
            } else {
                // Any '|' becomes a space before storing, e.g. "A|B" is saved as "A B".
                describe = describe.replace("|", " ");
                attr.setAttr_value_name(describe);
            }
        } else {
            // List mode writes nothing here, as setNameAndId already stored the pick; the "请选择"
            // text placed by setData counts as unfilled.
            if (TextUtils.isEmpty(describe) || "请选择".equals(describe)) {
                Toast.makeText(context, "请选择" + attr.getAttr_name() + "属性", Toast.LENGTH_SHORT).show();
                return true;
            }
        }
        return false;
    }

    /// 返回编辑数据内容
    public  AttrlistEntity getBean() {
        // valueList is the same list setData took from the bean, now carrying the is_select flags
        // changed by AttrSelectListener.
        attr.setAttrvaluelist(valueList);
        return attr;
    }


    @Override
    public  void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_edit_content:
            case R.id.tl_sprinner_layout:
                // The adapter is handed the current list and popup on every click, so flags
                // changed by earlier picks are passed in.
                adapter.setData(valueList, picker);
                picker.show();
                break;

            default:
                break;
        }
    }

    public void setData(AttrlistEntity bean) {
        attr = bean;
        valueList = bean.getAttrvaluelist();
        nameView.setText(bean.getAttr_name() + "：");

        if ("3".equals(bean.getInput_type())) {
            arrowView.setVisibility(GONE);
            contentEdit.setText(bean.getAttr_value_name());
            if (!TextUtils.isEmpty(bean.getAttr_value_name())) {
                contentEdit.setSelection(bean.getAttr_value_name().length());
            } else {
                contentEdit.setHint("请编辑");
            }
            contentEdit.setOnTouchListener(new AttrTouchListener(this));
        } else {
            // The field is made not focusable so a tap opens no keyboard; its click opens the list
            // like the row.
            contentEdit.setFocusable(false);
            contentEdit.setFocusableInTouchMode(false);
            arrowView.setVisibility(VISIBLE);

            // Shows the first value flagged "1" and skips later ones: flags 0,1,1 show index 1,
            // and no flag leaves the placeholder.
            boolean noneSelected = true;
            for (int i = 0; i < valueList.size(); i++) {
                String isSelect = valueList.get(i).getIs_select();
                if ("1".equals(isSelect) && noneSelected) {
                    noneSelected = false;
                    contentEdit.setText(valueList.get(i).getAttr_value_name());
                }
            }
            if (noneSelected) {
                contentEdit.setText("请选择");
            }

            spinnerLayout.setOnClickListener(this);
            contentEdit.setOnClickListener(this);
            // adapter and picker are created only in list mode, matching the click listeners set
            // just above.
            picker = new DropdownPopup(context, spinnerLayout);

            adapter = new AttrValueAdapter(context);
            picker.setAdapter(adapter);
            adapter.setListener(new AttrSelectListener(this));
        }
    }

    /**
     * position must be a valid index into valueList, or get throws IndexOutOfBoundsException.
     */
    public void setNameAndId(int position) {
        attr.setAttr_value_name(valueList.get(position).getAttr_value_name());
        attr.setAttr_value_id(valueList.get(position).getAttr_value_id());
    }
}
