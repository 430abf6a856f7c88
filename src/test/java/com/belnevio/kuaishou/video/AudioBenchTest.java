/*
 * Writes two ramp-shaped PCM files under the app's video path, then clicks the audio bench's start
 * button. It takes the one file that newly appears in that folder as the output and checks that it
 * is the sample-by-sample mix of the two inputs. The expected array is rebuilt in the test from
 * the same ramps.
 */
package com.belnevio.kuaishou.video;

import com.belnevio.kuaishou.Constants;
import com.belnevio.kuaishou.MainActivity;
import com.belnevio.kuaishou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** The audio bench, the root MainActivity (nothing starts it; it is declared). */
@RunWith(RobolectricTestRunner.class)
public class AudioBenchTest {

    /** Writes 16-bit little-endian PCM, as AudioRecord gives it. */
    private static void pcm(String path, short[] samples) throws Exception {
        // Two bytes per sample. The byte order is set before the short view is taken because
        // asShortBuffer uses the buffer's order.
        ByteBuffer bytes = ByteBuffer.allocate(samples.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        bytes.asShortBuffer().put(samples);
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(bytes.array());
        }
    }

    /**
     * Sample i is i * step cast to short. With the lengths used here the largest is 10299 * 3 =
     * 30897, so no sample wraps past 32767.
     */
    private static short[] ramp(int length, int step) {
        short[] samples = new short[length];
        for (int i = 0; i < length; i++) {
            samples[i] = (short) (i * step);
        }
        return samples;
    }

    @Test
    public void mixesTwoPcmFilesOverTheWholeOutput() throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the click.
        MainActivity bench = Robolectric.buildActivity(MainActivity.class).setup().get();
        short[] first = ramp(10300, 3);
        short[] second = ramp(10250, 2);
        pcm(Constants.BASE_VIDEO_PATH + "1476196731919_last.pcm", first);
        pcm(Constants.BASE_VIDEO_PATH + "1476196744757_last.pcm", second);
        File folder = new File(Constants.BASE_VIDEO_PATH).getParentFile();
        // Records the folder's names before the click, so the output is whichever file appears
        // afterwards. If several appear, the last one listed wins; if none does, mixed stays null
        // and the read below throws.
        Set<String> before = new HashSet<>(Arrays.asList(folder.list()));

        bench.findViewById(R.id.start_bt).performClick();

        File mixed = null;
        for (File file : folder.listFiles()) {
            if (!before.contains(file.getName())) {
                mixed = file;
            }
        }
        ByteBuffer bytes = ByteBuffer.wrap(Files.readAllBytes(mixed.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        // Two bytes per short; an odd trailing byte would be dropped by the integer division.
        short[] out = new short[bytes.remaining() / 2];
        bytes.asShortBuffer().get(out);
        // as long as the longer file, each sample the sum of both (the shorter one padded with
        // silence), clipped at the loudest sample
        short[] expected = new short[first.length];
        for (int i = 0; i < expected.length; i++) {
            // Only the top is clipped because both ramps are non-negative. For example, at i =
            // 10249 the sum 30747 + 20498 = 51245 becomes 32767, while past index 10249 only the
            // first ramp counts.
            expected[i] = (short) Math.min(32767, first[i] + (i < second.length ? second[i] : 0));
        }
        // The file name is the failure message, so a mismatch shows which file was taken as the
        // output.
        assertEquals(mixed.getName(), first.length, out.length);
        assertArrayEquals(expected, out);
    }
}
