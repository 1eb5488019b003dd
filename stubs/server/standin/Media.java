/*
 * Stand-in for the app's servers (stubs/server): the "AI work" of StandInServer, done plainly. Every
 * result is made from the request: a transcript from the audio's length and loudness, a tone whose
 * length follows the text, a voice changed by a ring modulator, pictures drawn from the prompt or the
 * input picture changed in a simple visible way, a chat answer built from the question.
 */
package standin;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import javax.imageio.ImageIO;

final class Media {
    static final int RATE = 16000;

    private Media() {
    }

    // ---------------------------------------------------------------- audio

    /** 16-bit PCM audio read from a WAV file: mono samples and their rate. */
    static final class Pcm {
        final short[] samples;
        final int rate;

        Pcm(short[] samples, int rate) {
            this.samples = samples;
            this.rate = rate;
        }

        double seconds() {
            return samples.length / (double) rate;
        }
    }

    /** The samples of a 16-bit PCM WAV file (channels mixed down), or null for any other format. */
    static Pcm readWav(byte[] data) {
        if (data.length < 44 || !new String(data, 0, 4, StandardCharsets.ISO_8859_1).equals("RIFF")
                || !new String(data, 8, 4, StandardCharsets.ISO_8859_1).equals("WAVE")) {
            return null;
        }
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        int channels = 1, rate = RATE, bits = 16, pos = 12;
        while (pos + 8 <= data.length) {
            String id = new String(data, pos, 4, StandardCharsets.ISO_8859_1);
            int size = buffer.getInt(pos + 4);
            int start = pos + 8;
            if (size < 0 || start + size > data.length) size = data.length - start;
            if (id.equals("fmt ") && size >= 16) {
                channels = Math.max(1, buffer.getShort(start + 2));
                rate = Math.max(1, buffer.getInt(start + 4));
                bits = buffer.getShort(start + 14);
            } else if (id.equals("data")) {
                if (bits != 16) return null;
                int frames = size / (2 * channels);
                short[] samples = new short[frames];
                for (int i = 0; i < frames; i++) {
                    int sum = 0;
                    for (int c = 0; c < channels; c++) sum += buffer.getShort(start + 2 * (i * channels + c));
                    samples[i] = (short) (sum / channels);
                }
                return new Pcm(samples, rate);
            }
            pos = start + size + (size & 1);
        }
        return null;
    }

    /** A mono 16-bit PCM WAV file. */
    static byte[] wav(short[] samples, int rate) {
        ByteBuffer buffer = ByteBuffer.allocate(44 + samples.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        buffer.put("RIFF".getBytes(StandardCharsets.ISO_8859_1)).putInt(36 + samples.length * 2)
                .put("WAVE".getBytes(StandardCharsets.ISO_8859_1))
                .put("fmt ".getBytes(StandardCharsets.ISO_8859_1)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.ISO_8859_1)).putInt(samples.length * 2);
        for (short sample : samples) buffer.putShort(sample);
        return buffer.array();
    }

    /** The audio's length in seconds: exact for WAV, else estimated from its size at 128 kbit/s. */
    static double seconds(byte[] audio) {
        Pcm pcm = readWav(audio);
        return pcm != null ? pcm.seconds() : audio.length / 16000.0;
    }

    /**
     * The stand-in transcript of an audio file: its length and, for WAV, how many half-second parts
     * carry sound (their mean level above 1% of full scale).
     */
    static String transcript(byte[] audio, String fileName) {
        Pcm pcm = readWav(audio);
        String name = fileName == null || fileName.isBlank() ? "the recording" : fileName;
        if (pcm == null) {
            return String.format(Locale.ROOT, "Transcript of %s: about %.1f seconds of audio.", name, seconds(audio));
        }
        int window = Math.max(1, pcm.rate / 2), parts = 0, voiced = 0;
        for (int start = 0; start < pcm.samples.length; start += window, parts++) {
            double sum = 0;
            int end = Math.min(pcm.samples.length, start + window);
            for (int i = start; i < end; i++) sum += Math.abs(pcm.samples[i]);
            if (sum / (end - start) > 327) voiced++;
        }
        return String.format(Locale.ROOT, "Transcript of %s: %.1f seconds of audio, %d of %d half-second parts with speech.",
                name, pcm.seconds(), voiced, parts);
    }

