/*
 * Backs the album grid with a list of image URL strings. Each cell inflates celeb_image_item, has
 * its height forced to one third of the display width at creation, and gets the URL at its
 * position loaded by Picasso when bound.
 */
package com.pelsator.ljschool.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pelsator.ljschool.Glob;
import com.pelsator.ljschool.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Album grid: one square cell an image URL, a third of the display wide.
 */
public class CelebrationRecyclerAdapter extends RecyclerView.Adapter<CelebrationRecyclerAdapter.ViewHolder> {

    private Context context;
    private ArrayList<String> images;

    public CelebrationRecyclerAdapter(Context context, ArrayList<String> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.celeb_image_item, parent, false);
        // The height is set in pixels: on a display 720 pixels wide, each cell is 240 high.
        // Setting it in onCreateViewHolder fixes it once per cell, not per bind.
        view.getLayoutParams().height = Glob.getDisplayWidth(context) / 3;
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Picasso.with(context).load(images.get(position)).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    /**
     * Holds the single image view that each cell binds.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.celebImage);
        }
    }
}
