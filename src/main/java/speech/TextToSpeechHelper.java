/*
 * The engine reports readiness through onInit, which sets US English only on success. speak
 * flushes any utterance in progress and always reuses the same utterance id.
 */
package speech;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/** Speaks the adapters' English words and sentences; init starts the engine, speak reads a text aloud. */
public class TextToSpeechHelper implements TextToSpeech.OnInitListener {
    public TextToSpeech tts;

    /**
     * Must run before speak, since tts is null until this assignment.
     */
    public void init(Context context) {
        tts = new TextToSpeech(context, this);
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            tts.setLanguage(Locale.US);
        }
    }

    public void speak(String text) {
        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, "id1");
    }
}
