/*
 * Edits the picture section of a product. It shows up to six pictures of the main colour with a
 * caption each, three section title images fetched as label pictures, and four extra description
 * slots that each hold a text and a picked image. onCreateView reads a colour list and a saved
 * bean list (as JSON) from the activity intent, binds the views, fills the thumbnails and restores
 * earlier captions and description images. collectPicBeans turns the current state into an ordered
 * list of CustomPicSizeBean, where isMark, keyType and sort tell section headers, captions,
 * placeholders and images apart. Description images arrive through openPicker followed by
 * setPicUrl, which share picIndex; relative image paths are prefixed with AppGlobals.imageBaseUrl
 * whenever they lack "http".
 */
package hs.csc.com.am.ui.manager.edit.picsize;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.facebook.drawee.view.SimpleDraweeView;

import hs.csc.com.am.R;
import app.base.BaseFragment;
import hs.csc.com.am.net.ApiService;
import app.tools.AppGlobals;
import hs.csc.com.am.ui.manager.edit.bean.CustomPicColorBean;
import hs.csc.com.am.ui.manager.edit.bean.CustomPicSizeBean;
import hs.csc.com.am.ui.manager.edit.bean.LabelPicEntity;
import hs.csc.com.am.ui.manager.edit.bean.PicturelistEntity;
import hs.csc.com.am.util.DensityUtil;
import hs.csc.com.am.util.FrescoUtil;
import hs.csc.com.am.view.CustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品图片
 */
public final class PictureFragment extends BaseFragment {
    /**
     * 内容
     */
    EditText descText1;
    /**
     * Each description slot has a tip, a picture, a delete button and the text above. setPicUrl
     * shows the tip while the slot has no image and hides it once an image is set; restoring a
     * saved image hides it as well.
     */
    private TextView descTip1;
    private SimpleDraweeView descPic1;
    private ImageView deleteButton1;
    /**
     * 内容
     */
    EditText descText2;
    private SimpleDraweeView descPic2;
    private TextView descTip2;
    private ImageView deleteButton2;
    /**
     * 内容
     */
    EditText descText3;
    private SimpleDraweeView descPic3;
    private TextView descTip3;
    private ImageView deleteButton3;
    /**
     * 内容
     */
    EditText descText4;
    private SimpleDraweeView descPic4;
    private TextView descTip4;
    private ImageView deleteButton4;
    /**
     * Caption inputs for picList pictures 0 to 5, each paired with the thumbnail below it.
     * collectPicBeans copies their text into inputTexts[0..5].
     */
    EditText contentText1;
    private SimpleDraweeView picView1;
    EditText contentText2;
    private SimpleDraweeView picView2;
    EditText contentText3;
    private SimpleDraweeView picView3;
    EditText contentText4;
    private SimpleDraweeView picView4;
    EditText contentText5;
    private SimpleDraweeView picView5;
    EditText contentText6;
    private SimpleDraweeView picView6;
    /**
     * These receive the first three label images in showLabelPics. Only titlePic1 gets a click
     * listener in onCreateView.
     */
    SimpleDraweeView titlePic1;
    SimpleDraweeView titlePic2;
    SimpleDraweeView titlePic3;
    /**
     * Comes from the "customPicColorList" intent extra. The entry whose getIs_main() is "1"
     * supplies picList.
     */
    private List<CustomPicColorBean> colorList;
    /**
     * Starts as an empty list, so the size checks in collectPicBeans and onCreateView still work
     * when no colour is marked main or the extra is absent.
     */
    List<PicturelistEntity> picList = new ArrayList<PicturelistEntity>();
    /**
     * These five label urls are written only by showLabelPics and stay null until then. A header
     * bean built before that carries a null value and a null complete url.
     */
    String featuredUrl;
    String detailUrl;
    String moreUrl;
    String productInfoUrl;
    String sizeInfoUrl;
    /**
     * Parsed from the "saveBeanList" extra. It is read once, in the restore loop of onCreateView.
     */
    private List<CustomPicSizeBean> savedBeans;
    /**
     * Reused by every collectPicBeans call, which clears and refills it, so a list handed out
     * earlier changes when the method runs again.
     */
    List<CustomPicSizeBean> resultList = new ArrayList<CustomPicSizeBean>();
    /**
     * Created in onCreateView. openPicker shows it for the description images.
     */
    private CustomDialog dialog;
    /**
     * The description slot (0 to 3) that the next setPicUrl call fills. openPicker stores it;
     * setPicUrl ignores other values.
     */
    public int picIndex = 0;
    /**
     * Index 0 to 5 holds the captions and 6 to 9 the description texts. Each caption or text bean
     * uses its index as its sort value, and the restore loop matches sort values "0" to "5" back
     * to the caption inputs.
     */
    public String[] inputTexts = new String[10];
    /**
     * Cursor used only while restoring saved beans. It advances once per description slot that has
     * been consumed, so the fifth and later matching beans are ignored once it reaches 4.
     */
    private int descIndex = 0;
    /**
     * Holds the url as given, relative or absolute. A non-empty value makes collectPicBeans emit
     * the slot; setPicUrl and the restore loop write it.
     */
    private String descImageUrl1;
    private String descImageUrl2;
    private String descImageUrl3;
    private String descImageUrl4;
    /**
     * Passed to ApiService.getLabelPic at the end of onCreateView. PictureHandler keeps a
     * reference to this fragment.
     */
    private android.os.Handler handler = new PictureHandler(this);


