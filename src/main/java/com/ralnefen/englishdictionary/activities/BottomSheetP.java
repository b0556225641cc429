/*
 * Shows a bottom sheet listing ten dictionary languages, with prefix search, selection of a
 * language, and download of non-English dictionary databases for premium users. onCreateView
 * builds one LanguagesModel per language from five parallel arrays. It marks rows as downloaded
 * when their database file exists, copies in-flight progress from
 * DownloadStateManager.languageCache, and starts DownloadPoller on the main-thread handler.
 * startDownload resolves a URL, skips files already present, and runs DictionaryFileDownloader on
 * its executor with a DownloadListener that updates the row and the cache. Picking a language
 * saves it to SharedPref and Constants and tells the BottomSheetListener found in onAttach.
 */
package com.ralnefen.englishdictionary.activities;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.SharedClass;
import com.ralnefen.englishdictionary.adapters.SelectLangAdapterPr;
import com.ralnefen.englishdictionary.helper.Constants;
import com.ralnefen.englishdictionary.helper.DictionaryFileDownloader;
import com.ralnefen.englishdictionary.helper.OkHttpClientFactory;
import com.ralnefen.englishdictionary.helper.SharedPref;
import com.ralnefen.englishdictionary.helper.StorageCdn;
import com.ralnefen.englishdictionary.models.LanguagesModel;
import com.ralnefen.englishdictionary.utils.PhUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import okhttp3.OkHttpClient;

public class BottomSheetP extends BottomSheetDialogFragment implements OfflineItemClickListner {

    /**
     * Static, so it is shared by every sheet; startDownload sets it to the name of the language
     * being downloaded, and it selects the CDN folder.
     */
    public static String currentLanguage = "English";
    public static RecyclerView recyclerView;
    /**
     * Runs on the main looper: DownloadPoller reposts itself on it, and startDownload passes it to
     * the downloader.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public BottomSheetListener listener;
    public final ArrayList<LanguagesModel> languages = new ArrayList<>();
    public SelectLangAdapterPr adapter;
    public EditText ed_search;
    public FragmentActivity activity;
    public Dialog dialog;
    /**
     * Kept so onDestroy can remove the pending poll.
     */
    public Runnable pollRunnable;

    /**
     * position is the adapter row, item is its model, and dbFileName is the file name inside the
     * app's database directory. Checks run in this order: premium, network, URL, and an existing
     * file. Only after all of them pass is the row marked as downloading and the transfer queued.
     */
    public void startDownload(int position, LanguagesModel item, String dbFileName) {
        // A non-premium user gets the PhUtils relaunch flow tagged "dictionary_download", and no
        // state changes.
        if (!PhUtils.isPremium()) {
            PhUtils.openRelaunch(requireActivity(), "dictionary_download");
            return;
        }
        currentLanguage = item.languageName;

        // When offline, a dialog is shown instead, with its close icon and text wired to
        // BottomSheetClickListener modes 0 and 1; no download starts.
        if (!SharedClass.isNetworkAvailable(activity)) {
            dialog = new Dialog(activity, 2132018024);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(2131558519);
            LottieAnimationView lottieAnimationView = dialog.findViewById(R.id.lot);
            ImageView ivClose = dialog.findViewById(R.id.iv_close);
            TextView tv = dialog.findViewById(R.id.tv);
            ivClose.setOnClickListener(new BottomSheetClickListener(this, 0));
            tv.setOnClickListener(new BottomSheetClickListener(this, 1));
            dialog.show();
        } else {
            String downloadUrl;
            // Each supported name, compared after trimming, maps to a CDN folder key that
            // StorageCdn.buildDictionaryUrl combines with the file name.
            if (currentLanguage.trim().equals("French")) {
                downloadUrl = StorageCdn.buildDictionaryUrl("french_20250507", dbFileName);
            } else if (currentLanguage.trim().equals("Spanish")) {
                downloadUrl = StorageCdn.buildDictionaryUrl("spanish_202505", dbFileName);
            } else if (currentLanguage.trim().equals("German")) {
                downloadUrl = StorageCdn.buildDictionaryUrl("germandic", dbFileName);
            } else if (currentLanguage.trim().equals("Italian")) {
                downloadUrl = StorageCdn.buildDictionaryUrl("engtoitalian", dbFileName);
            } else if (currentLanguage.trim().equals("Arabic")) {
                downloadUrl = StorageCdn.buildDictionaryUrl("learn-arabic_202505", dbFileName);
            } else if (currentLanguage.trim().equals("Portuguese")) {
                downloadUrl = StorageCdn.buildDictionaryUrl("eng-portuguese", dbFileName);
            } else if (currentLanguage.trim().equals("Chinese")) {
                downloadUrl = StorageCdn.buildDictionaryUrl("englishtochinese", dbFileName);
            } else if (currentLanguage.trim().equals("Persian")) {
                downloadUrl = StorageCdn.buildDictionaryUrl("engto-persian", dbFileName);
            } else if (currentLanguage.trim().equals("Hindi")) {
                downloadUrl = StorageCdn.buildDictionaryUrl("eng_hin_dict", dbFileName);
            } else {
                // Any other name, English included, leaves a value without an http or https
                // prefix, so the check below stops with a toast.
                downloadUrl = "English";
            }

            if (!downloadUrl.startsWith("http://") && !downloadUrl.startsWith("https://")) {
                Toast.makeText(activity, "Download is not available for this language.", Toast.LENGTH_SHORT).show();
                return;
            }

            FragmentActivity act = getActivity();
            File dbFile = act.getDatabasePath(dbFileName);
            // Only a non-empty file counts as already downloaded; a zero-length file lets the
            // download go ahead.
            if (dbFile.exists() && dbFile.length() > 0) {
                item.downloading = false;
                item.downloaded = true;
                adapter.notifyItemChanged(position);
                Toast.makeText(act, "Already downloaded!", Toast.LENGTH_SHORT).show();
                return;
            }

            // The row switches to downloading at 0% before the background work is queued, so the
            // progress shows at once.
            item.downloading = true;
            item.progress = 0;
            adapter.notifyItemChanged(position);

            // The database directory may not exist yet, so it is created for the downloader to
            // write into.
            File parentDir = dbFile.getParentFile();
            if (parentDir != null) {
                parentDir.mkdirs();
            }

            OkHttpClient client = OkHttpClientFactory.getClient();
            DownloadListener downloadListener = new DownloadListener(this, item, position, act);
            // The download itself runs on the downloader's background executor
            DictionaryFileDownloader.EXECUTOR.execute(() -> DictionaryFileDownloader.downloadFileStreaming(
                    client, downloadUrl, dbFile, handler, downloadListener));
        }
    }

