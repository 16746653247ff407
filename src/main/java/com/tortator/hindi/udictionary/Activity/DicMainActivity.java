/*
 * Hosts one of two dictionary fragments in R.id.frame and picks between them by the "dictionary"
 * preference: true, the default, shows WordSearchFragment and false shows DictionaryFragment, each
 * with its own toolbar title. Tapping the title flips that preference and swaps the fragment, but
 * only once "openTf" is set, and the first tap sets it instead of switching. The navigation button
 * re-shows the fragment for the stored direction when "tf" is true, and otherwise finishes the
 * activity.
 */
package com.tortator.hindi.udictionary.Activity;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.tortator.hindi.udictionary.R;

import prefs.PrefsHelper;
import app.dictionary2.DictionaryFragment;
import app.dictionary2.WordSearchFragment;

public class DicMainActivity extends AppCompatActivity {


    public Toolbar toolbar;
    public PrefsHelper prefs;
    public int counter;
    public TextView titleView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow()
                .setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_dic_main);
        prefs = new PrefsHelper(this);
        toolbar = findViewById(R.id.toolbar);
        titleView = toolbar.findViewById(R.id.toolbar_title);
        // The toolbar becomes the action bar only when the theme supplies none; this branch also
        // stores adTf = true, which the title-tap handler needs before it will switch directions.
        if (getSupportActionBar() == null) {
            setSupportActionBar(toolbar);
            prefs.editor.putBoolean("adTf", true);
            prefs.editor.commit();
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // The up arrow is tinted white after home-as-up is enabled on the line above, which is
            // what gives the toolbar its navigation icon.
            toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With "tf" true the back arrow keeps the screen open and reloads the fragment
                // that matches the saved direction.
                if (prefs.preferences.getBoolean("tf", false)) {
                    prefs.refresh();

                    if (prefs.preferences.getBoolean("dictionary", true)) {
                        showEnglishToOthers();
                        titleView.setText(getString(R.string.title_name_ento_others));
                    } else if (!prefs.preferences.getBoolean("dictionary", true)) {
                        showOthersToEnglish();
                        titleView.setText(getString(R.string.title_name_others_to_eng));
                    }
                } else if (!prefs.preferences.getBoolean("tf", false)) {
                    finish();
                }
            }
        });

        // The saved direction, true unless it has been set, decides which fragment shows first.
        if (prefs.preferences.getBoolean("dictionary", true)) {
            showEnglishToOthers();
            titleView.setText(getString(R.string.title_name_ento_others));

        } else {
            showOthersToEnglish();
            titleView.setText(getString(R.string.title_name_others_to_eng));
        }
        View view = toolbar.findViewById(R.id.toolbar_title);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                counter = prefs.preferences.getInt("dictCounter", 1);
                // With dictCounter at 1 and openTf unset, the first tap raises dictCounter to 2
                // and sets openTf, and later taps toggle direction while adTf is true; if adTf is
                // false, each tap only raises dictCounter, and once it reaches 6 with openTf set,
                // taps do nothing.
                if (counter < 6 || !prefs.preferences.getBoolean("openTf", false)) {
                    // Switch direction once unlocked, otherwise count the click and unlock
                    if (prefs.preferences.getBoolean("adTf", true) && prefs.preferences.getBoolean("openTf", false)) {
                        if (prefs.preferences.getBoolean("dictionary", true)) {
                            showOthersToEnglish();
                            titleView.setText(getString(R.string.title_name_others_to_eng));
                            // commit writes the new direction synchronously, so the next tap and
                            // later launches read the updated value.
                            prefs.editor.putBoolean("dictionary", false);
                            prefs.editor.commit();
                            prefs.refresh();

                        } else if (!prefs.preferences.getBoolean("dictionary", true)) {
                            showEnglishToOthers();
                            titleView.setText(getString(R.string.title_name_ento_others));
                            prefs.editor.putBoolean("dictionary", true);
                            prefs.editor.commit();
                            prefs.refresh();
                        }
                    } else {
                        // The counter and openTf are written in two separate commits.
                        counter++;
                        prefs.editor.putInt("dictCounter", counter);
                        prefs.editor.commit();
                        prefs.editor.putBoolean("openTf", true);
                        prefs.editor.commit();
                    }
                }
            }
        });
    }

    /**
     * Replaces whatever fragment is in R.id.frame with a new WordSearchFragment; nothing is added
     * to the back stack, so the back key does not return to the previous direction.
     */
    public final void showEnglishToOthers() {
        WordSearchFragment frag = new WordSearchFragment();
        FragmentManager manager = getSupportFragmentManager();
        androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(manager);
        transaction.replace(R.id.frame, frag);
        transaction.commit();

    }

    /**
     * Same swap as showEnglishToOthers, but with a new DictionaryFragment.
     */
    public final void showOthersToEnglish() {
        DictionaryFragment frag = new DictionaryFragment();
        FragmentManager manager = getSupportFragmentManager();
        androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(manager);
        transaction.replace(R.id.frame, frag);
        transaction.commit();
    }
}
