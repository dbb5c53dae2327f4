/*
 * Lists dua categories from the database opened in mode 1 and opens DuaNameActivity for the tapped
 * category. The loaded categories live in the static categories list, which DuaNameActivity,
 * DuaActivity and FavoriteDuaActivity read directly. The list is loaded and bound in onResume,
 * which runs after onCreate and on every return to the screen. The database opened in onCreate
 * stays open until onDestroy.
 */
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
import talderen.quran.tasbih.dua.R;

public class DuaCategoryActivity extends AppCompatActivity implements ItemClickCallback {

    public RecyclerView categoryRecyclerView;

    public DatabaseHelper categoryDatabase;

    /**
     * Shared by the other dua screens, which check whether it is empty and index into it; each
     * reload replaces it with a new list.
     */
    public static ArrayList categories = new ArrayList();
    public ImageView favoritesButton;

    @Override
    public final void onItemClick(int position) {
        Intent intent = new Intent(this, DuaNameActivity.class);
        intent.putExtra("position", position);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        ActivityTransitions.exitAnimation(this);

    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_dua_category);

        this.findViewById(R.id.back_button).setOnClickListener(new DuaCategoryClickListener(this,0));

        this.favoritesButton = findViewById(R.id.dua_favorites_button);

        this.categoryRecyclerView = this.findViewById(R.id.category_list);


        this.categoryDatabase = new DatabaseHelper(this,1);
        this.categoryDatabase.openDatabase();
        // On a first launch the static list is still empty, so this block is skipped, and the
        // first load and bind happen in onResume.
        if (!categories.isEmpty()) {
            categories = this.categoryDatabase.loadDuaCategories();
            this.categoryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            this.categoryRecyclerView.setAdapter(new CategoryAdapter(categories, this));
        }

        this.favoritesButton.setOnClickListener(new DuaCategoryClickListener(this,1));

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Reloading on every resume replaces the static list and the adapter, so database changes
        // made while another screen was on top appear on return.
        categories = categoryDatabase.loadDuaCategories();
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
        categoryDatabase.database.close();
    }
}