    /**
     * These five arrays are parallel: index i in each describes the same language. For example,
     * index 4 is German, de, DE, fl_de and germandic.db. onCreateView loops over
     * languageCodes.length, so all five must keep the same length and order.
     */
    public final String[] dbFileNames = new String[]{
            "English", "LearnArabic", "englishtochinese.db", "French.db", "germandic.db",
            "eng_hin_dict.db", "engtoitalian.db", "spanish.db", "EngtoPersian.db", "EngPortuguese.db"
    };

    public final String[] languageNames = new String[]{
            "English", "Arabic", "Chinese", "French", "German",
            "Hindi", "Italian", "Spanish", "Persian", "Portuguese"
    };

    public final String[] languageCodes = new String[]{
            "en", "ar", "zh", "fr", "de", "hi", "it", "es", "fa", "pt"
    };

    public final String[] countryCodes = new String[]{
            "US", "SA", "CN", "FR", "DE", "IN", "IT", "ES", "IR", "PT"
    };

    public final String[] flagResources = new String[]{
            "fl_us", "fl_sa", "fl_cn", "fl_fr", "fl_de",
            "fl_in", "fl_it", "fl_es", "fl_ir", "fl_pt"
    };

    @Override
    public int getTheme() {
        return 2132017164;
    }

    /**
     * The listener comes from the parent fragment first, then from the host context; if neither
     * implements BottomSheetListener, attaching throws ClassCastException.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        Fragment parentFragment = getParentFragment();
        if (parentFragment instanceof BottomSheetListener) {
            listener = (BottomSheetListener) parentFragment;
            return;
        }
        if (context instanceof BottomSheetListener) {
            listener = (BottomSheetListener) context;
            return;
        }
        throw new ClassCastException((parentFragment != null ? parentFragment.toString() : context.toString())
                + " must implement BottomSheetListener");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(2131558495, container, false);

        recyclerView = view.findViewById(R.id.recycler_view);
        activity = getActivity();
        ed_search = view.findViewById(R.id.ed_search);
        CardView selectBtn = view.findViewById(R.id.btn_select_language);

        // Each model's id is its array index, and progress starts at 0.
        for (int i = 0; i < languageCodes.length; i++) {
            LanguagesModel model = new LanguagesModel(0);
            model.progress = 0;
            model.id = i;
            model.languageCode = languageCodes[i];
            model.countryCode = countryCodes[i];
            model.flagName = flagResources[i];
            model.languageName = languageNames[i];
            model.fileName = dbFileNames[i];
            languages.add(model);
        }

        SelectLangAdapterPr newAdapter = new SelectLangAdapterPr(0);
        newAdapter.activity = activity;
        newAdapter.languages = languages;
        newAdapter.bottomSheet = this;
        // The adapter shares this.languages, which the search box clears and refills, so the
        // static sharedLanguages copy is the only complete list that search filters from.
        SelectLangAdapterPr.sharedLanguages = new ArrayList<>();
        SelectLangAdapterPr.sharedLanguages.addAll(languages);
        new ArrayList<>();

        // Downloaded flags come from file existence first, and then rows still downloading take
        // over cached progress; a reopened sheet thus shows downloads started earlier.
        getDatabasePaths(newAdapter);
        syncDownloadState(newAdapter);
        adapter = newAdapter;

        // The poller runs once now and keeps reposting every second only while some cached
        // download is still active.
        pollRunnable = new DownloadPoller(this);
        handler.post(pollRunnable);

        // All three branches save the name, flag and file name under key_lg, key_fl and key_fb and
        // set Constants.appName and defaultLanguage. They differ only in
        // Constants.notificationsEnabled: English leaves it unchanged, an existing database file
        // sets it true, and a missing one sets it false. With no listener the sheet stays open.
        adapter.langListener = (lang, flag, file_name, languageCode) -> {
            // Handle language selection
            File dbFile = activity.getDatabasePath(file_name);
            if (lang.equals("English")) {
                SharedPref.getInstance(getActivity()).putString("key_lg", lang);
                SharedPref.getInstance(getActivity()).putString("key_fl", flag);
                SharedPref.getInstance(getActivity()).putString("key_fb", file_name);
                Constants.appName = lang;
                Constants.defaultLanguage = flag;
                if (listener != null) {
                    listener.onLanguageSelected(languageCode);
                    dismiss();
                }
            } else if (dbFile.exists()) {
                Constants.appName = lang;
                Constants.defaultLanguage = flag;
                SharedPref.getInstance(getActivity()).putString("key_lg", lang);
                SharedPref.getInstance(getActivity()).putString("key_fl", flag);
                SharedPref.getInstance(getActivity()).putString("key_fb", file_name);
                Constants.notificationsEnabled = true;
                if (listener != null) {
                    listener.onLanguageSelected(languageCode);
                    dismiss();
                }
            } else {
                Constants.appName = lang;
                Constants.defaultLanguage = flag;
                SharedPref.getInstance(getActivity()).putString("key_lg", lang);
                SharedPref.getInstance(getActivity()).putString("key_fl", flag);
                SharedPref.getInstance(getActivity()).putString("key_fb", file_name);
                Constants.notificationsEnabled = false;
                if (listener != null) {
                    listener.onLanguageSelected(languageCode);
                    dismiss();
                }
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);

        ed_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // No action needed
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Matching is a lowercase prefix test on languageName: "ge" shows only German, and
                // an empty query restores all ten rows.
                String query = ed_search.getText().toString().toLowerCase(Locale.getDefault());
                ArrayList<LanguagesModel> shown = adapter.languages;
                shown.clear();
                if (query.length() == 0) {
                    shown.addAll(SelectLangAdapterPr.sharedLanguages);
                } else {
                    for (LanguagesModel model : SelectLangAdapterPr.sharedLanguages) {
                        if (model.languageName.toLowerCase(Locale.getDefault()).startsWith(query)) {
                            shown.add(model);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // No action needed
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the poll loop from touching this sheet after it is destroyed; a running download
        // continues, and DownloadListener checks isAdded before updating rows.
        handler.removeCallbacks(pollRunnable);
    }

    private void getDatabasePaths(SelectLangAdapterPr adapter) {
        Context act = adapter.activity;

        for (LanguagesModel item : adapter.languages) {
            // Here any existing file, even an empty one, marks the row as downloaded.
            item.downloaded = act.getDatabasePath(item.fileName).exists();
        }
    }

    private void syncDownloadState(SelectLangAdapterPr adapter) {
        for (LanguagesModel item : adapter.languages) {
            LanguagesModel cached = DownloadStateManager.languageCache.get(item.fileName);
            // Only entries still marked as downloading are copied; finished or failed entries are
            // left for the poller to clear.
            if (cached != null && cached.downloading) {
                item.downloading = true;
                item.progress = cached.progress;
            }
        }
    }

    public void onStart() {
        super.onStart();
        // The cast holds because BottomSheetDialogFragment supplies a BottomSheetDialog.
        View bottomSheet = ((BottomSheetDialog) getDialog()).findViewById(R.id.design_bottom_sheet);

        if (bottomSheet != null) {
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
            // Opens fully expanded with the collapsed state skipped, and the sheet is stretched to
            // full height.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setSkipCollapsed(true);

            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            bottomSheet.setLayoutParams(layoutParams);
        }
        // FLAG_LAYOUT_NO_LIMITS lets the dialog window extend past the screen's decor bounds.
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * The callback receives the language code, such as "de", not the display name.
     */
    public interface BottomSheetListener {
        void onLanguageSelected(String language);
    }
}
