/*
 * Collects candidate words in a fixed array and returns those that match a whole line of a
 * dictionary stream; add fills it, find scans, and reset empties it for the next batch.
 */
package by.dalberix.Spellathon;

import java.io.InputStream;

class Dictionary {
	 int size;
	 String[] entries;
	 int count;
	  /**
	   * Capacity is n!+1: for n = 7, size becomes 7*1*2*3*4*5*6 = 5040 and the array holds 5041
	   * words.
	   */
	  Dictionary(int n)
	  {
	    size = n;
	    
	    for(int i=1; i< n; i++)
	    {
	      size = size * i;
	    }

	    entries = new String[size+1];
	    count = 0;
	  }
	  
	  void reset()
	  {
	    count = 0;
	  }
	  
	  void add(String word)
	  {
	    entries[count++] = word;
		
	  }
     public String find(InputStream  ins) throws Exception
	  {
		String wd="";
		String ret="";
		int bytevalue;
	    int i;
	    boolean quit = false;
	    while(!quit)
	    {
			wd = "";
	        // read one line of the dictionary
	        while(true)
	      {
				bytevalue = ins.read();
	        if(bytevalue != -1 && bytevalue != '\n') 
	          {
				 
			     wd = wd + ((char)bytevalue);
			     continue;
			   }
	        	if(bytevalue == -1)
	          {
	             quit = true;
	          }
	        	 
	          break;
	      }

	      // This also runs for the final line when it has no trailing newline; each match is
	      // appended with a trailing comma, once per matching line.
	      for(i = 0; i<count; i++)
	      {
	        
	        if(wd.equalsIgnoreCase(entries[i]))
	           {
	             System.out.println(" -- > "+entries[i]);
	             ret=ret+entries[i]+ ",";
	             
	           }
	      }
	    }
	    System.out.println("dict before ret: "+ret);
	    return ret;
	    
	  }
}
