/*
 * Stands in for the app's speech-to-text service (stt/file, which SttRepositoryImpl posts a recording
 * to), which cannot be had here. The recording, a 16-bit mono WAV, is really recognized by CMU Sphinx4
 * (de.sciss:sphinx4-core and sphinx4-data from Maven Central: the en-US acoustic model, dictionary and
 * language model). Only English has models: a recording in another language, or one in which nothing
 * is recognized, is answered as the service answers no characters recognized (40011).
 */
package com.torberex.stub.server;

import edu.cmu.sphinx.api.Configuration;
import edu.cmu.sphinx.api.StreamSpeechRecognizer;
import edu.cmu.sphinx.result.Result;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

final class SpeechRecognizer {
    static final int RECOGNIZED = 20000;
    static final int NO_CHARACTER_RECOGNIZED = 40011;
    private static final String MODELS = "resource:/edu/cmu/sphinx/models/en-us/";

    void register(StubServer s) {
        s.route("POST", "stt/file", c -> {
            Call.Upload file = c.file();
            if (file == null) throw ApiError.badRequest("A recording is required");
            // A text part comes as the JSON string that the app's converter writes ("en").
            String lang = c.require("lang_code").replace("\"", "");
            String text = Locale.forLanguageTag(lang).getLanguage().equals("en") ? recognize(file.bytes()) : "";
            Object meta = text.isEmpty()
                    ? Json.obj("code", NO_CHARACTER_RECOGNIZED, "message", "No characters were recognized")
                    : Json.obj("code", RECOGNIZED, "message", "OK");
            return Json.obj("meta", meta, "data", Json.obj("filename", file.fileName(), "text", text));
        });
    }

    /** The words recognized in a 16-bit mono WAV, or "" for none. */
    static String recognize(byte[] wav) throws IOException {
        ByteBuffer b = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        if (wav.length < 44 || !new String(wav, 8, 4, StandardCharsets.US_ASCII).equals("WAVE")
                || b.getShort(22) != 1 || b.getShort(34) != 16) {
            throw ApiError.badRequest("The recording must be a 16-bit mono WAV file");
        }
        Configuration config = new Configuration();
        config.setAcousticModelPath(MODELS + "en-us");
        config.setDictionaryPath(MODELS + "cmudict-en-us.dict");
        config.setLanguageModelPath(MODELS + "en-us.lm.bin");
        config.setSampleRate(b.getInt(24));
        // One recognizer a recording, so that what one recording taught its noise estimate does not
        // colour the next.
        Recognizer recognizer = new Recognizer(config);
        return recognizer.text(new ByteArrayInputStream(wav, 44, wav.length - 44));
    }

    /** Reads each utterance's best words; SpeechResult's lattice fails on an utterance without words. */
    private static final class Recognizer extends StreamSpeechRecognizer {
        Recognizer(Configuration config) throws IOException {
            super(config);
        }

        String text(InputStream pcm) {
            startRecognition(pcm);
            StringBuilder text = new StringBuilder();
            Result result;
            while ((result = recognizer.recognize()) != null) {
                String words = result.getBestResultNoFiller();
                if (!words.isEmpty()) text.append(text.length() > 0 ? " " : "").append(words);
            }
            stopRecognition();
            return text.toString();
        }
    }
}
