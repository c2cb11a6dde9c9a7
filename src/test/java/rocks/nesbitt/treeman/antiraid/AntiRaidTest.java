/*
 * Runs the plug-in end to end on the stub server: each test passes a script of console lines to
 * run and compares all printed text with the expected output. The player stands at the origin, so
 * summon coordinates are offsets from it.
 */
package rocks.nesbitt.treeman.antiraid;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.bukkit.Server;
import org.junit.Test;

public class AntiRaidTest {
    /**
     * Printed after each rejected call, because the stub server answers a false result from the
     * executor with the declared usage.
     */
    static final String USAGE = "[Player] /antiraid [x] [y] [z]\n";
    static final String XZ = "[Player] You can only use numbers for the parameters. The x and z lengths should be separated by a space\n";

    // Enables the plug-in from target/classes as the server does from the jar, then feeds it console lines.
    static String run(String lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Standard input must be replaced before Server.main, whose Scanner reads it to the end;
        // main also starts a fresh world on every run.
        System.setIn(new ByteArrayInputStream(lines.getBytes()));
        System.setOut(new PrintStream(out, true));
        Server.main(new String[] {"target/classes"});
        return out.toString();
    }

    @Test
    public void defaultBoxKillsRaidersInside() throws Exception {
        // The expected kills imply a default box of 20 in x and z and 6 in y; the repeated call
        // finds nothing and the villager is never counted.
        assertEquals("[Player] Killed 1 Pillagers!\n[Player] Killed 1 Vindicators!\n[Player] Killed 1 Ravagers!\n"
                + "[Player] Killed 1 Evokers!\n[Player] Killed 0 Pillagers!\n[Player] Killed 2 Pillagers!\n",
                run("summon pillager 20 6 -20\nsummon vindicator -20 0 0\nsummon ravager 0 -6 0\nsummon evoker 3 3 3\n"
                + "summon pillager 21 0 0\nsummon pillager 0 7 0\nsummon villager 1 0 1\n/antiraid\n/antiraid\n/antiraid 21 7 21\n"));
    }

    @Test
    public void numbersSetTheBox() throws Exception {
        String outside = "summon vindicator 9 0 0\nsummon ravager 0 7 0\nsummon evoker 0 0 10\n";
        // One number sets x and z, leaving y at 6; two set x then z; three set x, y and z in that
        // order.
        assertEquals("[Player] Killed 1 Pillagers!\n", run(outside + "summon pillager 8 6 -8\n/antiraid 8\n"));
        assertEquals("[Player] Killed 1 Pillagers!\n", run(outside + "summon pillager 8 -6 9\n/antiraid 8 9\n"));
        assertEquals("[Player] Killed 1 Pillagers!\n", run(outside + "summon pillager -8 3 9\nsummon ravager 0 -4 0\n/antiraid 8 3 9\n"));
    }

    @Test
    public void badInputKillsNothingAndShowsUsage() throws Exception {
        // The last plain /antiraid still kills the pillager, which shows the rejected calls
        // removed nothing.
        assertEquals("[Player] You can only use numbers for the parameters. The x, y, and z radiuses should be separated by a space\n"
                + USAGE + XZ + USAGE + XZ + USAGE + "[Player] Incorrect number of parameters!\n" + USAGE
                + "[Player] Killed 1 Pillagers!\n",
                run("summon pillager 0 0 0\n/antiraid a\n/antiraid 1 b\n/antiraid 1 2 c\n/antiraid 1 2 3 4\n/antiraid\n"));
    }

    @Test
    public void consoleMayNotRunIt() throws Exception {
        // A line without a slash comes from the console and is refused with no kill.
        assertEquals("This command must be run as a player.\n[Player] Killed 1 Pillagers!\n",
                run("summon pillager 0 0 0\nantiraid\n/antiraid\n"));
    }
}
