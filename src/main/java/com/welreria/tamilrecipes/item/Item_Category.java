/*
 * Parses assets/recipes.json once into a static list of categories, each holding its recipes as
 * Item_StoryList objects. The file must be an array of objects with name, img and a recipes array,
 * whose entries have id, title, des, img and con strings. Both list screens index into this same
 * list, so its order is the file's order.
 */
package com.welreria.tamilrecipes.item;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A recipe category with its recipes, as listed in assets/recipes.json.
 */
public class Item_Category {

    /**
     * Stays null until a getAll call parses the file completely; after a failed parse it is still
     * null, so the next call tries again.
     */
    private static List<Item_Category> all;

    private final String CatName, CatImg;
    /**
     * getStoryList returns this list itself rather than a copy, so a caller's changes reach every
     * screen that shares the cache.
     */
    private final List<Item_StoryList> StoryList = new ArrayList<>();

    private Item_Category(String name, String img) {
        CatName = name;
        CatImg = img;
    }

    public String getCatName() {
        return CatName;
    }

    public String getCatImg() {
        return CatImg;
    }

    public List<Item_StoryList> getStoryList() {
        return StoryList;
    }

    /** Reads assets/recipes.json on the first call; every screen shares the result. */
    public static List<Item_Category> getAll(Context context) {
        if (all == null) {
            try (InputStream in = context.getAssets().open("recipes.json")) {
                JSONArray cats = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                List<Item_Category> list = new ArrayList<>();
                for (int i = 0; i < cats.length(); i++) {
                    JSONObject cat = cats.getJSONObject(i);
                    Item_Category category = new Item_Category(cat.getString("name"), cat.getString("img"));
                    JSONArray recipes = cat.getJSONArray("recipes");
                    for (int k = 0; k < recipes.length(); k++) {
                        JSONObject r = recipes.getJSONObject(k);
                        // getString throws JSONException when a key is missing, and the catch
                        // below turns that into an IllegalStateException.
                        category.StoryList.add(new Item_StoryList(r.getString("id"), r.getString("title"),
                                r.getString("des"), r.getString("img"), r.getString("con")));
                    }
                    list.add(category);
                }
                // Assigned only after every entry has parsed, so a failure part way through never
                // leaves a partial list cached.
                all = list;
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("assets/recipes.json cannot be read", e);
            }
        }
        return all;
    }
}
