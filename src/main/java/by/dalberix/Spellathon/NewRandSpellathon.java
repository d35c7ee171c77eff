package by.dalberix.Spellathon;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Picks a ready puzzle line, in the form Spellathon.Spell writes, from a list of them.
 */
class NewRandSpellathon {
	/**
	 * Returns one line of the stream, each line as likely as another.
	 */
	public String getRndLine(InputStream ins) throws Exception {
		BufferedReader reader = new BufferedReader(new InputStreamReader(ins, "UTF-8"));
		List<String> lines = new ArrayList<String>();
		String line;
		while ((line = reader.readLine()) != null) {
			lines.add(line);
		}
		reader.close();
		return lines.get(new Random().nextInt(lines.size()));
	}
}
