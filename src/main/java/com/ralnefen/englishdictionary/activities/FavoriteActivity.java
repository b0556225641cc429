/*
 * Lists either saved favorites or search history, chosen by the "IDENTIFIER" extra: "favorite"
 * selects favorites and any other value selects history. initViews finds views and calls
 * setupData, which reads rows through DBManager into the shared items list and builds
 * FavoriteAdapter only when rows exist. setupListeners sets the search hint for the mode and wires
 * text changes to the adapter's filter. The delete menu action deletes every row of the matching
 * table, clears the list and closes the screen.
 */
package com.ralnefen.englishdictionary.activities;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.adapters.FavoriteAdapter;
import com.ralnefen.englishdictionary.databse.DBManager;
import com.ralnefen.englishdictionary.models.NameModel;

import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

public class FavoriteActivity extends BaseActivity {
    private static final String KEY_IDENTIFIER = "IDENTIFIER";

    public RelativeLayout emptyLayout;
    public TextView emptyText;
    public EditText searchEditText;
    public RecyclerView recyclerView;
    public FavoriteAdapter adapter;
    public DBManager dbManager;
    /**
     * Read in initViews; setupListeners, setupData and the delete handler all branch on whether it
     * equals "favorite".
     */
    public String mode;
    public Toolbar toolbar;
    /**
     * Final and shared with the adapter as displayedItems, so clearing it in the delete handler
     * empties the view once notifyDataSetChanged runs.
     */
    public final ArrayList<NameModel> items = new ArrayList<>();

    @Override
    public final int getLayoutId() {
        return R.layout.favorite_activity;
    }

    @Override
    public final void initViews() {
        context = this;
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle(null);
            toolbar.setTitleTextColor(getResources().getColor(R.color.create_bg));
            toolbar.setNavigationIcon(R.drawable.arrow_back);
            toolbar.setNavigationOnClickListener(view -> onBackPressed());
        }

        mode = getIntent().getStringExtra(KEY_IDENTIFIER);
        searchEditText = findViewById(R.id.search_edit_text);
        recyclerView = findViewById(R.id.recyclerView);
        emptyText = findViewById(R.id.emptyText);
        dbManager = DBManager.getInstance(this);
        emptyLayout = findViewById(R.id.emptyLayout);

        // setupData runs here because it needs the toolbar, views and dbManager assigned above.
        setupData();
    }

    @Override
    public final void setupListeners() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        if(mode.equals("favorite")) {
            searchEditText.setHint("Search favorites...");
        } else {
            searchEditText.setHint("Search history...");

        }
        searchEditText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // The adapter is null when no rows were loaded, so typing then does nothing.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (adapter != null) {
                    String inputData = String.valueOf(s);
                    adapter.getFilter().filter(s);
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setupData() {
        // Cleared first so a repeated call does not duplicate rows.
        items.clear();
        try {
            // One open/close pair covers both branches; the reads must finish before close.
            dbManager.open();
            if (mode.equals("favorite")) {
                toolbar.setTitle("Favorites");
                items.addAll(dbManager.getFavorites());
            } else {
                toolbar.setTitle("History");

                items.addAll(dbManager.getHistory());
                // Only history sets the empty message; favorites keeps the text from the layout.
                emptyText.setText("No History/Recently searched word found");
            }
            dbManager.close();
            // With no rows the list and emptyLayout are hidden and emptyText shown; with rows this
            // is reversed and the adapter is built, so adapter stays null when the list is empty.
            if (items.size() == 0) {
                recyclerView.setVisibility(View.GONE);
                emptyText.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
            } else {
                emptyText.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.VISIBLE);
                adapter = new FavoriteAdapter(0);
                adapter.displayedItems = items;
                adapter.activity = this;
                adapter.listType = mode;
                DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setItemAnimator(defaultItemAnimator);
                recyclerView.setAdapter(adapter);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        MenuItem delete = menu.findItem( R.id.action_delete );
        // The delete action shows only with two or more items, e.g. hidden with exactly one. Items
        // can be non-empty only after setupData built the adapter, so adapter is non-null in this
        // branch.
        if(items.size() > 1) {
            delete.setVisible(true);
            adapter.notifyDataSetChanged();
        } else {
            delete.setVisible(false);
        }
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_delete) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);

            // The clear dialog's content is inflated into this FrameLayout, which is set as the
            // builder's view before the dialog is created.
            final FrameLayout frameView = new FrameLayout(this);
            builder.setView(frameView);

            final AlertDialog alertDialog = builder.create();
            // Inflating into frameView attaches the dialog layout, so the buttons are found inside
            // the dialog's view.
            View dialogView = alertDialog.getLayoutInflater().inflate(R.layout.custom_clear_dialog, frameView);

            final Button delete = dialogView.findViewById(R.id.btn_delete);
            final Button cancel = dialogView.findViewById(R.id.btn_cancel);

            delete.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // A null where clause deletes every row of the table for the current mode.
                    dbManager.open();
                    if(mode.equals("favorite")) {
                        // The list is cleared before notifyDataSetChanged so the adapter redraws
                        // as empty.
                        items.clear();
                        int status = dbManager.database.delete("tbl_favorite", null, null);

                        adapter.notifyDataSetChanged();
                        Toast.makeText(getApplicationContext(), "All favorites cleared!", Toast.LENGTH_SHORT).show();

                    } else {
                        items.clear();
                        int status = dbManager.database.delete("tbl_history", null, null);

                        adapter.notifyDataSetChanged();
                        Toast.makeText(getApplicationContext(), "All History cleared!", Toast.LENGTH_SHORT).show();

                    }
                    dbManager.close();
                    alertDialog.dismiss();
                    // Closing the screen after clearing means the emptied list is not shown again
                    // here.
                    finish();
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });

            alertDialog.show();
            return true;
        }
        // Other items, such as the navigation icon, fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
