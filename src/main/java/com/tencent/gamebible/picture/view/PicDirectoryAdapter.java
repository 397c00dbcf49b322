/*
 * Lists picture folders for the picker, one row per entry mapping a folder key to its pictures.
 * getView recycles rows through DirectoryViewHolder and shows the folder name, the picture count
 * with a fixed suffix, and a 256 by 256 thumbnail of the first picture. The row whose position
 * equals activity.selectedFolderIndex gets a visible selection icon. The entry keyed "#@ALL" is
 * handled separately: its name comes from a string resource and its first picture is left out of
 * both the count and the thumbnail.
 */
package com.tencent.gamebible.picture.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.component.ui.widget.image.AsyncImageView;
import com.tencent.gamebible.R;
import com.tencent.gamebible.global.bean.topic.Picture;
import com.tencent.gamebible.picture.LocalPicPickerActivity;
import com.tencent.gamebible.picture.business.PictureLoader;

import java.util.List;
import java.util.Map;

import unnamed.AsyncListAdapter;
import unnamed.ConditionalLog;

public class PicDirectoryAdapter extends AsyncListAdapter<Map.Entry<String, List<Picture>>> {

    private static final String TAG = PicDirectoryAdapter.class.getSimpleName();

    private LocalPicPickerActivity activity;

    private final int thumbWidth = 256;

    private  final int thumbHeight = 256;


    /**
     * Holds the row's child views, looked up once per inflated row and kept in the row's tag so
     * recycled rows skip findViewById.
     */
    static class DirectoryViewHolder {

        public AsyncImageView thumbnail;

        public TextView nameText;

        public TextView countText;

        public ImageView selectedIcon;

        public DirectoryViewHolder(final View convertView) {
            thumbnail = (AsyncImageView) convertView
                    .findViewById(R.id.a3t);
            nameText = (TextView) convertView
                    .findViewById(R.id.a3u);
            countText = (TextView) convertView
                    .findViewById(R.id.a3v);
            selectedIcon = (ImageView) convertView
                    .findViewById(R.id.a3w);
        }
    }

    public PicDirectoryAdapter(LocalPicPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setItems(List<Map.Entry<String, List<Picture>>> list) {
        super.setItems(list);
    }

    @Override
    public int getCount() {
        return this.getItems().size();
    }

    @Override
    public View getView(final int postion, View convertView, @SuppressWarnings("unused") ViewGroup parent) {

        DirectoryViewHolder holder;

        // A row is only inflated when the list offers no recycled view; otherwise the holder is
        // taken back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.j0,
                    null);
            holder = new DirectoryViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DirectoryViewHolder) convertView.getTag();
        }

        Map.Entry<String, List<Picture>> entry = this.getItems().get(postion);
        String thumbPath = null;
        String dirName = null;
        int dirCount = entry.getValue().size();
        String key = entry.getKey();
        // For the aggregate entry, index 0 is skipped. Five pictures show a count of 4 with the
        // thumbnail from index 1, while one picture shows 0 and no thumbnail path.
        if("#@ALL".equals(key)) {
            int count = entry.getValue().size();
            dirCount = count - 1;
            dirName = activity.getString(R.string.nx);
            if (count > 1) {
                thumbPath = entry.getValue().get(1).path;
            }
        }else{
            // Other keys take their display name from PictureLoader.fileName; an empty list leaves
            // the thumbnail path null.
            dirName = PictureLoader.fileName(key);
            if (entry.getValue().size() > 0) {
                thumbPath = entry.getValue().get(0).path;
            }
        }

        ConditionalLog.debug(TAG, "get dir view dirName:" + dirName + " key:" + key);;

        holder.nameText.setText(dirName);
        // selectedFolderIndex is read on every bind, so the icons only move when the list rebinds
        // after that index changes.
        boolean isCurrentFolder = postion == activity.selectedFolderIndex;
        holder.selectedIcon.setVisibility(isCurrentFolder ? View.VISIBLE : View.INVISIBLE);

        holder.countText.setText(String.valueOf(dirCount) + "张");

        holder.thumbnail.getAsyncOptions().setClipSize(thumbWidth, thumbHeight);
        // thumbPath may be null here when the folder has no picture to show.
        holder.thumbnail.setAsyncImage(thumbPath);

        return convertView;
    }

}
