/*
 * Shows a scrolling list of names read from the bundled asset allah_names.json. onCreate parses
 * the JSON array, turns each entry's "arabic" and "transliteration_en" strings into an AllahName,
 * and collects them in nameList. It then hands that list to an ItemAdapter in mode 0 on a vertical
 * LinearLayoutManager. The back button goes through MultiActionClickListener with code 0, and the
 * system back key plays the exit transition before finishing.
 */
package talderen.quran.tasbih.dua.Activity;

import app.util.ActivityTransitions;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.models.AllahName;
import app.ui.adapter.ItemAdapter;
import app.ui.callbacks.MultiActionClickListener;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import talderen.quran.tasbih.dua.R;

public class AllahNameActivity extends AppCompatActivity{

    /**
     * Filled once in onCreate; the adapter is given this same list object rather than a copy.
     */
    public final ArrayList nameList = new ArrayList();
    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allah_names);
        this.findViewById(R.id.back_button).setOnClickListener(new MultiActionClickListener(0,this));
        this.recyclerView = this.findViewById(R.id.names_list);

        try {
            InputStream input = this.getAssets().open("allah_names.json");
            // The buffer is sized from available() and filled with a single read before the bytes
            // are decoded as UTF-8.
            byte[] buffer = new byte[input.available()];
            input.read(buffer);
            input.close();

            String jsonString = new String(buffer, StandardCharsets.UTF_8);
            JSONArray names = new JSONArray(jsonString);
            // getString throws JSONException when an entry lacks either key, which ends the loop
            // at that entry.
            for (int i = 0; i < names.length(); i++) {
                AllahName model = new AllahName();
                JSONObject nameObject = names.getJSONObject(i);
                model.setArabicName(nameObject.getString("arabic"));
                model.setEnglishName(nameObject.getString("transliteration_en"));
                this.nameList.add(model);
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }



        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        this.recyclerView.setLayoutManager(layoutManager);
        RecyclerView recyclerView = this.recyclerView;
        ItemAdapter adapter = new ItemAdapter(0);
        adapter.items = this.nameList;
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final void onBackPressed() {
        // The exit transition is started before finish so it plays as this screen closes.
        ActivityTransitions.exitAnimation(this);
        finish();

    }

}
