/*
 * Picks seven random lowercase letters, generates each distinct arrangement of four to seven of
 * them, and keeps those found as dictionary lines. It returns the matches, each ending in a comma,
 * followed by the letters, each ending in a semicolon.
 */
package by.dalberix.Spellathon;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.Random;

class Spellathon {
	public static String Spell(InputStream ins) throws Exception {
		String ret = "";

		String[] literal;
		int[] pointer;
		int MinWordLength, TotalLiterals, i, j, n, r;
		System.out.println(" Enter The total no  characters  ");

		TotalLiterals = 7;

		System.out.println(" Enter the characters ");

		literal = new String[TotalLiterals];
		pointer = new int[TotalLiterals];
		Random random = new Random();
		for (i = 0; i < TotalLiterals; i++) {
			literal[i] = "" + (char) (random.nextInt(26) + 97);
			System.out.println(literal[i]);
			pointer[i] = 0;
		}
		n = TotalLiterals;
		Dictionary d = new Dictionary(n);
		System.out.println(" Enter the Min word Length");
		MinWordLength = 4;

		System.out.println(" Permutations started ");
		String temp;

		// Sorts the letters in descending order so equal letters sit side by side, which perm
		// relies on to skip duplicates.
		for (i = 0; i < TotalLiterals; i++)
			for (j = i + 1; j < TotalLiterals; j++) {
				if (literal[i].charAt(0) < literal[j].charAt(0)) {
					temp = literal[i];
					literal[i] = literal[j];
					literal[j] = temp;
				}
			}

		ins = new BufferedInputStream(ins);
		// Marking the start lets reset rewind the buffered stream for each word length.
		ins.mark(Integer.MAX_VALUE);
		for (r = MinWordLength; r <= n; r++) {

			perm("", literal, n, r, d);
			ins.reset();
			ret = ret + d.find(ins);

			d.reset();
		}

		for (i = 0; i < TotalLiterals; i++)
			ret = ret + literal[i] + ";";
		return ret;
	}

	public static void perm(String fixed, String[] Available, int n, int r, Dictionary d)
			throws Exception {

		String NewAvail[], ans;
		int i, k;

		if (r == 0) {
			d.add(fixed);

		} else {
			NewAvail = new String[n - 1];
			for (i = 0; i < n; i++) {
				// skip duplicate letters
				if (i < (n - 1) && Available[i].equals(Available[i + 1]))
					continue;

				// With sorted input, only the last of each run of equal letters is used: [c,b,b]
				// gives c and b, not b twice.
				ans = fixed + Available[i];

				for (k = 0; k <= i - 1; k++) {
					NewAvail[k] = Available[k];

				}
				for (k = i; k < n - 1; k++) {
					NewAvail[k] = Available[k + 1];

				}
				perm(ans, NewAvail, n - 1, r - 1, d);
			}
		}
	}

}
