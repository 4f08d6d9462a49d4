/*
 * Feeds a list with one TextView row per Model, showing the model's name in a font loaded from the
 * assets by row index. Rows are recycled through convertView, and each row gets its text, size,
 * padding and typeface set again, so a reused row never keeps another position's look.
 */
package com.drarilor.women.hairstyle;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The font list: each row shows its Model's name in the font at the same position.
 */
public class MyAdapter extends BaseAdapter {

    private final Activity activity;
    private final ArrayList<Model> data;
    private final Context context;

    public MyAdapter(Activity activity, ArrayList<Model> data, Context context) {
        this.activity = activity;
        this.data = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView == null ? new TextView(activity) : (TextView) convertView;
        row.setText(data.get(position).getName());
        row.setTextSize(24);
        row.setPadding(24, 16, 24, 16);
        // Font files are numbered from one: position 7 loads fonts/font_8.ttf, so the list order
        // and the asset numbering must match.
        row.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/font_" + (position + 1) + ".ttf"));
        return row;
    }
}
