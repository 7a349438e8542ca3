// Stand-in for commons-io's EmptyFileFilter: the served jar has no member a (the accept step the code calls).
package org.apache.commons.io.filefilter;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

public class EmptyFileFilter {
    /** CONTINUE for an empty file or a directory with no entries. */
    public static FileVisitResult a(EmptyFileFilter filter, Path path) {
        try {
            boolean empty;
            if (Files.isDirectory(path)) {
                try (Stream<Path> entries = Files.list(path)) {
                    empty = !entries.findFirst().isPresent();
                }
            } else {
                empty = Files.size(path) == 0;
            }
            return empty ? FileVisitResult.CONTINUE : FileVisitResult.TERMINATE;
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }
}
