package talderen.quran.tasbih.dua.Activity;

import app.util.ActivityTransitions;

import app.listener.ItemClickCallback;

import app.db.DatabaseHelper;
import app.ui.adapter.CategoryAdapter;
import app.ui.callbacks.DuaCategoryClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class DuaCategoryActivity extends AppCompatActivity implements ItemClickCallback {

    public RecyclerView categoryRecyclerView;

    public DatabaseHelper categoryModel;

    /**
     * Static so that DuaNameActivity, DuaActivity and FavoriteDuaActivity read the same loaded
     * categories by index.
     */
    public static ArrayList categories = new ArrayList();
    public ImageView searchButton;

    @Override
    public final void onItemClick(int position) {
        Intent intent = new Intent(this, DuaNameActivity.class);
        // "position" is the category index. DuaNameActivity reads it back under the same key.
        intent.putExtra("position", position);
        // 268435456 is FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(268435456);
        startActivity(intent);
        ActivityTransitions.exitAnimation(this);

    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DuaCategoryActivity duaCategoryActivity = this;
        super.onCreate(savedInstanceState);
        duaCategoryActivity.setContentView(2131558431);

        ((ImageView) duaCategoryActivity.findViewById(2131361887)).setOnClickListener(new DuaCategoryClickListener(duaCategoryActivity,0));

        duaCategoryActivity.searchButton = (ImageView) findViewById(2131361909);

        duaCategoryActivity.categoryRecyclerView = (RecyclerView) duaCategoryActivity.findViewById(2131362243);


        duaCategoryActivity.categoryModel = new DatabaseHelper(duaCategoryActivity,1);
        duaCategoryActivity.categoryModel.openDatabase();
        if (!categories.isEmpty()) {
            categories = duaCategoryActivity.categoryModel.loadDuaCategories();
            duaCategoryActivity.categoryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            duaCategoryActivity.categoryRecyclerView.setAdapter(new CategoryAdapter(categories, duaCategoryActivity));
        }

        duaCategoryActivity.searchButton.setOnClickListener(new DuaCategoryClickListener(duaCategoryActivity,1));

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloaded on every resume, which replaces both the static list and the adapter. Because
        // onResume always follows onCreate, this is also where the list is filled for the first
        // display.
        categories = categoryModel.loadDuaCategories();
        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        categoryRecyclerView.setAdapter(new CategoryAdapter(categories, this));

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
        categoryModel.database.close();
    }
}
