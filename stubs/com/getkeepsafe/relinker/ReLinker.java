/*
 * Stand-in for ReLinker: the native library loader. Loading goes to JavaCPP's loader for the FFmpeg
 * libraries (see ReLinkerInstance), which also loads each library's dependencies.
 */
package com.getkeepsafe.relinker;

public class ReLinker {

    public interface Logger {
        void log(String message);
    }

    public static ReLinkerInstance log(Logger logger) {
        return new ReLinkerInstance(logger);
    }
}
