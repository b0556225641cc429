/*
 * Keeps purchases in memory, mirrored to one default-preferences string under the key prefix plus
 * namespace. Each row holds productId, responseData and signature separated by ">>>>>", and rows
 * are joined by "#####". Every save also stores a timestamp under a ".version" key, and
 * reloadIfChanged compares that value to decide whether to reload.
 */
package com.ralnefen.englishdictionary.billing;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

class BillingCache extends BillingBase {
    public String version;
    public final String namespace;
    public final HashMap<String, PurchaseInfo> purchases = new HashMap<>();
    public BillingCache(Context c, String namespace) {
        super(c);
        this.namespace = namespace;
        // Loads in the constructor, so the cache holds the stored purchases as soon as it exists.
        load();
    }
    public final void save() {
        List<String> datas = new ArrayList<String>();

        HashMap<String,PurchaseInfo> data = this.purchases;
        for (String productId : data.keySet()) {
            PurchaseInfo info = (PurchaseInfo)data.get(productId);
            // Example row: "p1>>>>>{data}>>>>>sig". A null signature is written as the text null
            // by string concatenation.
            datas.add(productId + ">>>>>" + info.responseData + ">>>>>" + info.signature);
        }

        // Overwrites the whole stored string, so purchases removed from the map disappear from
        // storage.
        savePreference(this.getPrefsKey(), TextUtils.join("#####", datas));

        this.version = Long.toString(new Date().getTime());
        savePreference(this.getPrefsKey() + ".version", this.version);
    }
    @Override
    public final String toString() {
        return TextUtils.join(", ", this.purchases.keySet());
    }
    public final String getPrefsKey() {
        return this.getPreferencesName() + this.namespace;
    }
    public final void load() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        String data = (prefs != null) ? prefs.getString(this.getPrefsKey(), "") : "";

        // An empty stored value splits into one empty row, which the isEmpty check skips.
        for (String dataRow : data.split(Pattern.quote("#####"))) {
            if (!TextUtils.isEmpty(dataRow)) {

                String[] parts = dataRow.split(Pattern.quote(">>>>>"));

                // Rows with at least three parts keep the first three, rows with two get a null
                // signature, and one-part rows are dropped.
                if (parts.length > 2) {
                    this.purchases.put(parts[0], new PurchaseInfo(parts[1], parts[2]));
                } else if (parts.length > 1) {
                    this.purchases.put(parts[0], new PurchaseInfo(parts[1], null));
                }
            }
        }

        SharedPreferences versionPrefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        this.version = (versionPrefs != null) ? versionPrefs.getString(this.getPrefsKey() + ".version", "0") : "0";
    }
    public final void reloadIfChanged() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        String v = (prefs != null) ? prefs.getString(this.getPrefsKey() + ".version", "0") : "0";

        // The map is cleared first because load only adds or overwrites entries; without it,
        // products removed by another save would remain.
        if (!this.version.equalsIgnoreCase(v)) {
            this.purchases.clear();
            this.load();
        }
    }
}
