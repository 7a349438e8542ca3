// Stand-in for commons-io's AgeFileFilter: the served jar has no member a (the accept step the code calls).
package org.apache.commons.io.filefilter;

import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneOffset;
import org.apache.commons.io.FileUtils;

public class AgeFileFilter {
    final Instant cutoff;
    final boolean acceptOlder;

    public AgeFileFilter(long cutoffMillis, boolean acceptOlder) {
        this.cutoff = Instant.ofEpochMilli(cutoffMillis);
        this.acceptOlder = acceptOlder;
    }

    /** CONTINUE when the file is older (or, acceptOlder false, newer) than the cutoff. */
    public static FileVisitResult a(AgeFileFilter filter, Path path) {
        boolean newer = FileUtils.e(path.toFile(), filter.cutoff.atZone(ZoneOffset.UTC));
        return filter.acceptOlder != newer ? FileVisitResult.CONTINUE : FileVisitResult.TERMINATE;
    }
}
