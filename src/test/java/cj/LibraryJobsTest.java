/*
 * Unit tests for four separate pieces: the results a_2 gives on byte and short values, the group
 * lookup in ck.a_2, AudioExtractor run against Robolectric's ShadowMediaExtractor, and the
 * wrappers in ApiHelperForO$$ExternalSyntheticApiModelOutline0. Each test checks results and the
 * exception a bad input is expected to raise.
 */
package cj;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.media.MediaFormat;
import android.media.MediaParser;
import android.os.Binder;
import android.webkit.TracingConfig;

import androidx.webkit.internal.ApiHelperForO$$ExternalSyntheticApiModelOutline0;

import app.pay.AudioExtractor;

import java.io.File;
import java.nio.file.Files;

import kotlin.text.Regex;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class LibraryJobsTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void bitwiseOperatorsStayInTheNarrowType() {
        // Worked numbers for the expected values: 0xF0 and 0x3C share bits 0x30, which is 48;
        // inverting 0xF0 in a byte gives 0x0F; together they cover 0xFC and differ in 0xCC. Each
        // is cast back to byte or short, so (byte) 0xFC compares as -4, not 252.
        assertEquals(48, a_2.a((byte) 0xF0, (byte) 0x3C));
        assertEquals((short) 0x0F00, a_2.b((short) 0xFF00, (short) 0x0FF0));
        assertEquals((byte) 0x0F, a_2.c((byte) 0xF0));
        assertEquals((short) 0x00FF, a_2.d((short) 0xFF00));
        assertEquals((byte) 0xFC, a_2.e((byte) 0xF0, (byte) 0x3C));
        assertEquals((short) 0xFFF0, a_2.f((short) 0xFF00, (short) 0x0FF0));
        assertEquals((byte) 0xCC, a_2.g((byte) 0xF0, (byte) 0x3C));
        assertEquals((short) 0xF0F0, a_2.h((short) 0xFF00, (short) 0x0FF0));
    }

    @Test
    public void groupByNameFindsNamedGroupAndRefusesOthers() {
        // find returns the first match, "2024" in the group named year; a null group collection is
        // expected to throw UnsupportedOperationException instead.
        Regex regex = new Regex("(?<year>\\d{4})");
        assertEquals("2024", ck.a_2.a(regex.find("in 2024", 0).getGroups(), "year").getValue());
        assertThrows(UnsupportedOperationException.class, () -> ck.a_2.a(null, "year"));
    }

    @Test
    public void extractAudioCopiesTheAudioTrackOrFails() throws Exception {
        byte[] samples = new byte[]{1, 2, 3, 4, 5, 6, 7, 8};
        // newFile creates the empty input so the path exists; the shadow keys its fake tracks by
        // that path, so the later call must pass the same string, folder root plus "/in.mp4".
        DataSource withAudio = DataSource.toDataSource(folder.newFile("in.mp4").getPath());
        ShadowMediaExtractor.addTrack(withAudio, MediaFormat.createVideoFormat("video/avc", 16, 16), samples);
        ShadowMediaExtractor.addTrack(withAudio, MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 1), samples);
        // The out folder does not exist yet, so a passing length check means extractAudio created
        // it before writing.
        File output = new File(folder.getRoot(), "out/audio.m4a");
        AudioExtractor.INSTANCE.extractAudio(RuntimeEnvironment.getApplication(), folder.getRoot() + "/in.mp4", output.getPath());
        assertEquals(true, output.length() > 0);

        DataSource videoOnly = DataSource.toDataSource(folder.newFile("video.mp4").getPath());
        ShadowMediaExtractor.addTrack(videoOnly, MediaFormat.createVideoFormat("video/avc", 16, 16), samples);
        IllegalStateException error = assertThrows(IllegalStateException.class,
                () -> AudioExtractor.INSTANCE.extractAudio(RuntimeEnvironment.getApplication(), folder.getRoot() + "/video.mp4", output.getPath()));
        // The output still exists from the first run, so the false check below means a failed
        // extraction is expected to leave no file at the output path.
        assertEquals("NO_AUDIO_TRACK", error.getMessage());
        assertEquals(false, output.exists());
    }

    @Test
    public void apiHelperWrappersCallThePlatform() throws Exception {
        byte[] data = new byte[]{9, 8, 7};
        // A fixed three-byte reader: read copies the first readLength bytes of data to offset and
        // ignores position, so reading 2 into offset 1 yields {0, 9, 8} and returns 2.
        MediaParser.InputReader reader = new MediaParser.InputReader() {
            @Override
            public int read(byte[] buffer, int offset, int readLength) {
                System.arraycopy(data, 0, buffer, offset, readLength);
                return readLength;
            }

            @Override
            public long getPosition() {
                return 0;
            }

            @Override
            public long getLength() {
                return data.length;
            }
        };
        byte[] buffer = new byte[3];
        // The Object overload is expected to hand the reader back as an InputReader; passing a
        // String instead fails the cast.
        assertEquals(2, ApiHelperForO$$ExternalSyntheticApiModelOutline0.m(ApiHelperForO$$ExternalSyntheticApiModelOutline0.m((Object) reader), buffer, 1, 2));
        assertArrayEquals(new byte[]{0, 9, 8}, buffer);
        assertEquals(3L, ApiHelperForO$$ExternalSyntheticApiModelOutline0.m(reader));
        assertThrows(ClassCastException.class, () -> ApiHelperForO$$ExternalSyntheticApiModelOutline0.m((Object) "text"));
        Binder binder = ApiHelperForO$$ExternalSyntheticApiModelOutline0.m("com.lanriria.Test");
        assertEquals("com.lanriria.Test", binder.getInterfaceDescriptor());
        assertEquals(TracingConfig.RECORD_CONTINUOUSLY, ApiHelperForO$$ExternalSyntheticApiModelOutline0.m().build().getTracingMode());
    }
}
