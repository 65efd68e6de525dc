/*
 * Shows recipes one per page in a ViewPager, taking five parallel string arrays (id, title,
 * content, description, image) and a starting id from the launching Intent. Each page is built on
 * demand by the inner pager adapter, which loads the image through Glide and renders content and
 * description as HTML in a WebView. The favorite, copy, share, previous and next buttons all act
 * on the pager's current item, using that index into the same arrays. Favorite state is read from
 * and written to DatabaseHandler by story id, and the button icon is refreshed on first display,
 * on page change and on each toggle.
 */
package com.welreria.tamilrecipes.allfun;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.welreria.tamilrecipes.favorite.DatabaseHandler;
import com.welreria.tamilrecipes.favorite.Pojo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class Full_Story_Activity extends Activity {

    /**
     * The five arrays are parallel: one index selects the same recipe in each, and the pager index
     * is used directly on all of them. The Story_ fields hold the recipe last added to or removed
     * from favorites.
     */
    String allArrayStorylisid[], allArrayStorylisttitle[], allArrayStorylistimg[],
            allArrayStorylistdes[], allArrayStorylistcon[], Story_Title, Story_Id, Story_Con, Story_Des, Story_Img;

    Animation animslidedown;

    WebView webview, ed1;

    private AdView mAdView;

    /**
     * Starts as the id passed as POSITION, not a page index; the favorite click later reuses it
     * for the current page index.
     */
    private int currentPosition = 0;

    TextView txtsorydetail, txttitle;

    public DatabaseHandler db;

    Bitmap bgr;

    Button btn_backfull, btn_addfavo, btn_share, btnprev, btnnext, btn_copy;
    ViewPager viewpagermain;
    int position;

    ImageView img;

    private ClipboardManager myClipboard;
    private ClipData myClip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Requested before setContentView, since Android rejects window features once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_story_activity);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        btn_backfull = findViewById(R.id.btn_backicondetails);
        btn_addfavo = findViewById(R.id.btn_favadd);
        btn_share = findViewById(R.id.btn_share);

        Intent i = getIntent();
        // A missing extra gives 0, which is then looked for as an id string.
        currentPosition = i.getIntExtra("POSITION", 0);

        allArrayStorylisid = i.getStringArrayExtra("StoryId");
        allArrayStorylisttitle = i.getStringArrayExtra("StoryTitle");
        allArrayStorylistcon = i.getStringArrayExtra("StoryCon");
        allArrayStorylistdes = i.getStringArrayExtra("StoryDes");
        allArrayStorylistimg = i.getStringArrayExtra("StoryImg");

        viewpagermain = findViewById(R.id.story_viewepager);
        ImagePagerAdapter adapter = new ImagePagerAdapter();
        // The adapter has to be set before the setCurrentItem call below, which moves within the
        // adapter's pages.
        viewpagermain.setAdapter(adapter);

        int j = 0;
        boolean found = false;

        // Picks the first id equal to currentPosition as text. With no match the pager stays on
        // page 0.
        for (int k = 0; k < allArrayStorylisid.length; k++) {

            // Example: POSITION 12 with ids {"10","12","15"} matches at k = 1, so the pager opens
            // on its second page.
            if (allArrayStorylisid[k].equals(String.valueOf(currentPosition))) {
                j = k;
                found = true;
                break;

            }
        }
        if (found) {
            viewpagermain.setCurrentItem(j);
        }


        // For Favorite
        db = new DatabaseHandler(this);
        // Runs after the database is opened and the starting page is chosen, because it reads both
        // to set the first icon.
        FirstFav();

        //btn back  finish that activity
        btn_backfull.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Full_Story_Activity.this.onBackPressed();
            }

        });

        // Only onPageSelected does work: it repeats the FirstFav check for the new page so the
        // icon follows paging.
        viewpagermain.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

                int currPos = viewpagermain.getCurrentItem();

                Story_Id = allArrayStorylisid[currPos];


                List<Pojo> pojolist = db.getFavRow(Story_Id);

                // An empty result means the recipe is not a favorite; when rows exist but the
                // first has another id, the icon is left as it was.
                if (pojolist.size() == 0) {
                    btn_addfavo.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_favorite_border_white_24dp));
                } else if (pojolist.get(0).getSId().equals(Story_Id)) {

                    btn_addfavo.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_favorite_white_24dp));
                }


            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        btn_addfavo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // From here on, currentPosition is a page index and no longer the starting id.
                currentPosition = viewpagermain.getCurrentItem();
                Story_Id = allArrayStorylisid[currentPosition];

                //Recived Data
                List<Pojo> pojolist = db.getFavRow(Story_Id);

                // Toggles the favorite: no stored row adds the current recipe, a row with this id
                // removes it, and any other case changes nothing.
                if (pojolist.size() == 0) {

                    AddtoFav(currentPosition);

                } else if (pojolist.get(0).getSId().equals(Story_Id)) {


                    RemoveFav(currentPosition);

                }

            }
        });

        ed1 = findViewById(R.id.webView1);

        btnnext = findViewById(R.id.btn_next);
        btnprev = findViewById(R.id.btn_prev);

        btn_copy = findViewById(R.id.btn_copy);
        myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

        btn_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int currPos = viewpagermain.getCurrentItem();

                // Each bullet starts a new line, and description bullets also get a blank line
                // before them. For example, "a•b" becomes "a\n •b" in the content and "a\n\n •b"
                // in the description.
                String htmlTextCon = allArrayStorylistcon[currPos].replaceAll("•", "\n" + " •");
                String htmlTextDes = allArrayStorylistdes[currPos].replaceAll("•", "\n\n" + " •");

                // The copied text is the title, then the two headed sections, then a line naming
                // the app and its store link built from the package name.
                String textToCopy = allArrayStorylisttitle[currPos] + "\n\n"
                        + "  • பொருள்:" + htmlTextCon + "\n\n" + " • செய்முறை:" + htmlTextDes + "\n\nShared from " + getApplicationContext().getString(R.string.app_name) + ", \n Download App \n https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();

                myClip = ClipData.newPlainText("text", textToCopy);
                myClipboard.setPrimaryClip(myClip);
                Toast.makeText(getApplicationContext(), "Text Copied", Toast.LENGTH_SHORT).show();

            }

        });

        btn_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int currPos = viewpagermain.getCurrentItem();

                String htmlTextCon = allArrayStorylistcon[currPos].replaceAll("•", "\n" + " •");
                String htmlTextDes = allArrayStorylistdes[currPos].replaceAll("•", "\n\n" + " •");

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                // Unlike the copied text, each heading sits on its own line above its section; the
                // result is sent as ACTION_SEND plain text.
                sendIntent.putExtra(Intent.EXTRA_TEXT, allArrayStorylisttitle[currPos] + "\n"
                        + "  • பொருள்:" + "\n" + htmlTextCon + "\n\n" + " • செய்முறை: " + "\n" + htmlTextDes + "\n\n"
                        +"Shared from "+getApplicationContext().getString(R.string.app_name)+", \n Download App "
                        +"\n https://play.google.com/store/apps/details?id="+getApplicationContext().getPackageName());
                sendIntent.setType("text/plain");
                startActivity(sendIntent);

            }
        });

        btnnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getItem(+1) can be one past the last page; ViewPager clamps the index to its
                // page range, so next on the last page stays put.
                viewpagermain.setCurrentItem(getItem(+1), true);
            }
        });

        btnprev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same holds for prev on page 0: -1 is clamped to 0.
                viewpagermain.setCurrentItem(getItem(-1), true);
            }
        });


    }

    /**
     * Returns the current page shifted by i without bounds checks; the pager limits the result.
     */
    private int getItem(int i) {
        return viewpagermain.getCurrentItem() + i;

    }

    /**
     * Builds each recipe page only when the pager asks for it and removes it when the pager drops
     * it.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        Activity context = Full_Story_Activity.this;
        private LayoutInflater inflater;

        public ImagePagerAdapter() {
            inflater = getLayoutInflater();
        }

        @Override
        public int getCount() {
            // The page count comes from the description array, so the other four arrays must be at
            // least as long for every index to work.
            return allArrayStorylistdes.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so a page matches only its
            // own view.
            return view.equals(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            View imageLayout = inflater.inflate(R.layout.show_activity, container, false);
            assert imageLayout != null;
            TextView txttitle = imageLayout.findViewById(R.id.text_storytitle);

            txttitle.setText(allArrayStorylisttitle[position]);

            ImageView img = imageLayout.findViewById(R.id.ivImage);

            Log.e("image", allArrayStorylistimg[position]);

            Glide.with(context)
                    .load(allArrayStorylistimg[position])
                    .into(img);

            // A drawable name replaces the load above with that drawable; a URL names none and
            // keeps it.
            int imgId = getResources().getIdentifier(allArrayStorylistimg[position], "drawable", getPackageName());
            if (imgId != 0)
                Glide.with(context)
                        .load(imgId)
                        .into(img);


            // This field is overwritten by each new page, so after paging it points at the most
            // recently built page's WebView, not necessarily the one on screen.
            webview = imageLayout.findViewById(R.id.webView1);
            webview.setBackgroundColor(Color.TRANSPARENT);
            webview.getSettings().setBuiltInZoomControls(true);
            webview.getSettings().setDefaultTextEncodingName("UTF-8");
            // Long presses are consumed so no text selection starts
            webview.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });

            webview.setLongClickable(false);

            String mimeType = "text/html;charset=UTF-8";
            String encoding = "utf-8";

            // Bullets become HTML line breaks; for example, "x•y" turns into "x<br> •y".
            String htmlTextCon = allArrayStorylistcon[position].replaceAll("•", "<br>" + " •");
            String htmlTextDes = allArrayStorylistdes[position].replaceAll("•", "<br>" + " •");

            String text;

            // The page HTML has white body text, a green highlighted heading before the content
            // and another before the description, with each section in black size 5 text.
            text = "<html><head>"
                    + "<style type=\"text/css\">body{color:  #FFFFFF;}"
                    + "</style></head>"
                    + "<body>"
                    + "<font style=\"border-bottom: 10px solid #119000; font-size:36px; background-color: #119000; color: white;\">&nbsp;• பொருள்: &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"
                    + "</font><br>"

                    + "<font size=5 color=black>"
                    + htmlTextCon
                    + "</font></br>"
                    + "</br><font style=\"border-bottom: 10px solid #119000; font-size:36px; background-color: #119000; color: white;\">&nbsp; • செய்முறை: &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"
                    + "</font><br>"

                    + "<font size=5 color=black>"
                    + htmlTextDes

                    + "</font></br>"
                    + "</body></html>";

            // No base URL and no history URL are given, and the markup is loaded as UTF-8 data.
            webview.loadDataWithBaseURL(null, text, mimeType, encoding, null);
            // The page must be added to the container here; destroyItem removes the same view
            // later.
            container.addView(imageLayout, 0);
            return imageLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

    }

    /**
     * Stores the recipe at that page index. Pojo's constructor takes id, title, description, image
     * and content in that order, unlike the order the arrays are declared in.
     */
    public void AddtoFav(int position) {

        Story_Id = allArrayStorylisid[position];
        Story_Title = allArrayStorylisttitle[position];
        Story_Con = allArrayStorylistcon[position];
        Story_Des = allArrayStorylistdes[position];
        Story_Img = allArrayStorylistimg[position];

        db.AddtoFavorite(new Pojo(Story_Id, Story_Title, Story_Des, Story_Img, Story_Con));

        Toast.makeText(getApplicationContext(), "Add to favorite", Toast.LENGTH_SHORT).show();

        btn_addfavo.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_favorite_white_24dp));

    }

    /**
     * Deletes by id alone; the Pojo carries only the story id.
     */
    public void RemoveFav(int position) {

        Story_Id = allArrayStorylisid[position];

        db.RemoveFav(new Pojo(Story_Id));

        Toast.makeText(getApplicationContext(), "Remove favorite", Toast.LENGTH_SHORT).show();

        btn_addfavo.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_favorite_border_white_24dp));

    }

    /**
     * Sets the icon for the page shown at startup, using the same test as the page-change
     * listener.
     */
    public void FirstFav() {

        int currPos = viewpagermain.getCurrentItem();
        String storyId = allArrayStorylisid[currPos];

        //Recived Data
        List<Pojo> pojolist = db.getFavRow(storyId);

        if (pojolist.size() == 0) {
            btn_addfavo.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_favorite_border_white_24dp));
        } else if (pojolist.get(0).getSId().equals(storyId)) {
            btn_addfavo.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_favorite_white_24dp));
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            case R.id.About:
                Intent intentabout = new Intent(getApplicationContext(), AboutActivity.class);
                startActivity(intentabout);
                break;

            default:
                break;
        }

        // The About choice still falls through to super, whose result is returned for every item.
        return super.onOptionsItemSelected(item);
    }

}
