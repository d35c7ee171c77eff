package by.dalberix.Spellathon;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A layout for the words of a game.
 */
public class PredicateLayout extends LinearLayout {
	public PredicateLayout(Context context) {
		super(context);
	}

	public PredicateLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
