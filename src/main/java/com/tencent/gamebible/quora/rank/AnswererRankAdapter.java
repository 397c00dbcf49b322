/*
 * Binds answerer ranking rows: avatar with its verification icon, rank badge or number, name,
 * praise count, and a bar giving each entry's praise relative to the entry at position 0. The
 * first three positions show a medal drawable, and later ones show their 1-based position as text.
 * Each avatar gets its own click listener that opens the user's page.
 */
package com.tencent.gamebible.quora.rank;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.component.ui.widget.recyclerView.BaseRecyclerAdapter;
import com.tencent.gamebible.R;
import com.tencent.gamebible.image.AvatarImageView;

public class AnswererRankAdapter extends BaseRecyclerAdapter {
  /**
   * Indexed directly by position for rows 0 to 2, so it must hold at least three drawables.
   */
  private static int[] rankIcons = {
          R.drawable.rd, R.drawable.re, R.drawable.rf
  };

  public AnswererRankAdapter(Context context) {
    super(context);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup vg, int position) {
    View root = View.inflate(getContext(), R.layout.mf, null);
    return new RankItemHolder(root);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    // Fetched on every bind because the progress bar is scaled against the first item's praise
    // count.
    AnswererRankItem top = (AnswererRankItem) getItem(0);
    AnswererRankItem item = (AnswererRankItem) getItem(position);
    RankItemHolder holder = (RankItemHolder) viewHolder;
    holder.avatarView.setVipIcon(item.user.authenType);
    holder.avatarView.loadAvatar(item.user.face);
    holder.avatarView.setOnClickListener(new AnswererClickListener(this, item));
    // For example, position 0 shows rankIcons[0], while position 3 hides the icon and shows the
    // text "4".
    if (position < 3) {
      holder.rankIconView.setVisibility(View.VISIBLE);
      holder.rankNumberText.setVisibility(View.GONE);
      holder.rankIconView.setImageResource(rankIcons[position]);
    } else {
      holder.rankIconView.setVisibility(View.GONE);
      holder.rankNumberText.setVisibility(View.VISIBLE);
      holder.rankNumberText.setText(String.valueOf(position + 1));
    }
    holder.nameText.setText(item.user.userName);
    // A count of zero or less clears the text so recycled rows don't keep an old count.
    if (item.praiseCount > 0) {
      holder.praiseText.setText(String.format("%d赞同", item.praiseCount));
    } else {
      holder.praiseText.setText("");
    }
    int max = top.praiseCount;
    int p;
    if (max > 0) {
      // This gives an integer percentage that is truncated: a top count of 37 and an item count of
      // 12 give 1200 / 37 = 32.
      p = item.praiseCount * 100 / max;
    } else {
      // Guards the division when the top entry has no praise, leaving every bar empty.
      p = 0;
    }
    holder.progressBar.setProgress(p);
  }

  /**
   * Holds the row's child views, looked up once when the row is created.
   */
  private class RankItemHolder extends RecyclerView.ViewHolder {
    public AvatarImageView avatarView;
    public ImageView rankIconView;
    public TextView rankNumberText;
    public TextView nameText;
    public TextView praiseText;
    public ProgressBar progressBar;

    public RankItemHolder(View itemView) {
      super(itemView);
      avatarView = (AvatarImageView) itemView.findViewById(R.id.j0);
      rankNumberText = (TextView) itemView.findViewById(R.id.iy);
      rankIconView = (ImageView) itemView.findViewById(R.id.iz);
      nameText = (TextView) itemView.findViewById(R.id.j2);
      praiseText = (TextView) itemView.findViewById(R.id.aaz);
      progressBar = (ProgressBar) itemView.findViewById(R.id.ab0);
    }
  }
}
