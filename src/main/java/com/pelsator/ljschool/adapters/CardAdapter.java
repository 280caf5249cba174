/*
 * Turns a list of DataModel entries into RecyclerView rows. Each row inflates card_item, and
 * binding copies the entry's name and description into its text views and asks Picasso to load its
 * image URL. The adapter keeps the caller's list itself rather than a copy, so the count and rows
 * follow that list once the caller notifies the adapter of changes.
 */
package com.pelsator.ljschool.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsator.ljschool.R;
import com.pelsator.ljschool.models.DataModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Cards of a co-curricular category: the image, the name and the description of each entry.
 */
public class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> {

    private Context context;
    private ArrayList<DataModel> items;

    public CardAdapter(Context context, ArrayList<DataModel> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params without adding it, leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.card_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DataModel model = items.get(position);
        holder.name.setText(model.getName());
        holder.description.setText(model.getDescription());
        // Picasso loads asynchronously and replaces any earlier request aimed at the same
        // ImageView, so a recycled row ends up with the newly bound entry's image.
        Picasso.with(context).load(model.getImg()).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the three child views once per row so that binding does not search the layout each
     * time.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;
        TextView description;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.cardImage);
            name = itemView.findViewById(R.id.cardName);
            description = itemView.findViewById(R.id.cardDescription);
        }
    }
}
