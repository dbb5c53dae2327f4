/*
 * Shows the verses of one chapter, chosen from QuranChapterActivity.chapters by the intent extra
 * "quranPosition". That static list must already hold the chapter, so this screen depends on the
 * chapter screen having loaded it.
 */
package talderen.quran.tasbih.dua.Activity;

import app.ui.callbacks.MultiActionClickListener;

import app.ui.adapter.DuaAdapter;

import app.util.ActivityTransitions;

import app.models.QuranChapter;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import talderen.quran.tasbih.dua.R;

public class QuranActivity extends AppCompatActivity {
    public RecyclerView verseList;
    public int chapterPosition;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quran);
        findViewById(R.id.back_button).setOnClickListener(new MultiActionClickListener(8, this));
        verseList = findViewById(R.id.verse_list);
        // Defaults to 0, the first chapter, when no position is passed.
        chapterPosition = getIntent().getIntExtra("quranPosition", 0);
        verseList.setLayoutManager(new LinearLayoutManager(this));
        // The element is cast to QuranChapter; its verse list feeds a DuaAdapter built with kind
        // 1.
        verseList.setAdapter(new DuaAdapter(this, ((QuranChapter) QuranChapterActivity.chapters.get(chapterPosition)).getQuranSlokModelList(), 1));
    }

    public void onBackPressed() {
        ActivityTransitions.exitAnimation(this);
        finish();
    }
}
