package com.belnevio.kuaishou.utils;

import android.util.Log;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;

import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * mp4拼接工具(isoparser)
 */
public class Mp4ParserUtils {

    private static final String TAG = "Mp4ParserUtils";

    /**
     * 把多段mp4按顺序拼接成一个文件。All sound tracks are appended into one sound track and all
     * video tracks into one video track, so the segments must share their codec settings (they
     * come from the same recorder). When lastVideoPathFile is not empty, the path of the joined
     * file is written into that text file, replacing what it held, so the last joined video can
     * be found again. Returns false if any segment could not be read or the output not written;
     * the error is logged.
     */
    public static boolean appendVideos(List<String> videoList, String outputPath, String lastVideoPathFile) {
        List<FileDataSourceImpl> sources = new ArrayList<>();
        try {
            List<Track> audioTracks = new ArrayList<>();
            List<Track> videoTracks = new ArrayList<>();
            for (String path : videoList) {
                FileDataSourceImpl source = new FileDataSourceImpl(path);
                sources.add(source);
                Movie movie = MovieCreator.build(source);
                for (Track track : movie.getTracks()) {
                    if (track.getHandler().equals("soun")) {
                        audioTracks.add(track);
                    }
                    if (track.getHandler().equals("vide")) {
                        videoTracks.add(track);
                    }
                }
            }

            Movie result = new Movie();
            if (!videoTracks.isEmpty()) {
                result.addTrack(new AppendTrack(videoTracks.toArray(new Track[videoTracks.size()])));
            }
            if (!audioTracks.isEmpty()) {
                result.addTrack(new AppendTrack(audioTracks.toArray(new Track[audioTracks.size()])));
            }

            Container out = new DefaultMp4Builder().build(result);
            FileOutputStream fos = new FileOutputStream(outputPath);
            try {
                out.writeContainer(fos.getChannel());
            } finally {
                fos.close();
            }

            if (!lastVideoPathFile.equals("")) {
                FileWriter writer = new FileWriter(lastVideoPathFile, false);
                try {
                    writer.write(outputPath);
                } finally {
                    writer.close();
                }
            }
            return true;
        } catch (IOException e) {
            Log.e(TAG, "appendVideos failed: " + outputPath, e);
            return false;
        } finally {
            // The segments stay open while the output is written, because the tracks read their
            // samples from them.
            for (FileDataSourceImpl source : sources) {
                try {
                    source.close();
                } catch (IOException e) {
                    PrintUtils.println(e);
                }
            }
        }
    }
}
