/*
 * Drives the launcher activity under Robolectric with taps and typed guesses, then checks its
 * labels, word grid, input background, vibration and started intents against the puzzle's words,
 * which words() recovers by matching the shown tile letters to a line of the dict resource. Each
 * test gets a fresh activity from start(), add() runs the main looper's due tasks so a guess is
 * handled before any check, and idleFor then moves the clock on to fire the delayed reset of the
 * input.
 */
package by.dalberix.Spellathon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.GridView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import by.dalberix.SpellathonFREE.R;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	/**
	 * Index i of LETS and of LAYS name a tile and its frame, centre first; words() depends on this
	 * order to rebuild a dict line's ending.
	 */
	static final int[] LETS = { R.id.centr_let, R.id.top_right_let, R.id.top_left_let, R.id.top_let, R.id.bottom_let,
			R.id.bottom_right_let, R.id.bottom_left_let };
	static final int[] LAYS = { R.id.center_lay, R.id.top_right_lay, R.id.top_left_lay, R.id.top_lay, R.id.bottom_lay,
			R.id.right_lay, R.id.bottom_left_lay };
	Spellathon2Activity game;
	TextView guess;
	GridView grid;

	/** Starts the manifest's launcher activity. */
	static Spellathon2Activity launch() {
		Context c = RuntimeEnvironment.getApplication();
		Intent start = c.getPackageManager().getLaunchIntentForPackage(c.getPackageName());
		// Fails at once if the manifest's launcher stops being this activity, rather than testing
		// some other screen.
		assertEquals(Spellathon2Activity.class.getName(), start.getComponent().getClassName());
		return Robolectric.buildActivity(Spellathon2Activity.class, start).setup().get();
	}

	@Before
	public void start() {
		game = launch();
		guess = (TextView) game.findViewById(R.id.widget40);
		grid = (GridView) game.findViewById(R.id.gridView1);
	}

	String text(int id) {
		return ((TextView) game.findViewById(id)).getText().toString();
	}

	void click(int id) {
		assertTrue(game.findViewById(id).performClick());
	}

	/** The puzzle's words, from the line of dict whose letters are on the tiles, in that order. */
	List<String> words() {
		String letters = "";
		for (int id : LETS)
			letters += text(id).toLowerCase() + ";";
		Scanner dict = new Scanner(game.getResources().openRawResource(R.raw.dict));
		while (dict.hasNextLine()) {
			String line = dict.nextLine();
			// With tiles S R A T E I N, letters is "s;r;a;t;e;i;n;" (14 characters), so a line
			// "rate,tear,s;r;a;t;e;i;n;" matches; cutting 14 plus the comma from its 24 characters
			// leaves "rate,tear", giving RATE and TEAR.
			if (line.endsWith("," + letters))
				return Arrays.asList(line.substring(0, line.length() - letters.length() - 1).toUpperCase().split(","));
		}
		throw new AssertionError("no dict line has the letters " + letters);
	}

	List<String> cells() {
		List<String> cells = new ArrayList<String>();
		for (int i = 0; i < grid.getAdapter().getCount(); i++)
			cells.add((String) grid.getAdapter().getItem(i));
		return cells;
	}

	void assertHidden(List<String> words) {
		List<String> cells = cells();
		assertEquals(words.size(), cells.size());
		for (int i = 0; i < words.size(); i++)
			assertEquals(words.get(i).replaceAll(".", "-"), cells.get(i));
	}

	void add(String word) {
		// Typing the text straight in skips the tiles, so any string, even one the tiles can't
		// spell, can be offered.
		guess.setText(word);
		click(R.id.add);
		shadowOf(Looper.getMainLooper()).idle();
	}

	int background() {
		// The resource the input's background drawable was made from tells the green, red and
		// plain states apart.
		return shadowOf(guess.getBackground()).getCreatedFromResId();
	}

	@Test
	public void opensOnARandomPuzzleOfDict() {
		List<String> words = words();
		assertEquals("Total: " + words.size(), text(R.id.total));
		assertEquals("Decrypted: 0", text(R.id.decrypted));
		assertHidden(words);
	}

	@Test
	public void tappingATileOrItsFrameAppendsItsLetter() {
		String expected = "";
		for (int i = 0; i < LETS.length; i++) {
			click(LETS[i]);
			click(LAYS[i]);
			// The tile and its frame each add the letter, so every step appends it twice.
			expected += text(LETS[i]) + text(LETS[i]);
			assertEquals(expected, guess.getText().toString());
		}
	}

	@Test
	public void clearRemovesTheLastLetter() {
		click(R.id.top_let);
		click(R.id.centr_let);
		click(R.id.clear_lay);
		assertEquals(text(R.id.top_let), guess.getText().toString());
		// The third press finds the input empty and must leave it empty.
		click(R.id.clear_lay);
		click(R.id.clear_lay);
		assertEquals("", guess.getText().toString());
	}

	@Test
	public void aRightGuessIsShownAndCountedOnce() {
		// Index 1 needs at least two words; the lower-case guess shows that matching ignores case,
		// while the cell shows the word in upper case.
		String word = words().get(1);
		add(word.toLowerCase());
		assertEquals(word, cells().get(1));
		assertEquals("Decrypted: 1", text(R.id.decrypted));
		assertEquals(R.drawable.input_lay_green, background());
		// The green state and the text last until 1500 ms of clock have passed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
		assertEquals("", guess.getText().toString());
		assertEquals(R.drawable.input_lay, background());
		// Guessing a found word again must not raise the count.
		add(word);
		assertEquals("Decrypted: 1", text(R.id.decrypted));
	}

	@Test
	public void aWrongGuessVibratesAndIsCleared() {
		// Four Q's are taken to spell no word of the puzzle.
		add("QQQQ");
		assertEquals(300, shadowOf((Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		assertEquals(R.drawable.input_lay_red, background());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertEquals("", guess.getText().toString());
		assertEquals("Decrypted: 0", text(R.id.decrypted));
	}

	@Test
	public void hintShowsSomeLettersAndStaysAfterARightGuess() {
		// Both the hint button and the question tile are tried, each on a fresh puzzle from play.
		for (int id : new int[] { R.id.hint, R.id.quest_let }) {
			click(R.id.play);
			click(id);
			List<String> words = words();
			add(words.get(0));
			List<String> cells = cells();
			assertEquals(words.get(0), cells.get(0));
			for (int i = 1; i < words.size(); i++) {
				String word = words.get(i), cell = cells.get(i);
				int shown = cell.replace("-", "").length();
				assertEquals(word.length(), cell.length());
				// A 4-letter word may show exactly 1 letter, a 5-letter one 1 or 2, and a word of
				// 6 or more 1 to 3, each in its own place.
				assertTrue(cell, shown >= 1 && shown <= Math.min(3, word.length() - 3));
				for (int k = 0; k < word.length(); k++)
					assertTrue(cell.charAt(k) == '-' || cell.charAt(k) == word.charAt(k));
			}
		}
	}

	@Test
	public void finishShowsEveryWord() {
		click(R.id.finish);
		assertEquals(words(), cells());
	}

	@Test
	public void playStartsAnotherPuzzle() {
		add(words().get(0));
		List<String> first = words();
		// The puzzle is drawn at random and may repeat, so play is pressed up to 100 times until
		// the tiles lead to a different dict line.
		for (int i = 0; i < 100 && words().equals(first); i++)
			click(R.id.play);
		assertNotEquals(first, words());
		// The count found in the first puzzle must not carry over.
		assertEquals("Decrypted: 0", text(R.id.decrypted));
		assertHidden(words());
	}

	@Test
	public void aFoundWordOpensItsArticle() {
		String word = words().get(0);
		grid.performItemClick(grid, 1, 1);
		// Position 1 is still hidden, so tapping it must start nothing.
		assertNull(shadowOf(game).getNextStartedActivity());
		add(word);
		grid.performItemClick(grid, 0, 0);
		assertEquals("Searching for  " + word, ShadowToast.getTextOfLatestToast());
		Intent web = shadowOf(game).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
		// The article address takes the device's default language as its subdomain and the found
		// word in lower case.
		assertEquals("http://" + Locale.getDefault().getLanguage() + ".m.wikipedia.org/wiki/" + word.toLowerCase(),
				web.getStringExtra("url"));
	}
}
