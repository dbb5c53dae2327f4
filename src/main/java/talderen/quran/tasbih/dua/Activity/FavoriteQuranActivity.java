/*
 * Shows every Quran verse marked as favourite. onCreate opens a DatabaseHelper in mode 3, selects
 * the quran_simple rows whose favorite column is "1", and maps each row to a QuranVerse. It shows
 * the empty-state text when none are found and always attaches a DuaAdapter in mode 1. The back
 * button goes through MultiActionClickListener with code 4, and the database stays open until
 * onDestroy.
 */
package talderen.quran.tasbih.dua.Activity;

import app.db.DatabaseHelper;
import app.models.QuranVerse;
import app.ui.adapter.DuaAdapter;
import app.ui.callbacks.MultiActionClickListener;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import talderen.quran.tasbih.dua.R;

public class FavoriteQuranActivity extends AppCompatActivity {
    public DatabaseHelper databaseHelper;
    public RecyclerView verseRecyclerView;
    public ArrayList favoriteVerses;
    public TextView emptyText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_favorite_quran);
        this.findViewById(R.id.back_button).setOnClickListener(new MultiActionClickListener(4,this));
        this.verseRecyclerView = this.findViewById(R.id.favorite_verse_list);
        this.emptyText = this.findViewById(R.id.empty_text);
        // Mode 3 selects which database this helper opens; it must be opened before its database
        // field is queried below.
        this.databaseHelper = new DatabaseHelper(this,3);
        this.databaseHelper.openDatabase();
        DatabaseHelper helper = this.databaseHelper;
        ArrayList list = new ArrayList();
        Cursor cursor = helper.database.rawQuery("select * from quran_simple WHERE favorite =? ", new String[]{"1"});
        // An empty result leaves the cursor after the last row, so the loop adds nothing.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            QuranVerse verse = new QuranVerse();
            verse.setId(cursor.getString(cursor.getColumnIndex("id")));
            verse.setSura(cursor.getString(cursor.getColumnIndex("sura")));
            verse.setAya(cursor.getString(cursor.getColumnIndex("aya")));
            // The verse text from the "text" column is stored through setSlok.
            verse.setSlok(cursor.getString(cursor.getColumnIndex("text")));
            verse.setJuz(cursor.getString(cursor.getColumnIndex("juz")));
            verse.setFavorite(cursor.getString(cursor.getColumnIndex("favorite")));
            list.add(verse);
            cursor.moveToNext();
        }
        cursor.close();
        this.favoriteVerses = list;
        // The empty-state text stays visible only when no verse is marked as favourite.
        this.emptyText.setVisibility(this.favoriteVerses.size() > 0 ? View.GONE : View.VISIBLE);
        this.verseRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Mode 1 makes the shared DuaAdapter treat the list as verses rather than duas. Unlike the
        // dua favourites screen, the adapter is attached even when the list is empty.
        this.verseRecyclerView.setAdapter(new DuaAdapter(this, this.favoriteVerses,1));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        super.finish();

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The database opened in onCreate is released with the screen.
        databaseHelper.database.close();
    }
}
