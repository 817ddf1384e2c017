/*
 * Receives the replies to the two requests AttentionFragment sends and applies them to that
 * fragment's fields on the handler's thread. Code 110 carries a NewsListBean and decides the
 * notice icon. Code 120 carries a NewsTypeBean and maps article types to the three guide URLs.
 * Each case acts only when the reply's error string is "0"; with any other or empty error the
 * fragment is left as it was. Any other message code is ignored.
 */
package hs.csc.com.am.ui.home.fragment;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import hs.csc.com.am.R;
import hs.csc.com.am.ui.attention.bean.NewsListBean;
import hs.csc.com.am.ui.attention.bean.NewsTypeBean;

import java.util.List;

/**
 * Handle messages from web service
 */
final class AttentionHandler extends Handler {
    /**
     * A strong reference to the fragment whose fields every reply updates.
     */
    final AttentionFragment fragment;

    AttentionHandler(AttentionFragment attentionFragment) {
        fragment = attentionFragment;

    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 110://获取新闻数据返回
                NewsListBean newsList=(NewsListBean)msg.obj;
                // A null or empty error skips the reply. So does any error other than "0", through
                // the check below.
                if(!TextUtils.isEmpty(newsList.getError())){
                    if("0".equals(newsList.getError())){
                        List<NewsListBean.DataEntity.ItemsEntity> items=newsList.getData().getItems();
                        // One item with is_delete "0" is enough to turn the flag red. Each reply
                        // starts from "1", so the icon clears once no item is unread.
                        fragment.noticeFlag="1";
                        // If items is null, the loop does not run, the flag stays "1" and the
                        // plain icon is set. For example, with items whose is_delete values are
                        // "1" and "0", the flag ends as "0" and the icon turns red.
                        for (int i = 0; items!=null && i <items.size(); i++) {
                            if("0".equals(items.get(i).getIs_delete())){
                                fragment.noticeFlag="0";
                            }
                        }
                        if("0".equals(fragment.noticeFlag)){
                            fragment.noticeIcon.setImageResource(R.mipmap.icon_business_concern_notice_red);
                        }else{
                            fragment.noticeIcon.setImageResource(R.mipmap.icon_business_concern_notice);
                        }
                    }
                }
                break;
            case 120://获取新闻类型路径返回
                NewsTypeBean newsTypes=(NewsTypeBean)msg.obj;
                if(!TextUtils.isEmpty(newsTypes.getError())){
                    if("0".equals(newsTypes.getError())){
                        List<NewsTypeBean.DataEntity.ItemsEntity> items=newsTypes.getData().getItems();
                        // With a null list, the three URLs keep whatever earlier replies set.
                        if(items!=null){
                            // article_type "1" fills methodUrl, "2" fills manualUrl and "3" fills
                            // trainingUrl, and other types are skipped. If two items share a type,
                            // the later one wins. A type missing from this reply leaves its URL
                            // unchanged.
                            for (int i = 0; i <items.size() ; i++) {
                                if("1".equals(items.get(i).getArticle_type())){
                                    fragment.methodUrl=items.get(i).getNews_url();
                                }
                                else if("2".equals(items.get(i).getArticle_type())){
                                    fragment.manualUrl=items.get(i).getNews_url();
                                }
                                else if("3".equals(items.get(i).getArticle_type())){
                                    fragment.trainingUrl=items.get(i).getNews_url();
                                }
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
