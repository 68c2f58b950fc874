/*
 * Turns a server-list response into two lists on the activity: the country codes as returned, and
 * a display name for each. onResult casts its argument to ServerListResponse and appends every
 * country's code. It then maps the codes to names through a chain of comparisons, each testing one
 * lowercase and one uppercase form. onError only logs, and neither list changes.
 */
package app.list;

import android.util.Log;

import midafen.downloader.secureincognitobrowser.Activities.MainActivity;

/**
 * countryCodes gets the raw codes, and countryNames gets one display name per code in the same
 * order. ServerListAdapter relies on that order.
 */
public class ServerListCallback implements app.core.vpn.callbacks.ResultCallback {
    public final MainActivity activity;

    public ServerListCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        // A result that is not a ServerListResponse throws ClassCastException here, before either
        // list changes.
        for (app.core.api.client.models.Country country : ((app.core.api.client.responses.ServerListResponse) result).getCountries()) {
            activity.countryCodes.add(country.getCountry());
        }
        // This loop walks all of countryCodes, not only the codes just added, so a second call
        // appends names for the earlier codes again.
        for (String code : activity.countryCodes) {
            String name;
            // Each code matches only in all-lowercase or all-uppercase form; a mixed form such as
            // "No" falls through to the default.
            if (code.equals("no") || code.equals("NO")) {
                name = "Norway";
            } else if (code.equals("de") || code.equals("DE")) {
                name = "Germany";
            } else if (code.equals("hk") || code.equals("HK")) {
                name = "Hong Kong";
            } else if (code.equals("ru") || code.equals("RU")) {
                name = "Russia";
            } else if (code.equals("jp") || code.equals("JP")) {
                name = "Japan";
            } else if (code.equals("dk") || code.equals("DK")) {
                name = "Denmark";
            } else if (code.equals("fr") || code.equals("FR")) {
                name = "France";
            } else if (code.equals("ua") || code.equals("UA")) {
                name = "Ukraine";
            } else if (code.equals("br") || code.equals("BR")) {
                name = "Brazil";
            } else if (code.equals("se") || code.equals("SE")) {
                name = "Sweden";
            } else if (code.equals("sg") || code.equals("SG")) {
                name = "Singapore";
            } else if (code.equals("gb") || code.equals("GB")) {
                name = "United Kingdom";
            } else if (code.equals("id") || code.equals("ID")) {
                name = "Indonesia";
            } else if (code.equals("ie") || code.equals("IE")) {
                name = "Ireland";
            } else if (code.equals("ca") || code.equals("CA")) {
                name = "Canada";
            } else if (code.equals("us") || code.equals("US")) {
                name = "United States";
            } else if (code.equals("ch") || code.equals("CH")) {
                name = "Switzerland";
            } else if (code.equals("in") || code.equals("IN")) {
                name = "India";
            } else if (code.equals("mx") || code.equals("MX")) {
                name = "Mexico";
            } else if (code.equals("it") || code.equals("IT")) {
                name = "Italy";
            } else if (code.equals("es") || code.equals("ES")) {
                name = "Spain";
            } else if (code.equals("ar") || code.equals("AR")) {
                name = "Argentina";
            } else if (code.equals("au") || code.equals("AU")) {
                name = "Australia";
            } else if (code.equals("cz") || code.equals("CZ")) {
                name = "Czech";
            } else if (code.equals("ro") || code.equals("RO")) {
                name = "Romania";
            } else if (code.equals("tr") || code.equals("TR")) {
                name = "Turkey";
            } else if (code.equals("nl") || code.equals("NL")) {
                name = "Netherlands";
            } else {
                name = "Optimal Server";
            }
            // One name per code keeps the two lists aligned by index on a first call; for example,
            // codes [us, xx] give names [United States, Optimal Server].
            activity.countryNames.add(name);
        }
    }

    @Override
    public void onError(app.core.vpn.errors.ApiError error) {
        // Failures are only logged under the tag "tage"; both lists keep whatever earlier calls
        // left in them.
        Log.e("tage", "Error: " + error);
    }
}
