package com.velvoro.activity.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Voice input into a form field. The callers ask for RECORD_AUDIO themselves (request code 1) and
 * have no onActivityResult, so the recognition result is received here, through SpeechRecognizer,
 * and written into the field straight away.
 */
public abstract class SpeechInputHelper {

    /**
     * Starts listening for one utterance for editText. The text passed in (the callers pass the
     * field's current text) is the prompt, and the recognised words are added after it, so
     * dictating keeps what the field already holds.
     */
    public static void startSpeechInput(final Context context, Activity activity, final EditText editText, final String prompt) {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toString());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, prompt);
        intent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, activity.getPackageName());

        final SpeechRecognizer recognizer = SpeechRecognizer.createSpeechRecognizer(activity);
        recognizer.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onResults(Bundle results) {
                ArrayList<String> matches = results == null ? null
                        : results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                if (matches != null && !matches.isEmpty()) {
                    String spoken = matches.get(0);
                    editText.setText(prompt == null || prompt.isEmpty() ? spoken : prompt + " " + spoken);
                    editText.setSelection(editText.getText().length());
                }
                recognizer.destroy();
            }

            @Override
            public void onError(int error) {
                Toast.makeText(context, "Speech not recognised, please try again", Toast.LENGTH_SHORT).show();
                recognizer.destroy();
            }

            @Override
            public void onReadyForSpeech(Bundle params) {
            }

            @Override
            public void onBeginningOfSpeech() {
            }

            @Override
            public void onRmsChanged(float rmsdB) {
            }

            @Override
            public void onBufferReceived(byte[] buffer) {
            }

            @Override
            public void onEndOfSpeech() {
            }

            @Override
            public void onPartialResults(Bundle partialResults) {
            }

            @Override
            public void onEvent(int eventType, Bundle params) {
            }
        });
        recognizer.startListening(intent);
    }
}
