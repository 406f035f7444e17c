// Part of the stand-in content server (stubs/server): media made here at run time, nothing
// fetched. An HLS playlist of a few two-second MPEG-TS segments (AAC silence, made packet by
// packet) and a small PNG for each picture.
package server;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Locale;

import javax.imageio.ImageIO;

final class Media {
    // 20-second episodes: long enough for the catalogue's in-stream ad (every adInterval seconds,
    // announced countDown seconds ahead), which the player drops when half the duration is not
    // above the interval
    static final int SEGMENTS = 10;
    static final int SEGMENT_SECONDS = 2;

    private static final int PMT_PID = 0x1000;
    private static final int AUDIO_PID = 0x101;
    // One AAC-LC frame of mono silence
    private static final byte[] SILENT_FRAME = {0x01, 0x40, 0x20, 0x07};
    private static final int SAMPLE_RATE = 44100;

    private Media() {
    }

    static String playlist() {
        StringBuilder b = new StringBuilder();
        b.append("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:").append(SEGMENT_SECONDS)
                .append("\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n");
        for (int n = 0; n < SEGMENTS; n++) {
            b.append(String.format(Locale.ROOT, "#EXTINF:%d.000,\nseg%d.ts\n", SEGMENT_SECONDS, n));
        }
        b.append("#EXT-X-ENDLIST\n");
        return b.toString();
    }

