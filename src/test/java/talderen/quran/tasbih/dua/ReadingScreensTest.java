/*
 * Walks the reading screens that the home menu opens: duas and their favourites, athkar with their
 * counters and pages, the 99 names, tasbih counting, and Quran chapters and verses with share,
 * audio and favourites. Static helpers chain these screens. follow() moves from one activity to
 * the next, row() forces a RecyclerView to lay out so that a view holder exists to click, and
 * shared() and heart() read back what a click produced. The favourite tests depend on the state
 * stored by a tap persisting when the favourites screen is opened afterwards.
 */
package talderen.quran.tasbih.dua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.ui.adapter.AthkarViewHolder;
import app.ui.adapter.DuaViewHolder;
import app.ui.adapter.ItemClickListener;
import app.ui.adapter.NameViewHolder;
import app.ui.adapter.SurahViewHolder;
import app.ui.adapter.VerseViewHolder;
import pager.TabPagerAdapter;
import talderen.quran.tasbih.dua.Activity.*;

/** Duas, athkar, names, tasbih and Quran, from the home screen's menu. */
public class ReadingScreensTest extends AppTest {

    /**
     * Unchecked: the caller's variable type picks the view holder class, so a wrong type fails
     * with a ClassCastException at the call site.
     */
    @SuppressWarnings("unchecked")
    static <T extends RecyclerView.ViewHolder> T row(RecyclerView list, int i) {
        // Drains the main looper so pending adapter updates are applied before the layout.
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollToPosition(i);
        int exactly = View.MeasureSpec.EXACTLY;
        // Without a measure and layout at a fixed 1080 x 5000 size, the list binds no rows and
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(5000, exactly));
        list.layout(0, 0, 1080, 5000);
        return (T) list.findViewHolderForAdapterPosition(i);
    }

    /** The text of the share chooser that from last started. */
    static String shared(Activity from) {
        // Takes the next started activity off the queue, so each share is read only once.
        Intent chooser = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared text is in the intent wrapped inside the chooser.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    static int heart(ImageView icon) {
        // The drawable's source resource id, which is compared with heart_red or heart_grey.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    static DuaCategoryActivity duaCategories(MainActivity home) {
        home.duaMenuLayout.performClick();
        return follow(home, DuaCategoryActivity.class);
    }

    /** Categories -> first category's second group -> its duas. */
    static DuaActivity openDuas(MainActivity home) {
        DuaCategoryActivity categories = duaCategories(home);
        // The first category opens its group list, which must be titled "Morning & Evening".
        row(categories.categoryRecyclerView, 0).itemView.performClick();
        DuaNameActivity groups = follow(categories, DuaNameActivity.class);
        assertEquals("Morning & Evening", groups.categoryTitle.getText().toString());
        row(groups.duaNameRecyclerView, 1).itemView.performClick();
        return follow(groups, DuaActivity.class);
    }

    static FavoriteDuaActivity favouriteDuas(MainActivity home) {
        DuaCategoryActivity categories = duaCategories(home);
        categories.favoritesButton.performClick();
        return follow(categories, FavoriteDuaActivity.class);
    }

    /** Chapters -> the chapter numbered number (shown so on its row) -> its verses, or, with 0, the favourites. */
    static <T extends Activity> T fromChapters(MainActivity home, Class<T> screen, int number) {
        home.quranMenuLayout.performClick();
        QuranChapterActivity chapters = follow(home, QuranChapterActivity.class);
        assertEquals(114, chapters.chapterList.getAdapter().getItemCount());
        // With number 0 the favourites button is tapped instead of a chapter row.
        View tapped = chapters.favoritesButton;
        if (number > 0) {
            // Chapter number n sits at adapter position n - 1, and the row's shown number is
            // checked against it.
            SurahViewHolder chapter = row(chapters.chapterList, number - 1);
            assertEquals(String.valueOf(number), chapter.numberText.getText().toString());
            tapped = chapter.itemView;
        }
        tapped.performClick();
        return follow(chapters, screen);
    }

    @Test
    public void duaIsSharedAndItsFavouriteIsStoredAndListed() throws Exception {
        MainActivity home = startHome();
        DuaActivity duas = openDuas(home);
        DuaViewHolder dua = row(duas.duaRecyclerView, 0);
        assertEquals("Bismika Allahumma amutu wa ahya", dua.duaEnglish.getText().toString());
        dua.shareIcon.performClick();
        assertEquals("Bismika Allahumma amutu wa ahya", shared(duas));
        dua.favoriteIcon.performClick();
        // The heart turns red on the same row as soon as it is tapped.
        assertEquals(R.drawable.heart_red, heart(dua.favoriteIcon));

        FavoriteDuaActivity favourites = favouriteDuas(home);
        // The empty text is hidden because the favourite stored from the duas screen is listed.
        assertEquals(View.GONE, favourites.emptyText.getVisibility());
        DuaViewHolder listed = row(favourites.duaRecyclerView, 0);
        assertEquals("Bismika Allahumma amutu wa ahya", listed.duaEnglish.getText().toString());
        assertEquals(R.drawable.heart_red, heart(listed.favoriteIcon));
    }

    @Test
    public void athkarTapsCountToTargetShareAndHeadersSwitchPages() throws Exception {
        MainActivity home = startHome();
        home.athkarMenuLayout.performClick();
        AthkarActivity athkar = follow(home, AthkarActivity.class);
        TabPagerAdapter pages = (TabPagerAdapter) athkar.viewPager.getAdapter();
        // The morning page's list is reached through the first fragment held by the pager adapter.
        RecyclerView morning = ((Fragment) pages.fragments.get(0)).getView().findViewById(R.id.athkarList);
        AthkarViewHolder third = row(morning, 2);
        // The third morning entry has a target of 3.
        assertEquals("0/3", third.readCountView.getText().toString());
        // Four taps against a target of 3 leave the count at 3, so counting stops at the target.
        for (int i = 0; i < 4; i++) third.readCountView.performClick();
        assertEquals("3/3", third.readCountView.getText().toString());
        assertEquals(athkar.getColor(R.color.colorComplete), ((ColorDrawable) third.readCountView.getBackground()).getColor());

        AthkarViewHolder first = row(morning, 0);
        first.shareButton.performClick();
        // The shared text is the Arabic and the English separated by one blank line.
        assertEquals(first.arabicText.getText() + "\n\n" + first.englishText.getText(), shared(athkar));

        // Each header shows its page; the header of the shown page is marked, from opening on.
        View[] headers = {athkar.morningLayout, athkar.eveningLayout};
        int marked = athkar.getColor(R.color.tabMarked);
        int unmarked = athkar.getColor(R.color.colorPrimary);
        // The header is tapped only when its page is not already showing, so the first pass checks
        // the marking as the screen opened.
        for (int tapped : new int[] {0, 1, 0}) {
            if (athkar.viewPager.getCurrentItem() != tapped) headers[tapped].performClick();
            int shown = athkar.viewPager.getCurrentItem();
            assertEquals(tapped == 1 ? "Evening" : "Morning", pages.getPageTitle(shown));
            assertEquals(marked, ((ColorDrawable) headers[tapped].getBackground()).getColor());
            // Only the shown page's header is marked; the other one keeps the primary color.
            assertEquals(unmarked, ((ColorDrawable) headers[1 - tapped].getBackground()).getColor());
        }
    }

    @Test
    public void namesAreListedFromTheAsset() throws Exception {
        MainActivity home = startHome();
        home.namesMenuLayout.performClick();
        AllahNameActivity names = follow(home, AllahNameActivity.class);
        // Ninety-nine names are read from the asset.
        assertEquals(99, names.recyclerView.getAdapter().getItemCount());
        NameViewHolder first = row(names.recyclerView, 0);
        assertEquals("الرَّحْمَٰنُ", first.arabicName.getText().toString());
        assertEquals("Ar-Rahman", first.englishName.getText().toString());
    }

    @Test
    public void tasbihTapsCountInRoundsAreStoredAndPagesShowTheirEntry() throws Exception {
        MainActivity home = startHome();
        home.tasbihMenuLayout.performClick();
        TasbihActivity tasbih = follow(home, TasbihActivity.class);
        // 34 taps in rounds of 33: one full round and 1 more, so 34 in total shows "1/33".
        for (int i = 0; i < 34; i++) tasbih.countProgressText.performClick();
        assertEquals("34", tasbih.currentCountText.getText().toString());
        assertEquals("1/33", tasbih.countProgressText.getText().toString());
        assertEquals("34", tasbih.totalCountText.getText().toString());

        tasbih.nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, tasbih.tasbihPager.getCurrentItem());
        // The second entry starts its own round at 0, while the total keeps adding up across
        // entries.
        assertEquals("0/33", tasbih.countProgressText.getText().toString());
        tasbih.countProgressText.performClick();
        assertEquals("35", tasbih.totalCountText.getText().toString());
        // One page an entry: its Arabic, English and translation.
        TextView english = null;
        // Pager children are not in page order, so they are searched for the page whose English
        // text is "Alhamdulillah".
        for (int i = 0; english == null || !english.getText().toString().equals("Alhamdulillah"); i++) {
            english = tasbih.tasbihPager.getChildAt(i).findViewById(R.id.tasbihEnglish);
        }
        View page = (View) english.getParent();
        assertEquals("الْحَمْدُ لِلَّهِ", ((TextView) page.findViewById(R.id.tasbihArabic)).getText().toString());
        assertEquals("All praise is due to Allah", ((TextView) page.findViewById(R.id.tasbihTranslation)).getText().toString());

        // Reopened, the screen shows the stored counts.
        home.tasbihMenuLayout.performClick();
        TasbihActivity again = follow(home, TasbihActivity.class);
        // Counts are read back from storage, so a new screen shows the earlier taps.
        assertEquals("34", again.currentCountText.getText().toString());
        assertEquals("1/33", again.countProgressText.getText().toString());
        assertEquals("35", again.totalCountText.getText().toString());
    }

    @Test
    public void tasbihReducesStoredCountsIntoARoundAndButtonsWrapAround() throws Exception {
        MainActivity home = startHome();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(home.getDatabasePath("tasbih.db").getPath(), null, 0)) {
            // Stores counts of 38, 66 and 40 for ids 1, 2 and 3; the total is 38 + 66 + 40 = 144.
            db.execSQL("update tasbih_info set count = case id when '1' then 38 when '2' then 66 else 40 end");
        }
        home.tasbihMenuLayout.performClick();
        TasbihActivity tasbih = follow(home, TasbihActivity.class);
        // 38 taps in rounds of 33 leave 5 in the current round.
        assertEquals("5/33", tasbih.countProgressText.getText().toString());
        assertEquals("144", tasbih.totalCountText.getText().toString());
        // previousButton (type 2) steps back, from the first entry to the last; a full round (66 of 33) shows 0.
        String[] expected = {"6/34", "0/33", "5/33"};
        for (int i = 0; i < 3; i++) {
            tasbih.previousButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(2 - i, tasbih.tasbihPager.getCurrentItem());
            assertEquals(expected[i], tasbih.countProgressText.getText().toString());
        }
        tasbih.tasbihPager.setCurrentItem(2);
        // From the last page the next button goes back to the first entry, whose stored count is
        // 38.
        tasbih.nextButton.performClick(); // steps on, from the last entry to the first
        assertEquals(0, tasbih.tasbihPager.getCurrentItem());
        assertEquals("38", tasbih.currentCountText.getText().toString());
    }

    @Test
    public void verseIsSharedPlayedAndItsFavouriteIsStoredAndListed() throws Exception {
        // Every media source reports a duration of 1000 ms and no preparation delay, so play can
        // start at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MainActivity home = startHome();
        // Chapter 2 lists 286 verses.
        assertEquals(286, fromChapters(home, QuranActivity.class, 2).verseList.getAdapter().getItemCount());
        QuranActivity verses = fromChapters(home, QuranActivity.class, 112);
        assertEquals(4, verses.verseList.getAdapter().getItemCount());
        VerseViewHolder verse = row(verses.verseList, 0);
        // The reference is the chapter and verse separated by " - ".
        assertEquals("112 - 1", verse.referenceText.getText().toString());
        verse.shareIcon.performClick();
        assertEquals("قُلۡ هُوَ ٱللَّهُ أَحَدٌ", shared(verses));
        verse.playIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The audio file name is the chapter and the verse, each padded to three digits, so 112:1
        // becomes 112001.
        assertEquals(DataSource.toDataSource("https://everyayah.com/data/Alafasy_128kbps/112001.mp3"), shadowOf(ItemClickListener.player).getDataSource());
        // The player is a static field of ItemClickListener, shared by every verse row.
        assertTrue(ItemClickListener.player.isPlaying());

        verse.favoriteIcon.performClick();
        assertEquals(R.drawable.heart_red, heart(verse.favoriteIcon));
        FavoriteQuranActivity favourites = fromChapters(home, FavoriteQuranActivity.class, 0);
        assertEquals(View.GONE, favourites.emptyText.getVisibility());
        assertEquals("112 - 1", ((VerseViewHolder) row(favourites.verseRecyclerView, 0)).referenceText.getText().toString());
    }

    @Test
    public void favouritesToggleBackAndAnEmptyFavouritesScreenShowsItsText() throws Exception {
        MainActivity home = startHome();
        DuaViewHolder dua = row(openDuas(home).duaRecyclerView, 0);
        // A second tap removes the favourite, so the heart goes back to grey and nothing is
        // listed.
        dua.favoriteIcon.performClick();
        dua.favoriteIcon.performClick();
        assertEquals(R.drawable.heart_grey, heart(dua.favoriteIcon));
        assertEquals(View.VISIBLE, favouriteDuas(home).emptyText.getVisibility());

        VerseViewHolder verse = row(fromChapters(home, QuranActivity.class, 112).verseList, 0);
        verse.favoriteIcon.performClick();
        verse.favoriteIcon.performClick();
        assertEquals(R.drawable.heart_grey, heart(verse.favoriteIcon));
        assertEquals(View.VISIBLE, fromChapters(home, FavoriteQuranActivity.class, 0).emptyText.getVisibility());
    }

    @Test
    public void aGroupScreenRecreatedAfterTheProcessDiedOpensWithoutItsList() {
        // An empty static category list stands for a process that died, so the group screen has no
        // list to adapt.
        DuaCategoryActivity.categories = new ArrayList();
        DuaNameActivity groups = Robolectric.buildActivity(DuaNameActivity.class).setup().get();
        // The screen still opens, but it sets no adapter.
        assertNull(groups.duaNameRecyclerView.getAdapter());
    }
}
