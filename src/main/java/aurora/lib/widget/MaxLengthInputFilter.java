/*
 * Input filter that keeps the edited text at no more than maxLength chars by trimming inserted
 * text to the room left, rejecting it when there is none.
 */
package aurora.lib.widget;

import android.text.InputFilter;
import android.text.Spanned;

public class MaxLengthInputFilter implements InputFilter {
	    
	    private int maxLength; 
	    
	    public MaxLengthInputFilter(int length){ 
	        maxLength = length; 
	    } 
	    
	    @Override 
	    public CharSequence filter(CharSequence source, int st, int end, Spanned dest, 
	            int dstart, int dend) { 
	        // Room left is the limit minus the text that survives the replaced range: with
	        // maxLength 10, a dest of 8 chars and 2 of them selected, remain is 10 - 6 = 4.
	        int remain = maxLength - (dest.length() - (dend - dstart)); 
	        if (remain <= 0) { 
	            return ""; 
	        } 
	        // Returning null accepts the source unchanged.
	        if(end - st <= remain)
	            return null;
	        else{
	            int iEnd = st + remain;
	            // do not cut a surrogate pair in half
	            if(Character.isHighSurrogate(source.charAt(iEnd-1)) && --iEnd==st){
	                return "";
	            }
	            return source.subSequence(st, iEnd);
	        }
	    } 
	}
