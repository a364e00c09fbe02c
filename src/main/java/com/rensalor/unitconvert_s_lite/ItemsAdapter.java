/*
 * Renders Item rows for a grid or list. A row's key text may carry one SUB or sup span, and its
 * info text may be HTML. The row background shows a pressed drawable while the list reports that
 * position as checked. ViewHolder caches child views in the row's tag so recycled rows skip
 * findViewById. Because the checked look is computed in getView, callers must call
 * notifyDataSetChanged after changing the checked item.
 */
package com.rensalor.unitconvert_s_lite;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class ItemsAdapter extends ArrayAdapter<Item> {
	private View.OnLongClickListener mOnLongClickListener;
	private LayoutInflater mInflater;
	/**
	 * Optional typeface; null keeps the layout's font.
	 */
	private Typeface UsFont;
	private AbsListView listView;
	/**
	 * Once hideInfo sets this, every row hides its info view, and nothing shows it again.
	 */
	private boolean hideInfo = false;

	public ItemsAdapter(Context context, AbsListView listView, ArrayList<Item> list, Typeface mTypeface,
						View.OnLongClickListener mOnLongClickListener, View.OnClickListener mOnClickListener) {

		super(context, 0, list);
		mInflater = LayoutInflater.from(context);
		UsFont = mTypeface;
		this.listView = listView;
		this.mOnLongClickListener = mOnLongClickListener;
	}
	public void hideInfo() {
		hideInfo = true;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) 
			convertView = mInflater.inflate(R.layout.item, parent, false);
        TextView mkey = ViewHolder.get(convertView, R.id.item_key);
		String text = getItem(position).key;
        if (text != null) {
        	if (UsFont != null)
        		mkey.setTypeface(UsFont);
        	if (text.contains("</")) 
        		setSUBorSUP(mkey, text);
        	else 
        		mkey.setText(text);
        }
        else
        	mkey.setText(null);
        // font becomes the key view's background; 0 clears a drawable left over from a recycled
        // row.
        if (getItem(position).font != -1) {
        	mkey.setBackgroundResource(getItem(position).font);
        }
        else
        	mkey.setBackgroundResource(0);
        
        TextView mInfo = ViewHolder.get(convertView, R.id.key_info);
        if (!hideInfo) {
        	text = getItem(position).info;
        	if (text != null) {
        		if (UsFont != null)
        			mInfo.setTypeface(UsFont);
        		if (text.contains("</")) 
        			mInfo.setText(Html.fromHtml(text));
        		else
        			mInfo.setText(text);
        	}
        }
        else
        	mInfo.setVisibility(View.GONE);
		// Rows whose id is 0 or -1 keep whatever background the recycled view already had.
		if (getItem(position).id > 0) {
			if (listView.isItemChecked(position))
				convertView.setBackgroundResource(R.drawable.key_press);
			else
				convertView.setBackgroundResource(getItem(position).id);
		}

		return convertView;
	}
	  private void setSUBorSUP(TextView mTextView, String text) {
		  int size = (int) mTextView.getTextSize();
		  boolean sub;
		  // Only uppercase <SUB> and lowercase <sup> are recognized, and the first "</" is taken
		  // as the closing tag. With no opening tag found, the text is shown unchanged, tags
		  // included.
		  int start = text.indexOf("<SUB>");
		  int end = text.indexOf("</");
	        if (start != -1)
	        	sub = true;
	        else {
	        	sub = false;
	            start = text.indexOf("<sup>");
	        }
		      if(start == -1 || end == -1) 
		        	mTextView.setText(text);
		        else {
			        // Cuts out the five-character opening tag and the six-character closing tag.
			        // For "m<SUB>2</SUB>", start is 1 and end is 7, giving "m2", and the span from
			        // 1 to 2 covers the "2".
			        text = text.substring(0, start) + text.substring(start + 5, end) + text.substring(end + 6, text.length());
			        Spannable WordtoSpan = new SpannableString(text);
			        if (sub) {
			        	// Scripted text is drawn at three fifths of the view's size, so 40px
			        	// becomes 24px.
			        	WordtoSpan.setSpan(new AbsoluteSizeSpan(size*3/5), start,end-5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			        	WordtoSpan.setSpan(new SubscriptSpan(), start,end-5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); 
			        }
			        else {
			        	WordtoSpan.setSpan(new AbsoluteSizeSpan(size*3/5), start,end-5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			        	WordtoSpan.setSpan(new SuperscriptSpan(), start,end-5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  
			        }
			        mTextView.setText(WordtoSpan);
			    }
		   }

	public static class ViewHolder {
		  @SuppressWarnings("unchecked")
		  public static <T extends View> T get(View view, int id) {
		    // The row's tag holds a SparseArray of child views keyed by id, created on first use.
		    SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
		    if (viewHolder == null) {
		      viewHolder = new SparseArray<View>();
		      view.setTag(viewHolder);
		    }
		    View childView = viewHolder.get(id);
		    // Children not yet cached are looked up once and stored.
		    if (childView == null) {
		      childView = view.findViewById(id);
		      viewHolder.put(id, childView);
		    }
		    return (T) childView;
		  }
		}
}
