/*
 * Shows a new IndexFragment in the fragmentContiner view as soon as the activity is created.
 */
package com.ralnefen.englishdictionary.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.fragments.IndexFragment;

public class NewActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity);

        IndexFragment fragment = new IndexFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment already in the container, so a recreated activity holds one
        // IndexFragment rather than two stacked.
        transaction.replace(R.id.fragmentContiner, fragment,
                null);
        transaction.commit();
    }
}
