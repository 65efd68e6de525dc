/*
 * Adds getStoryTitle and getStoryImg as aliases of the Pojo getters, so a category's recipes can
 * go straight to openStory without copying.
 */
package com.welreria.tamilrecipes.item;

import com.welreria.tamilrecipes.favorite.Pojo;

/**
 * One recipe of a category's list; it holds the same fields as a stored favourite.
 */
public class Item_StoryList extends Pojo {

    public Item_StoryList(String id, String title, String des, String img, String con) {
        super(id, title, des, img, con);
    }

    public String getStoryTitle() {
        return getSTitle();
    }

    public String getStoryImg() {
        return getSImg();
    }
}
