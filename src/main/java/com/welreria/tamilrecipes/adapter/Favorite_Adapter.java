/*
 * Binds saved favorite entries (Pojo) into list rows, showing each one's title and image. A row
 * layout is inflated once per recycled view, with a ViewHolder stored as its tag. Each bind sets
 * the title from getSTitle() and loads getSImg() through Glide, using a same-named drawable
 * instead when the app has one.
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
import com.welreria.tamilrecipes.favorite.Pojo;

import java.util.List;

public class Favorite_Adapter extends ArrayAdapter<Pojo> {

    private Activity activity;
    private List<Pojo> itemsfavorite;
    /**
     * Set to the entry being bound on each getView call and only read within that call.
     */
    private Pojo objFavoriteBean;
    private int row;


    public Favorite_Adapter(Activity act, int resource, List<Pojo> arrayList) {
        super(act, resource, arrayList);
        activity = act;
        row = resource;
        itemsfavorite = arrayList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ViewHolder holder;
        if (view == null) {

            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(row, null);
            holder = new ViewHolder();
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();

        }
        // With no list, or with a position past the list end, the row comes back unbound; a list
        // of 2 and position 2 gives 3 > 2.
        if ((itemsfavorite == null) || ((position + 1) > itemsfavorite.size()))

            return view;

        objFavoriteBean = itemsfavorite.get(position);

        holder.txt_favcategory = view.findViewById(R.id.text_storylistname);
        // toString() is called on the title, so a null title throws here rather than showing empty
        // text.
        holder.txt_favcategory.setText(objFavoriteBean.getSTitle().toString());


        holder.img_cat = view.findViewById(R.id.imgview);
        Glide.with(getContext())
                .load(objFavoriteBean.getSImg().toString())
                .into(holder.img_cat);

        // When getSImg() names a drawable, this replaces the request above on the same view and
        // that drawable is the image left; a URL names none and keeps the request above.
        int imgId = getContext().getResources().getIdentifier(objFavoriteBean.getSImg().toString(), "drawable", getContext().getPackageName());
        if (imgId != 0)
            Glide.with(getContext())
                    .load(imgId)
                    .into(holder.img_cat);

        return view;
    }

    public class ViewHolder {
        public TextView txt_favcategory;
        public ImageView img_cat;

    }


}
