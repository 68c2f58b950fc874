/*
 * Reads the saved switch state once at creation and writes each toggle straight back, so nothing
 * needs saving when the screen is left.
 */
package midafen.downloader.secureincognitobrowser.Activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

import midafen.downloader.secureincognitobrowser.R;

/**
 * The JavaScript switch, kept as "javascript" in the "Settings" preferences that MainActivity
 * reads before loading a page.
 */
public class SettingActivity extends AppCompatActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_setting);

    final SharedPreferences pref = getSharedPreferences("Settings", Context.MODE_PRIVATE);
    Switch javascriptSwitch = findViewById(R.id.javascript_switch);
    // The default is on, so JavaScript counts as enabled until the user turns it off.
    javascriptSwitch.setChecked(pref.getBoolean("javascript", true));
    javascriptSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        // apply writes to disk asynchronously, but the in-memory preferences change at once, so a
        // later read in this process sees the new value.
        pref.edit().putBoolean("javascript", checked).apply();
      }
    });
  }
}
