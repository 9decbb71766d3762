/*
 * Stands in for the app's backend (which cannot be had here): its OCR of photos. The real work is
 * done by Tesseract, the free OCR engine that Debian packages (apt-get install tesseract-ocr
 * tesseract-ocr-eng gives English; each further installed tesseract-ocr-LANG is picked up). A
 * language with no installed Tesseract data is refused with the app's error shape; nothing is
 * made up.
 */
package com.torberex.stub.server;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

final class Ocr {
    private final Set<String> languages = new HashSet<>();

    Ocr() {
        try {
            // The first line names the data folder; each further line is a language.
            String[] lines = MachineTranslator.run(null, "tesseract", "--list-langs").split("\n");
            for (int i = 1; i < lines.length; i++) if (!lines[i].isBlank()) languages.add(lines[i].trim());
        } catch (IOException e) {
            System.out.println("Tesseract is not installed; OCR of photos is unavailable");
        }
    }

    /** The text that Tesseract reads in [image] (any format it knows: JPEG, PNG, ...) in [language]. */
    String read(Seed.Language language, byte[] image) {
        if (!languages.contains(language.iso3())) {
            throw new ApiError(400, 3003, "No OCR for " + language.name());
        }
        try {
            // "quiet" keeps Tesseract's notes off its output; "stdin"/"stdout" are its pipes.
            return MachineTranslator.run(image, "tesseract", "stdin", "stdout", "-l", language.iso3(), "quiet").strip();
        } catch (IOException e) {
            throw ApiError.badRequest("The image could not be read: " + e.getMessage());
        }
    }
}
