/*
 * Exercises DatabaseHandler on Robolectric's application context. It checks a lookup of an id that
 * is not stored, two inserts, reading back all five fields, the numeric sort order, and removal by
 * id alone.
 */
package com.welreria.tamilrecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welreria.tamilrecipes.favorite.DatabaseHandler;
import com.welreria.tamilrecipes.favorite.Pojo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {

    @Test
    public void findsAddsListsInIdOrderAndRemoves() {
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        assertTrue(db.getFavRow("3").isEmpty());
        // Id 13 is inserted first, so a read in insertion order or in text order would put it
        // ahead of 3.
        db.AddtoFavorite(new Pojo("13", "t13", "d13", "i13", "c13"));
        db.AddtoFavorite(new Pojo("3", "t3", "d3", "i3", "c3"));

        Pojo row = db.getFavRow("3").get(0);
        assertEquals("3 t3 d3 i3 c3", row.getSId() + " " + row.getSTitle() + " " + row.getSDes() + " "
                + row.getSImg() + " " + row.getSCon());
        // Favourites are listed in numeric id order: "3" comes before "13".
        assertEquals("3", db.getAllData().get(0).getSId());

        db.RemoveFav(new Pojo("3"));
        assertTrue(db.getFavRow("3").isEmpty());
        // After the removal the remaining row comes first, which shows that only id 3 was deleted.
        assertEquals("13", db.getAllData().get(0).getSId());
    }
}
