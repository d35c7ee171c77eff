package by.dalberix.Spellathon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text view of the letter tiles and the word grid, built from code or from a layout.
 */
public class SPTextView extends TextView {
	public SPTextView(Context context) {
		super(context);
	}

	public SPTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
