/*
 * Shows problem-record images in a RecyclerView, where each item is a string holding either a
 * local file path or an image name stored on the server. onCreateViewHolder inflates one image row
 * per item, and onBindViewHolder passes the string to ProblemImageViewHolder. The holder decodes
 * local files itself and loads server images through Glide. Row clicks go to the shared
 * itemClickListener with the item's current position and string.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalviro.cloudapp.R;

import app.base.UserSession;
import app.base.BaseRecyclerAdapter;
import app.res.adapter.BaseViewHolder;
import app.util.ImageUtil;
import app.util2.PrefsHelper;

/**
 * @Description: 问题记录图片
 */
public class ProblemImageAdapter extends BaseRecyclerAdapter {

    public ProblemImageAdapter(@NonNull Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_img, parent, false);
        return new ProblemImageViewHolder(view, context, this);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's current adapter position is used for the lookup, not the position argument,
        // so the row reads the item it now stands for.
        if (holder instanceof ProblemImageViewHolder) {
            ((ProblemImageViewHolder) holder).bindData(holder.getAdapterPosition(), (String) data.get(holder.getAdapterPosition()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION means the row was removed or is being laid out again, so the
                    // click is dropped rather than indexing data with -1.
                    if (itemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        itemClickListener.onItemClick(holder.getAdapterPosition(), data.get(holder.getAdapterPosition()));
                    }
                }
            });
        }
    }

    public class ProblemImageViewHolder extends BaseViewHolder<String> {
        public ImageView imageView;

        public ProblemImageViewHolder(@NonNull View itemView, @NonNull Context context, @NonNull BaseRecyclerAdapter adapter) {
            super(itemView, context, adapter);
        }

        @Override
        public void bindData(int position, String path) {
            // An empty path shows the empty slot's add icon, so the view does not keep whatever it
            // showed before.
            if (!TextUtils.isEmpty(path)) {
                // Any path containing "storage" is treated as a file on the device and decoded
                // here at a width of 500 instead of being fetched over the network.
                if (path.contains("storage")) {
                    Bitmap bitmap = ImageUtil.decodeBitmapByWidth(path, 500);
                    imageView.setImageBitmap(bitmap);
                } else {
                    // Any other string is an image name on the server, appended to a base address
                    // read from PrefsHelper together with the session token.
                    String url = PrefsHelper.getInstance().getString("http://app.wlego.cn") + "/cloudApp/ProblemRecord/readWarnScanerrImg?imgName=" + path + "&token=" + UserSession.getToken();
                    com.bumptech.glide.DrawableTypeRequest requestBuilder = com.bumptech.glide.Glide.with(context).load(url);
                    // Placeholder and error both use the add icon, so a slow or failed download
                    // looks like an empty slot. The fade-in lasts 1000 ms.
                    requestBuilder.placeholder(R.mipmap.add);
                    requestBuilder.crossFade(1000);
                    requestBuilder.error(R.mipmap.add);
                    requestBuilder.centerCrop();
                    requestBuilder.into(imageView);
                }
            } else {
                // Clearing Glide first stops a pending load for this recycled view from replacing
                // the add icon later.
                com.bumptech.glide.Glide.clear(imageView);
                imageView.setImageResource(R.mipmap.add);
            }
        }

        @Override
        public void initViews(View itemView) {
            imageView = (ImageView) itemView.findViewById(R.id.bottleProblemImg);
        }
    }
}
