/*
 * Fills list rows from a list of Item_Category entries. A row view is inflated from the given
 * layout only when no recycled view is passed, and the ViewHolder tagged on it is reused after
 * that. For each bound row the category image is requested through Glide from getCatImg(), then
 * again as a same-named drawable resource when one exists, and the category name goes into the
 * text view.
 */
package com.welreria.tamilrecipes.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welreria.tamilrecipes.R;
import com.welreria.tamilrecipes.item.Item_Category;

import java.util.List;

public class Category_Adapter extends ArrayAdapter<Item_Category> {

    private Activity activity;
    private List<Item_Category> itemsLatest;
    /**
     * Holds whichever entry the latest getView call bound; it is overwritten on each call and
     * carries nothing between rows.
     */
    private Item_Category objLatestBean;
    private int row;
    Bitmap bgr;

    public Category_Adapter(Activity act, int resource, List<Item_Category> arrayList) {
        super(act, resource, arrayList);
        activity = act;
        row = resource;
        itemsLatest = arrayList;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;


        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) activity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(row, null);
            holder = new ViewHolder();
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // A null list, or a position past the end of the list, returns the row without binding it;
        // with 3 entries, position 3 gives 4 > 3 and leaves the view as it was.
        if ((itemsLatest == null) || ((position + 1) > itemsLatest.size()))
            return view;



        objLatestBean = itemsLatest.get(position);

        // The holder's views are looked up again on every bind, so the holder does not spare the
        // findViewById calls.
        holder.img_category = view.findViewById(R.id.img_cattitle);
        Glide.with(getContext())
                .load(objLatestBean.getCatImg().toString())
                .into(holder.img_category);

        // When getCatImg() names a drawable, this second request into the same ImageView replaces
        // the first and that drawable is what stays shown; a URL names none and keeps the first.
        int imgId = getContext().getResources().getIdentifier(objLatestBean.getCatImg().toString(), "drawable", getContext().getPackageName());
        if (imgId != 0)
            Glide.with(getContext())
                    .load(imgId)
                    .into(holder.img_category);

        holder.txt_category = view.findViewById(R.id.text_cattitle);
        holder.txt_category.setText(objLatestBean.getCatName().toString());

        return view;


    }


    public class ViewHolder {
        public TextView txt_category;
        public ImageView img_category;
    }

}
