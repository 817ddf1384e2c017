/*
 * RecyclerView adapter for a list of image paths. Each cell loads its picture into a
 * SimpleDraweeView, turning relative paths into full URLs, and a tap opens a PictureClickListener
 * with the raw entry. setData replaces the list and redraws every cell.
 */
package hs.csc.com.am.ui.manager.main.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;

import hs.csc.com.am.R;
import app.tools.AppGlobals;

import java.util.List;

/**
 * 商品审核的图片列表适配器
 */
public final class PicturesAdapter extends RecyclerView.Adapter {
    Context      context;
    private List<String> pictures;

    public PicturesAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<String> data) {
        this.pictures = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list before setData counts as zero items.
        return pictures == null ? 0 : pictures.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PictureHolder holder = (PictureHolder) viewHolder;
        String picture = pictures.get(i);
        String img = picture;
        // Relative entries get the base URL in front. For example, "a/b.jpg" becomes
        // AppGlobals.imageBaseUrl + "a/b.jpg".
        if (!img.contains("http")) img = AppGlobals.imageBaseUrl + img;
        if (TextUtils.isEmpty(img)) {
            holder.image.setBackgroundResource(R.mipmap.detail_empt);
        } else {
            holder.image.setImageURI(Uri.parse(img.contains("http") ? img : AppGlobals.imageBaseUrl + img));
        }
        // The unprefixed entry is passed here, not img.
        holder.image.setOnClickListener(new PictureClickListener(this, picture));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // With a null parent, the layout params on the XML root are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_audit_goods_pic_item, null);
        return new PictureHolder(view);
    }

    public final class PictureHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView image;

        public PictureHolder(View v) {
            super(v);
            image = (SimpleDraweeView) v.findViewById(R.id.audit_goods_img);
        }
    }
}
