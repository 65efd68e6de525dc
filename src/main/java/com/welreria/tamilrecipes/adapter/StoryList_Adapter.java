/*
 * Turns a list of Item_StoryList entries into rows with a title and a picture. The first getView
 * for a row inflates the layout and tags a ViewHolder on it, and recycled views reuse that holder.
 * Binding writes getStoryTitle() into the text view and loads getStoryImg() with Glide, first as
 * given and then as a drawable resource when the app has one with that name.
 */
package com.welreria.tamilrecipes.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.welreria.tamilrecipes.R;
import com.welreria.tamilrecipes.item.Item_StoryList;

import java.util.List;

public class StoryList_Adapter extends ArrayAdapter<Item_StoryList> {
    private Activity activity;
    private List<Item_StoryList> itemsLatest;
    private Item_StoryList objLatestBean;
    private int row;

    public StoryList_Adapter(Activity act, int resource, List<Item_StoryList> arrayList) {
        super(act, resource, arrayList);
        activity = act;
        row = resource;
        itemsLatest = arrayList;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;
        // A non-null convertView is recycled and must carry the ViewHolder tag set below, since
        // the else branch casts it.
        if (view == null) {

            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(row, null);
            holder = new ViewHolder();
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();

        }
        // With a null list, or a position at or beyond the list size, the row is returned without
        // new data; position 5 on a 5-entry list gives 6 > 5.
        if ((itemsLatest == null) || ((position + 1) > itemsLatest.size()))

            return view;

        objLatestBean = itemsLatest.get(position);

        // Row views are found again each time, so the holder fields are refreshed on every bind.
        holder.txt_category = view.findViewById(R.id.text_storylistname);
        holder.txt_category.setText(objLatestBean.getStoryTitle().toString());

        holder.img_cat = view.findViewById(R.id.imgview);
        Glide.with(getContext())
                .load(objLatestBean.getStoryImg().toString())
                .into(holder.img_cat);

        // When getStoryImg() names a drawable, this supersedes the load above on the same
        // ImageView and that drawable stays; a URL names none and keeps the load above.
        int imgId = getContext().getResources().getIdentifier(objLatestBean.getStoryImg().toString(), "drawable", getContext().getPackageName());
        if (imgId != 0)
            Glide.with(getContext())
                    .load(imgId)
                    .into(holder.img_cat);

        return view;
    }

    public class ViewHolder {
        public TextView txt_category;
        public ImageView img_cat;

    }


}
