/*
 * Handles a pick in the country list. It closes the country dialog, maps the chosen display name
 * to a lowercase two-letter country code, then stops the current VPN session and passes a
 * VpnConnector for that code as the stop callback. The mapping is an exact, case-sensitive string
 * comparison against a fixed set of names, and any other name yields an empty code. The stop call
 * goes through the session manager cast to SessionManagerImpl, so getSessionManager must return
 * that class or a ClassCastException follows.
 */
package app.list;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import app.config.SessionManagerImpl;
import app.config.SessionManager;

import midafen.downloader.secureincognitobrowser.Activities.MainActivity;

public final class CountrySelectListener implements AdapterView.OnItemClickListener {
    
    public final MainActivity activity;
    public final ArrayAdapter adapter;
    
    public CountrySelectListener(MainActivity activity, ArrayAdapter adapter) {
        this.activity=activity;
        this.adapter=adapter;
    }
    
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The dialog is dismissed first, so it is already gone even if the lookup or the stop call
        // below throws.
        activity.countryDialog.dismiss();
        
        String countryCode;
        
        // The adapter item is cast to String; a null item would throw NullPointerException at the
        // first equals call.
        String selectedCountryName = (String)adapter.getItem(position);
        // Example: United States maps to us, but united states, or the name with a trailing space,
        // falls through to the empty code.
        if (selectedCountryName.equals("United States")) {
            countryCode = "us";
        
        } else if (selectedCountryName.equals("United Kingdom")) {
            countryCode = "gb";
        
        } else if (selectedCountryName.equals("Canada")) {
            countryCode ="ca";
        
        } else if (selectedCountryName.equals("Netherlands")) {
            countryCode = "nl";
        
        } else if (selectedCountryName.equals("France")) {
            countryCode = "fr";
        
        } else if (selectedCountryName.equals("Germany")) {
            countryCode = "de";
        
        } else if (selectedCountryName.equals("Australia")) {
            countryCode = "au";
        
        } else if (selectedCountryName.equals("Japan")) {
            countryCode = "jp";
        
        } else if (selectedCountryName.equals("Spain")) {
            countryCode = "es";
        
        } else if (selectedCountryName.equals("Switzerland")) {
            countryCode = "ch";
        
        } else if (selectedCountryName.equals("Sweden")) {
            countryCode = "se";
        
        } else if (selectedCountryName.equals("Norway")) {
            countryCode = "no";
        
        } else if (selectedCountryName.equals("Ireland")) {
            countryCode = "ie";
        
        } else if (selectedCountryName.equals("Italy")) {
            countryCode = "it";
        
        } else if (selectedCountryName.equals("Czech")) {
            // Only the exact name Czech matches here; other spellings get the empty code.
            countryCode = "cz";
        
        } else if (selectedCountryName.equals("Denmark")) {
            countryCode = "dk";
        
        } else if (selectedCountryName.equals("India")) {
            countryCode = "in";
        
        } else if (selectedCountryName.equals("Brazil")) {
            countryCode = "br";
        
        } else if (selectedCountryName.equals("Argentina")) {
            countryCode = "ar";
        
        } else if (selectedCountryName.equals("Indonesia")) {
            countryCode = "id";
        
        } else if (selectedCountryName.equals("Singapore")) {
            countryCode= "sg";
        
        } else if (selectedCountryName.equals("Hong Kong")) {
            countryCode = "hk";
        
        } else if (selectedCountryName.equals("Romania")) {
            countryCode = "ro";
        
        } else if (selectedCountryName.equals("Ukraine")) {
            countryCode = "ua";
        
        } else if (selectedCountryName.equals("Mexico")) {
            countryCode = "mx";
        
        } else if (selectedCountryName.equals("Turkey")) {
            countryCode = "tr";
        
        } else if (selectedCountryName.equals("Russia")) {
            countryCode = "ru";
        
        } else {
            // An unknown name still goes on to VpnConnector, carrying the empty code.
            countryCode = "";
        }
        // The stop request carries the m_ui string and a VpnConnector built with the chosen code;
        // what happens after the stop is left to that callback.
        SessionManager sessionManager = activity.vpnAccess.getSessionManager();
        ((SessionManagerImpl)sessionManager).stop("m_ui", new VpnConnector(activity, countryCode));
    }
}
