/*
 * Shows one list of athkar readings as a pager page. The fragment keeps the context and list it
 * was constructed with. Each time its view is created, it inflates the page layout and gives the
 * RecyclerView a vertical linear layout and a new ContentAdapter in mode 0 that shares that list.
 */
package fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.ui.adapter.ContentAdapter;
import talderen.quran.tasbih.dua.R;

/**
 * <p>One page of the athkar screen: its readings through ContentAdapter mode 0.</p>
 */
public final class AthkarListFragment extends Fragment {
    public final Context context;
    public final ArrayList athkarList;

    public AthkarListFragment(Context context, ArrayList athkarList) {
        this.context = context;
        this.athkarList = athkarList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.athkar_fragment, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.athkarList);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        ContentAdapter adapter = new ContentAdapter();
        // The adapter receives the same list object, not a copy, so later changes to the list
        // appear once the adapter is notified.
        adapter.items = athkarList;
        // host is the context passed to the constructor, not the context the fragment is attached
        // to.
        adapter.host = context;
        recyclerView.setAdapter(adapter);
        return view;
    }
}
