/*
 * Home screen of the dictionary. It goes fullscreen, starts a native ad load into
 * native_ad_layout, and makes sure a language preference is stored. It then starts SoundLoader on
 * its own thread and attaches one click listener to each tile, passing this activity to each. The
 * language default is written before any listener is attached. SoundLoader fills the static
 * SoundHolder.soundPool and soundIds, replacing any pool an earlier start left behind.
 */
package com.tortator.hindi.udictionary.Activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.tortator.hindi.udictionary.R;

import sound.SoundHolder;

import listeners.AccountClickListener;
import listeners.AnatomyClickListener;
import listeners.BusinessClickListener;
import listeners.ChemistryClickListener;
import listeners.EnglishClickListener;
import listeners.FavoriteClickListener;
import listeners.FinanceClickListener;
import listeners.HistoryClickListener;
import ads.NativeAdListener;
import listeners.MathsClickListener;
import listeners.MedicalClickListener;
import listeners.PhrasesClickListener;
import listeners.SearchClickListener;
import listeners.VocabularyClickListener;
import listeners.VoiceClickListener;
import listeners.WordBookClickListener;

import java.util.HashMap;
import java.util.Locale;

public class MainActivity extends AppCompatActivity {

    public ImageView chemistryButton;

    public ImageView financeButton;

    public ImageView businessButton;

    public ImageView anatomyButton;

    public ImageView accountButton;
    public ImageView medicalButton;

    public ImageView englishButton;

    public ImageView mathsButton;

    /**
     * True when the device language was found in R.array.language_codes; it is set only on the
     * path where no language was stored yet, and stays false otherwise.
     */
    public boolean languageSupported;

    public ImageView searchButton;

    public ImageView favoriteButton;

    public ImageView historyButton;

    public ImageView phrasesButton;

    public ImageView vocabularyButton;

    public ImageView voiceButton;

    public ImageView wordBookButton;

    /**
     * Created and started once in each onCreate; the field keeps the loader reachable while its
     * request is in flight.
     */
    public MaxNativeAdLoader nativeAdLoader;

    public MaxAd nativeAd;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature must run before setContentView, or Android throws; FLAG_FULLSCREEN
        // then hides the status bar for this window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        LinearLayout native_ad_layout = findViewById(R.id.native_ad_layout);
        // The ad unit id comes from the nativebanner string resource, and the listener is set
        // before loadAd so the load result reaches NativeAdListener together with the layout it
        // fills.
        nativeAdLoader = new MaxNativeAdLoader(getResources().getString(R.string.nativebanner), this);
        nativeAdLoader.setNativeAdListener(new NativeAdListener(this, native_ad_layout));
        nativeAdLoader.loadAd();


        // Each id looked up here must exist in activity_main, because the listeners below are
        // attached with no null checks.
        this.searchButton = findViewById(R.id.ivsearchword);
        this.favoriteButton = findViewById(R.id.frmfav);
        this.historyButton = findViewById(R.id.frmhistory);
        this.phrasesButton = findViewById(R.id.frmphrs);
        this.vocabularyButton = findViewById(R.id.frmvocu);
        this.voiceButton = findViewById(R.id.btnvoice);
        this.wordBookButton = findViewById(R.id.frmwordbook);

