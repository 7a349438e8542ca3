/*
 * The test checks the message and cause that each x constructor produces. The cause-only form
 * gives a fixed sentence, and a detail string is added after ": ". The three-argument form joins a
 * source name, an arrow and the file path, then ": " and the text, leaving out the parts that are
 * null.
 */
package merged;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.google.protobuf.x;
import com.ironsource.o7;

import java.io.File;

import org.junit.Test;

public class OutOfSpaceTest {
    @Test
    public void messagesFollowTheConstructors() {
        IndexOutOfBoundsException cause = new IndexOutOfBoundsException();
        String flat = "CodedOutputStream was writing to a flat byte array and ran out of space.";
        // The cause must be kept as given, as the assertSame check shows.
        assertEquals(flat, new x(cause).getMessage());
        assertSame(cause, new x(cause).getCause());
        assertEquals(flat + ": Pos: 3, limit: 4, len: 2", new x("Pos: 3, limit: 4, len: 2", cause).getMessage());

        o7 source = new o7("src");
        // File.separator keeps the expected path right on any platform, because File("out",
        // "a.bin") uses the platform's separator.
        assertEquals("src -> out" + File.separator + "a.bin: no space", new x(source, new File("out", "a.bin"), "no space").getMessage());
        assertEquals("src: no space", new x(source, null, "no space").getMessage());
        // With both the file and the text null, only the source name is left.
        assertEquals("src", new x(source, null, null).getMessage());
    }
}
