/*
 * Holds a recipe's five strings with getters only, and is shared by the favourites table, the
 * category lists and openStory.
 */
package com.welreria.tamilrecipes.favorite;

/**
 * One recipe as the favourites table stores it: id, title, method (des), image name, ingredients
 * (con).
 */
public class Pojo {

    private String SId, STitle, SDes, SImg, SCon;

    /**
     * Every field but the id stays null; this is enough for RemoveFav, which reads only the id.
     */
    public Pojo(String id) {
        SId = id;
    }

    public Pojo(String id, String title, String des, String img, String con) {
        SId = id;
        STitle = title;
        SDes = des;
        SImg = img;
        SCon = con;
    }

    public String getSId() {
        return SId;
    }

    public String getSTitle() {
        return STitle;
    }

    public String getSDes() {
        return SDes;
    }

    public String getSImg() {
        return SImg;
    }

    public String getSCon() {
        return SCon;
    }
}
