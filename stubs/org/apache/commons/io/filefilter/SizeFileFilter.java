// Stand-in for commons-io's SizeFileFilter: the served jar has no member a (the accept step the code calls).
package org.apache.commons.io.filefilter;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;

public class SizeFileFilter {
    final long size;
    final boolean acceptLarger;

    public SizeFileFilter(long size, boolean acceptLarger) {
        if (size < 0) throw new IllegalArgumentException("The size must be non-negative");
        this.size = size;
        this.acceptLarger = acceptLarger;
    }

    /** CONTINUE when the file is at least size bytes (or, acceptLarger false, smaller). */
    public static FileVisitResult a(SizeFileFilter filter, Path path) {
        try {
            boolean accept = filter.acceptLarger != Files.size(path) < filter.size;
            return accept ? FileVisitResult.CONTINUE : FileVisitResult.TERMINATE;
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }
}
