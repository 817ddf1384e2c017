/*
 * Shows the merchant-attention page with four tappable rows: the notice row opens NoticeActivity
 * and the other three open ChannelActivity with a JSON params string holding a title and a web
 * URL. Each time the fragment becomes visible it asks ApiService for the news list and the news
 * types, passing an AttentionHandler and the message codes 110 and 120. That handler writes the
 * replies back into this fragment's package-visible fields: it sets noticeFlag and swaps the
 * noticeIcon image, and it fills methodUrl, manualUrl and trainingUrl. Until the 120 reply has
 * filled a URL, tapping that URL's row does nothing.
 */
package hs.csc.com.am.ui.home.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hs.csc.com.am.R;
import app.base.BaseFragment;
import hs.csc.com.am.net.ApiService;
import hs.csc.com.am.ui.attention.acitivity.NoticeActivity;
import hs.csc.com.am.ui.home.activity.ChannelActivity;

public final class AttentionFragment extends BaseFragment implements View.OnClickListener{
    /**
     * Nothing in this class changes page, so every news list request sends the string "1".
     */
    private int page=1;

    /**
     * The handler holds this fragment, so replies can write its fields and noticeIcon directly.
     */
    private Handler handler=new AttentionHandler(this);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.activity_attention_layout,container,false);
        RelativeLayout relativeLayout= (RelativeLayout) view.findViewById(R.id.device_most_title);
        relativeLayout.setBackgroundColor(Color.parseColor("#D61518"));
        TextView tv_back= (TextView) view.findViewById(R.id.tv_back);
        TextView textView_content= (TextView) view.findViewById(R.id.textView_content);
        textView_content.setTextColor(Color.parseColor("#FFFFFF"));
        textView_content.setText("商家关注");
        RelativeLayout srl_notice= (RelativeLayout) view.findViewById(R.id.srl_notice);
        // Kept in a field because AttentionHandler changes this image when the news list reply
        // arrives.
        noticeIcon= (ImageView) view.findViewById(R.id.iv_notice);
        srl_notice.setOnClickListener(this);
        RelativeLayout srl_method= (RelativeLayout) view.findViewById(R.id.srl_method);
        srl_method.setOnClickListener(this);
        RelativeLayout srl_manual= (RelativeLayout) view.findViewById(R.id.srl_manual);
        srl_manual.setOnClickListener(this);
        RelativeLayout srl_training= (RelativeLayout) view.findViewById(R.id.srl_training);
        srl_training.setOnClickListener(this);
        tv_back.setVisibility(View.INVISIBLE);
        return view;
    }

    /**
     * The three URLs start null and are set only by AttentionHandler's 120 reply. When noticeFlag
     * is "0", AttentionHandler picks the red notice icon; any other value gets the plain icon.
     */
    String trainingUrl,methodUrl,manualUrl,noticeFlag="1";
    ImageView noticeIcon;
    @Override
    public void onClick(View v) {
        Intent intent=null;
        switch (v.getId()) {
            // The notice row is the only row that opens its screen without waiting for a URL.
            case R.id.srl_notice:
                startActivity(new Intent(getActivity(), NoticeActivity.class));
                break;
            case R.id.srl_method:
                // An empty or null URL means the types reply has not arrived yet or held no
                // article_type "1", so the tap is ignored.
                if(!TextUtils.isEmpty(methodUrl)){
                    // The JSON is built by string concatenation. For example, methodUrl "a.html"
                    // gives {"title":"单品联营管理方法","url":"a.html"} followed by a newline, sent as the
                    // "params" extra next to "where" = "html5".
                    String params="{\"title\":\"单品联营管理方法\",\"url\":\""+methodUrl+"\"}\n";
                    intent=new Intent(getActivity(), ChannelActivity.class);
                    intent.putExtra("params",params);
                    intent.putExtra("where","html5");
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.srl_manual:
                if(!TextUtils.isEmpty(manualUrl)){
                    // Same shape as the method row, with the manual title and manualUrl.
                    String params="{\"title\":\"单品联营操作手册\",\"url\":\""+manualUrl+"\"}\n";
                    intent=new Intent(getActivity(), ChannelActivity.class);
                    intent.putExtra("params",params);
                    intent.putExtra("where","html5");
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.srl_training:
                if(!TextUtils.isEmpty(trainingUrl)){
                    // Same shape again, with the training title and trainingUrl.
                    String params="{\"title\":\"店员版App培训手册\",\"url\":\""+trainingUrl+"\"}\n";
                    intent=new Intent(getActivity(), ChannelActivity.class);
                    intent.putExtra("params",params);
                    intent.putExtra("where","html5");
                    getActivity().startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both requests are sent on every visible hint. This means the icon and the URLs are
        // refreshed each time the page is shown, not only the first time.
        if (isVisibleToUser){
            // Codes 110 and 120 must match the cases in AttentionHandler.handleMessage. Otherwise
            // the replies fall into its default case and are dropped.
            ApiService.getNewsList(getActivity(),page+"",handler,110,false);
            ApiService.getNewsTypes(getActivity(),handler,120,false);
        }
    }
}
