/*
 * Walks the app from the package's launch intent: the category list from recipes.json, a
 * category's recipes, the reader they open, and the favourites screen fed from DatabaseHandler.
 * next takes the intent the previous activity started and builds the target activity from it, so
 * each step checks the actual extras one screen passes to the next. The expected counts and Tamil
 * titles depend on the bundled assets/recipes.json.
 */
package com.welreria.tamilrecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welreria.tamilrecipes.allfun.Favorite_Activity;
import com.welreria.tamilrecipes.allfun.Full_Story_Activity;
import com.welreria.tamilrecipes.allfun.MainActivity;
import com.welreria.tamilrecipes.allfun.StoryList_Activity;
import com.welreria.tamilrecipes.favorite.DatabaseHandler;
import com.welreria.tamilrecipes.favorite.Pojo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the launcher as the system does, through the package's launch intent. */
    private static MainActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // This also checks that the manifest declares MainActivity as the launcher.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static String rowText(ListView list, int position, int id) {
        // A child index equals a list position only while the list is scrolled to the top, as it
        // is after setup.
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    private static void tap(ListView list, int position) {
        // Passes the position as the row id too; the activities shown read only the position.
        list.performItemClick(list.getChildAt(position), position, position);
    }

    @Test
    public void launcherShowsTheCategoriesWithTheirImages() throws InterruptedException {
        ListView list = launch().getListView();
        // Three categories, the number in the bundled JSON.
        assertEquals(3, list.getChildCount());
        assertEquals("இனிப்பு", rowText(list, 0, R.id.text_cattitle));
        assertEquals("குழம்பு", rowText(list, 2, R.id.text_cattitle));
        assertImageLoads(list.getChildAt(0).findViewById(R.id.img_cattitle));
    }

    /** Glide decodes off the main thread: waits up to two seconds for the image to arrive. */
    static void assertImageLoads(ImageView image) throws InterruptedException {
        // 100 tries of 20 ms give the two-second limit; idling the main looper lets Glide's result
        // post to the view.
        for (int i = 0; i < 100 && image.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(image.getDrawable());
    }

    @Test
    public void categoryListsItsRecipesAndATapOpensTheReaderOnIt() {
        MainActivity main = launch();
        // Row 1 is the second category; the test checks its first recipe's name and then opens its
        // second.
        tap(main.getListView(), 1);
        ListView recipes = next(main, StoryList_Activity.class).get().getListView();
        assertEquals("எலுமிச்சை சாதம்", rowText(recipes, 0, R.id.text_storylistname));
        tap(recipes, 1);
        // The reader's title shows that openStory sent the tapped recipe's id as POSITION.
        Activity reader = next((Activity) recipes.getContext(), Full_Story_Activity.class).get();
        assertEquals("தக்காளி சாதம்", Full_Story_ActivityTest.currentTitle(reader));
    }

    @Test
    public void favouritesScreenListsTheFavouritesAndOpensTheReaderOnOne() throws InterruptedException {
        MainActivity main = launch();
        DatabaseHandler db = new DatabaseHandler(main);
        // Id 5 is added before id 2, so the list's order comes from the numeric sort, not from
        // insertion.
        db.AddtoFavorite(new Pojo("5", "சாம்பார்", "•d5", Full_Story_ActivityTest.IMAGE_URL, "•c5"));
        db.AddtoFavorite(new Pojo("2", "பால் பாயசம்", "•d2", "r_payasam", "•c2"));
        main.findViewById(R.id.btn_favorites).performClick();
        ActivityController<Favorite_Activity> favorites = next(main, Favorite_Activity.class);
        ListView list = favorites.get().getListView();
        assertEquals("பால் பாயசம்", rowText(list, 0, R.id.text_storylistname));
        assertEquals("சாம்பார்", rowText(list, 1, R.id.text_storylistname));
        // Row 1 holds id 5, whose image is a file URL.
        assertImageLoads(list.getChildAt(1).findViewById(R.id.imgview));

        tap(list, 1);
        assertEquals("சாம்பார்", Full_Story_ActivityTest.currentTitle(next(favorites.get(), Full_Story_Activity.class).get()));

        db.RemoveFav(new Pojo("2"));
        // Pausing and resuming reruns onResume, which reloads the table; idling lets the ListView
        // lay out the new adapter.
        favorites.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, favorites.get().getListView().getChildCount());
    }
}
