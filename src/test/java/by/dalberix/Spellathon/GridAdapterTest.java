/*
 * Gives a GridView a GridAdapter over three words, measures and lays it out at 300 by 300 pixels,
 * and checks one SPTextView per word in order; it then checks that getView fills a view it is
 * handed instead of making one, and that the two-argument getView colours the cell's text.
 */
package by.dalberix.Spellathon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Color;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GridAdapterTest {
	@Test
	public void showsOneCellPerWordAlsoWhenRecycled() {
		List<String> words = Arrays.asList("RATE", "TEAR", "STAIN");
		GridView grid = new GridView(RuntimeEnvironment.getApplication());
		GridAdapter adapter = new GridAdapter(grid.getContext(), words);
		grid.setAdapter(adapter);
		grid.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
		grid.layout(0, 0, 300, 300);
		assertEquals(3, grid.getChildCount());
		for (int i = 0; i < 3; i++)
			assertEquals(words.get(i), ((SPTextView) grid.getChildAt(i)).getText().toString());

		View cell = adapter.getView(0, null, grid);
		// The cell made for position 0 comes back as the same object, now showing the word at
		// position 2.
		assertSame(cell, adapter.getView(2, cell, grid));
		assertEquals("STAIN", ((TextView) cell).getText().toString());

		TextView red = (TextView) adapter.getView(1, Color.RED);
		assertEquals("TEAR", red.getText().toString());
		assertEquals(Color.RED, red.getCurrentTextColor());
	}
}