    /**
     * Speech for a text: one tone burst a word, 0.3 s a word plus 0.1 s of silence, divided by the speed,
     * at a pitch chosen by the speaker's name.
     */
    static byte[] speech(String text, String speaker, double speed) {
        String[] words = text.trim().isEmpty() ? new String[0] : text.trim().split("\\s+");
        double pace = speed > 0 ? speed : 1.0;
        int wordSamples = (int) (RATE * 0.3 / pace), gapSamples = (int) (RATE * 0.1 / pace);
        int total = Math.max(RATE / 2, words.length * (wordSamples + gapSamples));
        short[] samples = new short[total];
        double frequency = 150 + Math.floorMod(String.valueOf(speaker).hashCode(), 150);
        for (int w = 0; w < words.length; w++) {
            int start = w * (wordSamples + gapSamples);
            double f = frequency * (1 + 0.02 * Math.min(words[w].length(), 10));
            for (int i = 0; i < wordSamples && start + i < total; i++) {
                double envelope = Math.sin(Math.PI * i / wordSamples);
                samples[start + i] = (short) (8000 * envelope * Math.sin(2 * Math.PI * f * i / RATE));
            }
        }
        return wav(samples, RATE);
    }

    /**
     * Voice conversion: WAV input is ring-modulated at a frequency chosen by the speaker's name (same
     * length, audibly another voice); other formats become a tone of the estimated length.
     */
    static byte[] convertVoice(byte[] audio, String speaker) {
        double frequency = 60 + Math.floorMod(String.valueOf(speaker).hashCode(), 120);
        Pcm pcm = readWav(audio);
        if (pcm == null) {
            short[] samples = new short[(int) Math.max(RATE / 2, seconds(audio) * RATE)];
            for (int i = 0; i < samples.length; i++) samples[i] = (short) (6000 * Math.sin(2 * Math.PI * frequency * 3 * i / RATE));
            return wav(samples, RATE);
        }
        short[] out = new short[pcm.samples.length];
        for (int i = 0; i < out.length; i++) out[i] = (short) (pcm.samples[i] * Math.sin(2 * Math.PI * frequency * i / pcm.rate));
        return wav(out, pcm.rate);
    }

    // ---------------------------------------------------------------- text

    /** The chat answer to a question, built from it; the n-th message of its conversation. */
    static String answer(String question, int n) {
        String q = question.trim().replaceAll("\\s+", " ");
        String[] words = q.isEmpty() ? new String[0] : q.split(" ");
        String longest = "";
        for (String word : words) if (word.length() > longest.length()) longest = word;
        StringBuilder reversed = new StringBuilder();
        for (int i = words.length - 1; i >= 0; i--) reversed.append(words[i]).append(i > 0 ? " " : "");
        return String.format(Locale.ROOT,
                "You asked: \"%s\" (message %d of this conversation). It has %d words and %d characters; "
                        + "its longest word is \"%s\". Read backwards: \"%s\".",
                q, n, words.length, q.length(), longest, reversed);
    }

    /** The first words of a text, for a conversation title. */
    static String title(String text) {
        String[] words = text.trim().split("\\s+");
        StringBuilder title = new StringBuilder();
        for (int i = 0; i < Math.min(5, words.length); i++) title.append(i > 0 ? " " : "").append(words[i]);
        return title.length() == 0 ? "New conversation" : title.toString();
    }

    // ---------------------------------------------------------------- pictures

