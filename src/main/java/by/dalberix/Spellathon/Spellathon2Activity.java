/*
 * Runs the word game screen. A random puzzle string is loaded from the raw dictionary resource,
 * split into target words and seven letters, and shown as letter tiles plus a grid of masked
 * words. Three index-aligned lists hold each word, its hinted form and its current masked or
 * revealed form. Tapping tiles builds a guess in the input field, and AddWord reveals a matching
 * word in both masked lists and counts it. Tapping a revealed grid cell opens its Wikipedia
 * article in WebActivity.
 */
package by.dalberix.Spellathon;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Spellathon2Activity extends Activity {
	/**
	 * These are parallel lists: position i in each refers to the same word; words is uppercase,
	 * secretwords starts as dashes, and hintwords starts as dashes with a few letters shown.
	 */
	List<String> words, secretwords, hintwords;
	PredicateLayout WordsLayout; 
	Typeface tf;
	GridView gv;
	EditText in;
	SPTextView TV01, TV02, TV03, TV04, TV05, TV06, TV07;
	TextView TVTotal, TVDecrypted;
	String[] Mass;
	/**
	 * Whether the grid currently shows hintwords rather than secretwords; only a new game clears
	 * it.
	 */
	boolean isHint = false;
	TextView[] tv;
	/**
	 * Count of distinct words guessed in this game.
	 */
	int decriptedwords = 0;
	ArrayAdapter<String> adapter; 

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(by.dalberix.SpellathonFREE.R.layout.main);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		ImageView play = (ImageView) findViewById(by.dalberix.SpellathonFREE.R.id.play);
		play.requestFocus();
		
		init();
		StartRandom();
	}

	private void init() {
		tf = Typeface.createFromAsset(getAssets(), "fonts/BuxtonSketch.ttf");
		gv = (GridView) findViewById(by.dalberix.SpellathonFREE.R.id.gridView1);
		TV01 = (SPTextView) findViewById(by.dalberix.SpellathonFREE.R.id.top_right_let);
		TV02 = (SPTextView) findViewById(by.dalberix.SpellathonFREE.R.id.centr_let);
		TV03 = (SPTextView) findViewById(by.dalberix.SpellathonFREE.R.id.top_left_let);
		TV04 = (SPTextView) findViewById(by.dalberix.SpellathonFREE.R.id.top_let);
		TV05 = (SPTextView) findViewById(by.dalberix.SpellathonFREE.R.id.bottom_let);
		TV06 = (SPTextView) findViewById(by.dalberix.SpellathonFREE.R.id.bottom_right_let);
		TV07 = (SPTextView) findViewById(by.dalberix.SpellathonFREE.R.id.bottom_left_let);
		TVTotal = (TextView) findViewById(by.dalberix.SpellathonFREE.R.id.total);
		TVDecrypted = (TextView) findViewById(by.dalberix.SpellathonFREE.R.id.decrypted);

		TV01.setTypeface(tf);
		TV02.setTypeface(tf);
		TV03.setTypeface(tf);
		TV04.setTypeface(tf);
		TV05.setTypeface(tf);
		TV06.setTypeface(tf);
		TV07.setTypeface(tf);

		in = (EditText) findViewById(by.dalberix.SpellathonFREE.R.id.widget40);
		in.setTypeface(tf);
		// set click listener for gridview item - open wiki article for a
		// decrypted word
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

				// Only revealed words, whose grid entry has no dash, open an article; the page
				// language follows the device locale.
				if (secretwords.get(position).trim().indexOf("-") == -1) {
					Toast.makeText(
							Spellathon2Activity.this,
							getString(by.dalberix.SpellathonFREE.R.string.Searching_for)
									+ "  " + words.get(position)
									, Toast.LENGTH_SHORT)
							.show();

					Intent webIntent = new Intent(v.getContext(), WebActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("url","http://"+ Locale.getDefault().getLanguage()+".m.wikipedia.org/wiki/"+words.get(position).toLowerCase());
					webIntent.putExtras(bundle);
					startActivityForResult(webIntent, 0);
				}
			}
		});

	}

	private void StartRandom() {
		InputStream ins = getResources().openRawResource(by.dalberix.SpellathonFREE.R.raw.dict);
		String out = "";
		try {
			out = new NewRandSpellathon().getRndLine(ins);
			// Keeps only letters in the listed ranges, digits, commas and semicolons, so
			// whitespace inside the puzzle string is dropped too.
			out = out.trim().replaceAll("[^a-zA-Za-яёъ0-9,;]", "");
			System.out.println("words: " + out);
		} catch (Exception e) {

			e.printStackTrace();
		}
		// On a read failure out stays empty, and GameConstructor then throws when it indexes the
		// letters.
		GameConstructor(out);
	}

	private void GameConstructor(String game) {
		isHint = false;
		decriptedwords = 0;
		// Expects comma-separated words followed by one segment of at least seven
		// semicolon-separated letters; for example "CAT,ACT,c;a;t;x;y;z;q;" gives the words CAT
		// and ACT, and the first letter goes on the centre tile.
		Mass = game.split(",");
		String Letters[] = Mass[Mass.length - 1].split(";");
		TV02.setText(Letters[0].trim().toUpperCase());
		TV01.setText(Letters[1].trim().toUpperCase());
		TV03.setText(Letters[2].trim().toUpperCase());
		TV04.setText(Letters[3].trim().toUpperCase());
		TV05.setText(Letters[4].trim().toUpperCase());
		TV06.setText(Letters[5].trim().toUpperCase());
		TV07.setText(Letters[6].trim().toUpperCase());

		for (int i = 0; i < Letters.length; i++) {
			System.out.println("Letter" + i + " - " + Letters[i]);
		}
		words = new ArrayList<String>();
		hintwords = new ArrayList<String>();
		secretwords = new ArrayList<String>();

		// The last segment holds the letters, so it is left out of the word lists.
		for (int i = 0; i < Mass.length - 1; i++) {
			// process string(upper and trim)
			words.add(Mass[i].trim().toUpperCase());
			// create random hint word
			hintwords.add(HintWord(Mass[i].trim()).toUpperCase());
			// create undecrypted word
			String sc = "";
			for (int s = 0; s < Mass[i].trim().length(); s++) {
				sc += "-";
			}

			secretwords.add(sc);

		}

		// draw clean grid
		ReDrawGrid(secretwords);
		// show total words
		TVTotal.setText(getString(by.dalberix.SpellathonFREE.R.string.Total) + ": " + words.size());
		// show 0 decrypted
		ComputeDecrypted();
	}

	private void ReDrawGrid(List<String> data) {
		// A new adapter is wrapped around whichever list is passed, so the grid shows that list's
		// current contents.
		adapter = new ArrayAdapter<String>(this, by.dalberix.SpellathonFREE.R.layout.cell, by.dalberix.SpellathonFREE.R.id.tvText, data);
		gv.setAdapter(adapter);
	}

	public void ImgClick(View v) {
		switch (v.getId()) {
		case by.dalberix.SpellathonFREE.R.id.play:
			// Play button action
			// find new random and draw textviews
			StartRandom();

			break;
		case by.dalberix.SpellathonFREE.R.id.finish:
			// finish button
			ReDrawGrid(words);
			// secretwords now refers to the same list as words, so every cell counts as revealed
			// for article clicks, and later guesses no longer raise the counter.
			secretwords = words;
			stopGame();
			break;
		case by.dalberix.SpellathonFREE.R.id.top_lay:
		case by.dalberix.SpellathonFREE.R.id.top_let:
			// Each tile appends its letter to the trimmed input; the lay and let ids of one
			// position map to the same tile.
			in.setText(in.getText().toString().trim() + 	TV04.getText());
			break;
		case by.dalberix.SpellathonFREE.R.id.top_right_lay:
		case by.dalberix.SpellathonFREE.R.id.top_right_let:
			in.setText(in.getText().toString().trim() + 	TV01.getText());
			break;
		case by.dalberix.SpellathonFREE.R.id.right_lay:
		case by.dalberix.SpellathonFREE.R.id.bottom_right_let:
			in.setText(in.getText().toString().trim() + 	TV06.getText());
			break;
		case by.dalberix.SpellathonFREE.R.id.bottom_lay:
		case by.dalberix.SpellathonFREE.R.id.bottom_let:
			in.setText(in.getText().toString().trim() + 	TV05.getText());
			break;
		case by.dalberix.SpellathonFREE.R.id.bottom_left_lay:
		case by.dalberix.SpellathonFREE.R.id.bottom_left_let:
			in.setText(in.getText().toString().trim() + 	TV07.getText());
			break;
		case by.dalberix.SpellathonFREE.R.id.top_left_lay:
		case by.dalberix.SpellathonFREE.R.id.top_left_let:
			in.setText(in.getText().toString().trim() +  TV03.getText());
			break;
		case by.dalberix.SpellathonFREE.R.id.center_lay:
		case by.dalberix.SpellathonFREE.R.id.centr_let:
			in.setText(in.getText().toString().trim() +  TV02.getText());
			break;
		case by.dalberix.SpellathonFREE.R.id.hint:
		case by.dalberix.SpellathonFREE.R.id.quest_let:
			// draw hinted words
			isHint = true;
			// Hints stay on screen until the next game; correct guesses are copied into hintwords
			// as well.
			ReDrawGrid(hintwords);

			break;
		case by.dalberix.SpellathonFREE.R.id.add:
			// check and add word
			AddWord();

			break;
		case by.dalberix.SpellathonFREE.R.id.clear_lay:
			// remove one character
			try {
				// On empty input substring throws, and the caught exception leaves the field
				// unchanged.
				in.setText(in.getText().toString().substring(0, in.getText().toString().length() - 1));
			} catch (Exception e) {
			}
			break;

		default:
			break;
		}
	}

	private void stopGame() {
	}

	private void AddWord() {
		System.out.println("text to input " + in.getText().toString().trim());
		// Matching ignores case and surrounding spaces because words are stored uppercase; indexOf
		// finds the first equal entry.
		int index = words.indexOf((in.getText().toString().trim()).toUpperCase());

		if (index > -1) {
			// increment word counter+highlight word
			// check and increment counter
			if (secretwords.indexOf(words.get(index)) == -1) {
				decriptedwords++;
			}

			hintwords.set(index, words.get(index));
			secretwords.set(index, words.get(index));

			if (isHint) {
				ReDrawGrid(hintwords);
			} else {
				ReDrawGrid(secretwords);
			}
			// highlight word
			new CountDownTimer(1500, 1000) {
				public void onTick(long millisUntilFinished) {
					in.setBackgroundDrawable(getResources().getDrawable(by.dalberix.SpellathonFREE.R.drawable.input_lay_green));
					in.selectAll();
				}

				public void onFinish() {
					in.setBackgroundDrawable(getResources().getDrawable(by.dalberix.SpellathonFREE.R.drawable.input_lay));
					in.setText("");
				}
			}.start();

			ComputeDecrypted();
		} else {
			// Get instance of Vibrator from current Context
			Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

			// Vibrate for 300 milliseconds
			v.vibrate(300);
			// A miss follows the same pattern: a red background at once, cleared after about one
			// second.
			new CountDownTimer(1000, 1000) {
				public void onTick(long millisUntilFinished) {
					in.setBackgroundDrawable(getResources().getDrawable(by.dalberix.SpellathonFREE.R.drawable.input_lay_red));

				}

				public void onFinish() {
					in.setBackgroundDrawable(getResources().getDrawable(by.dalberix.SpellathonFREE.R.drawable.input_lay));
					in.setText("");
				}
			}.start();

		}

	}

	private void ComputeDecrypted() {
		TVDecrypted.setText(getString(by.dalberix.SpellathonFREE.R.string.Decrypted) + ": " + decriptedwords);

	}

	/**
	 * Returns a dash mask of the word's length with up to j letters shown; j is 0 for three
	 * letters, 1 for four, 2 for five, 3 for six or seven, and 0 otherwise.
	 */
	private String HintWord(String word) {
		StringBuilder ret = new StringBuilder();
		int j;
		int r;
		for (int s = 0; s < word.length(); s++) {
			ret.append("-");
		}

		switch (word.length()) {
		case 3:
			j = 0;
			break;
		case 4:
			j = 1;
			break;
		case 5:
			j = 2;
			break;
		case 6:
		case 7:
			j = 3;
			break;
		default:
			j = 0;
			break;
		}
		
		// reveal up to j random letters
		for (int i = j; i > 0; i--) {
			// Positions are drawn with repetition, so fewer than j letters may appear: for HOUSE,
			// two draws of index 1 give -O---.
			r = (int) (0 + Math.random() * word.length());
			ret.setCharAt(r, word.charAt(r));
			
		}

		return ret.toString();
	}

}
