/*
 * Shows the dictionary's keys as a sorted, searchable, fast-scroll list. initViews fills
 * nameModels from the static Constants.nameList cache when it has entries. When the cache is
 * empty, initViews instead queries DBManager on a single background thread while a spinner dialog
 * shows, and stores the result back into the cache. setupRecyclerView then runs on the main
 * thread, sorts the list and hands it to a new ThesaurusAdapter. Each change in the search box
 * goes to that adapter's filter, and onDestroy stops the executor and closes the dialog.
 */
package com.ralnefen.englishdictionary.activities;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.adapters.ThesaurusAdapter;
import com.ralnefen.englishdictionary.databse.DBManager;
import com.ralnefen.englishdictionary.helper.Constants;
import com.ralnefen.englishdictionary.models.NameModel;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import dmax.dialog.SpotsDialog;

import org.apache.commons.lang3.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThesaurusActivity extends BaseActivity {
    public ThesaurusExecutorTask executorTask;
    public ThesaurusAdapter adapter;
    public FastScrollRecyclerView recyclerView;
    public EditText searchEditText;
    public Toolbar toolbar;
    /**
     * Being final, this one instance becomes both allItems and items of each adapter built in
     * setupRecyclerView. During a load it is refilled on the worker thread before the main-thread
     * post reads it.
     */
    public final ArrayList<NameModel> nameModels = new ArrayList<>();
    public DBManager dbManager;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_thesaurus;
    }

    @Override
    public final void onDestroy() {
        // shutdown() only stops new submissions. A load already running still finishes and posts
        // its result to the main thread, where a destroyed screen ignores it. The dialog goes
        // with the window.
        if (executorTask != null && executorTask.executor != null && !executorTask.executor.isShutdown()) {
            executorTask.executor.shutdown();
        }
        if (executorTask != null && executorTask.progressDialog.isShowing()) {
            executorTask.progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public final void initViews() {
        this.toolbar = findViewById(R.id.toolbar);
        this.searchEditText = findViewById(R.id.edtsearchnotz);
        this.recyclerView = findViewById(R.id.thesaurus_list);
        this.dbManager = DBManager.getInstance(this);
        if (Constants.nameList.size() == 0 || Constants.nameList == null) {
            // A task object, and with it an executor, handler and dialog, is made only on this
            // path. On the cached path executorTask stays null, which is why onDestroy checks it.
            executorTask = new ThesaurusExecutorTask(this);

            ExecutorService executor = executorTask.executor;
            Handler mainHandler = executorTask.mainHandler;

            executorTask.progressDialog.show();

            executor.submit(() -> {

                Constants.nameList.clear();
                dbManager.open();
                // Replaces the shared cache with the database result, so a later initViews in any
                // instance finds a non-empty list and takes the else branch.
                Constants.nameList = dbManager.getAllKeys();

                dbManager.close();

                nameModels.clear();
                nameModels.addAll(Constants.nameList);

                mainHandler.post(() -> {
                    // The post can arrive after the screen is destroyed; returning here keeps
                    // setupRecyclerView off that screen's views.
                    if (isDestroyed()) return;
                    setupRecyclerView();

                    if (executorTask.progressDialog != null && executorTask.progressDialog.isShowing()) {
                        executorTask.progressDialog.dismiss();
                    }
                });
            });


        } else {
            // Copies the shared list rather than using it directly, because setupRecyclerView
            // sorts nameModels in place.
            nameModels.clear();
            nameModels.addAll(Constants.nameList);
            setupRecyclerView();

        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        this.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // While a background load runs, the adapter is still null, so text typed before
                // the list appears is not filtered until the next change.
                if (adapter != null) {
                    adapter.getFilter().filter(charSequence);
                }
            }
        });

    }

    @Override
    public final void setupListeners() {
        Toolbar toolbar = this.toolbar;
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle(null);
            this.toolbar.setTitle("Thesaurus");
            this.toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24);
            this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
        }
    }

    public final void setupRecyclerView() {
        // String.compareTo orders by UTF-16 code, so uppercase comes before lowercase: "Zebra"
        // sorts before "apple".
        Collections.sort(nameModels, new Comparator<NameModel>() {
            @Override
            public int compare(NameModel nameModel, NameModel t1) {
                return nameModel.word.compareTo(t1.word);
            }

        });
        adapter = new ThesaurusAdapter(0);
        // Both fields get the same list instance, so a change made through one is seen through the
        // other.
        adapter.allItems = nameModels;
        adapter.items = nameModels;
        adapter.activity = this;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
    }

    @SuppressLint("StaticFieldLeak")
    public class ThesaurusAsyncTask extends AsyncTask<String, Void, Void> {

        @Override
        public final void onPreExecute() {
            throw null;
        }

        @Override
        public final Void doInBackground(String... params) {
            Constants.nameList.clear();
            throw null;
        }

        @Override
        public final void onPostExecute(Void result) {
            throw null;
        }

    }

    /**
     * Holds what one load needs: a one-thread executor to run it off the main thread, a Handler on
     * the main Looper to return to the UI, and the spinner shown meanwhile.
     */
    public class ThesaurusExecutorTask {
        public final ExecutorService executor;
        public final Handler mainHandler;
        public final SpotsDialog progressDialog;

        public ThesaurusExecutorTask(ThesaurusActivity activity) {
            this.executor = Executors.newSingleThreadExecutor();
            this.mainHandler = new Handler(Looper.getMainLooper());
            this.progressDialog = new SpotsDialog(activity);
            // Cancelable, so the user can close the dialog; the load keeps running and still
            // builds the list.
            progressDialog.setCancelable(true);
        }

    }
}
