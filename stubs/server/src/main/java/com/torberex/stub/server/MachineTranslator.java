/*
 * Stands in for the app's backend (which cannot be had here): its machine-translation engine. The
 * real work is done by Apertium, the free rule-based MT system that Debian packages
 * (apt-get install apertium apertium-eng-spa gives English <-> Spanish; each further installed
 * pair is picked up). A language pair with no installed Apertium mode is refused with the app's
 * error shape; nothing is made up.
 */
package com.torberex.stub.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

final class MachineTranslator {
    /** The engine's name as the app lists MT engines (OtherMt). */
    static final String ENGINE = "apertium";

    private final Set<String> modes = new HashSet<>();

    MachineTranslator() {
        try {
            for (String line : run(null, "apertium", "-l").split("\n")) {
                if (!line.isBlank()) modes.add(line.trim());
            }
        } catch (IOException e) {
            System.out.println("Apertium is not installed; machine translation is unavailable");
        }
    }

    boolean supports(Seed.Language from, Seed.Language to) {
        return modes.contains(from.iso3() + "-" + to.iso3());
    }

    /** True when the language has any installed pair, in either direction. */
    boolean supportsAny(Seed.Language language) {
        for (String m : modes) if (m.startsWith(language.iso3() + "-") || m.endsWith("-" + language.iso3())) return true;
        return false;
    }

    String translate(Seed.Language from, Seed.Language to, String text) {
        if (from.id() == to.id()) return text;
        if (!supports(from, to)) {
            throw new ApiError(400, 3001, "No machine translation for " + from.name() + " to " + to.name());
        }
        try {
            return run(text.getBytes(StandardCharsets.UTF_8), "apertium", "-u", from.iso3() + "-" + to.iso3()).strip();
        } catch (IOException e) {
            throw new ApiError(503, 3002, "The machine translation engine failed: " + e.getMessage());
        }
    }

    /** Runs [command] with [input] on its standard input; its output (standard error too) as text. */
    static String run(byte[] input, String... command) throws IOException {
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        try (OutputStream in = p.getOutputStream()) {
            if (input != null) in.write(input);
        }
        String out;
        try (InputStream stdout = p.getInputStream()) {
            out = new String(stdout.readAllBytes(), StandardCharsets.UTF_8);
        }
        try {
            if (!p.waitFor(30, TimeUnit.SECONDS)) {
                p.destroyForcibly();
                throw new IOException("timed out");
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException("interrupted");
        }
        if (p.exitValue() != 0) throw new IOException(out.strip());
        return out;
    }
}
