/*
 * Builds the rows of the note list from each note's raw content. Content is made of text lines and
 * bracketed image::::…:::: tags. The tags are stripped before the title and summary are built, and
 * image paths or video preview tags are read from the content for the thumbnail. When a keyword is
 * set, the title match is coloured and the summary becomes a snippet around the keyword. Photo
 * thumbnails load through the shared Universal Image Loader and video previews through
 * ImageCacheLoader, both sized to the item height and picture width.
 */
package com.quatetix.note.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cc.skdogier.qaoisdfg.R;

import com.quatetix.note.bean.NoteResult;
import com.quatetix.note.util.DateUtil;
import com.quatetix.note.util.DeviceUtil;
import com.quatetix.note.util.imagecache.ImageCacheLoader;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.util.ArrayList;
import java.util.Date;

public class NoteListAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;

	/**
	 * The constructor replaces this with the given list. getCount treats a null list as empty.
	 */
	private ArrayList<NoteResult> notes = new ArrayList<NoteResult>();

	private String keyword;

	private Context context;

	/**
	 * When true, getView forces each row to the fixed item height.
	 */
	public boolean selectable = false;
	
	private ImageLoader imageLoader = ImageLoader.getInstance();

	private DisplayImageOptions displayOptions;

	private ImageCacheLoader imageCache;

	/**
	 * Pixel sizes come from dimension resources, rounded to whole pixels. They size both the row
	 * and its thumbnail.
	 */
	private int itemHeight = 0;
	
	private int picWidth = 0;

	public NoteListAdapter(Context c, ArrayList<NoteResult> list, String keyword) {
		context = c;
		inflater = LayoutInflater.from(context);
		notes = list;
		this.keyword = keyword;
		
		Resources resources = c.getResources();
		itemHeight = Math.round(resources.getDimension(R.dimen.note_list_item_total_height));
		picWidth = Math.round(resources.getDimension(R.dimen.note_list_item_pic_width));
		
		// EXACTLY scales images to the target view's size. RGB_565 uses two bytes per pixel
		// instead of the four of ARGB_8888. Placeholders cover loading, empty URIs and failures.
		displayOptions = new DisplayImageOptions.Builder()
		.imageScaleType(ImageScaleType.EXACTLY)
		.showImageOnLoading(R.drawable.forum_loading_default)
		.showImageForEmptyUri(R.drawable.forum_loading_failed)
		.showImageOnFail(R.drawable.forum_loading_failed)
		.bitmapConfig(Bitmap.Config.RGB_565).build();
		
		imageCache = new ImageCacheLoader(context, picWidth, itemHeight);
		imageCache.setLoadingImage(R.drawable.forum_loading_default);
	}
	
	/**
	 * The title is the first line of the content after the tags are removed and whitespace is
	 * trimmed. When that line is empty, the title becomes one count label per media kind present,
	 * in image, video, sound order. For example, 2 images and 1 sound give the images label
	 * followed by the sounds label. With no media the title stays empty.
	 */
	private String buildTitle(String content, int imageCount, int videoCount, int soundCount) {
		String contentToDisplay="";
		
        String text = DeviceUtil.replaceAll(content,new String[][]{{"\\[image::::(.*?)::::\\]",""}}).trim();
        String[] textLines = text.split("\n");
        // String.split always returns at least one element, so empty content still reaches the
        // media-count branch.
        if(textLines.length > 0){
        	contentToDisplay = textLines[0].trim();
        	if(contentToDisplay.length() <= 0){
        		if(imageCount > 0){
                    contentToDisplay = context.getString(R.string.title_num_of_images, imageCount);
                }
        		if(videoCount > 0){
        		    contentToDisplay += context.getString(R.string.title_num_of_videos, videoCount);
        		}
        		if(soundCount > 0){
                    contentToDisplay += context.getString(R.string.title_num_of_sounds, soundCount);
                }
        	}
        }
        
        return contentToDisplay;
	}
	
	/**
	 * Only rows built by getView, which are tagged with a NoteItemViewHolder, are changed. The
	 * outer row is made one pixel taller than its front and back parts; for example, itemHeight
	 * 120 gives 121, 120 and 120. The back part's params are cast to LinearLayout params, so that
	 * view has to sit inside a LinearLayout.
	 */
	private void adjustItemLayout(View convertView) {
		Object tag = convertView.getTag();
		if (tag != null && tag instanceof NoteItemViewHolder) {
			ViewGroup.LayoutParams parentParams = convertView.getLayoutParams();
			ViewGroup.LayoutParams frontParams = convertView.findViewById(R.id.aurora_listview_front).getLayoutParams();
			LinearLayout.LayoutParams backParams = (LinearLayout.LayoutParams) convertView.findViewById(R.id.aurora_listview_back).getLayoutParams();
			if (parentParams != null && frontParams != null && backParams != null) {
				parentParams.height = itemHeight + 1;
				frontParams.height = itemHeight;
				backParams.height = itemHeight;
				convertView.findViewById(R.id.content).setAlpha(255);
			}
		}
	}
	
	public NoteResult getNote(int i) {
		return notes.get(i);
	}
	
	/**
	 * The summary is up to two non-blank lines after the first, each trimmed and followed by a
	 * newline. With a single line, or when all later lines are blank, the title is returned. For
	 * example, "Shop\n\n milk \neggs\nbread" gives "milk\neggs\n".
	 */
	public String buildSummary(Context context, String content, String title) {
		String contentToDisplay=title;
		
		String text = DeviceUtil.replaceAll(content,new String[][]{{"\\[image::::(.*?)::::\\]",""}}).trim();
        String[] textLines = text.split("\n");
        if(textLines.length > 1){
        	contentToDisplay = "";
        	int linesCount = 0;
        	for(int i=1;i<textLines.length;i++){
        		if(textLines[i].trim().length() > 0){
        			contentToDisplay += (textLines[i].trim() + "\n");
        			linesCount++;
        		}
        		if(linesCount == 2){
        			break;
        		}
        	}
        	if(contentToDisplay.length() <= 0){
        		contentToDisplay = title;
        	}
        }
        
        return contentToDisplay;
	}
	
	/**
	 * Lines before the first line containing the keyword are skipped, and the first line itself
	 * can match. The matched line is taken, and so is the line right after it whatever it holds,
	 * even a blank one. The loop stops at two lines, or after one when the matched line is 30 or
	 * more characters long. For example, keyword "tick" in "Trip\nbuy tickets\npack bags" gives
	 * "buy tickets\npack bags\n". With no match, the title is returned.
	 */
	public String buildKeywordSnippet(Context context, String content, String title, String keyword) {
		String contentToDisplay=title;
		
		String text = DeviceUtil.replaceAll(content,new String[][]{{"\\[image::::(.*?)::::\\]",""}}).trim();
        String[] textLines = text.split("\n");
        if(textLines.length > 0){
        	contentToDisplay = "";
        	int linesCount = 0;
        	for(int i=0;i<textLines.length;i++){
        		// This is a case-sensitive plain substring test.
        		boolean hasKeyword = textLines[i].trim().indexOf(keyword) != -1;
        		if(hasKeyword || linesCount == 1){
        			contentToDisplay += (textLines[i].trim() + "\n");
        			linesCount++;
        			if(textLines[i].trim().length() >= 30){
        				break;
        			}
        		}
        		if(linesCount == 2){
        			break;
        		}
        	}
        	if(contentToDisplay.length() <= 0){
        		contentToDisplay = title;
        	}
        }
        
        return contentToDisplay;
	
	}

	public void setSelectable(boolean selectable) {
		this.selectable = selectable;
	}

	@Override
	public int getCount() {
		return notes == null ? 0 : notes.size();
	}

	@Override
	public Object getItem(int position) {
		return getNote(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * New rows inflate the slide-list frame, put the note item layout inside its front container
	 * and cache the views in a holder. Every bind then sets each part of the row, so nothing shown
	 * for a recycled row's previous note carries over.
	 */
	@Override
	public View getView(int pos, View convertView, ViewGroup parent) {
		NoteItemViewHolder holder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.aurora_slid_listview, null);
			final RelativeLayout front = (RelativeLayout) convertView
					.findViewById(R.id.aurora_listview_front);
			inflater.inflate(R.layout.note_list_item, 
					front);
			holder = new NoteItemViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (NoteItemViewHolder) convertView.getTag();
		}
		// Padding and divider are reset on every bind, recycled rows included.
		convertView.findViewById(R.id.control_padding).setPadding(0, 0, 0, 0);
		convertView.findViewById(R.id.aurora_listview_divider)
		.setVisibility(View.VISIBLE);
		
		// The code reads the raw content from getAuthor, the image count from getPageCount, the
		// video count from getLevel and the sound count from getScore.
		final String content = notes.get(pos).getAuthor();
		int imageCount = notes.get(pos).getPageCount();
		int videoCount = notes.get(pos).getLevel();
		int soundCount = notes.get(pos).getScore();
		String contentToDisplay = buildTitle(content, imageCount, videoCount, soundCount);
		
		if (keyword != null && keyword.length() > 0) {
			// Only the first occurrence is coloured. For example, title "Buy milk" with keyword
			// "milk" colours characters 4 to 8.
			if (contentToDisplay.indexOf(keyword) != -1) {
				SpannableStringBuilder ssb = new SpannableStringBuilder(
						contentToDisplay);
				ForegroundColorSpan fcs = new ForegroundColorSpan(
						context.getResources().getColor(
								R.color.aurora_highlighted_color));
				ssb.setSpan(fcs, contentToDisplay.indexOf(keyword), contentToDisplay
						.indexOf(keyword)
						+ keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				holder.title.setText(ssb);
			} else {
				holder.title.setText(contentToDisplay);
			}
			
			String summary = buildKeywordSnippet(context, content, contentToDisplay, keyword);
			holder.summary.setText(summary, keyword);
		}else{
			holder.title.setText(contentToDisplay);
			String summary = buildSummary(context, content, contentToDisplay);
			holder.summary.setText(summary);
		}
		 holder.modifyTime.setText(DateUtil.formatTime(notes.get(pos).getUpdateTime()));
		
		Date now = new Date();
		// For status 1 the alert icon is shown. It uses the normal image while the current time,
		// from Date.getTime, is before getStartTime, and the expired image after that.
		if (notes.get(pos).getStatus() == 1){
			holder.alertImage.setVisibility(View.VISIBLE);
			if (now.getTime() < notes.get(pos).getStartTime())
				holder.alertImage
						.setImageResource(R.drawable.ic_note_main_alert);
			else
				holder.alertImage
						.setImageResource(R.drawable.ic_note_main_alert_expired);
		} else {
			holder.alertImage.setVisibility(View.GONE);
		}
        
	// The video icon needs both images and videos. A note with videos only shows no icon here,
	// though it still gets the video thumbnail below.
	if ((imageCount > 0) && (videoCount > 0)) {
			holder.videoImage.setVisibility(View.VISIBLE);
		} else {
			holder.videoImage.setVisibility(View.GONE);
		}
		if (soundCount > 0) {
			holder.voiceImage.setVisibility(View.VISIBLE);
		} else {
			holder.voiceImage.setVisibility(View.GONE);
		}
		// The thumbnail is resized on every bind to the same size the image cache was built with.
		ViewGroup.LayoutParams lp = holder.attachmentPhoto.getLayoutParams();
		lp.width = picWidth;
		lp.height = itemHeight;
		holder.attachmentPhoto.setLayoutParams(lp);
		
		// The attachment area appears when any image or video exists. If both exist, the thumbnail
		// shows an image.
		if (imageCount + videoCount > 0) {
			holder.attachments.setVisibility(View.VISIBLE);
			if (imageCount > 0) {
				ArrayList<String> images = DeviceUtil.getImagePaths(content);
				// Assumes getImagePaths finds at least one path when imageCount is above zero.
				String originalImage = images.get(0);
				// Preset pictures are named in the tag, while the loader takes drawable ids.
				if ("drawable://chunjie".equals(originalImage)) {
					originalImage = "drawable://" + R.drawable.image_chunjie;
				} else if ("drawable://qingrenjie".equals(originalImage)) {
					originalImage = "drawable://" + R.drawable.image_qingrenjie;
				}

				imageLoader.displayImage(originalImage, holder.attachmentPhoto, displayOptions);
				holder.attachmentPhoto.setVisibility(View.VISIBLE);
				holder.attachmentVideo.setVisibility(View.GONE);
			} else {
				// Here imageCount is zero and videoCount above zero, so page is always 2.
				int page = videoCount > 0 ? 2 : 1;
				// The first tag whose body starts with the page digit is used. The cache key is
				// that digit followed by the match with its first seven characters cut off.
				ArrayList<String> videoPreviews = DeviceUtil.findMatches(content,"\\[image::::"+page+"(.*?)::::\\]");
				String videoPreview = videoPreviews.get(0).substring(7);
				imageCache.loadImage(page + videoPreview, holder.attachmentVideoCut);
				
				holder.attachmentPhoto.setVisibility(View.GONE);
				holder.attachmentVideo.setVisibility(View.VISIBLE);
			}
		} else {
			holder.attachments.setVisibility(View.GONE);
		}
		
		// A row that is not selectable keeps whatever heights its layout or earlier binds gave it.
		if (selectable)
			adjustItemLayout(convertView);
		return convertView;
	}

}
