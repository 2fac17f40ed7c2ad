/*
 * Backs a RecyclerView with a list of image addresses. Each row is a fixed square ImageView made
 * in code, and Picasso loads the address at that position whenever a row is bound.
 */
package com.eltevio.dgc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.eltevio.dgc.util.DensityUtil;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * The community page's horizontal list: one image a row.
 */
public class CommunityPageAdapter extends RecyclerView.Adapter<CommunityPageAdapter.ViewHolder> {

    private Context context;
    /**
     * Starts empty, so the list shows no rows until setImages is called.
     */
    private List<String> images = new ArrayList<>();

    public CommunityPageAdapter(Context context) {
        this.context = context;
    }

    public void setImages(List<String> images) {
        // The caller's list itself is kept, not a copy.
        this.images = images;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Tiles are 72dp squares with an 8dp gap to the right, for example 144px and 16px at
        // density 2.
        int size = DensityUtil.dip2px(context, 72);
        ImageView imageView = new ImageView(context);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.rightMargin = DensityUtil.dip2px(context, 8);
        imageView.setLayoutParams(params);
        // CENTER_CROP fills the square and trims whatever overflows.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Picasso.with(context).load(images.get(position)).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        ViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
