package by.dalberix.Spellathon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import by.dalberix.SpellathonFREE.R;

/**
 * Starts the game as the launcher does and prints what its screen shows:
 * mvn -q test -Dtest=ShowGame
 */
@RunWith(RobolectricTestRunner.class)
public class ShowGame {
	@Test
	public void show() {
		GameTest screen = new GameTest();
		screen.start();
		String letters = "Letters (centre first):";
		for (int id : GameTest.LETS)
			letters += " " + screen.text(id);
		System.err.println(letters + "\n" + screen.text(R.id.total) + "\n" + screen.text(R.id.decrypted) + "\nGrid: "
				+ screen.cells());
	}
}
