// Stand-in for commons-io's FileUtils: the served jar has no member e (the isFileNewer step the code calls).
package org.apache.commons.io;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.time.chrono.ChronoZonedDateTime;

public final class FileUtils {
    /** Whether the file exists and was modified after the given time. */
    public static Boolean e(File file, ChronoZonedDateTime<?> time) {
        if (!file.exists()) return false;
        try {
            return Files.getLastModifiedTime(file.toPath()).toInstant().isAfter(time.toInstant());
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }
}
