/*
 * Checks the puzzle builder's output line, its dedup of repeated arrangements, and how
 * Dictionary.find picks its entries from a stream of lines. Spell's test reads the letters Spell
 * printed before it asked for the list, so the list always fits whatever letters were drawn.
 */
package by.dalberix.Spellathon;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class SpellathonTest {
	@Test
	public void spellFindsAnArrangementOfEachLengthOnce() throws Exception {
		final ByteArrayOutputStream printed = new ByteArrayOutputStream();
		final String[] drawn = new String[1];
		PrintStream out = System.out;
		System.setOut(new PrintStream(printed, true));
		// The list is made on the first read, from the letters Spell has printed by then: the first
		// four, five, six and seven of them in the order drawn, the four in upper case.
		InputStream words = new InputStream() {
			ByteArrayInputStream lines;

			public int read() {
				if (lines == null) {
					// The seven drawn letters are the whitespace-separated tokens after the prompt
					// text.
					String[] p = printed.toString().split(" Enter the characters \\s+")[1].split("\\s+");
					String l = drawn[0] = p[0] + p[1] + p[2] + p[3] + p[4] + p[5] + p[6];
					// Eight z's can't be made from seven letters, so that line must never be
					// matched.
					lines = new ByteArrayInputStream((l.substring(0, 4).toUpperCase() + "\n" + l.substring(0, 5) + "\nzzzzzzzz\n"
							+ l.substring(0, 6) + "\n" + l + "\n").getBytes());
				}
				return lines.read();
			}
		};
		String line;
		try {
			line = Spellathon.Spell(words);
		} finally {
			// Standard output is given back even if Spell throws, so later tests still print
			// normally.
			System.setOut(out);
		}
		String l = drawn[0], expected = l.substring(0, 4) + "," + l.substring(0, 5) + "," + l.substring(0, 6) + "," + l + ",";
		char[] sorted = l.toCharArray();
		Arrays.sort(sorted);
		// The letters are sorted ascending and read from the end, so for "tearsin" the tail is
		// "t;s;r;n;i;e;a;".
		for (int i = 6; i >= 0; i--)
			expected += sorted[i] + ";";
		assertEquals(expected, line);
	}

	@Test
	public void permAddsEachDistinctArrangementOnce() throws Exception {
		Dictionary d = new Dictionary(3);
		// Of the six orderings of two letters from e, e and a, swapping the two e's repeats three
		// of them, so only ee, ea and ae may be added.
		Spellathon.perm("", new String[] { "e", "e", "a" }, 3, 2, d);
		assertEquals(3, d.count);
		assertEquals(new HashSet<String>(Arrays.asList("ee", "ea", "ae")), new HashSet<String>(Arrays.asList(d.entries).subList(0, 3)));
	}

	@Test
	public void findMatchesTheFirstLineIgnoringCase() throws Exception {
		Dictionary d = new Dictionary(4);
		d.add("rate");
		d.add("tear");
		d.add("tare");
		// "rat" matches no entry and "tare" is absent from the stream, leaving only rate and tear.
		assertEquals("rate,tear,", d.find(new ByteArrayInputStream("RATE\nrat\ntear".getBytes())));
	}
}
