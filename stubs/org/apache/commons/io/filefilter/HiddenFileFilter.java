// Stand-in for commons-io's HiddenFileFilter: the served jar has no member a (the accept step the code calls).
package org.apache.commons.io.filefilter;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;

public class HiddenFileFilter {
    /** CONTINUE for a hidden file. */
    public static FileVisitResult a(HiddenFileFilter filter, Path path) {
        try {
            return path != null && Files.isHidden(path) ? FileVisitResult.CONTINUE : FileVisitResult.TERMINATE;
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }
}