        this.chemistryButton = findViewById(R.id.iv_chemestry);
        this.financeButton = findViewById(R.id.iv_finance);
        this.businessButton = findViewById(R.id.iv_business);
        this.anatomyButton = findViewById(R.id.iv_human_anatomy);
        this.accountButton = findViewById(R.id.iv_account);
        this.medicalButton = findViewById(R.id.iv_medical);
        this.englishButton = findViewById(R.id.iv_english);
        this.mathsButton = findViewById(R.id.iv_maths);
        String[] language_code = getResources().getStringArray(R.array.language_in);
        String languageKey = getResources().getString(R.string.pref_key_language);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Store the device language as default, falling back to Hindi when it is not supported
        if (prefs.getString(languageKey, null) == null) {
            // Takes the configuration's primary locale; only its language part, such as "hi" or
            // "en", is compared below.
            Locale locale = getResources().getConfiguration().locale;
            String deviceLanguage = locale.getLanguage();

            String[] languages = getResources().getStringArray(R.array.language_codes);
            int length = languages.length;
            int i = 0;
            // Linear, case-sensitive search that stops at the first match; for example a device
            // language "fr" that is not in the array runs i up to length and marks the language
            // unsupported.
            while (true) {
                if (i >= length) {
                    this.languageSupported = false;
                    break;
                } else if (languages[i].equals(deviceLanguage)) {
                    this.languageSupported = true;
                    break;
                } else {
                    i++;
                }
            }
            if (!this.languageSupported) {
                deviceLanguage = "hi";
            }
            // This is the same key as languageKey, so the default goes under the entry whose
            // absence was just checked.
            String key = getResources().getString(R.string.pref_key_language);
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            editor.putString(key, deviceLanguage);
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so later reads in this method already see the value.
            editor.apply();
        }
        // Building the pool and loading sounds run off the main thread, alongside the rest of
        // onCreate, so sounds may not be ready the moment the screen appears.
        new Thread(new SoundLoader(this)).start();
        if (PreferenceManager.getDefaultSharedPreferences(this).getString(getResources().getString(R.string.pref_key_language), "en") == null) {
            Configuration configuration = getResources().getConfiguration();
            Locale currentLocale = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? getResources().getConfiguration().getLocales().get(0) : configuration.locale;
            String deviceLanguage = currentLocale.getLanguage();
            String[] languages2 = getResources().getStringArray(R.array.language_codes);
            int length2 = languages2.length;
            boolean languageSupported = false;
            int i = 0;
            while (true) {
                if (i >= length2) {
                    break;
                } else if (languages2[i].equals(deviceLanguage)) {
                    languageSupported = true;
                    break;
                } else {
                    i++;
                }
            }
            if (!languageSupported) {
                deviceLanguage = "en";
            }
            String key = getResources().getString(R.string.pref_key_language);
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            editor.putString(key, deviceLanguage);
            editor.apply();
        }
        // Each tile gets its own listener object holding this activity.
        this.chemistryButton.setOnClickListener(new ChemistryClickListener(this));
        this.financeButton.setOnClickListener(new FinanceClickListener(this));
        this.businessButton.setOnClickListener(new BusinessClickListener(this));
        this.anatomyButton.setOnClickListener(new AnatomyClickListener(this));
        this.accountButton.setOnClickListener(new AccountClickListener(this));
        this.medicalButton.setOnClickListener(new MedicalClickListener(this));
        this.englishButton.setOnClickListener(new EnglishClickListener(this));
        this.mathsButton.setOnClickListener(new MathsClickListener(this));
        this.voiceButton.setOnClickListener(new VoiceClickListener(this));
        this.wordBookButton.setOnClickListener(new WordBookClickListener(this));
        this.searchButton.setOnClickListener(new SearchClickListener(this));
        this.vocabularyButton.setOnClickListener(new VocabularyClickListener(this));
        this.phrasesButton.setOnClickListener(new PhrasesClickListener(this));
        this.historyButton.setOnClickListener(new HistoryClickListener(this));
        this.favoriteButton.setOnClickListener(new FavoriteClickListener(this));
    }

    // Loads the game sound effects into the shared SoundPool
    public final class SoundLoader implements Runnable {
        /**
         * Used to load raw resources and to read default preferences; MainActivity passes itself.
         */
        public Context context;

        public SoundLoader(Context context) {
            this.context = context;
        }

        @Override
        public final void run() {
            // The attributes mark the sounds as game sonification, which governs how the system
            // routes and mixes them.
            SoundPool.Builder soundPoolBuilder = new SoundPool.Builder();
            AudioAttributes.Builder attributesBuilder = new AudioAttributes.Builder();
            attributesBuilder.setUsage(AudioAttributes.USAGE_GAME);
            attributesBuilder.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION);
            // A pool left by an earlier start of this screen is released before it is replaced.
            if (SoundHolder.soundPool != null) {
                SoundHolder.soundPool.release();
            }
            // SoundHolder fields are static, so the new pool and id map replace whatever an
            // earlier run stored.
            SoundHolder.soundPool = soundPoolBuilder.setAudioAttributes(attributesBuilder.build()).build();
            if (SoundHolder.soundPool != null) {
                // Maps a raw resource id to the sample id that SoundPool.load returns; load is
                // asynchronous, so an id can come back before its sound is decoded and playable.
                SoundHolder.soundIds = new HashMap<>();
                SoundHolder.soundIds.put(Integer.valueOf(R.raw.victory), Integer.valueOf(SoundHolder.soundPool.load(this.context, R.raw.victory, 1)));
                SoundHolder.soundIds.put(Integer.valueOf(R.raw.click), Integer.valueOf(SoundHolder.soundPool.load(this.context, R.raw.click, 1)));
                SoundHolder.soundIds.put(Integer.valueOf(R.raw.hint), Integer.valueOf(SoundHolder.soundPool.load(this.context, R.raw.hint, 1)));
                SoundHolder.soundIds.put(Integer.valueOf(R.raw.hint), Integer.valueOf(SoundHolder.soundPool.load(this.context, R.raw.hint, 1)));
                SoundHolder.soundIds.put(Integer.valueOf(R.raw.victory), Integer.valueOf(SoundHolder.soundPool.load(this.context, R.raw.victory, 1)));
                SoundHolder.soundIds.put(Integer.valueOf(R.raw.click), Integer.valueOf(SoundHolder.soundPool.load(this.context, R.raw.click, 1)));
                SoundHolder.soundIds.put(Integer.valueOf(R.raw.wrong), Integer.valueOf(SoundHolder.soundPool.load(this.context, R.raw.wrong, 1)));
                SoundHolder.soundIds.put(Integer.valueOf(R.raw.timeup), Integer.valueOf(SoundHolder.soundPool.load(this.context, R.raw.timeup, 1)));
            }
            PreferenceManager.getDefaultSharedPreferences(this.context).getBoolean("game_sound", true);
        }
    }
}
