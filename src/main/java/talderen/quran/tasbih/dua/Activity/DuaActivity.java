/*
 * Shows the duas of one group within one category. It reads the "cat_position" and "position"
 * extras, both defaulting to 0, and walks DuaCategoryActivity.categories from the category to its
 * group to that group's dua list. It binds the result through a DuaAdapter in mode 0. The back
 * button goes through MultiActionClickListener with code 1.
 */
package talderen.quran.tasbih.dua.Activity;

import app.util.ActivityTransitions;

import app.models.DuaCategory;
import app.ui.adapter.DuaAdapter;
import app.ui.callbacks.MultiActionClickListener;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import talderen.quran.tasbih.dua.R;

public class DuaActivity extends AppCompatActivity {

    public RecyclerView duaRecyclerView;

    public int categoryPosition;
    public int duaPosition;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_dua);

        this.findViewById(R.id.back_button).setOnClickListener(new MultiActionClickListener(1,this));

        this.duaRecyclerView = this.findViewById(R.id.dua_list);
        // These indexes come from DuaNameActivity and must be valid for the current static
        // category list and the chosen category's group list.
        this.categoryPosition = this.getIntent().getIntExtra("cat_position", 0);
        this.duaPosition = this.getIntent().getIntExtra("position", 0);
        // The empty-state text is hidden on this screen.
        this.findViewById(R.id.empty_text).setVisibility(View.GONE);
        // The list is bound only when DuaCategoryActivity has filled the static list in this
        // process; otherwise the screen stays empty.
        if (!DuaCategoryActivity.categories.isEmpty()) {
            this.duaRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            this.duaRecyclerView.setAdapter(new DuaAdapter(this, ((DuaCategory) DuaCategoryActivity.categories.get(this.categoryPosition)).getDuaNameModelList().get(this.duaPosition).getDuaModelList(),0));
        }
    }

    @Override
    public final void onBackPressed() {
        ActivityTransitions.exitAnimation(this);
        finish();

    }
}
