/*
 * Row holder that inflates an author layout and fills its avatar, VIP badge, name and description
 * from the author attached to a ContentBlock. Tapping the avatar opens that author's personal
 * center. bind stores the author's uid as the avatar's tag and onClick reads it back, so a tap
 * does nothing until bind has run with an author.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.gamebible.R;
import com.tencent.gamebible.image.AvatarImageView;
import com.tencent.gamebible.personalcenter.PersonalCenterActivity;

public class AuthorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public AvatarImageView avatarView;
    public TextView nameView;
    public TextView descView;
    private Context context;

    public AuthorViewHolder(Context context) {
        super(View.inflate(context, R.layout.m_, null));
        this.context = context;
        // Inflating with a null parent drops the layout's own root parameters, so full width and
        // content height are set here.
        this.itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.avatarView = (AvatarImageView)this.itemView.findViewById(R.id.kw);
        this.nameView = (TextView)this.itemView.findViewById(R.id.j2);
        this.descView = (TextView)this.itemView.findViewById(R.id.aal);
        this.avatarView.setOnClickListener(this);
    }

    public void bind(ContentBlock block, int position) {
        if (block != null && block.author != null) {
            this.avatarView.loadAvatar(block.author.name);
            this.avatarView.setVipIconLevel(block.author.level, 7);
            this.nameView.setText(block.author.icon);
            this.descView.setText(block.author.title);
            // setTag boxes the long uid into a Long, which is the type onClick's instanceof check
            // expects.
            this.avatarView.setTag(block.author.uid);
        }
    }

	@Override
	public void onClick(View view) {
		if(view.getTag() != null && view.getTag() instanceof Long){
			if(context !=null){
				PersonalCenterActivity.start(context, (Long)view.getTag());
			}
		}
	}
}
