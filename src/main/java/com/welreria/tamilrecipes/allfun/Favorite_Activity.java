/*
 * Lists the rows of the favourites table with Favorite_Adapter and hands a tapped row to
 * StoryList_Activity.openStory. The database helper is made once in onCreate, but the list is
 * fetched again and the adapter rebuilt in every onResume. So a favourite added or removed in the
 * reader shows up when the user comes back to this screen.
 */
package com.welreria.tamilrecipes.allfun;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.welreria.tamilrecipes.R;
import com.welreria.tamilrecipes.adapter.Favorite_Adapter;
import com.welreria.tamilrecipes.favorite.DatabaseHandler;
import com.welreria.tamilrecipes.favorite.Pojo;

import java.util.List;

/**
 * The stored favourites, read again each time the screen comes to the front; a tap opens the
 * reader on one, with the favourites as its pages.
 */
public class Favorite_Activity extends ListActivity {

    private DatabaseHandler db;
    /**
     * Kept so onListItemClick indexes the very list the adapter shows; a tap at position 1
     * therefore opens the row drawn second.
     */
    private List<Pojo> favorites;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        db = new DatabaseHandler(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        favorites = db.getAllData();
        setListAdapter(new Favorite_Adapter(this, R.layout.storylist_item, favorites));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        StoryList_Activity.openStory(this, favorites, position);
    }
}
