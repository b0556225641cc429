/*
 * Shows the subscription offers and decides where the user goes afterwards. onCreate binds the
 * price views that the billing listeners later fill and reads the "from" extra. It then creates
 * the BillingProcessor with the $1 handler and gives the two option rows an ActivityClickListener
 * with index 0 or 1. Leaving by back, by close or after a completed purchase always goes through
 * goBackToIndex, and onDestroy ends the billing connection.
 */
package com.ralnefen.englishdictionary.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnefen.englishdictionary.R;
import com.ralnefen.englishdictionary.billing.BillingProcessor;

public class SubscriptionActivity extends BaseActivitywihtou_layout
{
    public static final int DEFAULT_FROM = 0;
    public TextView wordsText;
    /**
     * The screen the user came from; DEFAULT_FROM (0) means the activity opens IndexActivity on
     * exit.
     */
    public int fromScreen = DEFAULT_FROM;
    public BillingProcessor billingProcessor;
    public TextView priceText;
    public TextView  yearlyText;
    public LinearLayout monthlyOption;
    public LinearLayout lifetimeOption;

    public void OntermService(View view)
    {
        Intent intent=new Intent(this, TermserviceActivity.class);
        startActivity(intent);

    }
    public final void goBackToIndex()
    {
        // With fromScreen 0 it starts IndexActivity without a transition and then finishes; any
        // other value just finishes, which returns to the caller.
        if(fromScreen == DEFAULT_FROM)
        {
            Intent intent = new Intent(this, IndexActivity.class);
            startActivity(intent);
            overridePendingTransition(0,0);
            finish();
        }
        else
        {finish();}
    }
    @Override
    public final void onBackPressed()
    {
        goBackToIndex();
    }
    public void onCloseClik(View view)
    {
        onBackPressed();
    }
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        priceText = findViewById(R.id.priceText);
        wordsText = findViewById(R.id.wordsTextView);
        yearlyText = findViewById(R.id.yearlyText);
        monthlyOption = (LinearLayout) findViewById(R.id.monthlyOption);
        lifetimeOption = findViewById(R.id.lifetimeOption);

        // A missing "from" extra gives 0, so the exit path opens IndexActivity.
        fromScreen = getIntent().getIntExtra("from", DEFAULT_FROM);
        billingProcessor = new BillingProcessor(this, new SubscriptionActivity$1(this));
        monthlyOption.setOnClickListener(new ActivityClickListener(this,0));
        lifetimeOption.setOnClickListener(new ActivityClickListener(this,1));
    }
    @Override
    public final void onDestroy(){
        BillingProcessor billingProcessor = this.billingProcessor;
        // The connection is ended only when the processor exists and reports ready.
        if(billingProcessor != null && billingProcessor.isReady())
        {
            Log.d("billingLog", "BillingClient can only be used once -- closing connection");
            billingProcessor.billingClient.endConnection();
        }
        super.onDestroy();
    }

}
