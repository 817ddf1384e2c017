/*
 * On a row click, starts ChannelActivity with a JSON text holding the item's title and URL as the
 * params extra and where set to html5; a null or empty URL makes the click do nothing.
 */
package hs.csc.com.am.ui.attention.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import org.json.JSONObject;

import hs.csc.com.am.ui.home.activity.ChannelActivity;

final class NewsItemClickListener implements View.OnClickListener {

    final NewsAdapter adapter;
    final String url;
    final String title;

    NewsItemClickListener(NewsAdapter adapter, String url, String title) {
        this.adapter = adapter;
        this.url = url;
        this.title = title;
    }

    @Override
    public final void onClick(View v) {

        // String.valueOf makes a null title the quoted text "null", while url is already known to
        // be non-empty at this point.
        if (!TextUtils.isEmpty(url)) {
            // values are quoted so that quotes or backslashes in them keep the JSON valid
            String params = "{\"title\":" + JSONObject.quote(String.valueOf(title)) + ",\"url\":" + JSONObject.quote(url) + "}\n";
            Intent intent = new Intent(adapter.context, ChannelActivity.class);
            intent.putExtra("params", params);
            intent.putExtra("where", "html5");
            adapter.context.startActivity(intent);
        }
    }

}
