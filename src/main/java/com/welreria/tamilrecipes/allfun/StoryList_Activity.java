/*
 * Shows one category's recipes and builds the intent that the reader, Full_Story_Activity, needs.
 * The category is found again by index in the shared Item_Category list from the CatPosition
 * extra. openStory, which Favorite_Activity also uses, flattens any list of Pojo into five
 * parallel string arrays plus a starting id.
 */
package com.welreria.tamilrecipes.allfun;

import android.app.Activity;
import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.welreria.tamilrecipes.R;
import com.welreria.tamilrecipes.adapter.StoryList_Adapter;
import com.welreria.tamilrecipes.favorite.Pojo;
import com.welreria.tamilrecipes.item.Item_Category;
import com.welreria.tamilrecipes.item.Item_StoryList;

import java.util.List;

/**
 * The recipes of the category at the extra CatPosition; a tap opens the reader on that recipe.
 */
public class StoryList_Activity extends ListActivity {

    private List<Item_StoryList> stories;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives 0, the first category; an index past the end of the list throws
        // IndexOutOfBoundsException.
        Item_Category category = Item_Category.getAll(this).get(getIntent().getIntExtra("CatPosition", 0));
        setTitle(category.getCatName());
        stories = category.getStoryList();
        setListAdapter(new StoryList_Adapter(this, R.layout.storylist_item, stories));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        openStory(this, stories, position);
    }

    /**
     * Starts Full_Story_Activity on list.get(position), with the whole list as its pages in the
     * parallel arrays it reads.
     */
    static void openStory(Activity activity, List<? extends Pojo> list, int position) {
        int n = list.size();
        String[] ids = new String[n], titles = new String[n], cons = new String[n], dess = new String[n],
                imgs = new String[n];
        // Index k of every array describes the same recipe, and the reader relies on that
        // alignment across all five arrays.
        for (int k = 0; k < n; k++) {
            Pojo p = list.get(k);
            ids[k] = p.getSId();
            titles[k] = p.getSTitle();
            cons[k] = p.getSCon();
            dess[k] = p.getSDes();
            imgs[k] = p.getSImg();
        }
        // POSITION carries the tapped recipe's id parsed as a number, not its list index: tapping
        // index 1 of a list with ids 13, 3, 23 sends 3. An id that is not numeric makes parseInt
        // throw NumberFormatException.
        activity.startActivity(new Intent(activity, Full_Story_Activity.class)
                .putExtra("POSITION", Integer.parseInt(ids[position]))
                .putExtra("StoryId", ids)
                .putExtra("StoryTitle", titles)
                .putExtra("StoryCon", cons)
                .putExtra("StoryDes", dess)
                .putExtra("StoryImg", imgs));
    }
}