    /**
     * Renders the given text into a fixed-width TextView and returns its drawing cache.
     */
    static Bitmap createTextBitmap(PictureFragment fragment, String text) {
        // The 340dp width is fixed, while the height follows the text. With 5dp padding on each
        // side the text wraps at 330dp, and each extra wrapped line makes the bitmap taller.
        int width = DensityUtil.dpToPx(fragment.getActivity(), 340.0F);
        TextView textView = new TextView(fragment.getActivity());
        textView.setText(text);
        textView.setTextColor(Color.parseColor("#666666"));
        textView.setTextSize(12.0F);
        textView.setPadding(DensityUtil.dpToPx(fragment.getActivity(), 5.0F), DensityUtil.dpToPx(fragment.getActivity(), 5.0F),
                DensityUtil.dpToPx(fragment.getActivity(), 5.0F), DensityUtil.dpToPx(fragment.getActivity(), 5.0F));
        // Measuring with EXACTLY width and UNSPECIFIED height, then laying out at the measured
        // size, gives a view that is never attached a real size, which the drawing cache needs.
        textView.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
        // The returned bitmap is the view's own drawing cache, not a separate copy made here.
        textView.buildDrawingCache();
        return textView.getDrawingCache();
    }


    /**
     * Builds one bean of the saved picture list. value holds the storage path and completeUrl the
     * displayable url. size is always "0".
     */
    private static CustomPicSizeBean buildPicBean(String isMark,
            String keyType, String url, String type, String message,
            String sort) {

        String value = null;
        if ( !TextUtils.isEmpty(url) && url.contains("group1/")) {
            value = url.split("group1/")[1];

        } else {
            // A path without "group1/" is stored as given and gets AppGlobals.imageBaseUrl in
            // front for completeUrl. An empty url leaves both as "" and a null url leaves both
            // null.
            value = url;
            if ( !TextUtils.isEmpty(url)) {
                url = AppGlobals.imageBaseUrl + url;
            }
        }

        CustomPicSizeBean bean = new CustomPicSizeBean();
        bean.setIsMark(isMark);
        bean.setKeyType(keyType);
        bean.setSize("0");
        bean.setValue(value);
        bean.setType(type);
        bean.setMessage(message);
        bean.setSort(sort);
        bean.setCompleteUrl(url);

        return bean;
    }


