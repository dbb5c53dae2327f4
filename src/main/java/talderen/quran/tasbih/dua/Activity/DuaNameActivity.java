/*
 * Lists the groups of one category, chosen by the "position" extra, and opens DuaActivity for the
 * tapped group. Its title and rows come from the static DuaCategoryActivity.categories list, shown
 * through a CategoryAdapter that reports taps back to onItemClick. The back button goes through
 * MultiActionClickListener with code 2. The banner is refreshed on each resume.
 */
package talderen.quran.tasbih.dua.Activity;

import app.util.ActivityTransitions;

import app.listener.ItemClickCallback;

import app.models.DuaCategory;
import app.models.DuaGroup;
import app.ui.adapter.CategoryAdapter;
import app.ui.callbacks.MultiActionClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import talderen.quran.tasbih.dua.R;

public class DuaNameActivity extends AppCompatActivity implements ItemClickCallback {

    public RecyclerView  duaNameRecyclerView;
    public TextView categoryTitle;

    public int categoryPosition;

    @Override
    public final void onItemClick(int position) {
        Intent intent = new Intent(this, DuaActivity.class);
        intent.putExtra("cat_position", this.categoryPosition);
        intent.putExtra("position", position);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        ActivityTransitions.exitAnimation(this);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_dua_name);

        this.findViewById(R.id.back_button).setOnClickListener(new MultiActionClickListener(2,this));

        this.duaNameRecyclerView = this.findViewById(R.id.dua_group_list);
        this.categoryTitle = this.findViewById(R.id.title_text);
        // The extra defaults to 0, so a launch without it shows the first category.
        this.categoryPosition = this.getIntent().getIntExtra("position", 0);
        // Reads the static list by index, so it depends on DuaCategoryActivity having filled it in
        // this process; a recreated process leaves it empty and the screen without title or list.
        if (!DuaCategoryActivity.categories.isEmpty()) {
            // String concatenation turns a null English name into the text "null" rather than
            // failing.
            this.categoryTitle.setText(""+((DuaCategory) DuaCategoryActivity.categories.get(this.categoryPosition)).getCategoryNameEng());
            this.duaNameRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            RecyclerView recyclerView = this.duaNameRecyclerView;
            List<DuaGroup> duaNameModelList = ((DuaCategory) DuaCategoryActivity.categories.get(this.categoryPosition)).getDuaNameModelList();
            // The adapter is built empty and its items and listener are then set directly; without
            // the listener, row taps would not reach onItemClick.
            CategoryAdapter adapter = new CategoryAdapter();
            adapter.items = duaNameModelList;
            adapter.listener = this;
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The banner is refreshed each time the screen returns to the foreground.
        ActivityTransitions.refreshBanner(this,findViewById(R.id.banner_layout));
    }


    @Override
    public final void onBackPressed() {
        ActivityTransitions.exitAnimation(this);
        finish();

    }
}
