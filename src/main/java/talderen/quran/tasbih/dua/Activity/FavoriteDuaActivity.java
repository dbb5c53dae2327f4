/*
 * Shows every dua marked as favourite, reusing the activity_dua layout with the title changed to
 * "Favourite". onCreate opens a DatabaseHelper in mode 1, selects the dua_info rows whose favorite
 * column is "1", and maps each row to a Dua. The empty-state text is toggled on the count, and the
 * DuaAdapter in mode 0 is attached only when DuaCategoryActivity's static list is non-empty. The
 * database stays open until onDestroy.
 */
package talderen.quran.tasbih.dua.Activity;

import app.db.DatabaseHelper;
import app.models.Dua;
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

public class FavoriteDuaActivity extends AppCompatActivity {

    public RecyclerView duaRecyclerView;
    public DatabaseHelper databaseHelper;
    public ArrayList favoriteDuas = new ArrayList();
    public TextView titleText;
    public TextView emptyText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_dua);
        this.findViewById(R.id.back_button).setOnClickListener(new MultiActionClickListener(3,this));
        this.titleText = this.findViewById(R.id.title_text);
        this.duaRecyclerView = this.findViewById(R.id.dua_list);
        this.emptyText = this.findViewById(R.id.empty_text);
        // The title replaces the layout's own text, since the layout is shared with DuaActivity.
        this.titleText.setText("Favourite");
        this.databaseHelper = new DatabaseHelper(this,1);
        this.databaseHelper.openDatabase();
        DatabaseHelper helper = this.databaseHelper;
        ArrayList list = new ArrayList();
        // The value "1" is bound to the placeholder, so the filter compares the column against the
        // string "1".
        Cursor cursor = helper.database.rawQuery("select * from dua_info WHERE favorite =? ", new String[]{"1"});
        // On an empty result, moveToFirst leaves the cursor after the last row, so the loop body
        // never runs and the list stays empty.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Dua model = new Dua();
            model.setId(cursor.getString(cursor.getColumnIndex("id")));
            model.setDuaArabic(cursor.getString(cursor.getColumnIndex("content_ar")));
            model.setDuaTranslation(cursor.getString(cursor.getColumnIndex("transliteration")));
            model.setFavorite(cursor.getString(cursor.getColumnIndex("favorite")));
            list.add(model);
            cursor.moveToNext();
        }
        cursor.close();
        this.favoriteDuas = list;
        // The empty-state text is shown until at least one favourite exists.
        this.emptyText.setVisibility(this.favoriteDuas.size() > 0 ? View.GONE : View.VISIBLE);
        // The list is bound only when DuaCategoryActivity has loaded its categories in this
        // process, regardless of how many favourites were found.
        if (!DuaCategoryActivity.categories.isEmpty()) {
            this.duaRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            this.duaRecyclerView.setAdapter(new DuaAdapter(this, this.favoriteDuas,0));
        }
    }

    @Override
    public final void onBackPressed() {
        // Back here plays no exit transition, unlike the category and name screens.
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
