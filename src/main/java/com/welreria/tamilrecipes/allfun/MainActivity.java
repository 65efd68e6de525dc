/*
 * Builds the category list from the shared Item_Category.getAll list and starts StoryList_Activity
 * with the tapped row's index as the CatPosition extra. StoryList_Activity looks the category up
 * again by that index in the same list, so both screens must keep the file's order.
 */
package com.welreria.tamilrecipes.allfun;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.welreria.tamilrecipes.R;
import com.welreria.tamilrecipes.adapter.Category_Adapter;
import com.welreria.tamilrecipes.item.Item_Category;

/**
 * Launcher: lists the recipe categories; a tap opens that category's recipes, the button the
 * favourites.
 */
public class MainActivity extends ListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        setListAdapter(new Category_Adapter(this, R.layout.category_item, Item_Category.getAll(this)));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // The index is the only link between the screens: position 1 here means the second
        // category of recipes.json there.
        startActivity(new Intent(this, StoryList_Activity.class).putExtra("CatPosition", position));
    }

    /** The favourites button's android:onClick. */
    public void openFavorites(View v) {
        startActivity(new Intent(this, Favorite_Activity.class));
    }
}
