/*
 * Lists every city in the database opened in mode 2 and hosts a search box above the list.
 * onCreate reads all rows of the cities table into CityInfo objects and keeps them in cityList. It
 * shows them through a ContentAdapter that receives this activity as its CityListHost. Typing goes
 * to SearchTextWatcher with code 0, the search icon to LocationClickListener with code 1, and the
 * back button to code 0. The database stays open until onDestroy.
 */
package talderen.quran.tasbih.dua.Activity;

import app.util.ActivityTransitions;

import app.listener.CityListHost;

import app.db.DatabaseHelper;
import app.models.CityInfo;
import app.ui.adapter.ContentAdapter;
import app.ui.callbacks.LocationClickListener;
import app.ui.callbacks.SearchTextWatcher;

import android.database.Cursor;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import talderen.quran.tasbih.dua.R;

public class LocationActivity extends AppCompatActivity implements CityListHost {

    public DatabaseHelper cityDatabase;
    public EditText searchEdit;
    public RecyclerView cityRecyclerView;

    public ImageView searchIcon;

    /**
     * Replaced in onCreate by the full list of cities read from the table.
     */
    public ArrayList cityList= new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_location);
        this.findViewById(R.id.back_button).setOnClickListener(new LocationClickListener(this,0));
        this.searchEdit = this.findViewById(R.id.search_edit);
        this.searchIcon = this.findViewById(R.id.search_icon);
        this.cityRecyclerView = this.findViewById(R.id.city_list);
        this.cityDatabase = new DatabaseHelper(this,2);
        this.cityDatabase.openDatabase();
        DatabaseHelper helper = this.cityDatabase;
        ArrayList list = new ArrayList();
        // The query has no placeholders, so null is passed as the argument array.
        Cursor cursor = helper.database.rawQuery("select * from cities", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            CityInfo city = new CityInfo();
            city.setId(cursor.getString(cursor.getColumnIndex("id")));
            city.setCity(cursor.getString(cursor.getColumnIndex("name")));
            city.setState(cursor.getString(cursor.getColumnIndex("state")));
            // The country is read from the column named "countrie", which must match the table's
            // column name exactly.
            city.setCountry(cursor.getString(cursor.getColumnIndex("countrie")));
            list.add(city);
            cursor.moveToNext();
        }
        cursor.close();
        this.cityList = list;
        this.cityRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The activity is passed as the CityListHost for row taps.
        this.cityRecyclerView.setAdapter(new ContentAdapter(this.cityList, this));


        // Code 0 selects the watcher's behaviour for this screen's search text.
        this.searchEdit.addTextChangedListener(new SearchTextWatcher(this,0));

        this.searchIcon.setOnClickListener(new LocationClickListener(this,1));
    }

    @Override
    public final void onBackPressed() {
        ActivityTransitions.exitAnimation(this);
        finish();

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The database opened in onCreate is released with the screen.
        cityDatabase.database.close();
    }
}
