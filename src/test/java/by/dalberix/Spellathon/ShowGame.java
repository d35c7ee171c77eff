package by.dalberix.Spellathon;

import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game as the launcher does and prints what its screen shows:
 * mvn -q test -Dtest=ShowGame
 */
@RunWith(RobolectricTestRunner.class)
public class ShowGame {
	@Test
	public void show() {
		Spellathon2Activity game = GameTest.launch();
		String screen = "Letters (centre first):";
		for (int id : GameTest.LETS)
			screen += " " + ((TextView) game.findViewById(id)).getText();
		screen += "\n" + ((TextView) game.findViewById(by.dalberix.SpellathonFREE.R.id.total)).getText() + "\n"
				+ ((TextView) game.findViewById(by.dalberix.SpellathonFREE.R.id.decrypted)).getText() + "\nGrid:";
		GridView grid = (GridView) game.findViewById(by.dalberix.SpellathonFREE.R.id.gridView1);
		for (int i = 0; i < grid.getAdapter().getCount(); i++)
			screen += " " + grid.getAdapter().getItem(i);
		System.err.println(screen);
	}
}
