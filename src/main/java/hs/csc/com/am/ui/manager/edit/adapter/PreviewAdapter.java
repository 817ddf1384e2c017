/*
 * Shows product pictures in a RecyclerView, loading each through Fresco. setPics swaps in a new
 * list and redraws everything. A blank value gets a placeholder background, and a value without
 * "http" is treated as relative and prefixed with AppGlobals.imageBaseUrl.
 */
package hs.csc.com.am.ui.manager.edit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import hs.csc.com.am.R;
import app.tools.AppGlobals;
import hs.csc.com.am.ui.manager.edit.bean.CustomPicSizeBean;
import hs.csc.com.am.util.DensityUtil;
import hs.csc.com.am.util.FrescoUtil;

import java.util.List;

public final class PreviewAdapter extends RecyclerView.Adapter {

    private Context context;//上下文

    private List<CustomPicSizeBean> pics;

    public PreviewAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference and refreshes every row.
     */
    public void setPics(List<CustomPicSizeBean> pics) {
        this.pics = pics;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setPics has been called with a list.
        return pics == null ? 0 : this.pics.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PreviewHolder mHolder = (PreviewHolder) holder;
        String img_url = pics.get(position).getValue();
        if (TextUtils.isEmpty(img_url)) {
            mHolder.picView.setBackgroundResource(R.mipmap.detail_empt);
        } else {
            // Any value that contains "http" anywhere, including https addresses, is used as it
            // is.
            if (!img_url.contains("http")) {
                img_url = AppGlobals.imageBaseUrl + img_url;
            }
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int mWidthPixels = dm.widthPixels;
            // The load width is the screen width minus 30 dp. If dpToPx turns 30 dp into 90
            // pixels, a 1080-pixel-wide screen loads images at 990 pixels.
            FrescoUtil.loadImage(mHolder.picView, img_url, mWidthPixels - DensityUtil.dpToPx(context, 30.0F));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_preview_item, null);
        return new PreviewHolder(view);
    }

    /**
     * Holds the text view and the image view of one row; onBindViewHolder casts every holder to
     * this type.
     */
    public final class PreviewHolder extends RecyclerView.ViewHolder {

        TextView contentText;
        SimpleDraweeView picView;

        public PreviewHolder(View view) {
            super(view);
            this.contentText = (TextView) view
                    .findViewById(R.id.tv_content_item);
            picView = (SimpleDraweeView) view.findViewById(R.id.sdv_view);
        }
    }
}