    /** Segment n of the playlist: PAT, PMT, then PES packets of ADTS frames with rising PTS. */
    static byte[] segment(int n) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int[] cc = new int[0x2000];
        packets(out, cc, 0, section(pat()), true, -1);
        packets(out, cc, PMT_PID, section(pmt()), true, -1);
        int frames = SEGMENT_SECONDS * SAMPLE_RATE / 1024;
        long frameTicks = 1024L * 90000 / SAMPLE_RATE;
        long pts = 90000L + (long) n * SEGMENT_SECONDS * 90000;
        int perPes = 8;
        for (int f = 0; f < frames; f += perPes) {
            ByteArrayOutputStream es = new ByteArrayOutputStream();
            for (int k = f; k < Math.min(frames, f + perPes); k++) {
                es.writeBytes(adts());
            }
            long framePts = pts + f * frameTicks;
            packets(out, cc, AUDIO_PID, pes(es.toByteArray(), framePts), true, framePts);
        }
        return out.toByteArray();
    }

    private static byte[] adts() {
        int len = 7 + SILENT_FRAME.length;
        byte[] h = new byte[len];
        h[0] = (byte) 0xFF;
        h[1] = (byte) 0xF1;                                  // MPEG-4, no CRC
        h[2] = (byte) ((1 << 6) | (4 << 2) | (1 >> 2));      // AAC LC, 44.1 kHz, channel config 1
        h[3] = (byte) (((1 & 3) << 6) | (len >> 11));
        h[4] = (byte) ((len >> 3) & 0xFF);
        h[5] = (byte) (((len & 7) << 5) | 0x1F);
        h[6] = (byte) 0xFC;
        System.arraycopy(SILENT_FRAME, 0, h, 7, SILENT_FRAME.length);
        return h;
    }

    private static byte[] pes(byte[] es, long pts) {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        b.writeBytes(new byte[]{0, 0, 1, (byte) 0xC0});
        int length = 3 + 5 + es.length;
        b.write(length >> 8);
        b.write(length & 0xFF);
        b.write(0x80);
        b.write(0x80);
        b.write(5);
        b.write((int) (0x21 | ((pts >> 29) & 0x0E)));
        b.write((int) ((pts >> 22) & 0xFF));
        b.write((int) (((pts >> 14) & 0xFE) | 1));
        b.write((int) ((pts >> 7) & 0xFF));
        b.write((int) (((pts << 1) & 0xFE) | 1));
        b.writeBytes(es);
        return b.toByteArray();
    }

    private static byte[] pat() {
        // program 1 -> PMT
        return new byte[]{0x00, (byte) 0xB0, 0, 0x00, 0x01, (byte) 0xC1, 0x00, 0x00,
                0x00, 0x01, (byte) (0xE0 | (PMT_PID >> 8)), (byte) (PMT_PID & 0xFF)};
    }

    private static byte[] pmt() {
        // PCR on the audio PID, one stream of type 0x0F (ADTS AAC)
        return new byte[]{0x02, (byte) 0xB0, 0, 0x00, 0x01, (byte) 0xC1, 0x00, 0x00,
                (byte) (0xE0 | (AUDIO_PID >> 8)), (byte) (AUDIO_PID & 0xFF), (byte) 0xF0, 0x00,
                0x0F, (byte) (0xE0 | (AUDIO_PID >> 8)), (byte) (AUDIO_PID & 0xFF), (byte) 0xF0, 0x00};
    }

    /** Fills in the section length, appends the CRC and puts the pointer field in front. */
    private static byte[] section(byte[] s) {
        int sectionLength = s.length - 3 + 4;
        s[1] = (byte) ((s[1] & 0xF0) | (sectionLength >> 8));
        s[2] = (byte) (sectionLength & 0xFF);
        int crc = crc32(s);
        byte[] out = new byte[1 + s.length + 4];
        System.arraycopy(s, 0, out, 1, s.length);
        out[out.length - 4] = (byte) (crc >>> 24);
        out[out.length - 3] = (byte) (crc >>> 16);
        out[out.length - 2] = (byte) (crc >>> 8);
        out[out.length - 1] = (byte) crc;
        return out;
    }

    private static int crc32(byte[] data) {
        int crc = 0xFFFFFFFF;
        for (byte d : data) {
            crc ^= (d & 0xFF) << 24;
            for (int k = 0; k < 8; k++) {
                crc = (crc & 0x80000000) != 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
            }
        }
        return crc;
    }

    /** Cuts a payload into 188-byte packets; the first carries PUSI and, for PES, a PCR. */
    private static void packets(ByteArrayOutputStream out, int[] cc, int pid, byte[] payload, boolean pusi, long pcr) {
        boolean psi = pid == 0 || pid == PMT_PID;
        int pos = 0;
        boolean first = true;
        while (pos < payload.length) {
            ByteArrayOutputStream af = null;
            if (first && pcr >= 0) {
                af = new ByteArrayOutputStream();
                af.write(0x50);                              // random access, PCR
                af.write((int) (pcr >> 25));
                af.write((int) (pcr >> 17));
                af.write((int) (pcr >> 9));
                af.write((int) (pcr >> 1));
                af.write((int) (((pcr & 1) << 7) | 0x7E));
                af.write(0);
            }
            int room = 184 - (af == null ? 0 : 1 + af.size());
            int left = payload.length - pos;
            if (!psi && left < room) {
                int stuffing = room - left;
                if (af == null) {
                    af = new ByteArrayOutputStream();
                    stuffing--;                              // the length byte itself
                    if (stuffing > 0) {
                        af.write(0x00);
                        stuffing--;
                    }
                }
                for (int k = 0; k < stuffing; k++) {
                    af.write(0xFF);
                }
                room = left;
            }
            byte[] p = new byte[188];
            p[0] = 0x47;
            p[1] = (byte) (((first && pusi) ? 0x40 : 0) | (pid >> 8));
            p[2] = (byte) (pid & 0xFF);
            p[3] = (byte) ((af == null ? 0x10 : 0x30) | (cc[pid] & 0x0F));
            cc[pid]++;
            int at = 4;
            if (af != null) {
                p[at++] = (byte) af.size();
                byte[] a = af.toByteArray();
                System.arraycopy(a, 0, p, at, a.length);
                at += a.length;
            }
            for (int k = 0; at < 188; k++, at++) {
                p[at] = k < left ? payload[pos + k] : (byte) 0xFF;
            }
            pos += Math.min(room, left);
            out.writeBytes(p);
            first = false;
        }
    }

    /** A small picture, its colour taken from the id. */
    static byte[] picture(int id) throws IOException {
        BufferedImage img = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((id * 0.137f) % 1f, 0.55f, 0.85f));
        g.fillRect(0, 0, 160, 90);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 28));
        g.drawString(String.valueOf(id), 12, 56);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
