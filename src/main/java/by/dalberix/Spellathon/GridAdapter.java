/*
 * Supplies SPTextView cells for a grid, one per string in words, and reuses a recycled view when
 * the grid passes one in.
 */
package by.dalberix.Spellathon;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class GridAdapter extends BaseAdapter {
    private Context mContext;
      SPTextView tv;
    List<String> words;
     
    public GridAdapter(Context c) {
        mContext = c;
    }

    /**
     * Only this constructor sets words, which getCount and both getView methods read.
     */
    public GridAdapter(Context c, List<String> words) {
        mContext = c;
        this.words=words;
    }

     
    public int getCount() {
    	 return words.size();
    }
 
    public Object getItem(int position) {
        return null;
    }
 
    public long getItemId(int position) {
        return 0;
    }
 
    // create a new text view for each item referenced by the Adapter
    public View getView(int position, View convertView, ViewGroup parent) {
    	// Recycled views are cast, so they must be SPTextViews created here.
    	if(convertView==null)
    	{
    		tv=new SPTextView(mContext);
    	}else
    	{
    		tv=(SPTextView)convertView;
    	}
    		tv.setText(words.get(position));
    		tv.setId(position);
    	 
    	return tv;
    }
     
        public void SetColor(int pos) {
		}

		/**
		 * Always builds a fresh view with the given text color and leaves tv pointing at it.
		 */
		public View getView(int position, int color) {
	    	 
	 		tv=new SPTextView(mContext);
	 		tv.setText(words.get(position));
	 		tv.setTextColor(color);
	 	 	return tv;
	 	}      
}