    static BufferedImage read(byte[] data) {
        if (data == null || data.length == 0) return null;
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(data));
            if (image == null) return null;
            BufferedImage rgb = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = rgb.createGraphics();
            g.drawImage(image, 0, 0, null);
            g.dispose();
            return rgb;
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    /** The picture as PNG, or as GIF or JPEG when the name ends so. */
    static byte[] encode(BufferedImage image, String name) {
        String lower = name == null ? "" : name.toLowerCase(Locale.ROOT);
        String format = lower.endsWith(".gif") ? "gif" : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "jpg" : "png";
        BufferedImage out = image;
        if (!format.equals("png")) {
            out = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
            Graphics2D g = out.createGraphics();
            g.drawImage(image, 0, 0, Color.WHITE, null);
            g.dispose();
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ImageIO.write(out, format, bytes);
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    static Color colorOf(String text, int salt) {
        int hash = (String.valueOf(text) + "#" + salt).hashCode();
        return new Color(64 + Math.floorMod(hash, 192), 64 + Math.floorMod(hash >> 8, 192), 64 + Math.floorMod(hash >> 16, 192));
    }

    /** A picture drawn from a text: a diagonal gradient between two colours of the text, one band a word. */
    static BufferedImage drawn(String text, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Color a = colorOf(text, 1), b = colorOf(text, 2);
        int bands = Math.max(1, text.trim().isEmpty() ? 1 : text.trim().split("\\s+").length);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                double t = (x + y) / (double) (width + height);
                boolean odd = ((int) (t * bands * 2) & 1) == 1;
                int r = (int) (a.getRed() * (1 - t) + b.getRed() * t), g = (int) (a.getGreen() * (1 - t) + b.getGreen() * t),
                        bl = (int) (a.getBlue() * (1 - t) + b.getBlue() * t);
                if (odd) { r = r * 3 / 4; g = g * 3 / 4; bl = bl * 3 / 4; }
                image.setRGB(x, y, 0xFF000000 | r << 16 | g << 8 | bl);
            }
        }
        return image;
    }

