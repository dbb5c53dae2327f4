/*
 * Tasbih counter screen. It reads every row of tasbih_info into Tasbih objects and shows them in a
 * ViewPager. It shows the first item's stored count, the progress within its current round and the
 * sum of all stored counts. Page changes go to a CallbackWrapper of kind 18, and the count,
 * previous and next buttons go to TasbihClickListener kinds 1 to 3. Each listener receives this
 * activity, so the counter fields are the state those listeners share.
 */
package talderen.quran.tasbih.dua.Activity;

import app.ui.callbacks.TasbihClickListener;

import pager.TasbihPagerAdapter;

import app.util.ActivityTransitions;

import app.db.DatabaseHelper;

import app.models.Tasbih;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.ui.callbacks.CallbackWrapper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import talderen.quran.tasbih.dua.R;

public class TasbihActivity extends AppCompatActivity
{
    public DatabaseHelper tasbihDatabase;
    public ViewPager tasbihPager;
    public TextView totalCountText;
    public TextView currentCountText;
    public TextView previousButton;
    public TextView nextButton;
    public TextView countProgressText;
    /**
     * The round size, taken from the current item's default count.
     */
    public int targetCount;
    /**
     * The progress within the current round; it is set to 0 when a round has just been completed.
     */
    public int completedInRound;
    /**
     * The sum of every item's stored count. It starts at 0 and is accumulated once in onCreate.
     */
    public int totalCount;
    /**
     * The index of the current item in tasbihList; it starts at 0.
     */
    public int currentIndex;
    public ArrayList tasbihList;
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_tasbih);

        findViewById(R.id.back_button).setOnClickListener(new TasbihClickListener(this,0));
        this.totalCountText = findViewById(R.id.tasbih_total_count);
        this.currentCountText = findViewById(R.id.tasbih_current_count);
        this.previousButton = findViewById(R.id.tasbih_previous);
        this.nextButton = findViewById(R.id.tasbih_next);
        this.countProgressText = findViewById(R.id.tasbih_count_button);
        this.tasbihPager = findViewById(R.id.tasbih_pager);
        this.tasbihDatabase = new DatabaseHelper(this, 4);
        this.tasbihDatabase.openDatabase();
        DatabaseHelper databaseHelper = this.tasbihDatabase;
        ArrayList list = new ArrayList();
        // getColumnIndex returns -1 for a missing column, so these names must match the table's
        // columns exactly.
        Cursor cursor = databaseHelper.database.rawQuery("select * from tasbih_info", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Tasbih tasbih = new Tasbih();
            tasbih.setId(cursor.getString(cursor.getColumnIndex("id")));
            tasbih.setTasbihArabic(cursor.getString(cursor.getColumnIndex("arabic")));
            tasbih.setTasbihEnglish(cursor.getString(cursor.getColumnIndex("english")));
            tasbih.setTasbihTranslation(cursor.getString(cursor.getColumnIndex("translation")));
            tasbih.setDefultCount(cursor.getInt(cursor.getColumnIndex("defult_count")));
            tasbih.setCount(cursor.getInt(cursor.getColumnIndex("count")));
            list.add(tasbih);
            cursor.moveToNext();
        }
        // The cursor is closed once all rows are copied, and the database stays open for later
        // use.
        cursor.close();
        this.tasbihList = list;
        this.completedInRound = 0;
        // The table must have at least one row, or get(0) throws.
        this.targetCount = ((Tasbih)this.tasbihList.get(0)).getDefultCount();
        if (((Tasbih)this.tasbihList.get(0)).getCount() != 0) {
            int tasbihCountValue = ((Tasbih)this.tasbihList.get(0)).getCount();
            // Reduces the stored count into one round. Example: target 33, count 70 gives 37, then
            // 4, so progress shows 4/33. Counts of 33 or 66 end at 33, which equals the target, so
            // progress stays 0.
            while (tasbihCountValue > this.targetCount) {
                tasbihCountValue -= this.targetCount;
            }
            if (tasbihCountValue != this.targetCount) {
                this.completedInRound = tasbihCountValue;
            }
        }
        this.currentIndex = 0;
        this.currentCountText.setText(""+((Tasbih)this.tasbihList.get(0)).getCount());
        // Shown as progress/round size, for example "4/33".
        this.countProgressText.setText(this.completedInRound+"/"+((Tasbih)this.tasbihList.get(this.currentIndex)).getDefultCount());
        int i = 0;
        while (i < this.tasbihList.size()) {
            this.totalCount += ((Tasbih)this.tasbihList.get(i)).getCount();
            i += 1;
        }
        this.totalCountText.setText(""+this.totalCount);
        TasbihPagerAdapter pagerAdapter = new TasbihPagerAdapter();
        pagerAdapter.context = this;
        pagerAdapter.items = this.tasbihList;
        // The adapter's context and items are set directly before it is attached to the pager.
        this.tasbihPager.setAdapter(pagerAdapter);
        this.tasbihPager.setOnPageChangeListener(new CallbackWrapper(18, this));
        this.countProgressText.setOnClickListener(new TasbihClickListener(this,1));
        this.previousButton.setOnClickListener(new TasbihClickListener(this,2));
        this.nextButton.setOnClickListener(new TasbihClickListener(this,3));
    }

    public void onBackPressed() {
        ActivityTransitions.exitAnimation(this);
        finish();
    }
}
