package app.list;

import android.util.Log;

import midafen.downloader.secureincognitobrowser.Activities.MainActivity;

/**
 * historyTitles gets the raw codes, and historyUrls gets one display name per code in the same
 * order. ServerListAdapter relies on that order.
 */
public class ServerListCallback implements app.core.vpn.callbacks.ResultCallback {
    public final MainActivity activity;

    public ServerListCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object result) {
        for (app.core.api.client.models.Country city : ((app.core.api.client.responses.ServerListResponse) result).getCountries()) {
            activity.historyTitles.add(city.getCountry());
        }
        // This loop walks all of historyTitles, not only the codes just added, so a second call
        // appends names for the earlier codes again.
        for (String country : activity.historyTitles) {
            String area;
            // Only all-lowercase or all-uppercase codes match. For example, "De" falls through to
            // "Optimal Server".
            if (country.equals("no") || country.equals("NO")) {
                area = "Norway";
            } else if (country.equals("de") || country.equals("DE")) {
                area = "Germany";
            } else if (country.equals("hk") || country.equals("HK")) {
                area = "Hong Kong";
            } else if (country.equals("ru") || country.equals("RU")) {
                area = "Russia";
            } else if (country.equals("jp") || country.equals("JP")) {
                area = "Japan";
            } else if (country.equals("dk") || country.equals("DK")) {
                area = "Denmark";
            } else if (country.equals("fr") || country.equals("FR")) {
                area = "France";
            } else if (country.equals("ua") || country.equals("UA")) {
                area = "Ukraine";
            } else if (country.equals("br") || country.equals("BR")) {
                area = "Brazil";
            } else if (country.equals("se") || country.equals("SE")) {
                area = "Sweden";
            } else if (country.equals("sg") || country.equals("SG")) {
                area = "Singapore";
            } else if (country.equals("gb") || country.equals("GB")) {
                area = "United Kingdom";
            } else if (country.equals("id") || country.equals("ID")) {
                area = "Indonesia";
            } else if (country.equals("ie") || country.equals("IE")) {
                area = "Ireland";
            } else if (country.equals("ca") || country.equals("CA")) {
                area = "Canada";
            } else if (country.equals("us") || country.equals("US")) {
                area = "United States";
            } else if (country.equals("ch") || country.equals("CH")) {
                area = "Switzerland";
            } else if (country.equals("in") || country.equals("IN")) {
                area = "India";
            } else if (country.equals("mx") || country.equals("MX")) {
                area = "Mexico";
            } else if (country.equals("it") || country.equals("IT")) {
                area = "Italy";
            } else if (country.equals("es") || country.equals("ES")) {
                area = "Spain";
            } else if (country.equals("ar") || country.equals("AR")) {
                area = "Argentina";
            } else if (country.equals("au") || country.equals("AU")) {
                area = "Australia";
            } else if (country.equals("cz") || country.equals("CZ")) {
                area = "Czech";
            } else if (country.equals("ro") || country.equals("RO")) {
                area = "Romania";
            } else if (country.equals("tr") || country.equals("TR")) {
                area = "Turkey";
            } else if (country.equals("nl") || country.equals("NL")) {
                area = "Netherlands";
            } else {
                area = "Optimal Server";
            }
            activity.historyUrls.add(area);
        }
    }

    @Override
    public void onError(app.core.vpn.errors.ApiError error) {
        // On error nothing is added, so both lists keep their previous contents.
        Log.e("tage", "Error: " + error);
    }
}
