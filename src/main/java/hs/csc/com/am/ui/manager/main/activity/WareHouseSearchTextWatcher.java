package hs.csc.com.am.ui.manager.main.activity;

import android.text.Editable;
import android.text.TextWatcher;

import hs.csc.com.am.ui.manager.main.bean.AuditBrandDataBean;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * WareHouseActivity 品牌搜索输入框的监听事件。当输入框输入内容发生改变的时候，就会回调该监听器。
 */

final class WareHouseSearchTextWatcher implements TextWatcher {
    /**
     * 持有 WareHouseActivity 的引用
     */
    final WareHouseActivity activity;

    /**
     * 构造方法，初始化监听器并获取 WareHouseActivity 的引用。
     *
     * @param activity WareHouseActivity 的实例对象
     */
    WareHouseSearchTextWatcher(WareHouseActivity activity) {
        this.activity = activity;
    }

    /**
     * 输入内容改变之前的回调。
     *
     * @param s     改变之前的内容
     * @param start 改变的起始位置
     * @param count 将被替换的字符数
     * @param after 新增的字符数
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * 输入内容改变时的回调。
     *
     * @param s      改变之后的内容
     * @param start  改变的起始位置
     * @param before 被替换的旧字符数
     * @param count  新增的字符数
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Filtering waits until the handler has loaded brands and set hasBarName.
        if (!activity.hasBarName) return;

        // Empty input restores every brand without building a pattern.
        if (activity.nameEdit.getText().length() == 0) {
            //输入框为空，展示全部品牌
            activity.brandList.clear();
            activity.brandList.addAll(activity.allBrands);
        } else {
            //输入框不为空的时候，先清除上次的过滤结果
            activity.filteredBrands.clear();
            // Pattern.quote makes the typed text match literally, ignoring case, so "a.b" matches
            // "A.B" but not "axb". Any brand containing it matches.
            for (AuditBrandDataBean bean : activity.allBrands) {
                //对品牌名称做不区分大小写的模糊匹配
                Pattern p = Pattern.compile(Pattern.quote(s.toString()), Pattern.CASE_INSENSITIVE);
                Matcher matcher = p.matcher(bean.getName());
                if (matcher.find()) {
                    //把匹配成功的加入列表
                    activity.filteredBrands.add(bean);
                }
            }
            activity.brandList.clear();
            //添加所有过滤出来的品牌
            activity.brandList.addAll(activity.filteredBrands);
        }
        //通知弹出列表新数据
        activity.spinnerAdapter.setData(activity.brandList, activity.spinnerPopup);
        //品牌输入框键盘聚焦
        activity.nameEdit.setSelection(activity.nameEdit.getText().length());
        // Focus is forced back to the field so typing continues while the popup is showing.
        activity.nameEdit.setFocusable(true);
        activity.nameEdit.setFocusableInTouchMode(true);
        activity.nameEdit.requestFocus();
        // 重新显示PopupWindow时不抢走输入框的焦点
        activity.spinnerPopup.setFocusable(false);
        // The popup is non-focusable only around this show(), so it opens without taking the
        // keyboard from the field.
        activity.spinnerPopup.show();
        activity.spinnerPopup.setFocusable(true);
    }

    /**
     * 输入内容改变之后的回调。
     *
     * @param s 文本框的内容
     */
    @Override
    public final void afterTextChanged(Editable s) {

    }
}
