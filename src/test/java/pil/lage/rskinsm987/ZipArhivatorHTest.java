/*
 * Tests ZipArhivatorH's zipFolder and appendTextToFile on real files in a JUnit temporary folder,
 * without Android. A small tree is zipped with and without the folder's own name as a prefix.
 * Writing into a path that is a plain file must report false. Two appends must give two lines.
 */
package pil.lage.rskinsm987;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZipArhivatorHTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String tree() throws IOException {
        File pack = tmp.newFolder("pack");
        new File(pack, "sub").mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(pack, "sub/b.txt"))) {
            out.write('b');
        }
        Files.write(new File(pack, "a.txt").toPath(), "a".getBytes(StandardCharsets.UTF_8));
        // Returns the folder path with a trailing slash, the form the calls below pass for both
        // source and output folders.
        return pack.getPath() + "/";
    }

    @Test
    public void zipsTheTreeWithNamesRelativeToTheFolderOrToItsParent() throws IOException {
        String pack = tree();
        String out = tmp.newFolder("out").getPath() + "/";

        // With false, entry names start inside pack. With true, they start with the folder's name,
        // pack/. Either way, subfolders keep their relative path.
        assertTrue(ZipArhivatorH.zipFolder(pack, out, "plain.zip", false));
        assertEquals(Set.of("a.txt", "sub/b.txt"), DetailScreenTest.unzip(new File(out, "plain.zip")).keySet());

        assertTrue(ZipArhivatorH.zipFolder(pack, out, "named.zip", true));
        assertEquals(Set.of("pack/a.txt", "pack/sub/b.txt"), DetailScreenTest.unzip(new File(out, "named.zip")).keySet());
    }

    @Test
    public void returnsFalseWhenTheArchiveCannotBeWritten() throws IOException {
        String pack = tree();
        File notAFolder = tmp.newFile("file");

        // The output folder is an existing plain file, so no archive can be created there, and
        // zipFolder must return false rather than throw.
        assertFalse(ZipArhivatorH.zipFolder(pack, notAFolder.getPath(), "x.zip", false));
    }

    @Test
    public void appendTextToFileAddsALinePerCall() throws IOException {
        // The folder does not exist yet, so the first append must create it.
        String folder = tmp.getRoot().getPath() + "/new/";

        ZipArhivatorH.appendTextToFile(folder, "first", "lines.txt");
        ZipArhivatorH.appendTextToFile(folder, "second", "lines.txt");

        // Each call adds one line ending in the platform separator, and the second call keeps what
        // the first wrote.
        String nl = System.lineSeparator();
        assertEquals("first" + nl + "second" + nl,
                new String(Files.readAllBytes(new File(folder, "lines.txt").toPath()), StandardCharsets.UTF_8));
    }
}
