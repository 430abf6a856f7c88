package com.belnevio.kuaishou.ui.util;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 16位PCM采样读取工具
 */
public class ShortUtils {

    /**
     * Reads a raw 16-bit PCM file into samples, two bytes per sample. littleEndian true reads the
     * low byte first, the order Android's AudioRecord produces and MainActivity.saveToFile
     * writes; false reads the high byte first. A trailing odd byte is ignored.
     */
    public static short[] sampleToShortArray(File file, boolean littleEndian) throws IOException {
        byte[] bytes = new byte[(int) file.length()];
        DataInputStream in = new DataInputStream(new FileInputStream(file));
        try {
            in.readFully(bytes);
        } finally {
            in.close();
        }
        short[] samples = new short[bytes.length / 2];
        ByteBuffer.wrap(bytes)
                .order(littleEndian ? ByteOrder.LITTLE_ENDIAN : ByteOrder.BIG_ENDIAN)
                .asShortBuffer()
                .get(samples);
        return samples;
    }
}
