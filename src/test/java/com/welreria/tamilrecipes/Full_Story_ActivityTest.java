/*
 * Drives Full_Story_Activity through Robolectric with hand-built intents shaped like the ones
 * openStory sends: POSITION plus five parallel arrays. The helpers read what a user would see: the
 * pager page laid out at the scroll offset, its title, the heart button's drawable and the pager
 * index. The tests cover opening by id, the navigation buttons, toggling a favourite in
 * DatabaseHandler, copy, share, the About item and the ad request kept by the AdView stub.
 * MainActivityTest reuses currentPage and currentTitle.
 */
package com.welreria.tamilrecipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.welreria.tamilrecipes.allfun.AboutActivity;
import com.welreria.tamilrecipes.allfun.Full_Story_Activity;
import com.welreria.tamilrecipes.favorite.DatabaseHandler;
import com.welreria.tamilrecipes.favorite.Pojo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Full_Story_ActivityTest {

    /** An image given as a URL rather than a drawable name. */
    static final String IMAGE_URL = Uri.fromFile(new File("src/main/res/drawable/r_kesari.png").getAbsoluteFile()).toString();

    private static Full_Story_Activity open(int position) {
        // Ids 1, 2 and 3, so POSITION n opens index n minus 1.
        return open(position, new String[]{"1", "2", "3"}, new String[]{"r_kesari", "r_payasam", "r_rasam"});
    }

    private static Full_Story_Activity open(int position, String[] ids, String[] images) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Full_Story_Activity.class)
                .putExtra("POSITION", position)
                .putExtra("StoryId", ids)
                .putExtra("StoryTitle", new String[]{"T1", "T2", "T3"})
                .putExtra("StoryCon", new String[]{"•c1", "•c2a•c2b", "•c3"})
                .putExtra("StoryDes", new String[]{"•d1", "•d2a•d2b", "•d3"})
                .putExtra("StoryImg", images);
        // setup runs create, start, resume and visible, so the pager has laid out its pages before
        // any assertion.
        return Robolectric.buildActivity(Full_Story_Activity.class, intent).setup().get();
    }

    /** The page the pager shows: the child laid out at its scroll position. */
    static View currentPage(Activity activity) {
        ViewPager pager = activity.findViewById(R.id.story_viewepager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // The pager keeps neighbouring pages as children too; only the one whose left edge
            // equals the scroll offset is on screen.
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page at " + pager.getScrollX());
    }

    static String currentTitle(Activity activity) {
        return ((TextView) currentPage(activity).findViewById(R.id.text_storytitle)).getText().toString();
    }

    private static int heart(Activity activity) {
        // Compares drawables by the resource id they were inflated from, since the drawable
        // objects themselves are not comparable.
        return shadowOf(activity.findViewById(R.id.btn_favadd).getBackground()).getCreatedFromResId();
    }

    private static int page(Activity activity) {
        return ((ViewPager) activity.findViewById(R.id.story_viewepager)).getCurrentItem();
    }

    @Test
    public void opensOnTheRecipeWhoseIdIsPosition() throws InterruptedException {
        Full_Story_Activity activity = open(2);
        // POSITION 2 matches id "2", which sits at index 1.
        assertEquals(1, page(activity));
        assertEquals("T2", currentTitle(activity));
        // Passed as a document, not as a data URL, where the colour codes' '#' would cut the text.
        String html = shadowOf((WebView) currentPage(activity).findViewById(R.id.webView1)).getLastLoadDataWithBaseURL().data;
        // Each bullet-separated item of con and des comes back on its own line after a br tag,
        // under the two Tamil headings.
        assertTrue(html, html.contains("பொருள்") && html.contains("<br> •c2a<br> •c2b"));
        assertTrue(html, html.contains("செய்முறை") && html.contains("<br> •d2a<br> •d2b"));
        // Id 2 is not stored yet, so the outline heart shows.
        assertEquals(R.drawable.ic_favorite_border_white_24dp, heart(activity));

        // Id 13 contains "3" but is not 3; the page's image is a URL.
        Full_Story_Activity byUrl = open(3, new String[]{"13", "3", "23"}, new String[]{"r_kesari", IMAGE_URL, "r_rasam"});
        assertEquals("T2", currentTitle(byUrl));
        // This waits the same way as for category images, here with the image given as a URL.
        MainActivityTest.assertImageLoads(currentPage(byUrl).findViewById(R.id.ivImage));
    }

    @Test
    public void nextPrevAndBackButtons() {
        Full_Story_Activity activity = open(2);
        activity.findViewById(R.id.btn_next).performClick();
        assertEquals(2, page(activity));
        activity.findViewById(R.id.btn_next).performClick();
        // A second next on the last page stays there; the pager does not wrap around.
        assertEquals(2, page(activity));
        activity.findViewById(R.id.btn_prev).performClick();
        activity.findViewById(R.id.btn_prev).performClick();
        // Two prev clicks from index 2 reach 0.
        assertEquals(0, page(activity));
        activity.findViewById(R.id.btn_backicondetails).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void heartTogglesTheFavouriteAndItsIcon() {
        Full_Story_Activity activity = open(2);
        // The heart stores the current page's recipe, all fields exactly as the intent gave them.
        activity.findViewById(R.id.btn_favadd).performClick();
        List<Pojo> rows = new DatabaseHandler(activity).getFavRow("2");
        assertEquals("T2 •d2a•d2b r_payasam •c2a•c2b", rows.get(0).getSTitle() + " " + rows.get(0).getSDes()
                + " " + rows.get(0).getSImg() + " " + rows.get(0).getSCon());
        assertEquals(R.drawable.ic_favorite_white_24dp, heart(activity));

        activity.findViewById(R.id.btn_next).performClick();
        // The icon follows the page: index 2, id 3, is not stored, and going back shows the filled
        // heart again.
        assertEquals(R.drawable.ic_favorite_border_white_24dp, heart(activity));
        activity.findViewById(R.id.btn_prev).performClick();
        assertEquals(R.drawable.ic_favorite_white_24dp, heart(activity));

        Full_Story_Activity reopened = open(2);
        // A new activity reads the stored row, so the state outlives the screen that made it.
        assertEquals(R.drawable.ic_favorite_white_24dp, heart(reopened));
        // A second click on a stored recipe removes the row.
        reopened.findViewById(R.id.btn_favadd).performClick();
        assertTrue(new DatabaseHandler(activity).getFavRow("2").isEmpty());
        assertEquals(R.drawable.ic_favorite_border_white_24dp, heart(reopened));
    }

    @Test
    public void copyPutsTheRecipeOnTheClipboard() {
        Full_Story_Activity activity = open(2);
        activity.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        String text = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The copied text puts each bullet item on its own line, with blank lines around the
        // method steps.
        assertTrue(text, text.startsWith("T2\n\n  • பொருள்:\n •c2a\n •c2b\n\n • செய்முறை:\n\n •d2a\n\n •d2b"));
        assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheRecipeAsPlainText() {
        Full_Story_Activity activity = open(2);
        activity.findViewById(R.id.btn_share).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        // The shared text is laid out differently from the copied text: one newline after the
        // title and a blank line after the heading.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).startsWith("T2\n  • பொருள்:\n\n •c2a"));
    }

    @Test
    public void aboutMenuItemOpensAboutActivity() {
        Full_Story_Activity activity = open(1);
        RoboMenu menu = new RoboMenu(activity);
        // The menu must be inflated into a RoboMenu first so findItem can resolve the About item.
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(R.id.About));
        assertEquals(AboutActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bannerGetsAnAdRequest() {
        // request is the stub's field and is non-null only if the activity called loadAd.
        assertNotNull(((AdView) open(1).findViewById(R.id.adView)).request);
    }
}
