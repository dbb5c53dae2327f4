/*
 * Lists Quran chapters read from the database into the static chapters list, which QuranActivity
 * later indexes by position. The database is opened in onCreate, queried in onResume and closed in
 * onDestroy. onResume runs after every onCreate, so the shown list is always reloaded, including
 * after returning from another screen.
 */
package talderen.quran.tasbih.dua.Activity;

import app.ui.callbacks.QuranChapterClickListener;

import app.ui.adapter.ContentAdapter;

import app.util.ActivityTransitions;

import app.db.DatabaseHelper;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import talderen.quran.tasbih.dua.R;

public class QuranChapterActivity extends AppCompatActivity {
    public DatabaseHelper quranDatabase;
    public RecyclerView chapterList;
    public ImageView favoritesButton;
    public static ArrayList chapters = new ArrayList();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quran_chapter);
        findViewById(R.id.back_button).setOnClickListener(new QuranChapterClickListener(this, 0));
        chapterList = findViewById(R.id.chapter_list);
        favoritesButton = findViewById(R.id.quran_favorites_button);
        // The database must stay open from here until onDestroy, because onResume queries it each
        // time.
        quranDatabase = new DatabaseHelper(this, 3);
        quranDatabase.openDatabase();
        // This block runs only when the static list already holds chapters, for example from an
        // earlier visit. On a first visit only onResume fills the list.
        if (!chapters.isEmpty()) {
            chapters = quranDatabase.getChapters();
            chapterList.setLayoutManager(new LinearLayoutManager(this));
            chapterList.setAdapter(new ContentAdapter(this, chapters));
        }
        favoritesButton.setOnClickListener(new QuranChapterClickListener(this, 1));
    }

    public void onResume() {
        super.onResume();
        // Replacing the static list also changes what QuranActivity sees for each position.
        chapters = quranDatabase.getChapters();
        chapterList.setLayoutManager(new LinearLayoutManager(this));
        chapterList.setAdapter(new ContentAdapter(this, chapters));
    }

    public void onBackPressed() {
        ActivityTransitions.exitAnimation(this);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The database opened in onCreate is released with the screen.
        quranDatabase.database.close();
    }
}
