/*
 * Short UI actions posted from several screens, with the type choosing both the action and the
 * activity class to cast to. Type 0 hides the AskAi progress bar. Types 1 and 2 restart the
 * definition translation on DetailActivity or FavDetailActivity. Type 3 opens the subscription
 * relaunch flow from IndexActivity, and any other value plays the bubble_poping animation on
 * QuizReward's content. The activity passed has to match its type, or run throws
 * ClassCastException.
 */
package com.ralnefen.englishdictionary.activities;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.utils.PhUtils;

public final class UiTaskRunnable implements Runnable {
    public final int type;
    public final AppCompatActivity activity;

    public UiTaskRunnable(AppCompatActivity appCompatActivity, int i) {
        this.type = i;
        this.activity = appCompatActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        AppCompatActivity appCompatActivity = this.activity;
        switch (i) {
            case 0:
                ((AskAi) appCompatActivity).progressBar.setVisibility(View.GONE);
                return;
            case 1:
                DetailActivity detailActivity = (DetailActivity) appCompatActivity;
                RecyclerView recyclerView = DetailActivity.searchResultsView;
                // Starts the definition translation over on DetailActivity.
                detailActivity.translateDefinitions();
                return;
            case 2:
                FavDetailActivity favDetailActivity = (FavDetailActivity) appCompatActivity;
                RecyclerView recyclerView2 = FavDetailActivity.searchResultsList;
                favDetailActivity.translateDefinitionFields();
                return;
            case 3:
                IndexActivity indexActivity = (IndexActivity) appCompatActivity;
                int indexDefault = IndexActivity.DEFAULT_INDEX;
                // The runnable may run after the activity has started finishing or is destroyed;
                // in that case nothing is opened.
                if (indexActivity.isFinishing() || indexActivity.isDestroyed()) {
                    return;
                }
                PhUtils.openRelaunch(indexActivity, "subscription");
                return;
            default:
                QuizReward quizReward = (QuizReward) appCompatActivity;
                int quizDefault = QuizReward.INITIAL_INDEX;
                // The animation is loaded again from resources on every run.
                Animation loadAnimation = AnimationUtils.loadAnimation(quizReward, R.anim.bubble_poping);
                quizReward.contentLayout.startAnimation(loadAnimation);
                return;
        }
    }
}