    /**
     * Asks for focus on any view, including ones not focusable by default.
     */
    public static void focusView(View view) {

        view.setFocusable(true);
        // Setting focusable in touch mode is needed because requestFocus returns false while the
        // device is in touch mode unless this flag is set.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }


    /**
     * Stores the label image urls by label name and shows the first three as title images.
     */
    static void showLabelPics(PictureFragment fragment, List list) {
        // A null list changes nothing. When a label name repeats, the later entry overwrites the
        // earlier url and image.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                LabelPicEntity entity = (LabelPicEntity) list.get(i);
                // The first three label names each store their url and, when it is non-empty, load
                // it into titlePic1, titlePic2 or titlePic3 in that order.
                if ("\u5546\u54c1\u5c55\u793a".equals(entity.getLabel_name())) {
                    fragment.featuredUrl = entity.getLabel_url();
                    if (!TextUtils.isEmpty(fragment.featuredUrl)) {
                        // An url containing "http" is loaded as is; otherwise it is treated as a
                        // relative path under AppGlobals.imageBaseUrl.
                        String url = fragment.featuredUrl.contains("http") ? fragment.featuredUrl : AppGlobals.imageBaseUrl + fragment.featuredUrl;
                        // The target width is the screen width minus 30dp, passed on to
                        // FrescoUtil.loadImage.
                        FrescoUtil.loadImage(fragment.titlePic1, url,
                                FrescoUtil.getScreenWidth(fragment.getActivity()) - DensityUtil.dpToPx(fragment.getActivity(), 30.0F));
                    }
                } else if ("\u7ec6\u8282\u5c55\u793a".equals(entity.getLabel_name())) {
                    fragment.detailUrl = entity.getLabel_url();
                    if (!TextUtils.isEmpty(fragment.detailUrl)) {
                        String url = fragment.detailUrl.contains("http") ? fragment.detailUrl : AppGlobals.imageBaseUrl + fragment.detailUrl;
                        FrescoUtil.loadImage(fragment.titlePic2, url,
                                FrescoUtil.getScreenWidth(fragment.getActivity()) - DensityUtil.dpToPx(fragment.getActivity(), 30.0F));
                    }
                } else if ("\u66f4\u591a\u5c55\u793a".equals(entity.getLabel_name())) {
                    fragment.moreUrl = entity.getLabel_url();
                    if (!TextUtils.isEmpty(fragment.moreUrl)) {
                        String url = fragment.moreUrl.contains("http") ? fragment.moreUrl : AppGlobals.imageBaseUrl + fragment.moreUrl;
                        FrescoUtil.loadImage(fragment.titlePic3, url,
                                FrescoUtil.getScreenWidth(fragment.getActivity()) - DensityUtil.dpToPx(fragment.getActivity(), 30.0F));
                    }
                } else if ("\u4ea7\u54c1\u4fe1\u606f".equals(entity.getLabel_name())) {
                    // The last two label names only store their urls, which buildFeaturedBean and
                    // buildSizeInfoBean later turn into header beans.
                    fragment.productInfoUrl = entity.getLabel_url();
                } else if ("\u5c3a\u7801\u4fe1\u606f".equals(entity.getLabel_name())) {
                    fragment.sizeInfoUrl = entity.getLabel_url();
                }
            }
        }
    }


    /**
     * Flattens the form into section order. The list starts with a keyType "2" header, then the
     * first two pictures; a keyType "3" header and pictures 3 to 6; then an optional keyType "4"
     * header and the description slots. Example: two pictures, caption 1 "a" and caption 2 empty
     * give featured header, text "a" sort "0", picture 0, placeholder, picture 1, which is five
     * beans.
     */
    public final List<CustomPicSizeBean> collectPicBeans() {
        // The inputs are read fresh on every call, so the beans reflect what is on screen at that
        // moment, not what was restored.
        this.inputTexts[0] = this.contentText1.getText().toString();
        this.inputTexts[1] = this.contentText2.getText().toString();
        this.inputTexts[2] = this.contentText3.getText().toString();
        this.inputTexts[3] = this.contentText4.getText().toString();
        this.inputTexts[4] = this.contentText5.getText().toString();
        this.inputTexts[5] = this.contentText6.getText().toString();
        //文字说明
        this.inputTexts[6] = this.descText1.getText().toString();
        this.inputTexts[7] = this.descText2.getText().toString();
        this.inputTexts[8] = this.descText3.getText().toString();
        this.inputTexts[9] = this.descText4.getText().toString();

        final String[] texts = this.inputTexts;
        // Clearing first keeps repeated calls from stacking duplicates into the shared list.
        this.resultList.clear();
        // The featured header is added even when featuredUrl is null and even when picList is
        // empty.
        this.resultList.add(buildPicBean("1", "2", this.featuredUrl, "img", "", "-1"));

        // The first picture gets a text bean only when its caption is non-empty. Unlike later
        // pictures, an empty caption adds no placeholder bean.
        if(this.picList.size() >0) {
            if ( !TextUtils.isEmpty(texts[0])) {
                this.resultList.add(buildPicBean("0", "2", "", "img", texts[0], "0"));

            }
            this.resultList.add(buildPicBean("0", "2", this.picList.get(0).getPic_url(), "img", "", "-1"));
        }
        // From the second picture on, an empty caption becomes a placeholder bean with keyType
        // "-1" and AppGlobals.defaultImagePath, so every later picture is preceded by exactly one
        // text or placeholder bean.
        if(this.picList.size() >1) {
            if ( !TextUtils.isEmpty(texts[1])) {
                this.resultList.add(buildPicBean("0", "2", "", "img", texts[1], "1"));

            } else {
                this.resultList.add(buildPicBean("0", "-1", AppGlobals.defaultImagePath, "img", "", "-1"));

            }
            this.resultList.add(buildPicBean("0", "2", this.picList.get(1).getPic_url(), "img", "", "-1"));
        }

        // The detail header with keyType "3" goes in only once a third picture exists, directly
        // before that picture's caption, and marks the start of the keyType "3" beans.
        if(this.picList.size() >2) {
            this.resultList.add(buildPicBean("1", "3", this.detailUrl, "img", "", "-1"));

            if ( !TextUtils.isEmpty(texts[2])) {
                this.resultList.add(buildPicBean("0", "3", "", "img", texts[2], "2"));

            } else {
                this.resultList.add(buildPicBean("0", "-1", AppGlobals.defaultImagePath, "img", "", "-1"));

            }
            this.resultList.add(buildPicBean("0", "3", this.picList.get(2).getPic_url(), "img", "", "-1"));

        }
        // Pictures 4 to 6 follow the same pattern under keyType "3". A picList longer than six
        // contributes only its first six pictures.
        if(this.picList.size() >3) {
            if ( !TextUtils.isEmpty(texts[3])) {
                this.resultList.add(buildPicBean("0", "3", "", "img", texts[3], "3"));

            } else {
                this.resultList.add(buildPicBean("0", "-1", AppGlobals.defaultImagePath, "img", "", "-1"));

            }
            this.resultList.add(buildPicBean("0", "3", this.picList.get(3).getPic_url(), "img", "", "-1"));

        }

        if(this.picList.size() >4) {
            if ( !TextUtils.isEmpty(texts[4])) {
                this.resultList.add(buildPicBean("0", "3", "", "img", texts[4], "4"));

            } else {
                this.resultList.add(buildPicBean("0", "-1", AppGlobals.defaultImagePath, "img", "", "-1"));

            }
            this.resultList.add(buildPicBean("0", "3", this.picList.get(4).getPic_url(), "img", "", "-1"));

        }
        if(this.picList.size() >5) {
            if ( !TextUtils.isEmpty(texts[5])) {
                this.resultList.add(buildPicBean("0", "3", "", "img", texts[5], "5"));

            } else {
                this.resultList.add(buildPicBean("0", "-1", AppGlobals.defaultImagePath, "img", "", "-1"));

            }
            this.resultList.add(buildPicBean("0", "3", this.picList.get(5).getPic_url(), "img", "", "-1"));

        }
        // The more header goes in only if at least one description slot has an image. Description
        // texts without an image are never emitted.
        if ( !TextUtils.isEmpty(this.descImageUrl1) || !TextUtils.isEmpty(this.descImageUrl2) || !TextUtils.isEmpty(this.descImageUrl3) || !TextUtils.isEmpty(this.descImageUrl4)) {
            this.resultList.add(buildPicBean("1", "4", this.moreUrl, "img", "", "-1"));

        }
        // Slots are checked independently. If slot 1 is empty and slot 2 has an image, slot 2 is
        // emitted with its text at sort "7" and nothing stands in for slot 1.
        if ( !TextUtils.isEmpty(this.descImageUrl1)) {
            if ( !TextUtils.isEmpty(texts[6])) {
                this.resultList.add(buildPicBean("0", "4", "", "img", texts[6], "6"));

            } else {
                this.resultList.add(buildPicBean("0", "-1", AppGlobals.defaultImagePath, "img", "", "-1"));

            }
            this.resultList.add(buildPicBean("0", "4", this.descImageUrl1, "img", "", "-1"));

        }
        if ( !TextUtils.isEmpty(this.descImageUrl2)) {
            if ( !TextUtils.isEmpty(texts[7])) {
                this.resultList.add(buildPicBean("0", "4", "", "img", texts[7], "7"));

            } else {
                this.resultList.add(buildPicBean("0", "-1", AppGlobals.defaultImagePath, "img", "", "-1"));

            }
            this.resultList.add(buildPicBean("0", "4", this.descImageUrl2, "img", "", "-1"));

        }
        if ( !TextUtils.isEmpty(this.descImageUrl3)) {
            if ( !TextUtils.isEmpty(texts[8])) {
                this.resultList.add(buildPicBean("0", "4", "", "img", texts[8], "8"));

            } else {
                this.resultList.add(buildPicBean("0", "-1", AppGlobals.defaultImagePath, "img", "", "-1"));

            }
            this.resultList.add(buildPicBean("0", "4", this.descImageUrl3, "img", "", "-1"));

        }
        if ( !TextUtils.isEmpty(this.descImageUrl4)) {
            if ( !TextUtils.isEmpty(texts[9])) {
                this.resultList.add(buildPicBean("0", "4", "", "img", texts[9], "9"));

            } else {
                this.resultList.add(buildPicBean("0", "-1", AppGlobals.defaultImagePath, "img", "", "-1"));

            }
            this.resultList.add(buildPicBean("0", "4", this.descImageUrl4, "img", "", "-1"));

        }



        // The caller receives resultList itself, so the next call to this method will change it.
        return this.resultList;
    }



    /**
     * Opens the picture dialog for description slot index, which setPicUrl later fills.
     */
    public final void openPicker(int index) {
        this.dialog.setMode(2);
        this.dialog.show();
        // The index is stored after show(). Any url must arrive after this line runs so that
        // setPicUrl writes into the intended slot.
        this.picIndex = index;
    }


    /**
     * Fills or clears the description slot chosen by picIndex. Setting descImageUrlN here decides
     * whether collectPicBeans emits that slot.
     */
    public final void setPicUrl(String url) {

        if ( this.picIndex == 0) {
            this.descImageUrl1 = url;

            // An empty or null url resets the slot: the tip shows again and the empty placeholder
            // image is set.
            if (TextUtils.isEmpty(this.descImageUrl1)) {
                this.descTip1.setVisibility(View.VISIBLE);
                this.descPic1.setImageResource(R.mipmap.detail_empt);
            } else {
                this.descTip1.setVisibility(View.GONE);
                // Only the displayed uri gets the base url prefix; descImageUrl keeps the value
                // exactly as passed.
                this.descPic1.setImageURI(Uri.parse(this.descImageUrl1.contains("http") ? this.descImageUrl1 : AppGlobals.imageBaseUrl + this.descImageUrl1));
            }

        } else if (1 == this.picIndex) {
            this.descImageUrl2 = url;

            if (TextUtils.isEmpty(this.descImageUrl2)) {
                this.descTip2.setVisibility(View.VISIBLE);
                this.descPic2.setImageResource(R.mipmap.detail_empt);
            } else {
                this.descTip2.setVisibility(View.GONE);
                this.descPic2.setImageURI(Uri.parse(this.descImageUrl2.contains("http") ? this.descImageUrl2 : AppGlobals.imageBaseUrl + this.descImageUrl2));
            }
        } else if (2 == this.picIndex) {
            this.descImageUrl3 = url;

            if (TextUtils.isEmpty(this.descImageUrl3)) {
                this.descTip3.setVisibility(View.VISIBLE);
                this.descPic3.setImageResource(R.mipmap.detail_empt);
            } else {
                this.descTip3.setVisibility(View.GONE);
                this.descPic3.setImageURI(Uri.parse(this.descImageUrl3.contains("http") ? this.descImageUrl3 : AppGlobals.imageBaseUrl + this.descImageUrl3));
            }

        } else if (3 == this.picIndex) {
            this.descImageUrl4 = url;

            if (TextUtils.isEmpty(this.descImageUrl4)) {
                this.descTip4.setVisibility(View.VISIBLE);
                this.descPic4.setImageResource(R.mipmap.detail_empt);
            } else {
                this.descTip4.setVisibility(View.GONE);
                this.descPic4.setImageURI(Uri.parse(this.descImageUrl4.contains("http") ? this.descImageUrl4 : AppGlobals.imageBaseUrl + this.descImageUrl4));
            }
        }
    }


    /**
     * Header bean with keyType "0" built from productInfoUrl. It is not part of the list from
     * collectPicBeans.
     */
    public final CustomPicSizeBean buildFeaturedBean() {
        return buildPicBean("1", "0", this.productInfoUrl, "img", "", "-1");
    }


    /**
     * Header bean with keyType "1" built from sizeInfoUrl, kept outside collectPicBeans just like
     * the keyType "0" one.
     */
    public final CustomPicSizeBean buildSizeInfoBean() {
        return buildPicBean("1", "1", this.sizeInfoUrl, "img", "", "-1");
    }


    /**
     * Adds nothing to the base class; all setup happens in onCreateView.
     */
    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_picture_layout, container, false);

        // The extra is expected to be a JSON string, and the cast fails if something else is
        // stored under this key.
        String savedJson   = ( String ) getActivity().getIntent().getSerializableExtra("saveBeanList");
        Gson        gson  = new Gson();
        // The string extra is turned into the saved bean list. A null result skips the restore
        // loop below.
        this.savedBeans  = gson.fromJson(savedJson, new SavedBeanListType(this).getType());
        this.colorList   = ( List ) getActivity().getIntent().getSerializableExtra("customPicColorList");
        // A new dialog and listener are made on each view creation, replacing any earlier one.
        this.dialog      = new CustomDialog(getActivity(), R.style.custom_dialog2);
        this.dialog.setListener(new DialogCallback(this));

        // The six caption rows share the ids et_content and iv_view, so each lookup is scoped to
        // its own row layout to get the right pair.
        final LinearLayout one = (LinearLayout) view.findViewById(R.id.one_layout);
        this.contentText1 = (EditText) one.findViewById(R.id.et_content);
        this.picView1 = (SimpleDraweeView) one.findViewById(R.id.iv_view);

        this.contentText1.setOnClickListener(new ContentClickListener1(this));
        final LinearLayout two = (LinearLayout) view.findViewById(R.id.two_layout);
        this.contentText2 = (EditText) two.findViewById(R.id.et_content);
        this.picView2 = (SimpleDraweeView) two.findViewById(R.id.iv_view);

        this.contentText2.setOnClickListener(new ContentClickListener2(this));
        final LinearLayout three = (LinearLayout) view.findViewById(R.id.three_layout);
        this.contentText3 = (EditText) three.findViewById(R.id.et_content);
        this.picView3 = (SimpleDraweeView) three.findViewById(R.id.iv_view);

        this.contentText3.setOnClickListener(new ContentClickListener3(this));
        final LinearLayout four = (LinearLayout) view.findViewById(R.id.four_layout);
        this.picView4 = (SimpleDraweeView) four.findViewById(R.id.iv_view);
        this.contentText4 = (EditText) four.findViewById(R.id.et_content);

        this.contentText4.setOnClickListener(new ContentClickListener4(this));
        final LinearLayout five = (LinearLayout) view.findViewById(R.id.five_layout);
        this.contentText5 = (EditText) five.findViewById(R.id.et_content);
        this.picView5 = (SimpleDraweeView) five.findViewById(R.id.iv_view);

        this.contentText5.setOnClickListener(new ContentClickListener5(this));
        final LinearLayout six = (LinearLayout) view.findViewById(R.id.six_layout);
        this.contentText6 = (EditText) six.findViewById(R.id.et_content);
        this.picView6 = (SimpleDraweeView) six.findViewById(R.id.iv_view);

        this.contentText6.setOnClickListener(new ContentClickListener6(this));

        this.titlePic1 = (SimpleDraweeView) view.findViewById(R.id.iv_view_title_1);
        this.titlePic2 = (SimpleDraweeView) view.findViewById(R.id.iv_view_title_2);
        this.titlePic3 = (SimpleDraweeView) view.findViewById(R.id.iv_view_title_3);

        // titlePic2 and titlePic3 get no listener here.
        this.titlePic1.setOnClickListener(new TitleClickListener1(this));


        // The four description layouts share et_dec_content, tv_dec_tip, siv_pic and
        // iv_delete_img, and are looked up per layout in the same way.
        final LinearLayout descLayout1 = (LinearLayout) view.findViewById(R.id.more_one_layout);

        this.descText1 = (EditText) descLayout1.findViewById(R.id.et_dec_content);
        this.descTip1 = (TextView) descLayout1.findViewById(R.id.tv_dec_tip);
        this.descPic1 = (SimpleDraweeView) descLayout1.findViewById(R.id.siv_pic);

        this.descText1.setOnClickListener(new DescClickListener1(this));

        this.descPic1.setOnClickListener(new DescPicClickListener1(this));

        this.deleteButton1 = (ImageView) descLayout1.findViewById(R.id.iv_delete_img);

        this.deleteButton1.setOnClickListener(new DescDeleteClickListener1(this));


        final LinearLayout descLayout2 = (LinearLayout) view.findViewById(R.id.more_two_layout);

        this.descText2 = (EditText) descLayout2.findViewById(R.id.et_dec_content);
        this.descPic2 = (SimpleDraweeView) descLayout2.findViewById(R.id.siv_pic);
        this.descTip2 = (TextView) descLayout2.findViewById(R.id.tv_dec_tip);

        this.descText2.setOnClickListener(new DescClickListener2(this));

        this.descPic2.setOnClickListener(new DescPicClickListener2(this));


        this.deleteButton2 = (ImageView) descLayout2.findViewById(R.id.iv_delete_img);

        this.deleteButton2.setOnClickListener(new DescDeleteClickListener2(this));


        final LinearLayout descLayout3 = (LinearLayout) view.findViewById(R.id.more_three_layout);

        this.descText3 = (EditText) descLayout3.findViewById(R.id.et_dec_content);
        this.descTip3 = (TextView) descLayout3.findViewById(R.id.tv_dec_tip);
        this.descPic3 = (SimpleDraweeView) descLayout3.findViewById(R.id.siv_pic);

        this.descText3.setOnClickListener(new DescClickListener3(this));

        this.descPic3.setOnClickListener(new DescPicClickListener3(this));

        this.deleteButton3 = (ImageView) descLayout3.findViewById(R.id.iv_delete_img);

        this.deleteButton3.setOnClickListener(new DescDeleteClickListener3(this));


        final LinearLayout descLayout4 = (LinearLayout) view.findViewById(R.id.more_four_layout);


        this.descText4 = (EditText) descLayout4.findViewById(R.id.et_dec_content);
        this.descPic4 = (SimpleDraweeView) descLayout4.findViewById(R.id.siv_pic);
        this.descTip4 = (TextView) descLayout4.findViewById(R.id.tv_dec_tip);

        this.descText4.setOnClickListener(new DescClickListener4(this));

        this.descPic4.setOnClickListener(new DescPicClickListener4(this));

        this.deleteButton4 = (ImageView) descLayout4.findViewById(R.id.iv_delete_img);
        this.deleteButton4.setOnClickListener(new DescDeleteClickListener4(this));
        final TextView next = (TextView) view.findViewById(R.id.tv_next_fgpic);
        next.setOnClickListener(new NextClickListener(this));
        // Without the colour extra, picList stays empty, no thumbnail is set and collectPicBeans
        // emits no picture beans.
        if (this.colorList != null) {
            for (int i = 0; i < this.colorList.size(); i++) {
                // The loop does not stop at a match, so the last entry marked main wins.
                if ("1".equals(this.colorList.get(i).getIs_main())) {

                    this.picList = this.colorList.get(i).getAllPiclist();
                }
            }

            // Each case fills the first size thumbnails. A size of 0 or more than 6 matches no
            // case, so no thumbnail is set.
            switch (this.picList.size()) {
                case 1:
                        final String pic_url = picList.get(0).getPic_url();
                        if (TextUtils.isEmpty(pic_url)) {
                            // An empty picture url sets the placeholder as background, while
                            // setPicUrl sets it as the image resource.
                            this.picView1.setBackgroundResource(R.mipmap.detail_empt);
                        } else {
                            this.picView1.setImageURI(Uri.parse(pic_url.contains("http") ? pic_url : AppGlobals.imageBaseUrl + pic_url));

                        }
                    break;
                case 2:
                    String pic_url1 = picList.get(0).getPic_url();
                    if (TextUtils.isEmpty(pic_url1)) {
                        this.picView1.setBackgroundResource(R.mipmap.detail_empt);
                    } else {
                        this.picView1.setImageURI(Uri.parse(pic_url1.contains("http") ? pic_url1 : AppGlobals.imageBaseUrl + pic_url1));

                    }

                    String pic_url2 = picList.get(1).getPic_url();
                    if (TextUtils.isEmpty(pic_url2)) {
                        this.picView2.setBackgroundResource(R.mipmap.detail_empt);
                    } else {
                        this.picView2.setImageURI(Uri.parse(pic_url2.contains("http") ? pic_url2 : AppGlobals.imageBaseUrl + pic_url2));

                    }

                    break;
                case 3:

                    String pic_url3 = picList.get(0).getPic_url();
                    if (TextUtils.isEmpty(pic_url3)) {
                        this.picView1.setBackgroundResource(R.mipmap.detail_empt);
                    } else {
                        this.picView1.setImageURI(Uri.parse(pic_url3.contains("http") ? pic_url3 : AppGlobals.imageBaseUrl + pic_url3));

                    }

                    String pic_url4 = picList.get(1).getPic_url();
                    if (TextUtils.isEmpty(pic_url4)) {
                        this.picView2.setBackgroundResource(R.mipmap.detail_empt);
                    } else {
                        this.picView2.setImageURI(Uri.parse(pic_url4.contains("http") ? pic_url4 : AppGlobals.imageBaseUrl + pic_url4));

                    }
                    String pic_url5 = picList.get(2).getPic_url();
                    if (TextUtils.isEmpty(pic_url5)) {
                        this.picView3.setBackgroundResource(R.mipmap.detail_empt);
                    } else {
                        this.picView3.setImageURI(Uri.parse(pic_url5.contains("http") ? pic_url5 : AppGlobals.imageBaseUrl + pic_url5));

                    }
                    break;

                case 4:

                    String pic_url6 = picList.get(0).getPic_url();
                    if (TextUtils.isEmpty(pic_url6)) {
                        this.picView1.setBackgroundResource(R.mipmap.detail_empt);
                    } else {
                        this.picView1.setImageURI(Uri.parse(pic_url6.contains("http") ? pic_url6 : AppGlobals.imageBaseUrl + pic_url6));

                    }
                    String pic_url7 = picList.get(1).getPic_url();
                    if (TextUtils.isEmpty(pic_url7)) {
                        this.picView2.setBackgroundResource(R.mipmap.detail_empt);
                    } else {
                        this.picView2.setImageURI(Uri.parse(pic_url7.contains("http") ? pic_url7 : AppGlobals.imageBaseUrl + pic_url7));

                    }
                    String pic_url8 = picList.get(2).getPic_url();
                    if (TextUtils.isEmpty(pic_url8)) {
                        this.picView3.setBackgroundResource(R.mipmap.detail_empt);
                    } else {
                        this.picView3.setImageURI(Uri.parse(pic_url8.contains("http") ? pic_url8 : AppGlobals.imageBaseUrl + pic_url8));
                    }

                    String pic_url9 = picList.get(3).getPic_url();
                    if (TextUtils.isEmpty(pic_url9)) {
                        this.picView4.setBackgroundResource(R.mipmap.detail_empt);
                    } else {
                        this.picView4.setImageURI(Uri.parse(pic_url9.contains("http") ? pic_url9 : AppGlobals.imageBaseUrl + pic_url9));

                    }
                    break;
                case 5:


                    String pic_url10 = picList.get(0).getPic_url();
                    if (TextUtils.isEmpty(pic_url10)) {
                        this.picView1.setBackgroundResource(R.mipmap.detail_empt);
                    } else {
                        this.picView1.setImageURI(Uri.parse(pic_url10.contains("http") ? pic_url10 : AppGlobals.imageBaseUrl + pic_url10));

                    }
                    String pic_url11 = picList.get(1).getPic_url();
                    if (TextUtils.isEmpty(pic_url11)) {
                        this.picView2.setBackgroundResource(R.mipmap.detail_empt);
                    } else {
                        this.picView2.setImageURI(Uri.parse(pic_url11.contains("http") ? pic_url11 : AppGlobals.imageBaseUrl + pic_url11));

                    }
                    String pic_url12 = picList.get(2).getPic_url();
                    if (TextUtils.isEmpty(pic_url12)) {
                        this.picView3.setBackgroundResource(R.mipmap.detail_empt);
                    } else {
                        this.picView3.setImageURI(Uri.parse(pic_url12.contains("http") ? pic_url12 : AppGlobals.imageBaseUrl + pic_url12));

                    }

                    String pic_url13 = picList.get(3).getPic_url();
                    if (TextUtils.isEmpty(pic_url13)) {
                        this.picView4.setBackgroundResource(R.mipmap.detail_empt);
                    } else {
                        this.picView4.setImageURI(Uri.parse(pic_url13.contains("http") ? pic_url13 : AppGlobals.imageBaseUrl + pic_url13));

                    }
                    String pic_url14 = picList.get(4).getPic_url();
                    if (TextUtils.isEmpty(pic_url14)) {
                        this.picView5.setBackgroundResource(R.mipmap.detail_empt);
                    } else {
                        this.picView5.setImageURI(Uri.parse(pic_url14.contains("http") ? pic_url14 : AppGlobals.imageBaseUrl + pic_url14));

                    }
                    break;
                case 6:

                    String pic_url15 = picList.get(0).getPic_url();
                    if (TextUtils.isEmpty(pic_url15)) {
                        this.picView1.setBackgroundResource(R.mipmap.detail_empt);
                    } else {
                        this.picView1.setImageURI(Uri.parse(pic_url15.contains("http") ? pic_url15 : AppGlobals.imageBaseUrl + pic_url15));

                    }
                    String pic_url16 = picList.get(1).getPic_url();
                    if (TextUtils.isEmpty(pic_url16)) {
                        this.picView2.setBackgroundResource(R.mipmap.detail_empt);
                    } else {
                        this.picView2.setImageURI(Uri.parse(pic_url16.contains("http") ? pic_url16 : AppGlobals.imageBaseUrl + pic_url16));

                    }
                    String pic_url17 = picList.get(2).getPic_url();
                    if (TextUtils.isEmpty(pic_url17)) {
                        this.picView3.setBackgroundResource(R.mipmap.detail_empt);
                    } else {
                        this.picView3.setImageURI(Uri.parse(pic_url17.contains("http") ? pic_url17 : AppGlobals.imageBaseUrl + pic_url17));

                    }
                    String pic_url18 = picList.get(3).getPic_url();
                    if (TextUtils.isEmpty(pic_url18)) {
                        this.picView4.setBackgroundResource(R.mipmap.detail_empt);
                    } else {
                        this.picView4.setImageURI(Uri.parse(pic_url18.contains("http") ? pic_url18 : AppGlobals.imageBaseUrl + pic_url18));

                    }
                    String pic_url19 = picList.get(4).getPic_url();
                    if (TextUtils.isEmpty(pic_url19)) {
                        this.picView5.setBackgroundResource(R.mipmap.detail_empt);
                    } else {
                        this.picView5.setImageURI(Uri.parse(pic_url19.contains("http") ? pic_url19 : AppGlobals.imageBaseUrl + pic_url19));

                    }
                    String pic_url20 = picList.get(5).getPic_url();
                    if (TextUtils.isEmpty(pic_url20)) {
                        this.picView6.setBackgroundResource(R.mipmap.detail_empt);
                    } else {
                        this.picView6.setImageURI(Uri.parse(pic_url20.contains("http") ? pic_url20 : AppGlobals.imageBaseUrl + pic_url20));

                    }
                    break;
            }
        }

        // Rebuilds the form from a list shaped like collectPicBeans output.
        if (this.savedBeans != null) {
            for (int i = 0; i < this.savedBeans.size(); i++) {
                final CustomPicSizeBean savedBean = this.savedBeans.get(i);

                // Caption beans carry sort "0" to "5" and fill the matching caption input.
                // Placeholders and images carry "-1" and match none of these.
                if ("0".equals(savedBean.getSort())) {
                    this.contentText1.setText(savedBean.getMessage());
                } else if ("1".equals(savedBean.getSort())) {
                    this.contentText2.setText(savedBean.getMessage());
                } else if ("2".equals(savedBean.getSort())) {
                    this.contentText3.setText(savedBean.getMessage());
                } else if ("3".equals(savedBean.getSort())) {
                    this.contentText4.setText(savedBean.getMessage());
                } else if ("4".equals(savedBean.getSort())) {
                    this.contentText5.setText(savedBean.getMessage());
                } else if ("5".equals(savedBean.getSort())) {
                    this.contentText6.setText(savedBean.getMessage());
                }

                // Only keyType "4" beans with isMark "0" are description content. The section
                // header has isMark "1" and placeholders have keyType "-1", so both are skipped.
                if ("4".equals(savedBean.getKeyType()) && "0".equals(savedBean.getIsMark())) {

                    // The order of the saved list decides the slots: a text bean fills the current
                    // slot's text and keeps descIndex, then the image bean fills its image and
                    // moves on. Example: text "x", image A, image B give slot 1 "x" with A and
                    // slot 2 with B.
                    if (this.descIndex == 0) {
                        if ( !TextUtils.isEmpty(savedBean.getMessage())) {
                            this.descText1.setText(savedBean.getMessage());
                        } else {

                            // getValue holds the path after "group1/" when the saved url had one,
                            // so it is displayed with the base url prefix unless it contains
                            // "http".
                            if ("img".equals(savedBean.getType())) {
                                this.descImageUrl1 = savedBean.getValue();
                                // The tip is hidden even when the restored value is empty; the
                                // placeholder is then shown as background.
                                this.descTip1.setVisibility(View.GONE);

                                if (TextUtils.isEmpty(this.descImageUrl1)) {
                                    this.descPic1.setBackgroundResource(R.mipmap.detail_empt);
                                } else {
                                    this.descPic1.setImageURI(Uri.parse(this.descImageUrl1.contains("http") ? this.descImageUrl1 : AppGlobals.imageBaseUrl + this.descImageUrl1));
                                }
                            }

                            // Any keyType "4" bean without a message moves to the next slot,
                            // whether or not its type is "img".
                            this.descIndex++;
                        }

                    } else if (this.descIndex == 1) {
                        if ( !TextUtils.isEmpty(savedBean.getMessage())) {
                            this.descText2.setText(savedBean.getMessage());
                        } else {

                            if ("img".equals(savedBean.getType())) {
                                this.descImageUrl2 = savedBean.getValue();
                                this.descTip2.setVisibility(View.GONE);

                                if (TextUtils.isEmpty(this.descImageUrl2)) {
                                    this.descPic2.setBackgroundResource(R.mipmap.detail_empt);
                                } else {
                                    this.descPic2.setImageURI(Uri.parse(this.descImageUrl2.contains("http") ? this.descImageUrl2 : AppGlobals.imageBaseUrl + this.descImageUrl2));
                                }
                            }

                            this.descIndex++;
                        }
                    } else if (this.descIndex == 2) {
                        if ( !TextUtils.isEmpty(savedBean.getMessage())) {
                            this.descText3.setText(savedBean.getMessage());
                        } else {

                            if ("img".equals(savedBean.getType())) {
                                this.descImageUrl3 = savedBean.getValue();
                                this.descTip3.setVisibility(View.GONE);

                                if (TextUtils.isEmpty(this.descImageUrl3)) {
                                    this.descPic3.setBackgroundResource(R.mipmap.detail_empt);
                                } else {
                                    this.descPic3.setImageURI(Uri.parse(this.descImageUrl3.contains("http") ? this.descImageUrl3 : AppGlobals.imageBaseUrl + this.descImageUrl3));
                                }
                            }

                            this.descIndex++;
                        }
                    } else if (this.descIndex == 3) {
                        if ( !TextUtils.isEmpty(savedBean.getMessage())) {
                            this.descText4.setText(savedBean.getMessage());
                        } else {

                            if ("img".equals(savedBean.getType())) {
                                this.descImageUrl4 = savedBean.getValue();
                                this.descTip4.setVisibility(View.GONE);

                                if (TextUtils.isEmpty(this.descImageUrl4)) {
                                    this.descPic4.setBackgroundResource(R.mipmap.detail_empt);
                                } else {
                                    this.descPic4.setImageURI(Uri.parse(this.descImageUrl4.contains("http") ? this.descImageUrl4 : AppGlobals.imageBaseUrl + this.descImageUrl4));
                                }
                            }

                            this.descIndex++;
                        }
                    }
                }
            }

        }


        // The label request is sent after titlePic1 to titlePic3 have been bound. Its reply goes
        // to handler.
        ApiService.getLabelPic(getActivity(), this.handler, 110, true);

        return view;
    }


    /**
     * Adds nothing beyond the base class; handler and dialog are left as they are.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

}