    static BufferedImage scaled(BufferedImage image, int width, int height) {
        BufferedImage out = new BufferedImage(Math.max(1, width), Math.max(1, height), BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = out.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(image, 0, 0, out.getWidth(), out.getHeight(), null);
        g.dispose();
        return out;
    }

    /** Each pixel mixed half-and-half with the colour. */
    static BufferedImage tinted(BufferedImage image, Color color) {
        BufferedImage out = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int p = image.getRGB(x, y);
                int r = ((p >> 16 & 255) + color.getRed()) / 2, g = ((p >> 8 & 255) + color.getGreen()) / 2,
                        b = ((p & 255) + color.getBlue()) / 2;
                out.setRGB(x, y, (p & 0xFF000000) | r << 16 | g << 8 | b);
            }
        }
        return out;
    }

    /** Face stylization: the picture posterised to four levels a channel, then tinted by the style's colour. */
    static BufferedImage stylized(BufferedImage image, String style) {
        BufferedImage poster = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int p = image.getRGB(x, y);
                int r = (p >> 16 & 255) / 64 * 85, g = (p >> 8 & 255) / 64 * 85, b = (p & 255) / 64 * 85;
                poster.setRGB(x, y, (p & 0xFF000000) | r << 16 | g << 8 | b);
            }
        }
        return tinted(poster, colorOf(style, 3));
    }

    static boolean marked(BufferedImage mask, int x, int y, int width, int height) {
        if (mask == null) return false;
        int p = mask.getRGB(x * mask.getWidth() / width, y * mask.getHeight() / height);
        int level = ((p >> 16 & 255) + (p >> 8 & 255) + (p & 255)) / 3;
        return (p >>> 24) > 127 && level > 127;
    }

    /** Object removal: every pixel under the mask takes the mean colour of the unmasked pixels of its row. */
    static BufferedImage objectRemoved(BufferedImage image, BufferedImage mask) {
        int w = image.getWidth(), h = image.getHeight();
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < h; y++) {
            long r = 0, g = 0, b = 0, n = 0;
            for (int x = 0; x < w; x++) {
                if (!marked(mask, x, y, w, h)) {
                    int p = image.getRGB(x, y);
                    r += p >> 16 & 255; g += p >> 8 & 255; b += p & 255; n++;
                }
            }
            int fill = n == 0 ? 0xFF808080 : 0xFF000000 | (int) (r / n) << 16 | (int) (g / n) << 8 | (int) (b / n);
            for (int x = 0; x < w; x++) out.setRGB(x, y, marked(mask, x, y, w, h) ? fill : image.getRGB(x, y));
        }
        return out;
    }

    /**
     * Background removal: a mask, white where a pixel differs clearly from the mean colour of the
     * picture's border (the subject) or where the given brush mask is white, black elsewhere.
     */
    static BufferedImage subjectMask(BufferedImage image, BufferedImage brush) {
        int w = image.getWidth(), h = image.getHeight();
        long r = 0, g = 0, b = 0, n = 0;
        for (int x = 0; x < w; x++) for (int y : new int[] {0, h - 1}) { int p = image.getRGB(x, y); r += p >> 16 & 255; g += p >> 8 & 255; b += p & 255; n++; }
        for (int y = 0; y < h; y++) for (int x : new int[] {0, w - 1}) { int p = image.getRGB(x, y); r += p >> 16 & 255; g += p >> 8 & 255; b += p & 255; n++; }
        int br = (int) (r / n), bg = (int) (g / n), bb = (int) (b / n);
        BufferedImage mask = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = image.getRGB(x, y);
                int distance = Math.abs((p >> 16 & 255) - br) + Math.abs((p >> 8 & 255) - bg) + Math.abs((p & 255) - bb);
                mask.setRGB(x, y, distance > 96 || marked(brush, x, y, w, h) ? 0xFFFFFFFF : 0xFF000000);
            }
        }
        return mask;
    }

    /** Background change: the subject (white in the mask) kept, every other pixel taken from the background. */
    static BufferedImage backgroundChanged(BufferedImage image, BufferedImage subject, BufferedImage background) {
        int w = image.getWidth(), h = image.getHeight();
        BufferedImage bg = scaled(background, w, h);
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) out.setRGB(x, y, marked(subject, x, y, w, h) ? image.getRGB(x, y) : bg.getRGB(x, y));
        return out;
    }

    static BufferedImage filled(Color color, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        g.dispose();
        return image;
    }

    /** A colour from "#RRGGBB", "RRGGBB", "#AARRGGBB" or a decimal ARGB number; else one chosen by the text. */
    static Color parseColor(String text) {
        String t = text == null ? "" : text.trim();
        try {
            if (t.startsWith("#")) t = t.substring(1);
            if (t.matches("[0-9a-fA-F]{6}|[0-9a-fA-F]{8}")) return new Color((int) Long.parseLong(t, 16) & 0xFFFFFF);
            if (t.matches("-?\\d+")) return new Color((int) Long.parseLong(t) & 0xFFFFFF);
        } catch (NumberFormatException ignored) {
            // falls through to a colour chosen by the text
        }
        return colorOf(t, 4);
    }

    /** The share of pixels in skin tones, the stand-in's measure for an unsafe picture. */
    static double skinShare(BufferedImage image) {
        long skin = 0, all = 0;
        for (int y = 0; y < image.getHeight(); y += 2) {
            for (int x = 0; x < image.getWidth(); x += 2, all++) {
                int p = image.getRGB(x, y), r = p >> 16 & 255, g = p >> 8 & 255, b = p & 255;
                if (r > 95 && g > 40 && b > 20 && r > g && r > b && r - Math.min(g, b) > 15 && Math.abs(r - g) > 15) skin++;
            }
        }
        return all == 0 ? 0 : skin / (double) all;
    }
}
