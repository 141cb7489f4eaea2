/*
 * Tests the plug-in end to end on the stub server: each run sends typed lines to a new Server over
 * the same temporary plugins folder and returns all printed output, so the second run shows saved
 * homes and limits outlasting a restart.
 */
package net.elretia.homes;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Scanner;

import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HomesTest {

    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();

    private String run(String lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        new Server(plugins.getRoot()).run(new Scanner(lines));
        return out.toString();
    }

    @Test
    public void limitAddHomesListDeleteAndRestart() throws Exception {
        assertEquals("al: Home 'a' has been set.\nal: Your home limit is 1.\nal: al's home limit is now 2.\n"
                + "al: Home 'b' has been set.\nal is at nether 1.0 2.0 3.0\nal: Teleported to home 'b'.\n"
                + "al: Homes: [a, b]\nal: Home 'a' has been deleted.\nal: Home 'a' does not exist.\n",
                run("al at nether 1 2 3\nal /sethome a\nal /addhomes al one\nal /addhomes bo 1\nal /SetHome b\n"
                        + "al /addhomes al 1\nal /sethome b\nal /home b\nal /home\nal /delhome a\nal /delhome a"));
        // The new server puts al in the default world, so nether is not loaded; with only b left
        // after the deletes, c fits the saved limit of 2 and d is blocked.
        assertEquals("al: World 'nether' is not loaded.\nal: Home 'c' has been set.\nal: Your home limit is 2.\n",
                run("al /home b\nal /sethome c\nal /sethome d"));
    }
}
