package app.pay;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

import org.jetbrains.annotations.NotNull;

public final class AudioExtractor {
    /**
     * Shared instance; the class has no other fields, so every call works only on its own local
     * extractor, muxer and buffer.
     */
    @NotNull
    public static final AudioExtractor INSTANCE = new AudioExtractor();

    /**
     * Runs synchronously and returns only after the last sample is written and the file is
     * checked. It throws IOException from setDataSource or the MediaMuxer constructor, and
     * IllegalStateException with NO_AUDIO_TRACK or EXTRACT_FAILED.
     */
    public final void extractAudio(@NotNull Context context, @NotNull String inputPath, @NotNull String outputPath) throws IOException {
        File outputFile = new File(outputPath);
        File parent = outputFile.getParentFile();
        if (parent != null) {
            // The result of mkdirs is ignored; if the folder cannot be made, the failure shows up
            // when MediaMuxer tries to open the path.
            parent.mkdirs();
        }
        // An old file is removed first so the final length check cannot pass on stale output from
        // an earlier run.
        if (outputFile.exists()) {
            outputFile.delete();
        }
        MediaExtractor extractor = new MediaExtractor();
        try {
            // A string with the content scheme is resolved through the Context; anything else is
            // treated as a plain file path.
            if (inputPath.startsWith("content://")) {
                extractor.setDataSource(context, Uri.parse(inputPath), null);
            } else {
                extractor.setDataSource(inputPath);
            }
            int trackCount = extractor.getTrackCount();
            int audioTrack = -1;
            MediaFormat audioFormat = null;
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                // A track without a MIME key becomes an empty string, which fails the audio/ test
                // instead of throwing.
                if (mime == null) {
                    mime = "";
                }
                if (mime.startsWith("audio/")) {
                    audioTrack = i;
                    audioFormat = format;
                    // Only the first audio track is used; any later audio tracks are ignored.
                    break;
                }
            }
            if (audioTrack < 0 || audioFormat == null) {
                throw new IllegalStateException("NO_AUDIO_TRACK");
            }
            // Selecting just this track makes readSampleData return samples from it alone.
            extractor.selectTrack(audioTrack);
            MediaMuxer muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            try {
                // The muxer track must be added before start(). The extractor's format is passed
                // unchanged, so the samples keep their original encoding.
                int outputTrack = muxer.addTrack(audioFormat);
                muxer.start();
                // One direct 1 MiB buffer is reused for every sample. Each read fills it from
                // position 0, which is why offset is always 0 below.
                ByteBuffer buffer = ByteBuffer.allocateDirect(1024 * 1024);
                MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                while (true) {
                    // A negative size means the extractor has no more samples, which ends the
                    // copy.
                    int size = extractor.readSampleData(buffer, 0);
                    if (size < 0) {
                        break;
                    }
                    bufferInfo.offset = 0;
                    bufferInfo.size = size;
                    // The timestamp and flags come from the extractor's current sample, so each
                    // written sample keeps its original timing and flags.
                    bufferInfo.presentationTimeUs = extractor.getSampleTime();
                    bufferInfo.flags = extractor.getSampleFlags();
                    muxer.writeSampleData(outputTrack, buffer, bufferInfo);
                    // advance() must follow the write; without it readSampleData would return the
                    // same sample on every pass and the loop would never end.
                    extractor.advance();
                }
            } finally {
                try {
                    // stop() and release() each swallow their own exceptions, so a failing stop
                    // still lets release and the extractor's finally run. A failing stop deletes
                    // the unfinished file so the check below reports it. An exception from the
                    // copy loop still propagates past these blocks.
                    muxer.stop();
                } catch (Exception exception) {
                    outputFile.delete();
                }
                try {
                    muxer.release();
                } catch (Exception exception2) {
                }
            }
        } finally {
            try {
                extractor.release();
            } catch (Exception exception3) {
            }
        }
        // A failed stop() leaves no file, so a missing or empty file is the sign that muxing
        // failed; this check reports it as EXTRACT_FAILED.
        if (!outputFile.exists() || outputFile.length() <= 0) {
            throw new IllegalStateException("EXTRACT_FAILED");
        }
    }
}
