/*
 * Shows a list of local images in a RecyclerView, each cell carrying a check icon that mirrors the
 * record's selected flag. onCreateViewHolder inflates a cell into an AlbumViewHolder.
 * onBindViewHolder loads the file at the record's path through Fresco and picks the icon. An
 * AlbumClickListener built on each bind reports taps to the listener set with setListener. The
 * adapter stores the list reference it is given and never changes selection itself, so the caller
 * flips the flags and notifies the adapter to redraw.
 */
package hs.csc.com.am.ui.manager.edit.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import hs.csc.com.am.R;
import hs.csc.com.am.ui.manager.edit.bean.ImageInfo;

import java.io.File;
import java.util.List;

/**
 * 相册列表适配器
 */
public final class AlbumAdapter extends RecyclerView.Adapter {

    /** 上下文 */
    private Context context;

    /** 数据源 */
    private List<ImageInfo> imageInfos;

    /** 点击后响应事件 */
    OnImageClickListener listener;

    /**
     * The list must not be null, since getItemCount calls size on it directly.
     */
    public AlbumAdapter(Context context, List<ImageInfo> imageInfos) {
        this.context = context;
        this.imageInfos = imageInfos;
    }

    public void setListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    /**
     * The holder is passed along with the record so a caller can update that cell's icon right
     * away.
     */
    public interface OnImageClickListener {
        public void onItemClick(AlbumViewHolder holder, ImageInfo info);
    }

    @Override
    public int getItemCount() {
        return imageInfos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AlbumViewHolder holder = (AlbumViewHolder) viewHolder;
        final ImageInfo info = imageInfos.get(i);

        final File file = new File(info.getImgPath());
        // 以300x300加载本地图片
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.fromFile(file))
                .setResizeOptions(new ResizeOptions(300, 300))
                .setProgressiveRenderingEnabled(true)
                .build();
        // Handing over the holder's previous controller lets Fresco reuse it when a recycled cell
        // is rebound.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setOldController(holder.image.getController())
                .setImageRequest(request)
                .build();
        holder.image.setController(controller);

        // Both branches set the icon because a recycled holder would otherwise keep the icon of
        // the record it last showed.
        if(info.isSelected()){
            holder.selectIcon.setImageResource(R.mipmap.btn_commodity_management_check_pressed);
        }else {
            holder.selectIcon.setImageResource(R.mipmap.btn_commodity_management_check_normal);
        }

        holder.image.setOnClickListener(new AlbumClickListener(this, holder, info));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.album_item_layout, null);
        return new AlbumViewHolder(view);
    }

    public final class AlbumViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView image;

        public ImageView selectIcon;

        public AlbumViewHolder(View view) {
            super(view);

            this.image = (SimpleDraweeView) view.findViewById(R.id.album_img);
            this.selectIcon = (ImageView) view.findViewById(R.id.album_select);
        }
    }
}
