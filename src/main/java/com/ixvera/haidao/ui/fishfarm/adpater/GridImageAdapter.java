/*
 * Adapter for a grid of picked images, with an extra add cell at the end. getItemCount adds that
 * one cell while fewer than selectMax images are held. onBindViewHolder shows an image for
 * positions inside the list, and shows the add cell beyond it, whose click calls the owner's
 * listener. setList keeps the given list object itself and does not notify, so the owner calls
 * notifyDataSetChanged after changing it.
 */
package com.ixvera.haidao.ui.fishfarm.adpater;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.haidao.MyApplication;
import com.ixvera.haidao.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片网格；未满 selectMax 时末尾多一格“+”，点它回调 onAddPicClick
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    private final Activity mActivity;
    private final onAddPicClickListener mOnAddPicClickListener;
    private List<LocalMedia> mList = new ArrayList<>();
    /**
     * Default cap is 9; once the list reaches this size the add cell disappears.
     */
    private int selectMax = 9;

    public GridImageAdapter(Activity activity, onAddPicClickListener listener) {
        mActivity = activity;
        mOnAddPicClickListener = listener;
    }

    public void setList(List<LocalMedia> list) {
        // null becomes an empty list so getItemCount never dereferences null.
        mList = list == null ? new ArrayList<>() : list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, 3 images give 4 cells, and 9 images give exactly 9.
        return mList.size() < selectMax ? mList.size() + 1 : mList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position equal to mList.size() is the add cell.
        if (position < mList.size()) {
            holder.ivImg.setVisibility(View.VISIBLE);
            holder.tvAdd.setVisibility(View.GONE);
            ImageUtils.getPic(MyApplication.selectPhotoShow(mActivity, mList.get(position)), holder.ivImg, mActivity, R.mipmap.ic_default_pic);
            // Clears a click listener left over from when this holder showed the add cell.
            holder.itemView.setOnClickListener(null);
        } else {
            holder.ivImg.setVisibility(View.GONE);
            holder.tvAdd.setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(v -> {
                if (mOnAddPicClickListener != null) {
                    mOnAddPicClickListener.onAddPicClick();
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        TextView tvAdd;

        ViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
            tvAdd = itemView.findViewById(R.id.tv_add);
        }
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }
}
