/*
 * Binds a list of NoteResult entries to note_list_item_2 rows laid out in two columns. For each
 * row, getView derives a title and a summary from the note's text once image markers are stripped,
 * then sets the time, the alert icon and a preview of the first photo or video sized to the column
 * width. A nonempty keyword switches the summary to the first line matching it and has the snippet
 * views highlight it. Preview sizes are computed once in the constructor and shared by the photo
 * loader and the video thumbnail loader.
 */
package com.quatetix.note.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cc.skdogier.qaoisdfg.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.quatetix.note.bean.NoteResult;
import com.quatetix.note.util.BitmapUtil;
import com.quatetix.note.util.DateUtil;
import com.quatetix.note.util.DeviceUtil;
import com.quatetix.note.util.imagecache.ImageCacheLoader;

import java.util.ArrayList;
import java.util.Date;

public class NoteListAdapter2 extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater = null;
    /**
     * Replaced by the constructor argument; getCount treats null as an empty list.
     */
    private ArrayList<NoteResult> notes = new ArrayList<NoteResult>();
    private ImageCacheLoader thumbnailLoader;
    private DisplayImageOptions displayOptions;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    /**
     * When null or empty, rows show a plain summary; otherwise they show the matching line with
     * the keyword highlighted.
     */
    private String keyword;
    private int imageWidth = 0;
    private int imageHeight = 0;
    private int minImageHeight = 0;
    private int maxImageHeight = 0;

    public NoteListAdapter2(Context context, ArrayList<NoteResult> notes, String keyword) {
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.notes = notes;
        this.keyword = keyword;

        // imageWidth is half the screen width, less the list padding, twice the left padding and
        // two more pixels. With a 1080 px screen, padding 20 and left padding 10, it is 540 - 20 -
        // 20 - 2 = 498.
        Resources res = context.getResources();
        // 2 columns
        imageWidth = res.getDisplayMetrics().widthPixels / 2
                - res.getDimensionPixelOffset(R.dimen.note_list2_padding)
                - res.getDimensionPixelOffset(R.dimen.note_list2_padding_left) * 2 - 2;
        imageHeight = res
                .getDimensionPixelOffset(R.dimen.note_list2_item_pic_height);
        minImageHeight = res
                .getDimensionPixelOffset(R.dimen.note_list2_item_pic_min_height);
        maxImageHeight = res
                .getDimensionPixelOffset(R.dimen.note_list2_item_pic_max_height);
        // Photo previews are scaled to exactly the target size, cached in memory and decoded as
        // RGB_565. A color shows while loading, and empty or failed loads show transparent.
        displayOptions = new DisplayImageOptions.Builder()
                .imageScaleType(ImageScaleType.EXACTLY)
                .showImageOnLoading(R.color.image_loading_default)
                .showImageForEmptyUri(R.color.transparent)
                .showImageOnFail(R.color.transparent)
                .cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        // Video thumbnails use the same width and default height as photo previews, with their own
        // loading color.
        thumbnailLoader = new ImageCacheLoader(this.context, imageWidth, imageHeight);
        thumbnailLoader.setLoadingImage(R.color.video_loading_default);
    }

    /**
     * Takes the first line of the text after image markers are removed and the whole text is
     * trimmed. Trimming makes that line empty only when nothing but markers and whitespace is
     * left. In that case the title is built from the image, video and sound count strings, each
     * added only when its count is above zero and joined with no separator. So pages 2, videos 0
     * and sounds 1 give the images string followed by the sounds string.
     */
    private String buildTitle(String content, int pages, int videos, int sounds) {
        String title = "";

        String[] lines = DeviceUtil.replaceAll(content,
                new String[][] {{"\\[image::::(.*?)::::\\]", ""}}).trim().split("\n");
        if (lines.length > 0) {
            title = lines[0].trim();
        }

        if (title.length() <= 0) {
            if (pages > 0) {
                title += context.getString(R.string.title_num_of_images, pages);
            }
            if (videos > 0) {
                title += context.getString(R.string.title_num_of_videos, videos);
            }
            if (sounds > 0) {
                title += context.getString(R.string.title_num_of_sounds, sounds);
            }
        }
        return title;
    }

    public NoteResult getNote(int position) {
        return notes.get(position);
    }

    /**
     * Skips the first line, which buildTitle uses as the title, and joins up to two following
     * nonempty trimmed lines with newlines. For the text "Trip\n\nBags\nTickets\nHotel" this gives
     * "Bags\nTickets". When no such line exists, emptyContentTips is returned.
     */
    public String extractSummary(final Context context, final String content,
            final String emptyContentTips) {
        String contentSummary = emptyContentTips;

        String[] lines = DeviceUtil.replaceAll(content,
                new String[][] {{"\\[image::::(.*?)::::\\]", ""}}).trim().split("\n");
        if (lines.length > 1) {
            int firstLine = 1;

            String joinedLines = "";
            int lineCount = 0;
            for (int i = firstLine; i < lines.length; i++) {
                String line = lines[i].trim();
                if (line.length() > 0) {
                    if (joinedLines.equals("")) {
                        // nothing to do
                    } else {
                        joinedLines += "\n";
                    }

                    joinedLines += line;
                    lineCount++;
                }
                if (lineCount == 2) { // at most two non-empty lines after the title
                    break;
                }
            }
            if (joinedLines.length() > 0) {
                contentSummary = joinedLines;
            }
        }

        return contentSummary;
    }

    /**
     * Returns the first trimmed line that contains the keyword, compared in lower case, or
     * emptyContentTips when no line does. keyword must not be null; getView calls this only with a
     * nonempty one.
     */
    public String findLineContaining(final Context context, final String content,
            final String emptyContentTips, final String keyword) {
        String contentSummary = emptyContentTips;

        String[] lines = DeviceUtil.replaceAll(content,
                new String[][] {{"\\[image::::(.*?)::::\\]", ""}}).trim().split("\n");
        if (lines.length > 0) {
            String line = "";
            for (int i = 0; i < lines.length; i++) {
                String l = lines[i].trim();
                int index = l.toLowerCase().indexOf(keyword.toLowerCase());
                if (index != -1) {
                    line += l;
                    break;
                }
            }
            if (line.length() > 0) {
                contentSummary = line;
            }
        }

        return contentSummary;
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
        // Row ids are positions, so they shift when notes are inserted or removed.
        return position;
    }

    /**
     * Reuses a recycled row and takes its holder from the tag when one is given, then rebinds the
     * row. Each visibility is set in both branches, so a recycled row keeps none from its earlier
     * note.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NoteItemViewHolder2 holder;
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.note_list_item_2, null);
            holder = new NoteItemViewHolder2(convertView);
            convertView.setTag(holder);
        } else {
            holder = (NoteItemViewHolder2) convertView.getTag();
        }

        NoteResult note = notes.get(position);
        // The note's text is read from getAuthor, and the image, video and sound counts from
        // getPageCount, getLevel and getScore. These feed both the title and the attachment
        // preview.
        String content = note.getAuthor();
        int pages = note.getPageCount();
        int videos = note.getLevel();
        int sounds = note.getScore();
        String title = buildTitle(content, pages, videos, sounds);

        // The title is highlighted only when it contains the keyword. The summary always goes
        // through setText(text, keyword), because it is either the matching line or the title.
        if (keyword != null && keyword.length() > 0) {
            if (title.toLowerCase().indexOf(keyword.toLowerCase()) != -1) {
                holder.titleView.setText(title, keyword);
            } else {
                holder.titleView.setText(title);
            }

            // The title is passed as the fallback, so when no line matches, the summary repeats
            // the title.
            String contentSummary = findLineContaining(context, content, title, keyword);
            holder.summaryView.setText(contentSummary, keyword);

        } else { // No keyword
            holder.titleView.setText(title);

            // If no nonempty line follows the first, the summary repeats the title.
            String contentSummary = extractSummary(context, content, title);
            holder.summaryView.setText(contentSummary);
        }

        holder.modifyTimeView.setText(DateUtil.formatTime(notes.get(position).getUpdateTime()));

        if (note.getStatus() == 0 && (pages == 0 || videos == 0) && sounds == 0) {
            holder.divider.setVisibility(View.GONE);
            holder.space.setVisibility(View.VISIBLE);
            holder.imagesView.setVisibility(View.GONE);
        } else {
            holder.divider.setVisibility(View.VISIBLE);
            holder.space.setVisibility(View.GONE);
            holder.imagesView.setVisibility(View.VISIBLE);
        }

        // Only status 1 shows the alert icon. It switches to the expired drawable once the current
        // time in milliseconds has reached getStartTime.
        if (note.getStatus() == 1) {
            holder.alertImage.setVisibility(View.VISIBLE);
            if (new Date().getTime() < notes.get(position).getStartTime()) {
                holder.alertImage.setImageResource(R.drawable.ic_note_main_alert);
            } else {
                holder.alertImage.setImageResource(R.drawable.ic_note_main_alert_expired);
            }
        } else {
            holder.alertImage.setVisibility(View.GONE);
        }

        if (pages > 0 && videos > 0) {
            holder.videoImage.setVisibility(View.VISIBLE);
        } else {
            holder.videoImage.setVisibility(View.GONE);
        }

        if (sounds > 0) {
            holder.voiceImage.setVisibility(View.VISIBLE);
        } else {
            holder.voiceImage.setVisibility(View.GONE);
        }

        // The preview shows the first photo when there is one and otherwise the first video, never
        // both.
        if (pages + videos > 0) {
            holder.attachmentsView.setVisibility(View.VISIBLE);
            if (pages > 0) {
                // handle photos
                String imageToLoad = DeviceUtil
                        .getImagePaths(content).get(0);
                int[] drawableSize;

                // Width is fixed to the column. Height starts at the default and is replaced by
                // the height that keeps the image's aspect ratio whenever its size can be read.
                ViewGroup.LayoutParams params = holder.attachmentPhotoImage.getLayoutParams();
                params.width = imageWidth;
                params.height = imageHeight;

                // Only two named drawable paths are known. They become resource-id paths and are
                // sized from the resource, and any other drawable path is replaced by an empty
                // one.
                if (imageToLoad != null && imageToLoad.startsWith("drawable://")) {
                    int id = -1;
                    if ("drawable://chunjie".equals(imageToLoad)) {
                        id = R.drawable.image_chunjie;
                    } else if ("drawable://qingrenjie".equals(imageToLoad)) {
                        id = R.drawable.image_qingrenjie;
                    }
                    if (id != -1) {
                        imageToLoad = "drawable://" + id;
                        drawableSize = BitmapUtil.getResourceSize(context.getResources(), id);
                        if (drawableSize[0] != 0
                                && drawableSize[1] != 0) {
                            // Height follows the aspect ratio in integer math: width 498 and an
                            // 800 x 600 image give 498 * 600 / 800 = 373.
                            params.height = imageWidth
                                    * drawableSize[1] / drawableSize[0];
                        }
                    } else {
                        imageToLoad = "";
                    }
                } else {
                    drawableSize = BitmapUtil.getImageSize(imageToLoad);
                    if (drawableSize[0] != 0
                            && drawableSize[1] != 0) {
                        params.height = imageWidth
                                * drawableSize[1] / drawableSize[0];
                    } else {
                        // When the decoded size is unknown, the EXIF size is tried. If both are
                        // zero, the default height stays.
                        drawableSize = BitmapUtil
                                .getExifSize(imageToLoad);
                        if (drawableSize[0] != 0
                                && drawableSize[1] != 0) {
                            params.height = imageWidth
                                    * drawableSize[1] / drawableSize[0];
                        }
                    }
                }
                // Clamps the height to the dimension range, so very tall or very flat images still
                // fit the row.
                if (params.height > maxImageHeight) {
                    params.height = maxImageHeight;
                } else if (params.height < minImageHeight) {
                    params.height = minImageHeight;
                }
                holder.attachmentPhotoImage.setLayoutParams(params);

                imageLoader.displayImage(imageToLoad, holder.attachmentPhotoImage,
                        displayOptions);
                holder.attachmentPhotoView.setVisibility(View.VISIBLE);
                holder.attachmentVideoView.setVisibility(View.GONE);
            } else {
                // handle videos
                String videoToLoad = DeviceUtil
                        .findMatches(content, "\\[image::::2(.*?)::::\\]").get(0);
                // The first video marker found is cut by seven characters and prefixed with "2" to
                // form the key passed to thumbnailLoader.
                videoToLoad = videoToLoad.substring(7);
                thumbnailLoader.loadImage(String.valueOf(2) + videoToLoad,
                        holder.attachmentVideoImage);
                holder.attachmentPhotoView.setVisibility(View.GONE);
                holder.attachmentVideoView.setVisibility(View.VISIBLE);
            }
        } else {
            holder.attachmentsView.setVisibility(View.GONE);
        }

        return convertView;
    }

}
